package cn.com.pelribex.cy7.activity.addorder;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.LogLoadingObserver;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;
import cn.com.pelribex.cy7.http.bean.QueryscTempDetailsRequest;
import cn.com.pelribex.cy7.http.bean.QueryscTempDetailsResponse;
import cn.com.pelribex.cy7.http.bean.request.AddOrderTempItem;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.ForBookingDetail;
import cn.com.pelribex.cy7.http.bean.response.ForBookingItem;
import cn.com.pelribex.cy7.http.bean.response.ForBookingResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.error.ServerException2;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, ChargeRateProvider {

    public AddOrderParameter orderParameter;
    public long fullGiftId;
    public ShoppingCart cartManager;
    public boolean needRefresh;
    public boolean autoSelectEnabled;
    public AddOrderResponse addOrderResponse;
    LiveData<List<DbFunctionMore>> functionMoreLive;

    public MutableLiveData<List<RightItemBean>> rightItemsLive = new MutableLiveData<>();
    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();

    public MutableLiveData<QueryOrderAllResponse> orderDetailLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllResult = new MutableLiveData<>();

    private boolean loadingFlag = false;
    List<OrderOption> addedItems;
    MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<OrderOption>> categoryLive = new MutableLiveData<>();

    public MutableLiveData<List<RightItemBean>> rightItemsLive2 = new MutableLiveData<>();
    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableField<String> displayText = new ObservableField<>();
    public ObservableInt emptyVisibility = new ObservableInt();
    public ObservableField<String> orderInfo = new ObservableField<>();
    public ObservableField<String> pointNameField = new ObservableField<>();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableField<String> makePriceText = new ObservableField<>();
    public ObservableInt countField = new ObservableInt();
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
    private String chargeMode;
    private String cachedText;
    private ShopCardBean currentCard;
    private long currentId;
    private RightItemBean currentItem;
    public MutableLiveData<Long> removedIdLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> clearLive = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> addOrderLiveData = new MutableLiveData<>();
    ArrayList<Remark> remarks = new ArrayList<>();
    MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    public MutableLiveData<List<BasePrintItem>> billItemsLiveData = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> printItemsTemp = new MutableLiveData<>();
    private transient PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();
    private int itemStatusFlag = 0;
    private Double costTotal = 0.0;
    public ObservableField<String> costText = new ObservableField<>();
    private Double itemsTotal = 0.0;
    private Double itemOrigMoney = 0.0;
    public ObservableField<String> perPersonField = new ObservableField<>();
    private Double buffetPrice = 0.0;
    public MutableLiveData<Integer> compareState = new MutableLiveData<>();
    private int personCount;
    public ObservableField<String> costField = new ObservableField<>();
    public ObservableField<String> perCapitaText = new ObservableField<>();
    public MutableLiveData<Integer> countLive = new MutableLiveData<>();
    public MutableLiveData<String> messageLive = new MutableLiveData<>();
    ObservableField<String> requestJson = new ObservableField<>();
    public MutableLiveData<String> remarkLive = new MutableLiveData<>();
    public MutableLiveData<PointBean> pointLive = new MutableLiveData<>();
    public ObservableField<String> pointNameDisplay = new ObservableField<>();
    public ObservableField<Boolean> pointSelectedField = new ObservableField<>(false);
    private Long groupId;
    /**
     * 预扫码点餐码的时间戳
     */
    private Long scTempTimeCode = null;
    public Boolean canEdit = true;
    public MutableLiveData<String> errorLiveData2 = new MutableLiveData<>();
    public MutableLiveData<String> errorLive = new MutableLiveData<>();
    public MutableLiveData<String> mainErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> resultMessage = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> addOrderLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> canOrderLiveData = new MutableLiveData<>();
    public ObservableField<String> serviceFeeLabel = new ObservableField<>("服务费：0");
    public ObservableField<String> perCapitaText2 = new ObservableField<>("人均：0");
    private ServiceChargeCalculator serviceFeeCalculator = new ServiceChargeCalculator();
    private int payState;
    public MutableLiveData<Boolean> checkedClearLiveData = new MutableLiveData<>();
    public ArrayList<ShopCardBean> newCards = new ArrayList<>();
    public MutableLiveData<Boolean> canSettleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> bookingLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyPointLiveData = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> kitchenPrintItems = new MutableLiveData<>();
    public SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftDisplays = new SingleLiveEvent<>();
    SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftCache = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> fullGiftFlag = new MutableLiveData<>();
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Double> totalLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    public MutableLiveData<String> messageTextLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledLive = new MutableLiveData<>();
    ArrayList<RightItemBean> urgentItems = new ArrayList<>();
    public MutableLiveData<List<ShopCardBean>> selectedCardsLive = new MutableLiveData<>();
    Boolean isSoundOn = AppPrefs.isSimpleOrdering();
    Boolean isRoundShop = ConfigStore.INSTANCE.isRoundShop();
    Boolean isLocalMode = ConfigStore.INSTANCE.localModeEnabled();
    Boolean filterByCategory = ConfigStore.INSTANCE.filterByCategoryEnabled();
    Boolean bmPromoteEnabled = ConfigStore.INSTANCE.newBuffetPlanlingdianEnabled();
    Boolean isSplitPrint = ConfigStore.INSTANCE.rmitemTopEnabled();
    Boolean isSelfOrder = ConfigStore.INSTANCE.isShowItemOutBuffetPlan();
    boolean isShowCount = ConfigStore.INSTANCE.showNumberOfItemInCartMobileEnabled();
    Boolean isTakeout = ConfigStore.INSTANCE.yueCaiEnabled();
    Boolean isAutoPrint = ConfigStore.INSTANCE.addOrderMultiSpecificationEnabled();
    Boolean groupItemsEnabled = AppPrefs.isGroupItemsEnabled();
    Boolean isRefresh = ConfigStore.INSTANCE.methodGroupEnabled();
    Boolean pointAreShowServer = false;
    public SingleLiveEvent<Boolean> boolHolder = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> boolLive = new MutableLiveData<>();
    List<Long> excludedItemIds = new ArrayList<>();
    public MutableLiveData<String> designateTextLive = new MutableLiveData<>();
    public MutableLiveData<String> promptLive = new MutableLiveData<>();
    private int realTableQty;

    public AddOrderViewModel(Application application, AddOrderParameter parameter) {
        super(application);
        orderParameter = parameter;
        // The add-order state flag is reset to false each time a view model is created.
        getStore().put(ConfigKeys.INSTANCE.addOrderStateKey(), false);
        cartManager = ShoppingCart.Companion.getInstance();
        LoggerUtils.logAndReport("进入到加单页面" + new Gson().toJson(parameter));
        initFromParameter();
    }

    private void initFromParameter() {
        // Every total copied from the parameter is skipped in lite mode, so in that mode they keep
        // their 0.0 defaults. The string totals are parsed with Double.parseDouble, so a
        // non-numeric value throws here, inside the constructor.
        if (!AppPrefs.isLiteMode() && orderParameter.getCostTotal() != null) {
            costTotal = Double.parseDouble(orderParameter.getCostTotal());
        }
        if (!AppPrefs.isLiteMode() && orderParameter.getItemsTotal() != null) {
            itemsTotal = Double.parseDouble(orderParameter.getItemsTotal());
        }
        if (!AppPrefs.isLiteMode() && orderParameter.getItemOrigMoney() != null) {
            itemOrigMoney = orderParameter.getItemOrigMoney();
        }
        // The price flag comes from the area of the point, and only for orders that are not wuu
        // orders; otherwise itemStatusFlag stays 0.
        if (!AppPrefs.isLiteMode() && orderParameter.isWuuorder() == false) {
            int priceFlg = getDatabase().areaDao().getPriceFlg(orderParameter.getPointId());
            itemStatusFlag = priceFlg;
        }
        if (!AppPrefs.isLiteMode() && orderParameter.getTotal() != null) {
            buffetPrice = Double.parseDouble(orderParameter.getTotal());
        }
        if (!AppPrefs.isLiteMode() && orderParameter.getPerson() != 0) {
            personCount = orderParameter.getPerson();
        }
        if (!AppPrefs.isLiteMode()) {
            // Settling is allowed only when isScOrder equals 1.
            canSettleLiveData.setValue(orderParameter.isScOrder() == 1);
        }

        // The order matters here. selectSeat fills pointLive and pointAreShowServer before the
        // loads run, and loadOrder relies on pointLive through loadItems and on pointAreShowServer
        // for each cart item it builds.
        selectSeat(orderParameter.getPointId());
        loadBsidPoint();
        loadOrder();
    }

    private void loadBsidPoint() {
        // The bsid/point check runs only when its switch is on, the order is not a new temp order,
        // and the app is not in lite mode.
        if (ConfigStore.INSTANCE.checkPointBsidEnabled()
                && !orderParameter.isNewTemp()
                && !AppPrefs.isLiteMode()
        ) {
            BaseRequestParam<BsidAndPointRequest> requestParam = new BaseRequestParam<>();
            requestParam.setParams(new BsidAndPointRequest(null, orderParameter.getPointId(), null));
            ApiClient.getInstance().getPosApi().checkBsidAndPoint(requestParam)
                    .compose(new RxTransformers().getStringTransformer()).subscribe(new LogLoadingObserver(disposables, loadingState) {
                @Override
                public void onNext(Object value) {
                    handleBsidResult((String) value);
                }

                public void handleBsidResult(String value) {
                    errorLive.postValue("");
                    // On success, the point id is stored under the bsid-point key and any earlier
                    // error text is cleared. Only ServerException2 errors are shown in errorLive;
                    // other errors go only to the base observer.
                    getStore().put(ConfigKeys.INSTANCE.bsidPointKey(), orderParameter.getPointId());
                    super.onNext(value);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (e instanceof ServerException2) {
                        errorLive.postValue(e.getMessage());
                    }
                }
            });

        }
    }


    /**
     * This updates the parameter's point id before the lookup. When no seat is found, pointLive
     * gets null but the name and selected fields keep their old values.
     */
    public void selectSeat(Long seatId) {
        orderParameter.setPointId(seatId);
        PointBean value = getDatabase().seatDao().getSeatById(seatId);
        pointLive.setValue(value);
        if (value != null) {
            pointNameDisplay.set(value.getName());
            pointSelectedField.set(true);
        }
        if (ConfigStore.INSTANCE.addServiceWhenAddorderEnabled()) {
            // 是否需要展示加单服务
            boolean pointService = getDatabase().seatDao().isAddServiceWhenAddorder(orderParameter.getRealPointId());
            boolean areaService = getDatabase().areaDao().isAddServiceWhenAddorder(orderParameter.getRealPointId());

            pointAreShowServer = (pointService || areaService);
            cartManager.setPointAreShowServer(pointAreShowServer);
        }
    }

    protected void loadOrder() {
        // When no custom classes are found, the app falls back to system classes.
        addedItems = getCustomClazzItems(AppPrefs.getCustomClassIds());
        if (addedItems == null || addedItems.size() == 0) {
            AppPrefs.setSystemClass(true);
        } else {
            AppPrefs.setSystemClass(false);
        }
        refreshLimits(null);
        // There are three paths. A normal order restores the saved cart. A wuu order that is not a
        // temp detail loads the online order. Any temp detail loads the pre-scan temp order.
        if (orderParameter.isWuuorder() == false && orderParameter.isTempDetail() == false) {
            restoreSavedOrder();
            // Both branches end in a detail load: on servers at or above "1.4.4" with seat use and
            // per-seat total quantity turned on, the order detail query runs instead of loadItems,
            // so booking items are not loaded here. This is a plain string comparison, so "1.10.0"
            // sorts below "1.4.4".
            if (AppPrefs.getServerVersion().compareTo("1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled() && ConfigStore.INSTANCE.totalQtyBySeatsEnabled() && !orderParameter.isNewTemp() && !AppPrefs.isLiteMode()) {
                queryOrderDetail(false);

            } else {
                loadItems();
            }
        } else if (orderParameter.isWuuorder() && orderParameter.isTempDetail() == false) {
            amountText.set(orderParameter.getOrderInfo().getContact());
            if (orderParameter.isToWuuOrderDetailByScan()) {
                loadWuuOrderByCode();
                // This label replaces the contact set just above, but only for orders opened by
                // scanning.
                amountText.set("线上点餐单");
            } else {
                loadWuuOrderById();
            }
            setPayState(orderParameter.getOrderInfo().getPaystate());
            // A non-empty order note is added as a remark with id -1, which keeps it apart from
            // remarks that have database ids.
            if (!TextUtils.isEmpty(orderParameter.getOrderInfo().getNote())) {
                Remark remark = new Remark();
                remark.setId(-1L);
                remark.setBsRemark(orderParameter.getOrderInfo().getNote());
                remarks.add(remark);
            }

        } else {
            loadTempDetail();
            amountText.set(getString(R.string.wuuorder));
        }
        // A buffet plan always triggers a detail query. On the normal path this can run a second
        // time after the one above.
        if (orderParameter.getBuffetPlanId() != null) {
            queryOrderDetail(false);
        }
    }

    private void loadItems() {


        // Loading open items comes first; booking data is read only from servers at "1.4.0" or
        // above.
        if (orderParameter.isQueryOpenLoadItems()) {
            loadOpenItems();
        } else if (AppPrefs.getServerVersion().compareTo("1.4.0") >= 0) {
            loadForBooking();
        }

        if (isPointValid()) {
            // Point state 3 blocks reading the scan order and shows the paid notice instead. This
            // call assumes pointLive holds a value once isPointValid passes.
            if (pointLive.getValue().getPointState() == 3) {
                if (ConfigStore.INSTANCE.useAltPaidNotice()) {
                    codeLiveData.postValue(R.string.has_paid_not_allowed_read_xb);
                } else {
                    codeLiveData.postValue(R.string.has_paid_not_allowed_read);
                }
            } else {
                loadPointScorder(false);

            }
        }
    }


    private void loadTempDetail() {
        BaseRequestParam<QueryscTempDetailsRequest> param = new BaseRequestParam<>();
        param.setParams(new QueryscTempDetailsRequest(orderParameter.getScTempId()));
        ApiClient.getInstance().getPosApi().queryScTempDetails(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                    @Override
                    public void onNext(Object value) {
                        onTempDetails((QueryscTempDetailsResponse) value);
                    }

                    public void onTempDetails(QueryscTempDetailsResponse value) {
                        super.onNext(value);
                        // The time code from the pre-scan temp order is kept for later use. A null
                        // remark is shown as an empty string.
                        scTempTimeCode = value.getTimeCode();
                        if (value.getScTempRemark() != null) {
                            remarkLive.setValue(value.getScTempRemark());
                        } else {
                            remarkLive.setValue("");
                        }
                        loadTempDetails(value);
                    }
                });
    }


    private void loadForBooking() {
        try {
            String booking = getStore().getString(ConfigKeys.INSTANCE.forBookingKey());
            // A missing or malformed stored booking makes Gson return null or throw. Any exception
            // is swallowed, so a bad cache leaves shopCards as it was and the totals are not
            // refreshed.
            ForBookingResponse forBookingResponse = new Gson().fromJson(booking, ForBookingResponse.class);
            if (forBookingResponse != null && forBookingResponse.getDetail() != null && forBookingResponse.getDetail().size() > 0) {
                // shopCards is cleared only when the booking has at least one detail, so an empty
                // booking never wipes cards that are already in the cart.
                shopCards.clear();
                addBookingDetails(forBookingResponse.getDetail());
                refreshTotals();
            }
        } catch (Exception e) {
        }
    }


    private void addBookingDetails(List<ForBookingDetail> detail) {
        for (ForBookingDetail forBookingDetail : detail) {
            if (forBookingDetail.getItems() != null) {
                addBookingItems(forBookingDetail.getItems());
            }
        }
    }


    private void addBookingItems(List<ForBookingItem> items) {
        for (ForBookingItem item : items) {
            Double maxAddQtyById;
            Double minAddQtyById;
            Double costById;
            // An item type of 2 is a temp item with no database row. Its name, price and unit come
            // from the booking into an AddOrderTempItem, and the max/min add quantity and cost
            // lookups are skipped.
            if (item.getItemType() == 2) {
                ShopCardBean shopCardBean = new ShopCardBean();
                AddOrderTempItem tempItem = new AddOrderTempItem();
                tempItem.setName(item.getTempItemName());
                tempItem.setPrice(item.getSalePrice());
                tempItem.setUnitId(item.getUnitId());

                shopCardBean.setTempItem(tempItem);

                shopCardBean.setId(item.getItemId());
                shopCardBean.setUnitName(item.getUnitName());
                shopCardBean.setPrice(item.getSalePrice());
                // When quantities are counted per seat, a temp item's booked quantity is
                // multiplied by the real table count; for example, 2 booked with 3 tables gives 6
                // in the cart. The same version check and switches as in loadOrder decide this.
                if (AppPrefs.getServerVersion().compareTo("1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled() && ConfigStore.INSTANCE.totalQtyBySeatsEnabled()) {
                    shopCardBean.setQty(BigDecimalUtils.multiply2(item.getQty(), orderParameter.getRealTableQty()));
                } else {
                    shopCardBean.setQty(item.getQty());
                }
                shopCardBean.setName(item.getItemName());
                shopCardBean.setSmallClassId(item.getSmallClassId());
                bindBookingMethods(shopCardBean, item.getMethodList());
                shopCardBean.setPointAreShowServer(pointAreShowServer);
                shopCards.add(shopCardBean);
            } else {
                maxAddQtyById = getDatabase().itemDao().getMaxAddQtyById(item.getItemId());
                minAddQtyById = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
                costById = getDatabase().itemDao().getCostById(item.getItemId());
                if (AppPrefs.getServerVersion().compareTo("1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled() && ConfigStore.INSTANCE.totalQtyBySeatsEnabled()) {
                    // The booking item's own qty is overwritten with the multiplied value before
                    // the ShopCardBean is built from item.getQty(). Package children below are
                    // never multiplied, so they keep their booked quantity.
                    item.setQty(BigDecimalUtils.multiply2(item.getQty(), orderParameter.getRealTableQty()));
                }
                ShopCardBean shopCardBean = new ShopCardBean(item.getItemId(),
                        item.getItemSizeId(),
                        item.getItemName(),
                        item.getQty(), item.getSalePrice(),
                        item.getUnitName(),
                        minAddQtyById,
                        maxAddQtyById,
                        costById);
                shopCardBean.setSizeName(item.getSizeName());

                shopCardBean.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
                shopCardBean.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
                shopCardBean.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
                shopCardBean.setNotFollowAmount(item.isNotFollowAmount());
                shopCardBean.setIncludeMethodPrice(item.getIncludeMethodPrice());
                shopCardBean.setPointAreShowServer(pointAreShowServer);
                bindBookingMethods(shopCardBean, item.getMethodList());
                // Type 0 marks a single item, and type 1 marks a package whose children are
                // gathered from pkgList. A null list and an empty list are both treated as a
                // single item.
                if (item.getPkgList() == null || item.getPkgList().size() <= 0) {
                    shopCardBean.setType(0);
                } else {
                    shopCardBean.setType(1);
                    shopCardBean.setPkgType(item.getPkgType());
                    ArrayList<ShopCardBean> cardList = new ArrayList<>();
                    if (item.getPkgList() != null) {
                        for (ForBookingItem forBookingPkg : item.getPkgList()) {
                            maxAddQtyById = getDatabase().itemDao().getMaxAddQtyById(forBookingPkg.getItemId());
                            minAddQtyById = getDatabase().itemDao().getMinAddQtyById(forBookingPkg.getItemId());
                            costById = getDatabase().itemDao().getCostById(forBookingPkg.getItemId());
                            // Package children get a price of 0d. Any extra charge they carry
                            // comes from raisePrice and the isRaiseByQty flag (1 or 0), not from
                            // their sale price.
                            ShopCardBean shopCardBean2 = new ShopCardBean(forBookingPkg.getItemId(), forBookingPkg.getItemSizeId(), forBookingPkg.getItemName(),
                                    forBookingPkg.getQty(), 0d, forBookingPkg.getUnitName(),
                                    minAddQtyById,
                                    maxAddQtyById, costById);
                            shopCardBean2.setSizeName(forBookingPkg.getSizeName());

                            shopCardBean2.setAuxiliaryUnitQty(forBookingPkg.getAuxiliaryUnitQty());
                            shopCardBean2.setAuxiliaryUnitName(forBookingPkg.getAuxiliaryUnitName());
                            shopCardBean2.setAuxiliaryUnitId(forBookingPkg.getAuxiliaryUnitId());
                            shopCardBean2.setRaisePrice(forBookingPkg.getRaisePrice());
                            if (forBookingPkg.isRaiseByQty()) {
                                shopCardBean2.setIsRaiseByQty(1);
                            } else {
                                shopCardBean2.setIsRaiseByQty(0);
                            }
                            // Type 2 marks a package child. A child can itself be a temp item, and
                            // then it also gets an AddOrderTempItem.
                            shopCardBean2.setType(2);
                            shopCardBean2.setPointAreShowServer(pointAreShowServer);
                            if (forBookingPkg.getItemType() == 2) {
                                AddOrderTempItem tempItem = new AddOrderTempItem();
                                tempItem.setName(forBookingPkg.getTempItemName());
                                tempItem.setPrice(forBookingPkg.getSalePrice());
                                tempItem.setUnitId(forBookingPkg.getUnitId());
                                shopCardBean2.setTempItem(tempItem);
                            }
                            bindBookingMethods(shopCardBean2, forBookingPkg.getMethodList());
                            cardList.add(shopCardBean2);
                        }
                    }

                    shopCardBean.setDetails(cardList);
                }

                shopCards.add(shopCardBean);
            }


        }
    }

}
