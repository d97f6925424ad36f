/*
 * Backs the add-order screen. It loads the menu into flat lists of category headers and items for
 * the item grid. It builds the cart, shopCards, from one of several sources: a saved cart,
 * bookings, open-load items, an online order, a temp order or a point scorder. It keeps the count,
 * totals, per-capita and profit figures in bindable fields, and submits the cart as an order, temp
 * order or scorder. The constructor runs initFromParameter, which selects the seat, checks the
 * bsid/point and calls loadOrder; loadOrder starts refreshLimits, whose chain ends in
 * loadCategoriesAndItems. Every cart edit ends in refreshTotals, which recomputes the figures,
 * posts a class-sorted copy to shopCardsLive and saves or deletes the stored cart row, while many
 * edit methods take positions in shopCardsLive rather than in shopCards.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.PropertyChangeRegistry;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import cn.com.pelribex.cy7.BR;
import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.BillDetailBean;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.LogLoadingObserver;
import cn.com.pelribex.cy7.http.OpenPointOnErrorFunction;
import cn.com.pelribex.cy7.http.RetryWithDelayFunction;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.api2.MobileDeviceApi;
import cn.com.pelribex.cy7.http.bean.ActionBean;
import cn.com.pelribex.cy7.http.bean.AddOrderUnlockRequest;
import cn.com.pelribex.cy7.http.bean.AddScTempRequest;
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest;
import cn.com.pelribex.cy7.http.bean.FastFindBsRequest;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;
import cn.com.pelribex.cy7.http.bean.GetDisplanByFullGiftRequest;
import cn.com.pelribex.cy7.http.bean.GetDisplanByFullGiftResponse;
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest;
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockResponse;
import cn.com.pelribex.cy7.http.bean.PointScorderInfoRequest;
import cn.com.pelribex.cy7.http.bean.PointScorderInfoResponse;
import cn.com.pelribex.cy7.http.bean.PrintScTempRequest;
import cn.com.pelribex.cy7.http.bean.PrintScTempResponse;
import cn.com.pelribex.cy7.http.bean.QueryscTempDetailsRequest;
import cn.com.pelribex.cy7.http.bean.QueryscTempDetailsResponse;
import cn.com.pelribex.cy7.http.bean.ScorderItem;
import cn.com.pelribex.cy7.http.bean.ScorderPkgBean;
import cn.com.pelribex.cy7.http.bean.TempItemBean;
import cn.com.pelribex.cy7.http.bean.TempPkgBean;
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem;
import cn.com.pelribex.cy7.http.bean.request.AddOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.AddOrderTempItem;
import cn.com.pelribex.cy7.http.bean.request.AddScorderPrintRequest;
import cn.com.pelribex.cy7.http.bean.request.AddScorderRequest;
import cn.com.pelribex.cy7.http.bean.request.AddSettleLockRequest;
import cn.com.pelribex.cy7.http.bean.request.AddSourceRequest;
import cn.com.pelribex.cy7.http.bean.request.AddWuuOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.DeleteScorderRequest;
import cn.com.pelribex.cy7.http.bean.request.DesignatesRequest;
import cn.com.pelribex.cy7.http.bean.request.FastAddOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePrice;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePriceRequest;
import cn.com.pelribex.cy7.http.bean.request.ItemTimePriceResponse;
import cn.com.pelribex.cy7.http.bean.request.ItemUpdateRequest;
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewRequest;
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewResponse;
import cn.com.pelribex.cy7.http.bean.request.QueryGuestBillRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItem;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOpenLoadItemsResponse;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryPresetRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryPrintRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderDetailByScanRequest;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.request.WuuOrderDetailRequest;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.AddSauceItem;
import cn.com.pelribex.cy7.http.bean.response.AddSourceResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.ForBookingDetail;
import cn.com.pelribex.cy7.http.bean.response.ForBookingItem;
import cn.com.pelribex.cy7.http.bean.response.ForBookingMethod;
import cn.com.pelribex.cy7.http.bean.response.ForBookingResponse;
import cn.com.pelribex.cy7.http.bean.response.LimitUpdateResponse;
import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse;
import cn.com.pelribex.cy7.http.bean.response.MaterialBean;
import cn.com.pelribex.cy7.http.bean.response.WuuOrderDetailItem;
import cn.com.pelribex.cy7.http.bean.response.WuuOrderDetailResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPlanResponse;
import cn.com.pelribex.cy7.http.bean.response.print.GuestBillbySushiResponse;
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse;
import cn.com.pelribex.cy7.http.bean.response.print.QueryPrintResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.error.BusinessException;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.http.error.ServerException2;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.bill.BillDetailRepository;
import cn.com.pelribex.cy7.model.db.dao.ItemDao;
import cn.com.pelribex.cy7.model.db.dao.ItemSizeDao;
import cn.com.pelribex.cy7.model.db.dao.PkgItemDao;
import cn.com.pelribex.cy7.model.db.tables.DbCookingItem;
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbSolidMem;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.NumberUtils;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, ChargeRateProvider {

    /**
     * Screen input and running order state. Most branches test its flags: online (Wuu) order, temp
     * detail, new temp, open-load items and buffet plan. applyOrderResponse swaps in a new
     * instance, so code must read this field again rather than keep an old reference.
     */
    public AddOrderParameter orderParameter;
    /**
     * Id of the applied full-gift plan, with 0 meaning none. Cart lines whose own fullGiftId is
     * non-zero are the gift lines that applyFullGifts and clearFullGifts strip out.
     */
    public long fullGiftId;
    /**
     * Cart helper taken from ShoppingCart.Companion.getInstance(). syncCartCache hands it
     * shopCards, and it does the quantity checks, sorting, merging and request-item building that
     * this class delegates.
     */
    public ShoppingCart cartManager;
    /**
     * Starts false and is flipped by toggleKitchenPrint. Its value is sent as unKitchenPrinting on
     * both the add-order and the fast-order request.
     */
    public boolean needRefresh;
    /**
     * Set by loadPointScorder and addScorder so that deleteScorder, which runs later in a separate
     * request, knows whether to post emptyPointLiveData.
     */
    public boolean autoSelectEnabled;
    /**
     * Last successful order response. printOrder reads its bsId and ssId, and loadPresetBill reads
     * its bsId, so both run only after a submit has filled it.
     */
    public AddOrderResponse addOrderResponse;
    LiveData<List<DbFunctionMore>> functionMoreLive;

    public MutableLiveData<List<RightItemBean>> rightItemsLive = new MutableLiveData<>();
    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();

    public MutableLiveData<QueryOrderAllResponse> orderDetailLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllResult = new MutableLiveData<>();

    /**
     * refreshTotals sets this true; refreshViews and setSubmitLocked can set it false. submitOrder
     * sends an online order through addWuuOrder only while it is false, that is, while the cart is
     * exactly as loaded. After any edit that ends in refreshTotals, the full addOrder request is
     * used instead.
     */
    private boolean loadingFlag = false;
    /**
     * Category list that drives the menu build and the cart sort. loadOrder fills it with custom
     * classes, list mode in loadCategoriesAndItems replaces it with system classes, and
     * refreshTotals may replace it with the sort classes.
     */
    List<OrderOption> addedItems;
    /**
     * Receives the error message when loadWuuOrderById fails; the scan-code variant reports to
     * messageTextLive instead.
     */
    MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<OrderOption>> categoryLive = new MutableLiveData<>();

    public MutableLiveData<List<RightItemBean>> allRightItemsLive = new MutableLiveData<>();
    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableField<String> displayText = new ObservableField<>();
    public ObservableInt emptyVisibility = new ObservableInt();
    public ObservableField<String> orderInfo = new ObservableField<>();
    public ObservableField<String> pointNameField = new ObservableField<>();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableField<String> makePriceText = new ObservableField<>();
    public ObservableInt countField = new ObservableInt();
    /**
     * The cart itself. Some loaders replace this reference instead of clearing it, so
     * syncCartCache must run after such a swap for cartManager to see the new list; refreshViews
     * does this.
     */
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
    /**
     * Holds the ssId returned by the last add-sauce check. getSessionId and setSessionId read and
     * write it.
     */
    private String chargeMode;
    /**
     * Token from getToken that submitOrder and submitAuthOrder reuse across repeated submissions.
     * It is cleared only when a submit succeeds, so a retry after a failure carries the same
     * token.
     */
    private String cachedText;
    private ShopCardBean currentCard;
    private long currentId;
    private RightItemBean currentItem;
    public MutableLiveData<Long> removedIdLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> clearLive = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> addOrderLiveData = new MutableLiveData<>();
    /**
     * Order remarks that go out with add-order and temp requests and are saved with the cart. A
     * remark with id -1 is free text rather than a stored remark row.
     */
    ArrayList<Remark> remarks = new ArrayList<>();
    MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    public MutableLiveData<List<BasePrintItem>> billItemsLiveData = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> printItemsTemp = new MutableLiveData<>();
    /**
     * Transient, so it can be null after deserialization. Every access path recreates it when
     * null.
     */
    private transient PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();
    /**
     * Price flag of the point's area, read from areaDao in initFromParameter outside lite mode and
     * online orders; it stays 0 otherwise. Every item, size and price query passes it.
     */
    private int itemStatusFlag = 0;
    /**
     * costTotal, itemsTotal, itemOrigMoney and buffetPrice are order-level figures taken from
     * orderParameter, and stay 0.0 in lite mode. refreshTotals adds the cart to them for the
     * per-capita and profit fields.
     */
    private Double costTotal = 0.0;
    public ObservableField<String> costText = new ObservableField<>();
    private Double itemsTotal = 0.0;
    private Double itemOrigMoney = 0.0;
    public ObservableField<String> perPersonField = new ObservableField<>();
    private Double buffetPrice = 0.0;
    public MutableLiveData<Integer> compareState = new MutableLiveData<>();
    /**
     * Diner count from orderParameter. At 0 the per-capita fields are skipped, and loadShopCards
     * multiplies per-person open items to quantity 0.
     */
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
    /**
     * Point group of the real point, set in loadCategoriesAndItems. While it is null, the group
     * checks in filterByGroup and the exclusion in setOrderedQuantities do nothing.
     */
    private Long groupId;
    /**
     * 预扫码点餐码的时间戳
     */
    private Long scTempTimeCode = null;
    /**
     * Set true when submitAuthOrder starts and false when printTempOrder starts.
     */
    public Boolean canEdit = true;
    public MutableLiveData<String> settleLockResultLive = new MutableLiveData<>();
    public MutableLiveData<String> errorLive = new MutableLiveData<>();
    public MutableLiveData<String> mainErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> resultMessage = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> addOrderLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> canOrderLiveData = new MutableLiveData<>();
    public ObservableField<String> serviceFeeLabel = new ObservableField<>("服务费：0");
    public ObservableField<String> perCapitaText2 = new ObservableField<>("人均：0");
    /**
     * Created eagerly, and created again in calcServiceFee if it has become null.
     */
    private ServiceChargeCalculator serviceFeeCalculator = new ServiceChargeCalculator();
    private int payState;
    public MutableLiveData<Boolean> checkedClearLiveData = new MutableLiveData<>();
    public ArrayList<ShopCardBean> newCards = new ArrayList<>();
    public MutableLiveData<Boolean> canSettleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> bookingLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyPointLiveData = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> kitchenPrintItems = new MutableLiveData<>();
    /**
     * loadFullGiftDisplays posts its plan list here when asked to show it, and into fullGiftCache
     * otherwise.
     */
    public SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftDisplays = new SingleLiveEvent<>();
    SingleLiveEvent<ArrayList<FullGiftDisplanBean>> fullGiftCache = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> fullGiftFlag = new MutableLiveData<>();
    /**
     * Full-gift lines of the applied plan. They are saved with the cart as JSON, and
     * removeShopCard trims them when a gift card is removed.
     */
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Double> totalLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    public MutableLiveData<String> messageTextLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledLive = new MutableLiveData<>();
    /**
     * Copies of urgent menu items that markUrgentItems collects during one menu build. The list is
     * cleared at the start of loadCategoriesAndItems and shown as a category with id -2.
     */
    ArrayList<RightItemBean> urgentItems = new ArrayList<>();
    public MutableLiveData<List<ShopCardBean>> selectedCardsLive = new MutableLiveData<>();
    /**
     * These config values are read once, when the view model is built, so later config changes are
     * not seen by this instance. isSoundOn makes category headers span 3 columns, isAutoPrint
     * enables default-size selection, isRefresh gates method groups and groupItemsEnabled gates
     * the group menu.
     */
    Boolean isSoundOn = AppPrefs.isSimpleOrdering();
    Boolean isRoundShop = ConfigStore.INSTANCE.isRoundShop();
    Boolean isLocalMode = ConfigStore.INSTANCE.localModeEnabled();
    Boolean filterByCategory = ConfigStore.INSTANCE.gloryButlerEnabled();
    Boolean bmPromoteEnabled = ConfigStore.INSTANCE.newBuffetPlanlingdianEnabled();
    Boolean isSplitPrint = ConfigStore.INSTANCE.rmitemTopEnabled();
    Boolean isSelfOrder = ConfigStore.INSTANCE.isShowItemOutBuffetPlan();
    boolean isShowCount = ConfigStore.INSTANCE.showNumberOfItemInCartMobileEnabled();
    Boolean isTakeout = ConfigStore.INSTANCE.yueCaiEnabled();
    Boolean isAutoPrint = ConfigStore.INSTANCE.addOrderMultiSpecificationEnabled();
    Boolean groupItemsEnabled = AppPrefs.isShopMenuFlg();
    Boolean isRefresh = ConfigStore.INSTANCE.methodGroupEnabled();
    Boolean pointAreShowServer = false;
    public SingleLiveEvent<Boolean> boolHolder = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> boolLive = new MutableLiveData<>();
    /**
     * Item ids that itemGroupDao.getFilterItem returns for the point group. setOrderedQuantities
     * drops them from the menu.
     */
    List<Long> excludedItemIds = new ArrayList<>();
    public MutableLiveData<String> designateTextLive = new MutableLiveData<>();
    public MutableLiveData<String> promptLive = new MutableLiveData<>();
    private int realTableQty;

    /**
     * Resets the stored add-order state flag and takes the cart helper before initFromParameter
     * runs. The order matters: selectSeat, called from there, writes to cartManager.
     */
    public AddOrderViewModel(Application application, AddOrderParameter parameter) {
        super(application);
        orderParameter = parameter;
        getMmkv().encode(ConfigKeys.INSTANCE.getAddOrderState(), false);
        cartManager = ShoppingCart.Companion.getInstance();
        LoggerUtils.logAndReport("进入到加单页面" + new Gson().toJson(parameter));
        initFromParameter();
    }

    /**
     * Reads the order figures outside lite mode, then selects the seat, checks the bsid/point and
     * loads the order, in that order, since the loaders read pointLive and pointAreShowServer set
     * by selectSeat. loadOrderDetail calls this again after replacing orderParameter, which
     * repeats the whole load.
     */
    private void initFromParameter() {
        if (!AppPrefs.isLiteMode() && orderParameter.getCostTotal() != null) {
            // costTotal, itemsTotal and total arrive as strings; Double.parseDouble throws
            // NumberFormatException on text that is not a number.
            costTotal = Double.parseDouble(orderParameter.getCostTotal());
        }
        if (!AppPrefs.isLiteMode() && orderParameter.getItemsTotal() != null) {
            itemsTotal = Double.parseDouble(orderParameter.getItemsTotal());
        }
        if (!AppPrefs.isLiteMode() && orderParameter.getItemOrigMoney() != null) {
            itemOrigMoney = orderParameter.getItemOrigMoney();
        }
        if (!AppPrefs.isLiteMode() && orderParameter.isWuuorder() == false) {
            // Only in this branch is itemStatusFlag changed from 0; online orders keep 0 for all
            // price queries.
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
            // Settlement is allowed only when the order comes flagged as a scorder, that is,
            // isScOrder == 1.
            canSettleLiveData.setValue(orderParameter.isScOrder() == 1);
        }

        selectSeat(orderParameter.getPointId());
        loadBsidPoint();
        loadOrder();
    }

    private void loadBsidPoint() {
        // Runs only with the point/bsid check turned on, outside new temp orders and outside lite
        // mode.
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
                    // On success errorLive gets "", which onCleared checks for before it makes its
                    // cleanup call, and the point id is stored under the BsidPoint key.
                    errorLive.postValue("");
                    getMmkv().encode(ConfigKeys.INSTANCE.getBsidPoint(), orderParameter.getPointId());
                    super.onNext(value);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Only ServerException2 messages reach errorLive; other failures are left to
                    // the base observer.
                    if (e instanceof ServerException2) {
                        errorLive.postValue(e.getMessage());
                    }
                }
            });

        }
    }


    public void selectSeat(Long seatId) {
        // The point id is set before the lookup, so orderParameter follows the new seat even when
        // the seat is missing from the database.
        orderParameter.setPointId(seatId);
        PointBean value = getDatabase().seatDao().getSeatById(seatId);
        // pointLive is republished even when the lookup returns null. In that case the name fields
        // keep their previous text.
        pointLive.setValue(value);
        if (value != null) {
            pointNameDisplay.set(value.getName());
            pointSelectedField.set(true);
        }
        if (ConfigStore.INSTANCE.addServiceWhenAddorderEnabled()) {
            // 是否需要展示加单服务
            boolean pointService = getDatabase().seatDao().isAddServiceWhenAddorder(orderParameter.getRealPointId());
            boolean areaService = getDatabase().areaDao().isAddServiceWhenAddorder(orderParameter.getRealPointId());

            // The add-service prompt shows when either the point or its area asks for it. Cards
            // built afterwards copy this flag from pointAreShowServer.
            pointAreShowServer = (pointService || areaService);
            cartManager.setPointAreShowServer(pointAreShowServer);
        }
    }

    protected void loadOrder() {
        // When no custom classes are configured, the flag is set so that the system class list is
        // used instead.
        addedItems = getCustomClazzItems(AppPrefs.getCustomClassIds());
        if (addedItems == null || addedItems.size() == 0) {
            AppPrefs.setSystemClass(true);
        } else {
            AppPrefs.setSystemClass(false);
        }
        // Starts the limit sync, which runs asynchronously and whose success path loads the menu,
        // so this call returns before the menu exists.
        refreshLimits(null);
        // Normal table order. The saved cart is restored first, then either the order detail
        // (which calls loadItems itself) or loadItems runs.
        if (orderParameter.isWuuorder() == false && orderParameter.isTempDetail() == false) {
            restoreSavedOrder();
            // Both branches end in a detail load: on servers at or above "1.4.4" with seat use and
            // per-seat total quantity turned on, the order detail query runs instead of loadItems,
            // so booking items are not loaded here. The versions are compared part by part as
            // numbers, so "1.10.0" sorts above "1.4.4".
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled() && ConfigStore.INSTANCE.totalQtyBySeatsEnabled() && !orderParameter.isNewTemp() && !AppPrefs.isLiteMode()) {
                queryOrderDetail(false);

            } else {
                loadItems();
            }
        } else if (orderParameter.isWuuorder() && orderParameter.isTempDetail() == false) {
            // For online orders the header shows the contact, and the fixed online label replaces
            // it for scanned codes.
            amountText.set(orderParameter.getOrderInfo().getContact());
            if (orderParameter.isToWuuOrderDetailByScan()) {
                loadWuuOrderByCode();
                amountText.set("线上点餐单");
            } else {
                loadWuuOrderById();
            }
            setPayState(orderParameter.getOrderInfo().getPaystate());
            // The online order note becomes a remark with id -1, the same id loadTempDetails keeps
            // as free text.
            if (!TextUtils.isEmpty(orderParameter.getOrderInfo().getNote())) {
                Remark remark = new Remark();
                remark.setId(-1L);
                remark.setBsRemark(orderParameter.getOrderInfo().getNote());
                remarks.add(remark);
            }

        } else {
            // Temp order detail: the cart comes from the saved temp order.
            loadTempDetail();
            amountText.set(getString(R.string.wuuorder));
        }
        // A buffet plan adds a detail query here. It can run in addition to the one started in the
        // normal branch above.
        if (orderParameter.getBuffetPlanId() != null) {
            queryOrderDetail(false);
        }
    }

    /**
     * Open-load items take priority over bookings; loadOpenItems loads the bookings itself once
     * its response has arrived.
     */
    private void loadItems() {


        if (orderParameter.isQueryOpenLoadItems()) {
            loadOpenItems();
        } else if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.0") >= 0) {
            loadForBooking();
        }

        if (isPointValid()) {
            // A point in state 3 only gets a notice code, whose text depends on useAltPaidNotice.
            // Any other state reads the point's scorder into the cart.
            if (pointLive.getValue().getPointState() == 3) {
                if (ConfigStore.INSTANCE.useAltPaidNotice()) {
                    codeLiveData.postValue(R.string.has_paid_not_allowed_read_xb);
                } else {
                    codeLiveData.postValue(R.string.has_paid_not_allowed_read);
                }
            } else {
                // Passing false means an empty scorder does not post emptyPointLiveData.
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
                        // The time code is kept so that later temp saves (addScTemp, and
                        // submitAuthOrder with saveScTemp) send the same value instead of the
                        // current time.
                        scTempTimeCode = value.getTimeCode();
                        if (value.getScTempRemark() != null) {
                            // remarkLive always receives a value, "" when the temp order has no
                            // remark.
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
            // Booking JSON comes from MMKV under the ForBooking key. A missing value or bad JSON
            // falls into the empty catch and leaves the cart as it was.
            String booking = getMmkv().decodeString(ConfigKeys.INSTANCE.getForBooking());
            ForBookingResponse forBookingResponse = new Gson().fromJson(booking, ForBookingResponse.class);
            if (forBookingResponse != null && forBookingResponse.getDetail() != null && forBookingResponse.getDetail().size() > 0) {
                // The cart is cleared in place, keeping the same list object held by the cart
                // helper, and only when the booking has at least one detail.
                shopCards.clear();
                addBookingDetails(forBookingResponse.getDetail());
                // refreshTotals rather than refreshViews, so loadingFlag is left true and no
                // header update runs.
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
            // itemType 2 is a temp item: it carries its own name, price and unit in an
            // AddOrderTempItem, and no database limits are looked up.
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
                // With seat use and per-seat quantity on a server at or above "1.4.4", the booked
                // quantity is scaled by the real table count; for example 2 per seat at 3 tables
                // gives 6.
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled() && ConfigStore.INSTANCE.totalQtyBySeatsEnabled()) {
                    shopCardBean.setQty(BigDecimalUtils.multiply(item.getQty(), (double) orderParameter.getRealTableQty()));
                } else {
                    shopCardBean.setQty(item.getQty());
                }
                shopCardBean.setName(item.getItemName());
                shopCardBean.setSmallClassId(item.getSmallClassId());
                bindBookingMethods(shopCardBean, item.getMethodList());
                shopCardBean.setPointAreShowServer(pointAreShowServer);
                shopCards.add(shopCardBean);
            } else {
                // Min and max add quantity and cost come from the local item table by item id.
                maxAddQtyById = getDatabase().itemDao().getMaxAddQtyById(item.getItemId());
                minAddQtyById = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
                costById = getDatabase().itemDao().getCostById(item.getItemId());
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && ConfigStore.INSTANCE.useSeatEnabled() && ConfigStore.INSTANCE.totalQtyBySeatsEnabled()) {
                    // The seat scaling is written back into the booking item before the card is
                    // built from it.
                    item.setQty(BigDecimalUtils.multiply(item.getQty(), (double) orderParameter.getRealTableQty()));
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
                // A null or empty package list makes a plain line (type 0); otherwise the line is
                // a package (type 1) with child cards of type 2.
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
                            // Package children are priced at 0.0, so the package price stays on
                            // the parent; any raise price is kept on the child.
                            ShopCardBean childCard = new ShopCardBean(forBookingPkg.getItemId(), forBookingPkg.getItemSizeId(), forBookingPkg.getItemName(),
                                    forBookingPkg.getQty(), 0d, forBookingPkg.getUnitName(),
                                    minAddQtyById,
                                    maxAddQtyById, costById);
                            childCard.setSizeName(forBookingPkg.getSizeName());

                            childCard.setAuxiliaryUnitQty(forBookingPkg.getAuxiliaryUnitQty());
                            childCard.setAuxiliaryUnitName(forBookingPkg.getAuxiliaryUnitName());
                            childCard.setAuxiliaryUnitId(forBookingPkg.getAuxiliaryUnitId());
                            childCard.setRaisePrice(forBookingPkg.getRaisePrice());
                            // The boolean raise-by-quantity flag is stored on the card as 1 or 0.
                            if (forBookingPkg.isRaiseByQty()) {
                                childCard.setIsRaiseByQty(1);
                            } else {
                                childCard.setIsRaiseByQty(0);
                            }
                            childCard.setType(2);
                            childCard.setPointAreShowServer(pointAreShowServer);
                            if (forBookingPkg.getItemType() == 2) {
                                AddOrderTempItem tempItem = new AddOrderTempItem();
                                tempItem.setName(forBookingPkg.getTempItemName());
                                tempItem.setPrice(forBookingPkg.getSalePrice());
                                tempItem.setUnitId(forBookingPkg.getUnitId());
                                childCard.setTempItem(tempItem);
                            }
                            bindBookingMethods(childCard, forBookingPkg.getMethodList());
                            cardList.add(childCard);
                        }
                    }

                    shopCardBean.setDetails(cardList);
                }

                shopCards.add(shopCardBean);
            }


        }
    }
  public MutableLiveData<QueryOrderAllResponse> orderAllLive = new MutableLiveData<>();

  private void loadTempDetails(QueryscTempDetailsResponse response) {
    // Remarks are rebuilt from the response. A remark with a real id is replaced by the local
    // billRemarkDao row, and id -1 is kept as the text the server sent.
    remarks.clear();
    // Once a saved temp order has been loaded, the order no longer counts as a new temp.
    orderParameter.setNewTemp(false);
    if (response.getRemarks() != null && response.getRemarks().size() > 0) {
      for (Remark remark : response.getRemarks()) {
        if (remark.getId() != -1L) {
          Remark r = getDatabase().billRemarkDao().selectById(remark.getId());
          remarks.add(r);
        } else {
          remarks.add(remark);
        }
      }
      setRemarks(remarks);
    }
    if (response.getItemList() != null) {
      for (TempItemBean item : response.getItemList()) {
        Double maxAddQty = getDatabase().itemDao().getMaxAddQtyById(item.getItemId());
        Double minAddQty = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
        Double cost = getDatabase().itemDao().getCostById(item.getItemId());
        // busiType 1, 3 and 4 are grouped lines. The head is the row with no mergeScId, and its
        // members are rows whose mergeScId equals the head's scId.
        if (item.getBusiType() == 1 || item.getBusiType() == 3 || item.getBusiType() == 4) {
          if (item.getMergeScId() == null) {
            ShopCardBean shopCard = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                item.getItemName(), item.getQuantity(), item.getPrice(),item.getUnitName(),minAddQty, maxAddQty, cost);
            // The head's busiType decides the marker: 3 sets sideType, 4 sets moreEatType and 1
            // sets splellType. Heads get 1 and members get 2.
            if (item.getBusiType() == 3) {
              shopCard.setSideType(1);
            }else if(item.getBusiType() == 4){
              shopCard.setMoreEatType(1);
            }else {
              shopCard.setSplellType(1);
            }
            // Heads use type 5 and members type 4, the same pair that combineSplellItems sets by
            // hand.
            shopCard.setType(5);
            // priceType 4 marks a custom price, and the sent price is kept as origPrice, the same
            // pair setCustomPrice writes.
            if (item.getPriceType() == 4) {
              shopCard.setPriceType(item.getPriceType());
              shopCard.setOrigPrice(item.getPrice());
            }
            bindMethods(shopCard, item.getMethodList());
            ArrayList<ShopCardBean> splelleds = new ArrayList<>();
            // Scans the whole item list once per head to find its members, so the work grows with
            // the square of the item count.
            for (TempItemBean sideItem : response.getItemList()) {
              if (item.getScId().equals(sideItem.getMergeScId())) {
                Double sideMaxAddQty = getDatabase().itemDao().getMaxAddQtyById(sideItem.getItemId());
                Double sideMinAddQty =getDatabase().itemDao().getMinAddQtyById(sideItem.getItemId());
                Double sideCost =getDatabase().itemDao().getCostById(sideItem.getItemId());
                ShopCardBean sideShopCardBean = new ShopCardBean(sideItem.getItemId()
                    , sideItem.getItemSizeId(), sideItem.getItemName(), sideItem.getQuantity(), sideItem.getPrice(), sideItem.getUnitName(), sideMinAddQty, sideMaxAddQty, sideCost);

                if (item.getBusiType() == 3) {
                  sideShopCardBean.setSideType(2);
                }  else if(item.getBusiType() == 4){
                  sideShopCardBean.setMoreEatType(2);
                }else {
                  sideShopCardBean.setSplellType(2);
                }
                sideShopCardBean.setType(4);
                if (sideItem.getPriceType() == 4) {
                  sideShopCardBean.setPriceType(sideItem.getPriceType());
                  sideShopCardBean.setOrigPrice(sideItem.getPrice());
                }
                bindMethods(sideShopCardBean, sideItem.getMethodList());
                splelleds.add(sideShopCardBean);
              }
              // The same list is set on every pass of the loop, so once the scan ends the head
              // holds all of its members.
              shopCard.setSplelleds(splelleds);
              shopCard.setPointAreShowServer(pointAreShowServer);
            }
            shopCards.add(shopCard);
          }
        } else {
          // Outside the grouped types, itemType 2 is a temp item carrying its own name, price and
          // unit.
          if (item.getItemType() == 2) {
            ShopCardBean shopCard = new ShopCardBean();
            AddOrderTempItem tempItem = new AddOrderTempItem();
            tempItem.setName(item.getTempItemName());
            tempItem.setPrice(item.getPrice());
            tempItem.setUnitId(item.getUnitId());
            shopCard.setTempItem(tempItem);
            shopCard.setId(item.getItemId());
            shopCard.setUnitName(item.getUnitName());
            shopCard.setPrice(item.getPrice());
            shopCard.setQty(item.getQuantity());
            shopCard.setName(item.getItemName());
            shopCard.setSmallClassName(item.getClassName());
            shopCard.setSmallClassId(item.getClassId());
            shopCard.setPointAreShowServer(pointAreShowServer);
            bindMethods(shopCard, item.getMethodList());
            shopCards.add(shopCard);
          } else {
            ShopCardBean shopCard = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                item.getItemName(), item.getQuantity(), item.getPrice(),item.getUnitName(),minAddQty, maxAddQty, cost);
            shopCard.setSizeName(item.getItemSizeName());
            shopCard.setServeWayId(item.getServeWayId());
            shopCard.setServeWayName(item.getServeWayName());
            shopCard.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
            shopCard.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
            shopCard.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
            if(item.getPriceType() == 4){
              shopCard.setPriceType(item.getPriceType());
              shopCard.setOrigPrice(item.getPrice());
            }
            shopCard.setPointAreShowServer(pointAreShowServer);
            shopCard.setIncludeMethodPrice(item.getIncludeMethodPrice());
            bindMethods(shopCard, item.getMethodList());
            if (item.getPkgList() != null) {
              shopCard.setType(1);
              shopCard.setPkgType(item.getPkgType());
              List<TempPkgBean> pkgBeans = item.getPkgList();
              // This local list shadows the shopCards field only inside this block. The add after
              // the block therefore goes into the field.
              ArrayList<ShopCardBean> shopCards = new ArrayList<>();
              for (TempPkgBean pkgBean : pkgBeans) {
                Double maxAddQtyP = getDatabase().itemDao().getMaxAddQtyById(pkgBean.getId());
                Double minAddQtyP = getDatabase().itemDao().getMinAddQtyById(pkgBean.getId());
                Double costP = getDatabase().itemDao().getCostById(pkgBean.getId());
                ShopCardBean pkgShopCard = new ShopCardBean(pkgBean.getId(), pkgBean.getSizeId(),
                    pkgBean.getName(), pkgBean.getQuantity(), 0.0, pkgBean.getUnitName(), minAddQtyP, maxAddQtyP, costP);

                pkgShopCard.setSizeName(pkgBean.getSizeName());
                pkgShopCard.setAuxiliaryUnitQty(pkgBean.getAuxiliaryUnitQty());
                pkgShopCard.setAuxiliaryUnitName(pkgBean.getAuxiliaryUnitName());
                pkgShopCard.setAuxiliaryUnitId(pkgBean.getAuxiliaryUnitId());
                pkgShopCard.setType(2);
                pkgShopCard.setAddPr(pkgBean.getRealRaisePrice());
                pkgShopCard.setPkgClassId(pkgBean.getPkgClassId());
                pkgShopCard.setPointAreShowServer(pointAreShowServer);
                bindMethods(pkgShopCard,pkgBean.getMethodList());
                shopCards.add(pkgShopCard);
              }
              shopCard.setDetails(shopCards);
            } else {
              shopCard.setType(0);
            }
            shopCards.add(shopCard);
          }
        }
      }
    }
    // refreshViews hands the rebuilt cart to the helper, updates totals and clears loadingFlag.
    refreshViews();
  }

  private void refreshViews() {
    // syncCartCache must come first, because refreshTotals sorts through cartManager and several
    // loaders replace the shopCards reference.
    syncCartCache();
    refreshTotals();
    // This clears the flag that refreshTotals has just set, marking the cart as unedited since
    // load.
    loadingFlag = false;
    updateHeaderIfNeeded();
  }

  private void updateHeaderIfNeeded() {
    // The "have item" header applies only to full-version table orders, not to online orders or
    // temp details.
    if (!AppPrefs.isLiteVersion() && !orderParameter.isWuuorder()) {
      if (!orderParameter.isTempDetail()) {
        updateTitle();
      }
    }
  }

  public Long getPointId() {
    return orderParameter.getPointId();
  }

  public Long getBsid() {
    return orderParameter.getBsid();
  }

  public void setOrderPointId(Long pointId) {
    // Writes the point id to both the parameter and its order info, which the online-order retry
    // function receives.
    orderParameter.setPointId(pointId);
    orderParameter.getOrderInfo().setPointId(pointId);
  }

  public AddOrderParameter getOrderParameter() {
    return orderParameter;
  }

  private void loadWuuOrderById() {
    WuuOrderDetailRequest detailRequest = new WuuOrderDetailRequest(orderParameter.getOrderInfo().getId());
    BaseRequestParam<WuuOrderDetailRequest> param = new BaseRequestParam<>();
    param.setParams(detailRequest);
    getApiService().queryWuuOrderDetail(param).compose(new RxTransformers().getDataTransformer())
        .subscribe(new ToastLoadingObserver(disposables, loadingState) {
          @Override
          public void onNext(Object o) {
            onSuccess((WuuOrderDetailResponse) o);
          }

          public void onSuccess(WuuOrderDetailResponse response) {
            applyWuuOrder(response);
          }

          @Override
          public void onError(Throwable e) {
            Log.e("errors", e.toString());
            errorMessage.postValue(e.getMessage());
            loadingState.postValue(false);
          }
        });
  }

  private void loadWuuOrderByCode() {
    QueryWuuOrderDetailByScanRequest request = new QueryWuuOrderDetailByScanRequest(orderParameter.getOrderInfo().getCode());
    BaseRequestParam<QueryWuuOrderDetailByScanRequest> param = new BaseRequestParam<>();
    param.setParams(request);
    getApiService().queryWuuOrderDetailByScan(param).compose(new RxTransformers().getDataTransformer())
        .subscribe(new ToastLoadingObserver(disposables, loadingState) {
          @Override
          public void onNext(Object o) {
            onSuccess((WuuOrderDetailResponse) o);
          }

          public void onSuccess(WuuOrderDetailResponse response) {
            applyWuuOrder(response);
          }

          @Override
          public void onError(Throwable e) {
            Log.e("errors", e.toString());
            messageTextLive.postValue(e.getMessage());
            loadingState.postValue(false);
          }
        });
  }

  /**
   * Replaces shopCards with the lines of an online order. The database transaction is begun before
   * the empty check, and is ended on every way out, an exception included.
   */
  private void applyWuuOrder(WuuOrderDetailResponse response) {
    List<WuuOrderDetailItem> items = response.getItems();
    // A new list replaces the field, so any reference taken earlier no longer follows the cart.
    shopCards = new ArrayList<>();
    getDatabase().beginTransaction();
    try {
    if (items == null || items.size() == 0) {
      // An empty order leaves shopCards as the new empty list and skips refreshViews; the finally
      // block still ends the transaction.
      return;
    }
    // A point id of 0 means the response names no point, so the current one is kept.
    if (response.getPointId() != 0) {
      orderParameter.setPointId(response.getPointId());
    }
    // The order id is parsed from the first item and stamped on every line; Long.parseLong throws
    // NumberFormatException on non-numeric text.
    long wuuOrderId = Long.parseLong(items.get(0).getOrderId());
    orderParameter.getOrderInfo().setId(wuuOrderId);
    for (WuuOrderDetailItem detailItem : items) {
      ShopCardBean shopCardBean = new ShopCardBean(detailItem.getItemId(), detailItem.getItemSizeId(),
          detailItem.getItemName(), detailItem.getItemcount(),
          detailItem.getPrice(), detailItem.getSkuinfo());
      // Whether the quantity can be changed on the scale comes from the local item table, not from
      // the online order.
      shopCardBean.setEnableEasyDiskModifyQty(getDatabase().itemDao().getEnableEasyDiskModifyQty(detailItem.getItemId()));
      shopCardBean.setSizeName(detailItem.getItemSizeName());
      shopCardBean.setConfirmWeigh(detailItem.isWeighItem());
      shopCardBean.setServeWayId(detailItem.getServeId());
      bindMethods(shopCardBean, detailItem.getItemMoListMap());
      if (detailItem.getIsPackage()) {
        shopCardBean.setType(1);
        List<WuuOrderDetailItem.WuuOrderItemDetails> details = detailItem.getWuuOrderItemDetails();
        // Shadows the field inside this block only; the add after the block goes into the field.
        ArrayList<ShopCardBean> shopCards = new ArrayList<>();
        if(details!=null){
          for (WuuOrderDetailItem.WuuOrderItemDetails itemDetail : details) {
            ShopCardBean pkgShopBean = new ShopCardBean(itemDetail.itemId, itemDetail.itemSizeId,
                itemDetail.itemName, itemDetail.count, 0.0, itemDetail.unitName);
            pkgShopBean.setSizeName(itemDetail.itemSizeName);
            pkgShopBean.setConfirmWeigh(itemDetail.isWeighItem);
            pkgShopBean.setType(2);
            pkgShopBean.setAddPr(itemDetail.addPr);
            pkgShopBean.setPointAreShowServer(pointAreShowServer);
            pkgShopBean.setServeWayId(itemDetail.serveId);

            bindMethods(pkgShopBean, itemDetail.itemMoListMap);
            shopCards.add(pkgShopBean);
          }
          shopCardBean.setDetails(shopCards);
        }
      } else {
        shopCardBean.setType(0);
      }
      shopCardBean.setOrderId(wuuOrderId);
      shopCardBean.setOnlineItem(true);
      shopCardBean.setPointAreShowServer(pointAreShowServer);
      shopCards.add(shopCardBean);
    }
    getDatabase().setTransactionSuccessful();
    } finally {
      getDatabase().endTransaction();
    }
    refreshViews();
  }

  private void bindMethods(ShopCardBean shopCard, List<MakeMethodResponse> methods) {
    if (methods != null && methods.size() > 0) {
      ArrayList<MakeMethod> shopMethods = new ArrayList<>();
      for (MakeMethodResponse methodResponse : methods) {
        // The local method row is used when one exists, so a local price or flag can differ from
        // the response. Otherwise a method is built from the response.
        MakeMethod m = getDatabase().methodDao().getMethodById(methodResponse.getId());
        if (m == null){
          m = new MakeMethod(methodResponse.getId(), methodResponse.getName(), methodResponse.getVprice(), methodResponse.isRelaCount(), 1.0);
        }
        // The response quantity overrides both the database value and the 1.0 given to the
        // constructor.
        m.setQty(methodResponse.getQty());
        // The server version is compared part by part as numbers, so "1.10.0" sorts after "1.3.6". Only
        // full-version clients on servers at or above "1.3.6" take fee type, fee percentage and
        // price from the response.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
          if(!AppPrefs.isLiteVersion()){
            m.setFeeType(methodResponse.getFeeType());
            m.setFeePercentage(methodResponse.getFeePercentage());
            m.setVprice(methodResponse.getVprice());
          }
        }
        // With groups enabled, each method gets its group for this item and is marked selected.
        if (AppPrefs.isGroupEnabled()) {
          m.setGroupId(getDatabase().menuItemMethodDao().getGroupIdByMethod(m.getId(), shopCard.getId()));
          m.setSelected(true);
        }
        shopMethods.add(m);
      }
      shopCard.setMethods(shopMethods);
    }
  }

  private void bindBookingMethods(ShopCardBean shopCard, List<ForBookingMethod> methods) {
    if (methods != null && methods.size() > 0) {
      ArrayList<MakeMethod> shopMethods = new ArrayList<>();
      for (ForBookingMethod methodResponse : methods) {
        MakeMethod m = getDatabase().methodDao().getMethodById(methodResponse.getMethodId());
        if (m == null) {
          // Booking methods unknown locally get price 0.0 and are not counted by quantity.
          m = new MakeMethod(methodResponse.getMethodId(), methodResponse.getName(), 0.0, false, 1.0);
        }
        m.setQty(methodResponse.getQty());
        shopMethods.add(m);
      }
      shopCard.setMethods(shopMethods);
    }
  }

  private void updateTitle() {
    // The display name wins; the seat name from the database is used only when it is empty.
    String tableNo = orderParameter.getDisplayName();
    if (TextUtils.isEmpty(tableNo)) {
      tableNo = getDatabase().seatDao().getSeatNameById(orderParameter.getPointId());
    }
    amountText.set(getString(R.string.have_item) + "<" + tableNo + ">");
  }


  public void loadCategoriesAndItems() {
    // The simple menu of the lite version skips categories and only fills rightItemsLive through
    // loadRightItems.
    if (AppPrefs.isSimpleMenu() && AppPrefs.isLiteVersion()) {
      loadRightItems();
    } else {
      // groupId must be set before the item loaders run, because they filter by it.
      groupId = getDatabase().seatDao().getPointGroupIdById(orderParameter.getRealPointId());
      List<Long> itemIds = AppPrefs.getItemIdList();
      List<RightItemBean> rightItems = new ArrayList<>();
      ArrayList<RightItemBean> allRightItems = new ArrayList<>();
      List<OrderOption> clazz = new ArrayList<>();
      if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0) {
        // On servers at or above "1.4.4" with the group menu on, the ids excluded from the point
        // group are computed once for setOrderedQuantities.
        if (groupItemsEnabled) {
          List<Long> containsItemIds = getDatabase().itemGroupDao().getContainsItemId(groupId);
          excludedItemIds = getDatabase().itemGroupDao().getFilterItem(containsItemIds);
        }
      }
      // Cleared so that rebuilding the menu does not add each urgent item a second time.
      urgentItems.clear();
      // List mode uses the system classes, replacing addedItems; otherwise the custom classes
      // already in addedItems are used.
      if (AppPrefs.isClazzListMode()) {
        addedItems = getClazzItems(itemIds);
        for (OrderOption clazzId : addedItems) {
          List<RightItemBean> rightItemBeans = null;
          // Without a buffet plan the normal loaders run, and round shops mark which items are
          // already in the cart. With a plan, the buffet loaders hide or zero-price items.
          if (orderParameter == null || orderParameter.getBuffetPlanId() == null) {
            rightItemBeans = loadItemsForCategory(itemIds, clazzId);
            if (isRoundShop) {
              cartManager.markCartItems(rightItemBeans);
            }
          } else {
            rightItemBeans = loadItemsForBuffet(itemIds, clazzId);
          }
          // Items are reordered before the empty check. Sold-out items are also collected into
          // allRightItems.
          moveZxjItemsToTop(rightItemBeans);
          moveSelloutItems(rightItemBeans, allRightItems);
          // Each non-empty category gets a header entry of type 1, followed by its items, in one
          // flat list; findClazzPosition later looks for these headers.
          if (rightItemBeans.size() > 0) {
            clazz.add(clazzId);
            RightItemBean rightItemBean = new RightItemBean(clazzId.getId(), clazzId.getCode(), 1);
            // In simple ordering mode the header spans 3 grid columns.
            if (isSoundOn) {
              rightItemBean.setSpanSize(3);
            }
            rightItems.add(rightItemBean);
            rightItems.addAll(rightItemBeans);
          }
        }
      } else {
        for (OrderOption clazzId : addedItems) {
          List<RightItemBean> rightItemBeans;
          if (orderParameter == null || orderParameter.getBuffetPlanId() == null) {
            if (filterByCategory && clazzId.getFlag()) {
              rightItemBeans = loadRecoCustomItems(itemIds, clazzId);
            } else {
              rightItemBeans = loadCustomItems(itemIds, clazzId);
            }
            if (isRoundShop) {
              cartManager.markCartItems(rightItemBeans);
            }
          } else {
            rightItemBeans = loadCustomItemsForBuffet(itemIds, clazzId);
          }
          moveZxjItemsToTop(rightItemBeans);
          moveSelloutItems(rightItemBeans, allRightItems);
          if (rightItemBeans.size() > 0) {
            clazz.add(clazzId);
            RightItemBean rightItemBean = new RightItemBean(clazzId.getId(), clazzId.getCode(), 1);
            if (isSoundOn) {
              rightItemBean.setSpanSize(3);
            }
            rightItems.add(rightItemBean);
            rightItems.addAll(rightItemBeans);
          }
        }
      }
      // The temp category (id -1) is appended only in the full version with temp items allowed and
      // not restricted, the group menu off and at least one temp class present. It gets a header
      // and one "add temp item" entry of type 3.
      if (getDatabase().itemClazzDao().getTempCount() > 0) {
        if (!AppPrefs.isLiteVersion() && AppPrefs.isTempItemEnabled() && !AppPrefs.isTempItemRestricted() && !groupItemsEnabled) {
          final OrderOption tempClazz = new OrderOption(-1L, "-1", getString(R.string.temp_item));
          RightItemBean rightItem = new RightItemBean(-1L, getString(R.string.temp_item), 1);
          if (isSoundOn) {
            rightItem.setSpanSize(3);
          }
          rightItems.add(rightItem);
          RightItemBean rightItemBean = new RightItemBean(-1L, getString(R.string.add_temp_item), 3);
          rightItemBean.setTemp(true);
          rightItems.add(rightItemBean);
          clazz.add(tempClazz);
        }
      }
      // The urgent category (id -2) goes first: its header is inserted at 0 after its items, so
      // the header comes before them.
      if (ConfigStore.INSTANCE.isUrgentItemEnabled() && urgentItems.size() > 0) {
        OrderOption urgentClazz = new OrderOption(-2L, "-2", getString(R.string.urgent_item));
        clazz.add(0, urgentClazz);
        moveZxjItemsToTop(urgentItems);
        rightItems.addAll(0, urgentItems);
        RightItemBean rightItemBean = new RightItemBean(-2L, getString(R.string.urgent_item), 1);
        if (isSoundOn) {
          rightItemBean.setSpanSize(3);
        }
        rightItems.add(0, rightItemBean);
      }
      // postValue is used because, on the refreshLimits path, this code runs on the subscribeOn
      // scheduler rather than the main thread.
      categoryLive.postValue(clazz);
      rightItemsLive.postValue(rightItems);
      allRightItemsLive.postValue(allRightItems);
    }
  }

    public void loadRightItems() {
        List<Long> clazzIds = AppPrefs.getChoseShowItems();
        List<RightItemBean> li = new ArrayList<>();
        List<OrderOption> optionBeans = getCustomClazzItems(clazzIds);

        // Custom classes take priority; system classes are used only when no custom class is
        // chosen.
        if (optionBeans != null && optionBeans.size() != 0) {
            for (OrderOption orderOption : optionBeans) {
                //菜品
                List<RightItemBean> categoryItems = loadCustomItems(clazzIds, orderOption);
                li.addAll(categoryItems);
            }
        } else {
            for (OrderOption bean : getClazzItems(clazzIds)) {
                List<RightItemBean> categoryItems = loadItemsForCategory(clazzIds, bean);
                li.addAll(categoryItems);
            }
        }
        ArrayList<RightItemBean> newList = new ArrayList<>();
        for (RightItemBean bean : li) {
            // Packages and multi-size items are kept as type 4 only when not sold out, sold-out
            // plain items are dropped, and other items are kept. For example a sold-out package
            // and a sold-out plain dish are both removed.
            if (bean.getIsPackage() == 1 || bean.getEnableMutiSize() == 1 || bean.getSelloutFlg() == 1) {
                if ((bean.getIsPackage() == 1 || bean.getEnableMutiSize() == 1) && (bean.getSelloutFlg() != 1)) {
                    bean.setItemType(4);
                    newList.add(bean);
                }
            } else {
                newList.add(bean);
            }
        }
        rightItemsLive.postValue(newList);

    }

    private List<RightItemBean> getCategoryItems(OrderOption bean) {
        // The cooking-item ids are passed to the item query with the class, the sort type and the
        // price flag.
        List<Long> itemIds = new ArrayList<>();  //处理后的加工项
        for (DbCookingItem dbCookingItem : getDatabase().cookingItemDao().getAll()) {
            itemIds.add(dbCookingItem.getItemId());
        }
        return getDatabase().itemDao().getItems(bean.getId(), AppPrefs.getItemSortType(), itemStatusFlag, itemIds);
    }

    private List<RightItemBean> getCustomCategoryItems(OrderOption bean) {
        List<Long> itemIds = new ArrayList<>();  //处理后的加工项
        for (DbCookingItem dbCookingItem : getDatabase().cookingItemDao().getAll()) {
            itemIds.add(dbCookingItem.getItemId());
        }
        return getDatabase().itemDao().getCustomItems(bean.getId(), itemStatusFlag, itemIds, null);
    }

    private void moveZxjItemsToTop(List<RightItemBean> beans) {
        // Applies only in that mode or with isSplitPrint on.
        if (AppPrefs.isAdong() || isSplitPrint) {
            List<RightItemBean> newLis = new ArrayList<>();
            // Walks backwards and inserts each match at the front, so matches keep their order.
            // For example [A(3), B, C(3)] becomes [A, C, B].
            for (int position = beans.size() - 1; position >= 0; position--) {
                if (beans.get(position).getZxjType() == 3) {
                    newLis.add(0, beans.get(position));
                    beans.remove(position);
                }
            }
            beans.addAll(0, newLis);
        }

    }

    private void moveSelloutItems(List<RightItemBean> beans, ArrayList<RightItemBean> newLis) {
        // With hiding on, every item, sold-out ones included, is first copied into newLis
        // (allRightItemsLive), so search still finds sold-out items that the grid no longer shows.
        if (ConfigStore.INSTANCE.hideSelloutItemsOnOrderAddingEnabled()) {
            newLis.addAll(beans);
            Iterator<RightItemBean> iterator = beans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getSelloutFlg() == 1) {
                    iterator.remove();
                }
            }
        }
    }

    private List<RightItemBean> loadCustomItems(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> newLis = new ArrayList<>();

        // Server versions are compared part by part as numbers, so "1.10.0" sorts above "1.2.5".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0 && (!AppPrefs.isQuickModel())) {
            // With the group menu on a server at or above "1.4.4", items are queried without a
            // group and filtered by excluded id in setOrderedQuantities, instead of by
            // filterByGroup.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && groupItemsEnabled) {
                List<RightItemBean> beans = new ArrayList<>();
                List<RightItemBean> li;
                // A chosen-items list that is not chosen by class limits the query to
                // AppPrefs.getChoseShowItems().
                if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                    li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), null);
                } else {
                    li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, null);
                }
                newLis = new ArrayList<>();
                newLis.addAll(li);
                setOrderedQuantities(newLis, groupId);

            } else if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                List<RightItemBean> li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            } else {
                List<RightItemBean> li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            }
        } else {
            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                newLis = getDatabase().itemDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), null);
            } else {
                newLis = getDatabase().itemDao().getCustomItems(orderOption.getId(), itemStatusFlag, null);
            }
        }

        //紧急加入列表的数据复制一份放在购物车里面
        return markUrgentItems(newLis);

    }

    /**
     * Same selection as loadCustomItems but with the recommended-item queries, and without the
     * group-menu branch for "1.4.4".
     */
    private List<RightItemBean> loadRecoCustomItems(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> newLis = new ArrayList<>();

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0 && (!AppPrefs.isQuickModel())) {

            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                List<RightItemBean> li = getDatabase().itemPartDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            } else {
                List<RightItemBean> li = getDatabase().itemPartDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            }
        } else {
            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                newLis = getDatabase().itemDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), null);
            } else {
                newLis = getDatabase().itemDao().getRecoCustomItems(orderOption.getId(), itemStatusFlag, null);
            }
        }
        //紧急加入列表的数据复制一份放在购物车里面

        return markUrgentItems(newLis);
    }

    private List<RightItemBean> loadCustomItemsForBuffet(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> items = new ArrayList<>();

        // Plan details hidden from the buffet are turned into item ids for the queries below.
        List<DbBmPromoteDetail> bmPromoteDetail = (getDatabase().bmPromoteDetailDao().getItemByPromoteIdHideBuffer(orderParameter.getBuffetPlanId()));
        List<Long> itemIds = cartManager.extractItemIds(bmPromoteDetail);      //未勾选的项转换成id

        if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
            List<RightItemBean> li;
            // With bmPromoteEnabled on, the normal menu is loaded, the plan's hidden items are
            // removed and the listed ids are given a zero price. Otherwise the self-help query is
            // used, and isSelfOrder appends items from outside the plan.
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, AppPrefs.getChoseShowItems(), groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getCustomItemsForSelfHelp(orderOption.getId(), AppPrefs.getChoseShowItems(), groupId, itemIds);
                if (isSelfOrder) {
                    li.addAll(getCustomCategoryItems(orderOption));
                }
            }
            items = new ArrayList<>();
            filterByGroup(items, groupId, li);
        } else {
            List<RightItemBean> li;
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getCustomItems(orderOption.getId(), itemStatusFlag, groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getCustomItemsForSelfHelp(orderOption.getId(), groupId, itemIds);
                if (isSelfOrder) {
                    li.addAll(getCustomCategoryItems(orderOption));
                }
            }
            items = new ArrayList<>();
            filterByGroup(items, groupId, li);
        }
        return markUrgentItems(items);
    }


    /**
     * System-class counterpart of loadCustomItems, with the same version, quick-mode, group-menu
     * and chosen-item branches.
     */
    private List<RightItemBean> loadItemsForCategory(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> newLis = new ArrayList<>();

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0 && (!AppPrefs.isQuickModel())) {

            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && groupItemsEnabled) {  //是否开启规格和和包菜品展开显示
                List<RightItemBean> beans = new ArrayList<>();
                List<RightItemBean> li;
                if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                    li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds, null);
                } else {
                    li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, null);
                }
                newLis = new ArrayList<>();
                newLis.addAll(li);
                setOrderedQuantities(newLis, groupId);

            } else if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                List<RightItemBean> li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            } else {
                List<RightItemBean> li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, groupId);
                newLis = new ArrayList<>();
                filterByGroup(newLis, groupId, li);
            }
        } else {
            if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
                newLis = getDatabase().itemDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds);
            } else {
                newLis = getDatabase().itemDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag);
            }

        }
        return markUrgentItems(newLis);
    }

    /**
     * System-class counterpart of loadCustomItemsForBuffet, with the same plan handling.
     */
    private List<RightItemBean> loadItemsForBuffet(List<Long> clazzIds, OrderOption orderOption) {
        List<RightItemBean> items = new ArrayList<>();

        List<DbBmPromoteDetail> bmPromoteDetail = (getDatabase().bmPromoteDetailDao().getItemByPromoteIdHideBuffer(orderParameter.getBuffetPlanId()));
        List<Long> itemIds = cartManager.extractItemIds(bmPromoteDetail);      //未勾选的项转换成id

        if (AppPrefs.isShowChoseItem() && (!AppPrefs.isChoseItemByClass()) && clazzIds.size() != 0) {
            List<RightItemBean> li;
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, clazzIds, groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getItemsForSelfHelp(orderOption.getId(), AppPrefs.getItemSortType(), clazzIds, groupId, itemIds);
                if (isSelfOrder) {
                    li.addAll(getCategoryItems(orderOption));
                }
            }
            items = new ArrayList<>();
            filterByGroup(items, groupId, li);
        } else {
            List<RightItemBean> li;
            if (bmPromoteEnabled) {  //开启
                li = getDatabase().itemPartDao().getItems(orderOption.getId(), AppPrefs.getItemSortType(), itemStatusFlag, groupId);
                List<DbBmPromoteDetail> dp = (getDatabase().bmPromoteDetailDao().getBuffetHideItem(orderParameter.getBuffetPlanId()));
                cartManager.removeHiddenItems(li, dp);
                cartManager.setZeroPriceItems(li, itemIds);
            } else {
                li = getDatabase().itemPartDao().getItemsForSelfHelp(orderOption.getId(), AppPrefs.getItemSortType(), groupId, itemIds);
                if (isSelfOrder) {
                    li.addAll(getCategoryItems(orderOption));
                }
            }
            items = new ArrayList<>();
            filterByGroup(items, groupId, li);
        }
        return markUrgentItems(items);
    }

    private void filterByGroup(List<RightItemBean> kept, Long groupId, List<RightItemBean> li) {
        for (RightItemBean bean : li) {
            // With ordered counts shown, the quantities of matching ordered lines are summed; for
            // example lines of 1 and 0.5 give an ordered quantity of 1.5.
            if (isShowCount && orderParameter.getQueryOrderItems() != null) {  //累计已点数量
                double s = 0d;
                for (QueryOrderItem queryOrderItem : orderParameter.getQueryOrderItems()) {
                    if (queryOrderItem.getItemId() == bean.getId()) {
                        // BigDecimalUtils.add is used instead of a plain double sum, so repeated fractional
                        // quantities add up without drifting.
                        s = BigDecimalUtils.add(s, queryOrderItem.getQuantity());
                    }
                }
                bean.setOrderedQty(s);
            }

            // Multi-size items stay only if at least one size belongs to the group. Fixed packages
            // (pkgType 0) are dropped when any non-null limit names another group. Everything else
            // stays, and with a null group every item stays.
            if (bean.getEnableMutiSize() == 1 && groupId != null) {
                int o = getDatabase().itemSizeDao().getByItemAndGroupId(bean.getId(), groupId);
                if (o > 0) {
                    kept.add(bean);
                }
            } else if (bean.getIsPackage() == 1 && bean.getPkgType() == 0 && groupId != null) {
                boolean flag = false;
                List<Long> all = getDatabase().pkgItemDao().hasPkgLimit(bean.getId());
                for (Long l : all) {
                    if (l != null && !l.equals(groupId)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    kept.add(bean);
                }
            } else {
                kept.add(bean);
            }

        }

    }

    private void setOrderedQuantities(List<RightItemBean> newLis, Long groupId) {
        // Excluded child items are only removed when a group is set. Ordered quantities are then
        // computed for every remaining item.
        if (groupId != null) {  //剔除不展示的子菜
            Iterator<RightItemBean> iterator = newLis.iterator();
            while (iterator.hasNext()) {
                // contains compares with equals, so an excluded id only matches when getId
                // returns an equal boxed value.
                if (excludedItemIds.contains(iterator.next().getId())) {
                    iterator.remove();
                }
            }
        }
        // The ordered quantities are summed in the same way as in filterByGroup, but on the
        // already filtered list.
        for (RightItemBean bean : newLis) {
            if (isShowCount && orderParameter.getQueryOrderItems() != null) {
                double s = 0d;
                for (QueryOrderItem queryOrderItem : orderParameter.getQueryOrderItems()) {
                    if (queryOrderItem.getItemId() == bean.getId()) {
                        s = BigDecimalUtils.add(s, queryOrderItem.getQuantity());
                    }
                }
                bean.setOrderedQty(s);
            }
        }
    }

    private List<RightItemBean> markUrgentItems(List<RightItemBean> newLis) {
        // In this mode packages and multi-size items are retyped to 4. Every item is kept in its
        // order, so the returned list has the same entries as the input.
        if (AppPrefs.isSuShiMode()) {
            List<RightItemBean> lists = new ArrayList<>();
            for (RightItemBean rightItemBean : newLis) {
                if (rightItemBean.getIsPackage() == 1 || rightItemBean.getEnableMutiSize() == 1) {
                    rightItemBean.setItemType(4);
                    lists.add(rightItemBean);
                } else {
                    lists.add(rightItemBean);
                }
                // An urgent item is copied into urgentItems once (contains guards repeats) and its
                // flag is cleared, so only the copy is treated as urgent.
                if (ConfigStore.INSTANCE.isNeverEnabled() && rightItemBean.isUrgent() && !urgentItems.contains(rightItemBean)) {
                    urgentItems.add(cartManager.copyRightItem(rightItemBean));
                    rightItemBean.setUrgent(false);
                }
            }
            return lists;
        } else {
            if (ConfigStore.INSTANCE.isNeverEnabled()) {
                for (RightItemBean rightItemBean : newLis) {
                    if (rightItemBean.isUrgent() && !urgentItems.contains(rightItemBean)) {
                        urgentItems.add(cartManager.copyRightItem(rightItemBean));
                        rightItemBean.setUrgent(false);
                    }
                }
            }
            return newLis;
        }
    }

    private List<OrderOption> getClazzItems(List<Long> clazzIds) {
        // Chosen-by-class with a non-empty id list limits the classes to those ids; otherwise all
        // classes are returned.
        return AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && clazzIds.size() != 0 ? getDatabase().itemClazzDao().getClazzItems(clazzIds) : getDatabase().itemClazzDao().getClazzItems();
    }

    private List<OrderOption> getCustomClazzItems(List<Long> clazzIds) {
        return AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && clazzIds.size() != 0 ? getDatabase().customItemClazzDao().getclazzItems(clazzIds) : getDatabase().customItemClazzDao().getclazzItems();
    }


    /**
     * 恢复保存的购物车、备注和满赠信息
     */
    private void restoreSavedOrder() {
        // The saved cart row is looked up by point and bsid.
        DbSolidMem sollid = getDatabase().solidDao().getSollid(orderParameter.getPointId(), orderParameter.getBsid());
        if (sollid != null) {
            String json = sollid.getInfo();
            // An empty text or "[]" counts as no saved cart. boolLive tells the screen whether a
            // cart was restored.
            if (!TextUtils.isEmpty(json) && (!json.equals("[]"))) {   //有保存的订单
                boolLive.postValue(true);
                shopCards = new Gson().fromJson(json, new TypeToken<List<ShopCardBean>>() {
                }.getType());
            } else {
                shopCards = new ArrayList<>();
                boolLive.postValue(false);
            }
            String remark = sollid.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                setRemarks(new Gson().fromJson(remark, new TypeToken<List<Remark>>() {
                }.getType()));
            } else {
                // A missing remark clears the remarks, through setRemarks so that binding is
                // notified.
                setRemarks((ArrayList<Remark>) null);
            }

            String s = sollid.getFullGiftInfo();
            if (!TextUtils.isEmpty(s)) {
                fullGifts = new Gson().fromJson(s, new TypeToken<List<FullGiftBean>>() {
                }.getType());
            }

            fullGiftId = sollid.getFullGiftId();
        }
        // refreshViews runs even when no row exists, so the header and totals are always set.
        refreshViews();
    }

    /**
     * 加载营业点已开台菜品
     */
    public void loadOpenItems() {
        BaseRequestParam<QueryOpenLoadItemsRequest> param = new BaseRequestParam<>();
        // The request names the real point, with the current point set separately.
        QueryOpenLoadItemsRequest loadItemsRequest = new QueryOpenLoadItemsRequest(orderParameter.getRealPointId());
        loadItemsRequest.setCurrPointId(orderParameter.getPointId());
        param.setParams(loadItemsRequest);

        getApiService().queryOpenLoadItems(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<QueryOpenLoadItemsResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(QueryOpenLoadItemsResponse response) {
                        super.onNext(response);
                        List<QueryOpenLoadItem> itemBeanList = response.getItems();
                        // The cart is replaced only when the response flags default items with
                        // "1".
                        if (response.isHasDefItem().equals("1")) {  //是否有默认点的菜
                            shopCards.clear();
                            loadShopCards(itemBeanList);
                        }
                        //服务器版本不低于1.4.0时加载预订菜品
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.0") >= 0) {
                            // Bookings are loaded after the open items on servers at or above
                            // "1.4.0", so booking lines replace the open items when bookings
                            // exist.
                            loadForBooking();
                        }
                    }
                });
    }
    public MutableLiveData<Long> deletedIdLiveData = new MutableLiveData<>();

    private void loadShopCards(List<QueryOpenLoadItem> openLoadItems) {
        // The plan's hidden-buffet entries are read once and used to zero the price of matching
        // items.
        List<DbBmPromoteDetail> buffetItems = null;
        if (orderParameter.getBuffetPlanId() != null) {
            buffetItems = getDatabase().bmPromoteDetailDao().getItemByPromoteIdHideBuffer(orderParameter.getBuffetPlanId());
        }
        for (QueryOpenLoadItem openLoadItem : openLoadItems) {
            double qty = 0;
            // Service type 0 uses the quantity as sent; any other type is per person, for example
            // 2 for 4 diners gives 8. With per-seat quantity on "1.4.4" or later, the result is
            // scaled again by the real table count.
            if (openLoadItem.getItemServiceType() == 0) {
                qty = openLoadItem.getItemQty();
            } else {
                qty = BigDecimalUtils.multiply(openLoadItem.getItemQty(), (double) personCount);
            }
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0) {
                if (ConfigStore.INSTANCE.useSeatEnabled() && ConfigStore.INSTANCE.totalQtyBySeatsEnabled()) {
                    qty = BigDecimalUtils.multiply(qty, (double) orderParameter.getRealTableQty());
                }
            }
            // Size id -1 is a plain item, priced from itemDao. Other ids are sizes, priced and
            // named from itemSizeDao. Items not found locally are skipped.
            if (openLoadItem.getItemSizeId() == -1) {
                RightItemBean item = getDatabase().itemDao().getItemById(openLoadItem.getItemId(), itemStatusFlag);
                if (item != null) {
                    boolean b = cartManager.containsBuffetItem(buffetItems, openLoadItem.getItemId(), -1L);
                    if (b) {
                        item.setStdPrice(0D);
                    }
                    ShopCardBean shopCardBean = new ShopCardBean(openLoadItem.getItemId(), openLoadItem.getItemSizeId(), openLoadItem.getName(), qty, item.getStdPrice(), openLoadItem.getUnitName());
                    shopCardBean.setPointAreShowServer(pointAreShowServer);
                    shopCards.add(shopCardBean);
                }
            } else {
                MultiSizeBean multiSizeBean = getDatabase().itemSizeDao().getSizeInfoById(openLoadItem.getItemId(), openLoadItem.getItemSizeId(), itemStatusFlag);
                if (multiSizeBean != null) {
                    boolean b = cartManager.containsBuffetItem(buffetItems, openLoadItem.getItemId(), openLoadItem.getItemSizeId());
                    if (b) {
                        multiSizeBean.setStdPrice(0D);
                    }
                    ShopCardBean shopCardBean = new ShopCardBean(openLoadItem.getItemId(), openLoadItem.getItemSizeId(), openLoadItem.getName(), qty, multiSizeBean.getStdPrice(), openLoadItem.getUnitName());
                    shopCardBean.setSizeName(multiSizeBean.getName());
                    shopCardBean.setPointAreShowServer(pointAreShowServer);
                    shopCards.add(shopCardBean);
                }
            }
        }
        //展示刷新
        refreshTotals();
    }

    //分类在右侧商品列表中的位置，未找到为0
    public int findClazzPosition(OrderOption clazz) {
        // Only header entries (itemType 1) are compared, so an item sharing the class id is never
        // matched.
        List<RightItemBean> rightItems = rightItemsLive.getValue();
        if (rightItems != null) {
            for (int i = 0; i < rightItems.size(); i++) {
                if (rightItems.get(i).getItemType() == 1 && rightItems.get(i).getId().longValue() == clazz.getId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void refreshTotals() {
        // Recomputes every cart figure, posts the sorted cart, then saves or deletes the stored
        // cart. Every cart edit in this class ends here.
        double totalCount = 0;
        double totalConsume = 0;
        double totalPrice = 0;
        double totalStdCost = 0;
        double serviceFeePrice = 0;
        double totalServiceCostPrice = 0.0;
        for (ShopCardBean item : shopCards) {
            // BigDecimalUtils keeps the running sums exact; with doubles, 0.1 + 0.2 would not sum
            // to exactly 0.3.
            totalCount = BigDecimalUtils.add(totalCount, item.getQty());
            totalConsume = BigDecimalUtils.add(BigDecimalUtils.add(totalConsume, item.getCalTotalPrice()), item.getCalMakePrice());
            totalPrice = BigDecimalUtils.add(BigDecimalUtils.add(totalPrice, item.getCalTotalPrice(true)), item.getCalMakePrice(true));
            totalStdCost = BigDecimalUtils.add(totalStdCost, item.getCalMakePrice());
            // The service-fee base and the cost sum skip temp items. They are collected only when
            // statistics are shown and the server is at or above "1.1.5".
            if (!AppPrefs.isStatisticsHidden() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0) {
                if (item.getTempItem() == null) {
                    serviceFeePrice = BigDecimalUtils.add(BigDecimalUtils.add(serviceFeePrice, item.getCalTotalPrice()), item.getCalMakePrice());
                    totalServiceCostPrice = BigDecimalUtils.add(totalServiceCostPrice, item.getTotalCostPrice());
                }
            }
            //关联商品
            ArrayList<ShopCardBean> shopCardBeans = item.getSplelleds();
            // Grouped members add only to the item count; their prices are not summed here.
            if (shopCardBeans != null) {
                for (ShopCardBean l : shopCardBeans) {
                    totalCount = BigDecimalUtils.add(totalCount, l.getQty());
                }
            }
        }

        // countText is the number of cart lines, while displayText and emptyVisibility use the
        // summed quantity.
        countText.set(shopCards.size() + "");
        displayText.set(NumberFormatUtils.formatAuto(totalCount));
        emptyVisibility.set((totalCount == 0) ? View.INVISIBLE : View.VISIBLE);

        if (shouldShowServiceFee()){
            //人均消费金额
            if (personCount > 0) {
                Double perPersionMoney = 0d;
                // itemOrigMoney is used when non-zero, otherwise itemsTotal. For example 90 plus
                // 30 in the cart for 4 diners gives 30.00 per person.
                if (itemOrigMoney != 0) {
                    perPersionMoney = BigDecimalUtils.divideScaleTwo(BigDecimalUtils.add(itemOrigMoney, totalPrice), (double) personCount);
                } else {
                    perPersionMoney = BigDecimalUtils.divideScaleTwo(BigDecimalUtils.add(itemsTotal, totalPrice), (double) personCount);
                }
                perCapitaText2.set(getFormattedString(R.string.per_consume, NumberFormatUtils.formatTwoDecimalsTrimmed(perPersionMoney)));
            }
            //服务费计算
            double serviceFeePerOrder = calcServiceFee(totalConsume);
            //服务费
            totalConsume = BigDecimalUtils.add(totalConsume, serviceFeePerOrder);
        }
        // The total is formatted to two decimals and parsed back, so later figures use the rounded
        // value; 12.345 would become about 12.35, depending on the formatter's rounding.
        double parsedTotal = Double.parseDouble(NumberFormatUtils.formatTwoDecimalsTrimmed(totalConsume));
        String fedPrice = "(" + shopCards.size() + "道),共:" + NumberFormatUtils.formatTwoDecimalsTrimmed(Double.valueOf(parsedTotal));
        pointNameField.set(fedPrice);
        orderInfo.set(NumberFormatUtils.formatTwoDecimalsTrimmed(parsedTotal));
        makePriceText.set(NumberFormatUtils.formatTwoDecimalsTrimmed(totalStdCost));
        // The make-price row is hidden (GONE) when there is no make price.
        countField.set(totalStdCost == 0 ? View.GONE : View.VISIBLE);
        if (!AppPrefs.isStatisticsHidden() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0) {
            // Profit is (price - cost) * 100 / price. For example a price of 200 and a cost of 150
            // give 25%, and a cost at or above the price shows 0%.
            double normalPrice = BigDecimalUtils.add(itemsTotal, serviceFeePrice);//正常售价
            double total = BigDecimalUtils.add(costTotal, totalServiceCostPrice);//总成本价
            costText.set(NumberFormatUtils.formatTwoDecimalsTrimmed(total));
            //利润 = 毛利/总售价 （公式：(总售价-总成本价)*100/总售价）
            if (normalPrice == 0) {//总售价为0，利润为0
                perPersonField.set("0%");
            } else if (normalPrice <= total) {//总售价比总成本价低或相等，利润为0
                perPersonField.set("0%");
            } else {
                Double profit = BigDecimalUtils.divide(BigDecimalUtils.subtract(normalPrice, total) * 100, normalPrice, 2);
                perPersonField.set(NumberFormatUtils.formatTwoDecimalsTrimmed(profit) + "%");
            }
        }
        costField.set("" + AppPrefs.getPerCapitaTarget());
        if (!AppPrefs.isStatisticsHidden() && AppPrefs.getPerCapitaTarget() > 0 && personCount > 0) {
            //人均消费与目标值比较
            int perCap = (int) (BigDecimalUtils.add(buffetPrice, parsedTotal) / personCount);
            // The int cast truncates; for example a buffet of 100 plus 150 in the cart for 3
            // diners gives 83. compareState is 1 above the target, 2 below and 0 equal.
            perCapitaText.set("" + perCap);//人均
            if (perCap > AppPrefs.getPerCapitaTarget()) {//大于目标值
                compareState.setValue(1);
            } else if (perCap < AppPrefs.getPerCapitaTarget()) {//小于目标值
                compareState.setValue(2);
            } else {
                compareState.setValue(0);
            }
        } else {
            // With statistics hidden, no target or no diners, the fields show 0 and compareState
            // is 2.
            perCapitaText.set("0");
            compareState.setValue(2);
        }
        loadingFlag = true;
        // In grouped-cart mode with class sorting, addedItems becomes the sort classes, which the
        // custom-class branch of loadCategoriesAndItems also iterates.
        if (isClassSortMode() && AppPrefs.isSortByClassEnabled()) {
            addedItems = getClazzItems(AppPrefs.getSortClassIds());
        }
        List<ShopCardBean> shopCardBeans = cartManager.sortCartByClass(shopCards, addedItems);
        shopCardsLive.postValue(shopCardBeans);
        //更新缓存后立刻保存
        if (isOrderEditable() && shopCards.size() != 0) {
            // Each refresh saves the cart when it is editable and not empty, and deletes the
            // stored row otherwise.
            saveSolidState(orderParameter.getPointId());
        } else {
            getDatabase().solidDao().delete(orderParameter.getPointId());
        }
    }

    private double calcServiceFee(double d) {
        // Re-created here when null. The service-fee label is updated with each calculation.
        if (serviceFeeCalculator == null) {
            serviceFeeCalculator = new ServiceChargeCalculator();
        }
        double  fee = serviceFeeCalculator.calcServiceCharge(orderParameter, shopCards, d);
        serviceFeeLabel.set("服务费：" + NumberFormatUtils.formatTwoDecimalsTrimmed(fee));
        return fee;
    }

    public void clearCart(View view) {
        // The view argument is not used. Gifts and the gift plan id are cleared together with the
        // cart.
        shopCards.clear();
        if (fullGifts != null) {
            fullGifts.clear();
        }
        fullGiftId = 0;
        clearLive.postValue(true);
        refreshTotals();

    }

    /**
     * 添加制法到数据列表，成功刷新商品
     *
     * @param rightItem  item商品
     * @param makeMethod 配菜
     * @return 含失败则提示，成功为空
     */
    public String addMakeMethodItem(RightItemBean rightItem, ArrayList<MakeMethod> makeMethod, MultiReturnParameter weghParameter) {
        // The item's temp quantity is what gets added. On success the id is published and totals
        // are refreshed; otherwise the error is shown and returned.
        String error = cartManager.addItem(rightItem, makeMethod, rightItem.getTmepQty(), weghParameter);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(rightItem.getId());
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
        return error;
    }

    public void addItem(RightItemBean itemBean) {
        // Calls reduceQty on the cart helper, publishes the id and refreshes.
        cartManager.reduceQty(itemBean);
        deletedIdLiveData.setValue(itemBean.getId());
        //刷新price
        refreshTotals();
    }

    /**
     * 添加商品至数据列表，成功后显示添加商品
     *
     * @param itemBean 商品
     * @return 成功为空,失败提示信息
     */
    public String addItemByQty(RightItemBean itemBean, double qty) {
        // Sets the item's cart quantity through updateQty. Returns the error text, empty on
        // success.
        String error = cartManager.updateQty(itemBean, qty);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(itemBean.getId());
            //刷新信息
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
        return error;
    }



    /**
     * 购物车条目数量减少
     *
     * @param position   条目位置
     * @param isSelected 是否取自已选列表
     */
    public void deleteItem(int position, boolean isSelected) {
        ShopCardBean shopCardBean = new ShopCardBean();
        // The position indexes selectedCardsLive or shopCardsLive (the sorted cart), not
        // shopCards; the new bean built above is discarded.
        if (isSelected) {
            shopCardBean = selectedCardsLive.getValue().get(position);
        } else {
            shopCardBean = shopCardsLive.getValue().get(position);
        }
        cartManager.reduceItem(shopCardBean, deletedIdLiveData);
        deletedIdLiveData.setValue(shopCardBean.getId());
        refreshTotals();
    }

    private int countItemsBefore(int position) {
        // Counts entries of type 1 or 5 before the position in the displayed cart. getShopCard
        // uses this count as an index into shopCards.
        int count = 0;
        for (int i = 0; i < position; i++) {
            int type = shopCardsLive.getValue().get(i).getItemType();
            if (type == 1 || type == 5) {
                count++;
            }
        }
        return count;

    }

    public int findItemIndexById(Long itemId) {
        // Returns the index of the category with this id in categoryLive, or 0 (the first
        // category) when none matches.
        List<OrderOption> presetCombos = categoryLive.getValue();
        for (int i = 0; i < presetCombos.size(); i++) {
            if (itemId == presetCombos.get(i).getId())
                return i;
        }
        return 0;
    }

    public Double getCartQty(Long itemId) {
        return cartManager.getTotalQty(itemId);
    }

    /**
     * 添加规格商品至购物车，失败则提示
     *
     * @param itemBean   规格商品
     * @param makeMethod 制法
     */
    public void addSizeItem(MultiSizeBean itemBean, ArrayList<MakeMethod> makeMethod, MultiReturnParameter weghParameter) {
        // Totals are refreshed and ids are published on both outcomes: the size bean's id on
        // success, then the bean's item id in all cases.
        String error = cartManager.addSize(itemBean, makeMethod);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(itemBean.getId());
            //刷新信息
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
        refreshTotals();
        deletedIdLiveData.setValue(itemBean.getItemId());
    }


    //购物车数据同步至缓存
    private void syncCartCache() {
        // Hands shopCards to both ShopCardManager and the cart helper, so the helper's checks and
        // sorting work on the current cart.
        ShopCardManager.getInstance().setShopCards(shopCards);
        cartManager.setShopList(shopCards);
    }

    @Override
    protected void onCleared() {
        // The cart is saved or its stored row deleted, as in refreshTotals. The BsidPoint key is
        // removed on servers at or above "1.4.0".
        super.onCleared();
        //更新缓存后立刻保存
        if (isOrderEditable() && shopCards.size() != 0) {
            saveSolidState(orderParameter.getPointId());
        } else {
            getDatabase().solidDao().delete(orderParameter.getPointId());
        }
        // The cleanup call runs only when the bsid/point check has put "" in errorLive.
        if ("".equals(errorLive.getValue())) {
            canSelectPointItem(null, false);//将选择正在操作餐桌置为null
        }
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.0") >= 0) {
            getMmkv().removeValueForKey(ConfigKeys.INSTANCE.getBsidPoint());
        }
    }

    public void saveSolidState(long pointId) {
        // The cart, remarks and gifts are stored as JSON together with the gift plan id and bsid,
        // under the given table id; restoreSavedOrder reads them back.
        DbSolidMem solidMem = new DbSolidMem();
        solidMem.setTableId(pointId);
        solidMem.setInfo(new Gson().toJson(shopCards));
        solidMem.setRemark(new Gson().toJson(remarks));
        solidMem.setFullGiftInfo(new Gson().toJson(fullGifts));
        solidMem.setFullGiftId(fullGiftId);
        solidMem.setBsId(getBsid());
        getDatabase().solidDao().save(solidMem);
    }

    public void confirmItemAdd(int position, boolean isSelected) {
        // Adds one more of the line at this position, in the selected list or the displayed cart.
        ShopCardBean shopCardBean = new ShopCardBean();
        if (isSelected) {
            shopCardBean = selectedCardsLive.getValue().get(position);
        } else {
            shopCardBean = shopCardsLive.getValue().get(position);
        }
        // When either buffet check returns true for this line, nothing is added.
        if (cartManager.checkBuffetLimit(orderParameter.getBuffetPlanId(), shopCardBean.getId(), shopCardBean.getSizeId(),
                orderParameter.getEaterQty(), 0.0)
                || cartManager.checkBuffetDetailLimit(orderParameter.getBuffetPlanId(), shopCardBean, orderParameter.getEaterQty(), 1.0)) {
            return;
        }
        String error = cartManager.increaseQty(shopCardBean);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(shopCardBean.getId());
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
    }

    /**
     * 提交预称重商品的库存操作后保存并刷新商品
     *
     * @param shopCardBean
     * @param position
     */
    public void lockAndDeleteItem(ShopCardBean shopCardBean, int position) {
        ArrayList<ActionBean> actionBeans = new ArrayList<>();
        // Easy-weigh actions are collected for the line and its package children. With none, the
        // cart is only saved; otherwise, after the stock request succeeds, the cart is saved and
        // the lines with this id are published.
        addEasyWeighAction(actionBeans, shopCardBean);
        if (shopCardBean.getDetails() != null && shopCardBean.getDetails().size() > 0) {
            for (ShopCardBean bean : shopCardBean.getDetails()) {
                addEasyWeighAction(actionBeans, bean);
            }
        }
        if (actionBeans.size() <= 0) {
            saveSolidState(orderParameter.getPointId());
        } else {
            BaseRequestParam<LockOrUnlockStockRequest> baseRequestParam = new BaseRequestParam<>();
            LockOrUnlockStockRequest request = new LockOrUnlockStockRequest(actionBeans);
            baseRequestParam.setParams(request);
            getApiService().lockOrUnlockStock(baseRequestParam).flatMap(new DataExtractor()).compose(new RxTransformers().getSchedulerTransformer())
                    .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                        @Override
                        public void onNext(Object result) {
                            onLockResult((LockOrUnlockStockResponse) result);
                        }

                        public void onLockResult(LockOrUnlockStockResponse response) {
                            super.onNext(response);
                            AddOrderViewModel.this.saveSolidState(orderParameter.getPointId());
                            AddOrderViewModel.this.postItemsById(shopCardBean.getId());
                        }
                    });
        }
    }

    /**
     * 清空购物车，含预称重商品时先提交库存操作
     */
    public void clearCartLocked() {
        // Without preset weighing the cart is cleared at once. Otherwise stock actions for all
        // lines and package children go first, and the cart is cleared only after the stock
        // request succeeds.
        if (!ConfigStore.INSTANCE.supportPresetWeighingEnabled()) {
            clearCart(null);
        } else {
            ArrayList<ActionBean> actionBeans = new ArrayList<>();
            for (ShopCardBean bean : shopCards) {
                addEasyWeighAction(actionBeans, bean);
                if (bean.getDetails() != null && bean.getDetails().size() > 0) {
                    for (ShopCardBean detail : bean.getDetails()) {
                        addEasyWeighAction(actionBeans, detail);
                    }
                }
            }
            if (actionBeans.size() <= 0) {
                clearCart(null);
            } else {
                BaseRequestParam<LockOrUnlockStockRequest> baseRequestParam = new BaseRequestParam<>();
                LockOrUnlockStockRequest request = new LockOrUnlockStockRequest(actionBeans);
                baseRequestParam.setParams(request);
                getApiService().lockOrUnlockStock(baseRequestParam).flatMap(new DataExtractor()).compose(new RxTransformers().getSchedulerTransformer())
                        .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                            @Override
                            public void onNext(Object result) {
                                onLockResult((LockOrUnlockStockResponse) result);
                            }

                            public void onLockResult(LockOrUnlockStockResponse response) {
                                super.onNext(response);
                                clearCart(null);
                            }
                        });
            }
        }
    }

    private void addEasyWeighAction(ArrayList<ActionBean> actionBeans, ShopCardBean bean) {
        // Only lines with scale-quantity editing on, preset weighing on, no size (-1) and at least
        // one material produce an action. The action carries lock number 1, action type 2 and the
        // selected materials.
        boolean isBeQuite = bean.isEnableEasyDiskModifyQty() && bean.isAdvanceWeighing() && bean.getSizeId() == -1 && bean.getMaterialList() != null && bean.getMaterialList().size() > 0;
        if (isBeQuite) {
            ActionBean actionBean = new ActionBean();
            actionBean.setItemId(bean.getId());
            actionBean.setItemName(bean.getName());
            actionBean.setSizeId(bean.getSizeId());
            actionBean.setBillNo(bean.getBillNo());
            actionBean.setLockNum(1d);
            actionBean.setActionType(2);
            actionBean.setMaterialList(cartManager.getSelectedMaterials(bean));
            actionBeans.add(actionBean);
        }
    }

    /**
     * 更新商品数量
     *
     * @param position    该条目
     * @param qty         更新的数量
     * @param weghtParams 售卖方式参数
     */
    public void updateItemQty(int position, Double qty, MultiReturnParameter weghtParams, boolean isSelected) {
        // The position indexes selectedCardsLive or shopCardsLive. With a buffet plan, an increase
        // is checked against the plan limits using only the added amount; for example going from 2
        // to 5 checks 3.
        ShopCardBean shopCardBean = new ShopCardBean();
        if (isSelected) {
            shopCardBean = selectedCardsLive.getValue().get(position);
        } else {
            shopCardBean = shopCardsLive.getValue().get(position);
        }
        //套餐增加商品受限
        if (orderParameter.getBuffetPlanId() != null && qty > shopCardBean.getQty()
                && (cartManager.checkBuffetLimit(orderParameter.getBuffetPlanId(), shopCardBean.getId(), shopCardBean.getSizeId(),
                orderParameter.getEaterQty(), qty - shopCardBean.getQty())
                || cartManager.checkBuffetDetailLimit(orderParameter.getBuffetPlanId(), shopCardBean, orderParameter.getEaterQty(), qty - shopCardBean.getQty()))) {
            return;
        }
        // setItemQty may itself publish ids through deletedIdLiveData before this method publishes
        // the line id.
        String error = cartManager.setItemQty(shopCardBean, qty, weghtParams, deletedIdLiveData);
        if (TextUtils.isEmpty(error)) {
            deletedIdLiveData.setValue(shopCardBean.getId());
            refreshTotals();
        } else {
            messageLiveData.postValue(error);
        }
    }


    public ObservableSource<List<RightItemBean>> searchRightItems(String key) {
        List<RightItemBean> listAll = new ArrayList<>();
        // With sold-out hiding on, the full list including sold-out items is searched; otherwise
        // the grid list is.
        if (ConfigStore.INSTANCE.hideSelloutItemsOnOrderAddingEnabled()) {
            listAll = allRightItemsLive.getValue();
        } else {
            listAll = rightItemsLive.getValue();
        }
        List<RightItemBean> finallist = new ArrayList<>();
        for (int x = 0; x < listAll.size(); x++) {
            RightItemBean item = listAll.get(x);
            // Only item entries (types 2 and 4) are searched; headers (1) and the temp entry (3)
            // are skipped.
            if ((item.getItemType() == 2 || item.getItemType() == 4)) {
                // The pinyin and the key are both lowercased for the pinyin match. The other
                // fields match case-sensitively.
                if ((item.getNumberKey() != null && item.getNumberKey().contains(key)) || (item.getPinyin() != null && item.getPinyin().toLowerCase().contains(key.toLowerCase())) || (item.getCode() != null && item.getCode().contains(key)) || (item.getName() != null && item.getName().contains(key))) {
                    finallist.add(item);
                }
            }
        }
        final List<RightItemBean> regoupFinallist = finallist;
        // The matches are computed up front; the Observable just emits that list once and
        // completes.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<RightItemBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RightItemBean>> emitter) throws Exception {
                emitter.onNext(regoupFinallist);
                emitter.onComplete();
            }
        });
    }

    private ShopCardBean currentShopCard;

    public void refreshLimits(View view) {
        // The background subscription has no observeOn, so the callbacks and the menu load they
        // start run off the main thread.
        getApiService().updateItem(new ItemUpdateRequest())
                .flatMap(new DataExtractor<>())
                .subscribeOn(schedulerProvider.background())
                .subscribe(new Observer<LimitUpdateResponse>() {

                    @Override
                    public void onNext(LimitUpdateResponse data) {
                        // A failed sync runs neither reload, so the menu is loaded only through
                        // the success path.
                        saveLimits(data);
                        // From server 1.3.5 on, time prices are synced before items reload. The
                        // versions are compared part by part as numbers, so "1.10.0" sorts above "1.3.5".
                        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0) {
                            loadItemTimePrices();
                        } else {
                            loadCategoriesAndItems();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.postValue(false);

                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });
    }

    private void saveLimits(LimitUpdateResponse result) {
        // All limit, sell-out and urgent updates form one transaction. An exception is logged and
        // setTransactionSuccessful is skipped, so endTransaction rolls the whole sync back.
        getDatabase().beginTransaction();
        try {
            List<LimitUpdateResponse.LimitResponse> limits = result.getLimitList();
            ItemDao itemDao = getDatabase().itemDao();
            ItemSizeDao sizeDao = getDatabase().itemSizeDao();
            PkgItemDao pkgItemDao = getDatabase().pkgItemDao();

            //清空沽清限量信息
            itemDao.clearSellOutAndLimit();
            sizeDao.clearSellOutAndLimit();

            //限量
            if (limits != null && limits.size() > 0) {
                for (LimitUpdateResponse.LimitResponse limit : limits) {
                    DbItemBean item = itemDao.getItemById(limit.getItemId());
                    if (item == null) continue;
                    // Item-level limits (size -1) apply only to items without sizes, and size
                    // limits only to multi-size items. Mismatched entries are ignored, as are
                    // items missing locally.
                    if (limit.getItemSizeId() == -1 && item.getEnableMutiSize() == 0) {//设置限量
                        itemDao.updateLimit(limit.getItemId(), limit.getQty());
                    } else if (limit.getItemSizeId() != -1 && item.getEnableMutiSize() == 1) {
                        sizeDao.updateLimit(limit.getItemId(), limit.getItemSizeId(), limit.getQty());
                    }
                }
            }

            //沽清
            List<LimitUpdateResponse.SellOutResponse> sellOuts = result.getSelloutList();
            if (sellOuts != null && sellOuts.size() > 0) {
                for (LimitUpdateResponse.SellOutResponse sellOut : sellOuts) {
                    DbItemBean item = itemDao.getItemById(sellOut.getItemId());
                    if (item == null) continue;
                    if (sellOut.getItemSizeId() == -1 && item.getEnableMutiSize() == 0) {
                        itemDao.updateSellOut(sellOut.getItemId());
                    } else if (sellOut.getItemSizeId() != -1 && item.getEnableMutiSize() == 1) {
                        sizeDao.updateSellOut(sellOut.getItemId(), sellOut.getItemSizeId());
                        // After a size sells out, the whole item is marked sold out when
                        // sizeDao.getCount for it returns 0 or less.
                        int count = sizeDao.getCount(sellOut.getItemId());
                        if (count <= 0) {
                            itemDao.updateSellOut(sellOut.getItemId());
                        }
                    }
                    // A package containing the sold-out item or size is marked sold out as well.
                    Long pkgId = pkgItemDao.selectPkgIdByItemId(sellOut.getItemId(), sellOut.getItemSizeId());
                    if (pkgId != null) {
                        itemDao.updatePkSellOut(pkgId);
                    }
                }
            }

            //更新急单状态
            if (ConfigStore.INSTANCE.isNeverEnabled()) {
                List<LimitUpdateResponse.UrgentResponse> urgents = result.getItemUrgents();
                if (urgents != null && urgents.size() > 0) {
                    for (LimitUpdateResponse.UrgentResponse urgent : urgents) {
                        // A size-specific urgent entry flags the size, and the item is flagged in
                        // every case.
                        if (urgent.getSize_id() != -1) {
                            sizeDao.updateUrgent(urgent.getId(), urgent.getSize_id());
                        }
                        itemDao.updateUrgent(urgent.getId());
                    }
                }
            }

            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("errors", e.toString());
        }
        getDatabase().endTransaction();
    }

    /**
     * 获取时价菜的价格
     */
    public void loadItemTimePrices() {
        BaseRequestParam<ItemTimePriceRequest> params = new BaseRequestParam<>();
        params.setParams(new ItemTimePriceRequest());
        ApiClient.getInstance().getPosApi()
                .itemTimePrice(params)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<ItemTimePriceResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(ItemTimePriceResponse data) {
                        // Both branches load the menu: directly when the digest matches, or
                        // through saveItemTimePrices after the plans have been rewritten.
                        super.onNext(data);

                        // 时价数据有变化时才重新同步
                        if (!data.getItemTimePriceMd5().equals(getMmkv().getString(ConfigKeys.INSTANCE.getItemTimePriceMd5(), ""))) {
                            // The digest is stored once the plan sync has been written, so a
                            // failed plan sync is retried on the next load.
                            saveItemTimePrices(data);
                        } else {
                            loadCategoriesAndItems();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed time-price request still loads the menu.
                        super.onError(e);
                        loadCategoriesAndItems();
                    }
                });
    }

    private void saveItemTimePrices(ItemTimePriceResponse data) {
        ApiClient.getInstance().createService(MobileDeviceApi.class).listItemPlan(new BaseRequest())
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<DbItemPlanResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(DbItemPlanResponse response) {
                        super.onNext(response);

                        // The plan table and the time-price flags are rewritten in one transaction,
                        // opened once the plans are in: a request that fails or is dropped with the
                        // screen opens none, and leaves no transaction holding the database.
                        getDatabase().beginTransaction();
                        try {
                            getDatabase().itemPlanDao().deleteAll();
                            getDatabase().itemPlanDao().insertAll(response.getItemPlanList());

                            if (data.getItemList() != null && data.getItemList().size() > 0) {
                                for (ItemTimePrice price : data.getItemList()) {
                                    getDatabase().itemPlanDao().updateIsTimePrice(price.getItemId(), price.getItemSizeId());
                                }
                            }
                            getDatabase().setTransactionSuccessful();
                            // The digest is stored inside the try block, right after marking the
                            // transaction successful, so it is skipped when any write throws.
                            getMmkv().putString(ConfigKeys.INSTANCE.getItemTimePriceMd5(), data.getItemTimePriceMd5());
                        } catch (Exception e) {
                            Log.e("errors", e.toString());
                        }
                        getDatabase().endTransaction();

                        // The menu is reloaded and then cart prices are re-read, because the plan
                        // table has changed.
                        loadCategoriesAndItems();
                        refreshItemPrices();
                    }
                });
    }

    private void refreshItemPrices() {
        // The cart loaded so far (shopCards), which shopCardsLive shows only once posted.
        for (ShopCardBean shopCard : shopCards) {
            double price;
            // Size id -1 is priced from itemDao, and other ids from itemSizeDao, both with
            // itemStatusFlag. This overwrites each line's price, and refreshTotals then
            // recomputes.
            if (shopCard.getSizeId() == -1) {
                price = getDatabase().itemDao().getItemPrice(itemStatusFlag, shopCard.getId());
            } else {
                price = getDatabase().itemSizeDao().getMulitItemPrice(itemStatusFlag, shopCard.getId(), shopCard.getSizeId());
            }
            shopCard.setPrice(price);
        }
        refreshTotals();
    }

    /**
     * 设置做法和服务方式
     *
     * @param currentPosition 当前修改的菜品已点菜单位置
     * @param serveWayId      服务方式ID
     * @param methods         做法
     */
    public void setMethodsAndServeWay(int currentPosition, long serveWayId, String serveWayName, boolean serveWayForAll, ArrayList<MakeMethod> methods) {
        // The position indexes shopCardsLive, the sorted cart, not shopCards.
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(currentPosition);
        applyMethodsAndServeWay(shopCardBean, serveWayId, serveWayName, serveWayForAll, methods);
    }

    public void applyMethodsAndServeWay(ShopCardBean shopCardBean, long serveWayId, String serveWayName, boolean serveWayForAll, ArrayList<MakeMethod> methods) {
        shopCardBean.setMethods(methods);
        // A serve way id of -1 clears the serve way (null id, empty name).
        if (serveWayId != -1) {
            shopCardBean.setServeWayId(serveWayId);
            shopCardBean.setServeWayName(serveWayName);
        } else {
            shopCardBean.setServeWayId(null);
            shopCardBean.setServeWayName("");
        }
        // With serveWayForAll, the same serve way or clearing is applied to every line in
        // shopCardsLive.
        if (serveWayForAll)
            setServeWayForAll(serveWayId, serveWayName);
        refreshTotals();
    }

    public void setServeWayForAll(long serveWayId, String serveWayName) {
        // Only shopCardsLive is updated here, and totals are not refreshed;
        // applyMethodsAndServeWay refreshes afterwards.
        List<ShopCardBean> shopCardBeans = shopCardsLive.getValue();
        for (ShopCardBean shopCardBean : shopCardBeans) {
            if (serveWayId != -1) {
                shopCardBean.setServeWayId(serveWayId);
                shopCardBean.setServeWayName(serveWayName);
            } else {
                shopCardBean.setServeWayId(null);
                shopCardBean.setServeWayName("");
            }
        }
    }

    public String getServeWayName(Long serveWayId) {
        if (serveWayId != null) {
            return getDatabase().serveWayDao().getServeWayNameById(serveWayId);
        }
        return "";
    }

    public void applyMethodsToChecked(long serveWayId, String serveWayName, boolean replaceMethods, ArrayList<MakeMethod> methods) {
        List<ShopCardBean> shopCardBeans = shopCardsLive.getValue();
        for (ShopCardBean current : shopCardBeans) {
            // Only checked lines that are not packages (1) or package children (2) are changed. A
            // serve way of -1 leaves their serve way as it is.
            if (current.isChecked() && current.getType() != 1 && current.getType() != 2) {
                mergeMethods(current, replaceMethods, methods);
                if (serveWayId != -1) {
                    current.setServeWayId(serveWayId);
                    current.setServeWayName(serveWayName);
                }
            }
        }
        refreshTotals();
    }

    private void mergeMethods(ShopCardBean shopCard, boolean replaceMethods, ArrayList<MakeMethod> methods) {
        // In merge mode a temp method replaces every temp method already on the line, and other
        // methods are added only when their id is new. For example [A, T1] merged with [T2, A, B]
        // becomes [A, T2, B].
        if (methods != null && methods.size() > 0) {
            if (shopCard.getMethods() == null) {
                shopCard.setMethods(new ArrayList<MakeMethod>());
            }
            if (replaceMethods) {
                shopCard.setMethods(methods);
            } else {
                for (MakeMethod method : methods) {
                    if (method.isTmp()) {//临时做法
                        Iterator<MakeMethod> iterator = shopCard.getMethods().iterator();
                        while (iterator.hasNext()) {
                            MakeMethod item = iterator.next();
                            if (item.isTmp()) {
                                iterator.remove();
                            }
                        }
                        shopCard.getMethods().add(method);
                    } else if (!containsMethod(shopCard.getMethods(), method)) {
                        shopCard.getMethods().add(method);
                    }
                }
            }
        } else if (replaceMethods) {
            // Replace mode with no methods clears the line's methods.
            shopCard.setMethods(new ArrayList<MakeMethod>());
        }
    }

    private boolean containsMethod(List<MakeMethod> methods, MakeMethod method) {
        // Methods are matched by id only, not by quantity or price.
        for (MakeMethod item : methods) {
            if (method.getId() == item.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return 备注文本，无备注时为默认提示
     */
    @Bindable
    public String getRemarkText() {
        String remarkStr = "";
        // Each bsRemark is joined with ",", so "no ice" and "less salt" give "no ice,less salt".
        if (remarks != null && remarks.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Remark remark : remarks) {
                sb.append(remark.getBsRemark()).append(",");
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            remarkStr = sb.toString();
        } else {
            remarkStr = getString(R.string.full_remark);
        }
        return remarkStr;
    }

    @Bindable
    public ArrayList<Remark> getRemarks() {
        return remarks;
    }

    public void setRemarks(ArrayList<Remark> remarks) {
        // The list reference is replaced, so later reads see the new list. A null argument leaves
        // remarks null.
        this.remarks = remarks;
        // BR.remarks is the data-binding field id that this view model notifies for the remarks property.
        notifyFieldChanged(BR.remarks);
    }

    private synchronized void notifyFieldChanged(int fieldId) {
        // synchronized on this, like the add and remove callbacks, so the registry is not created
        // twice.
        if (propertyRegistry == null) {
            propertyRegistry = new PropertyChangeRegistry();
        }
        propertyRegistry.notifyChange(this, fieldId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyRegistry == null) {
            propertyRegistry = new PropertyChangeRegistry();
        }
        propertyRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyRegistry != null) {
            propertyRegistry.remove(callback);
        }
    }

    /**
     * 添加购物车
     *
     * @param shopCardBean 商品信息
     */
    public void addShopCard(ShopCardBean shopCardBean) {
        // The line takes the current service flag, is appended, then totals are refreshed before
        // its id is published.
        shopCardBean.setPointAreShowServer(pointAreShowServer);
        shopCards.add(shopCardBean);
        refreshTotals();
        deletedIdLiveData.setValue(shopCardBean.getId());
    }

    public void addShopCards(List<ShopCardBean> shopCardBeans) {
        for (ShopCardBean bean : shopCardBeans) {
            // Each id is published with setValue as it is added, and totals are refreshed once at
            // the end.
            bean.setPointAreShowServer(pointAreShowServer);
            shopCards.add(bean);
            deletedIdLiveData.setValue(bean.getId());
        }
        refreshTotals();
    }

    /**
     * 删除购物车的商品
     *
     * @param position 删除的位置
     */
    public void removeShopCard(int position) {
        // The position indexes shopCardsLive. The cart helper removes the line and can publish ids
        // itself.
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(position);
        //删除购物车相应的商品
        cartManager.removeBean(shopCardBean, deletedIdLiveData);
        deletedIdLiveData.setValue(shopCardBean.getId());

        refreshTotals();

        // 删除满赠菜品时同步移除对应的满赠记录
        if (shopCardBean.isFullGift()) {
            // Gift records with the same item id are dropped after refreshTotals has saved the
            // cart, so the stored gift list catches up on the next refresh.
            Iterator<FullGiftBean> iterator = fullGifts.iterator();
            while (iterator.hasNext()) {
                FullGiftBean fullGiftBean = iterator.next();
                if (fullGiftBean.getItemId() == shopCardBean.getId()) {
                    iterator.remove(); // 删除当前元素
                }
            }
        }
    }

    /**
     * 修改购物车的数据
     *
     * @param position 已点菜单中的位置
     */
    public void updateShopCardPrice(int position, double newPrice) {
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(position);
        // splitItem returns an empty text on success and a message otherwise.
        String msg = cartManager.splitItem(shopCardBean, newPrice);

        if (TextUtils.isEmpty(msg)) {
            this.deletedIdLiveData.setValue(shopCardBean.getId());

            refreshTotals();
        } else {
            messageLiveData.postValue(msg);
        }

    }

    public void setCustomPrice(int position, double price) {
        ShopCardBean shopCardBean = shopCardsLive.getValue().get(position);
        // A grouped member (splellType 2) resets when the new price is 0 with the zero-price
        // setting at 1, or equals the list price with the setting at 0. Other lines reset only on
        // a price equal to the list price. For example a line at 20 resets at 20 and at 18 gets
        // origPrice 18 with priceType 4.
        if (shopCardBean.getSplellType() == 2 &&
                (AppPrefs.getPincaiZeroPrice() == 1 && price == 0
                        || AppPrefs.getPincaiZeroPrice() == 0 && price == shopCardBean.getPrice())
                ||
                shopCardBean.getSplellType() != 2 && price == shopCardBean.getPrice()
        ) {
            // 重置已修改的价格
            shopCardBean.setOrigPrice(0.0);
            shopCardBean.setPriceType(0);

        } else {
            // 修改价格
            shopCardBean.setOrigPrice(price);
            shopCardBean.setPriceType(4);
            // A temp item's own price follows the custom price.
            if (shopCardBean.getTempItem() != null)
                shopCardBean.getTempItem().setPrice(price);
        }
        refreshTotals();
    }

    public void setCurrentShopCard(ShopCardBean currentShopCard) {
        this.currentShopCard = currentShopCard;
    }

    /**
     * 多份量菜品做法回调
     *
     */
    public void applyMultiReturn(MultiReturnParameter multiReturnParameter) {
        // Applies the result of the multi-size dialog to the card set with setCurrentShopCard.
        // Nothing happens when no card is set.
        if (currentShopCard != null) {
            try {
                // A main or auxiliary quantity that fails to parse is ignored and the old quantity
                // is kept.
                currentShopCard.setQty(Double.parseDouble(multiReturnParameter.getMainNum()));
            } catch (Exception e) {
            }

            try {
                currentShopCard.setAuxiliaryUnitQty(Double.parseDouble(multiReturnParameter.getAuxiliaryNum()));
            } catch (Exception e) {
            }

            // applySize runs only when the chosen size differs from the card's current size.
            if (multiReturnParameter.getMultiSizeBean() != null && multiReturnParameter.getMultiSizeBean().getId() != currentShopCard.getSizeId()) {
                applySize(currentShopCard, multiReturnParameter.getMultiSizeBean());
            }
            currentShopCard.setMethods(multiReturnParameter.getMakeMethods());
            // A serve way that is null or -1 clears it and marks the card as having its serve way
            // cleared.
            if (multiReturnParameter.getServeWayId() != null && multiReturnParameter.getServeWayId() != -1) {
                currentShopCard.setServeWayId(multiReturnParameter.getServeWayId());
                currentShopCard.setServeWayName(getServeWayName(multiReturnParameter.getServeWayId()));
            } else {
                currentShopCard.setServeWayId(null);
                currentShopCard.setServeWayName("");
                currentShopCard.setServerWayModifyNull(true);//修改服务方式为空标识
            }
            if (multiReturnParameter.isServeWayForAll()) {
                // 服务方式为空时按 -1 处理，即清空所有菜品的服务方式
                setServeWayForAll(currentShopCard.getServeWayId() != null ? currentShopCard.getServeWayId() : -1L,
                        currentShopCard.getServeWayName());
            }
            // Materials are replaced only when the dialog returns at least one; an empty list
            // leaves them as they were.
            if (multiReturnParameter.getMaterialList() != null && multiReturnParameter.getMaterialList().size() > 0) {
                currentShopCard.setMaterialList(multiReturnParameter.getMaterialList());
            }
            deletedIdLiveData.postValue(currentShopCard.getId());

            refreshTotals();
        }
    }

    /**
     * 应用多份量信息
     *
     * @param shopCard      菜品信息
     * @param multiSizeBean 当前菜品多份量信息
     */
    private void applySize(ShopCardBean shopCard, MultiSizeBean multiSizeBean) {
        // Switching size copies price, add limits and cost from the size. It also resets custom
        // price, present quantity, present flag and reason, which belonged to the old size.
        shopCard.setSizeId(multiSizeBean.getId());
        shopCard.setSizeName(multiSizeBean.getName());
        shopCard.setPrice(multiSizeBean.getStdPrice());

        shopCard.setMaxAddQty(multiSizeBean.getMaxAddQty());
        shopCard.setMinAddQty(multiSizeBean.getMinAddQty());
        shopCard.setCostPrice(multiSizeBean.getCostPrice());

        shopCard.setPriceType(0);
        shopCard.setOrigPrice(0.0);
        shopCard.setTempPresentItemQty(0.0);
        shopCard.setPresentItem(false);
        shopCard.setReasonId(0L);
        shopCard.setReasonDesc(null);
    }

    public ShopCardBean getShopCard(int position) {
        // The position in the displayed cart is turned into an index in shopCards by counting type
        // 1 and 5 entries before it. For example [1, 2, 2, 5] at position 3 gives index 1.
        int index = countItemsBefore(position);
        return shopCards.get(index);
    }



    /**
     * 下单
     */
    public void submitOrder(String arrays,Long id) {
        // The arrays argument is sent as the authorization code on the full order path.
        LoggerUtils.logAndReport("进行了下单提交操作：" + arrays);
        // An empty cart stops here, as does checked-only mode with no checked line.
        if (!checkSubmittable()) return;

        // Online orders that have not been edited since load go through addWuuOrder; every other
        // case sends the full order.
        if (orderParameter.isWuuorder() && !loadingFlag) {
            submitOrder();
        } else {
            submitAuthOrder(arrays, "", false,id);
        }
    }

    /**
     * 锁台/下单提交前的检查
     * @return true：可以提交；false：不可以提交
     */
    public boolean checkSubmittable() {
        // A null cart passes the empty test; only an empty list stops it.
        if (shopCards != null && shopCards.size() == 0) {
            codeLiveData.postValue(R.string.no_select_order);
            return false;
        } else if (getMmkv().decodeBool(ConfigKeys.INSTANCE.getCheckedItemsOnly())
                && !cartManager.hasCheckedItems(shopCardsLive.getValue())) {
            codeLiveData.postValue(R.string.please_select_item);
            return false;
        }

        return true;
    }
    /**
     * bsId is the order id returned by the fast order in submitAndDesignate, and peopleQty is the
     * count that designateTable sends.
     */
    private long bsId;
    private int peopleQty;


    /**
     * Submits an unedited online order: token, then addWuuOrder, retried through
     * OpenPointOnErrorFunction with the order info. On success the bsid and, when present, the
     * point id are taken from the response.
     */
    private void submitOrder() {

        BaseRequest request = new BaseRequest();
        getApiService().getToken(request)
                .flatMap(new DataExtractor())
                .flatMap(new Function<String, ObservableSource<BaseResponse<AddOrderResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddOrderResponse>> apply(String tokenId) throws Exception {
                        // 下单接口可能会重复调用，使用同一个 tokenId
                        if (TextUtils.isEmpty(cachedText)) {
                            cachedText = tokenId;
                        }
                        //组装下单所需要的参数
                        return getApiService().addWuuOrder(buildWuuRequest(cachedText));
                    }
                })
                .flatMap(new DataExtractor())
                .retryWhen(new OpenPointOnErrorFunction(orderParameter.getOrderInfo()))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onNext(Object data) {
                        handleWuuResult((AddOrderResponse) data);
                    }

                    private void handleWuuResult(AddOrderResponse response) {
                        // The token is cleared only here, so an error keeps it for the next
                        // submit.
                        cachedText = null;
                        addOrderResponse = response;
                        orderParameter.setBsid(response.getBsId());
                        if (response.getPointId() != null) {
                            orderParameter.setPointId(response.getPointId());
                        }
                        addOrderLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable t) {

                        Log.e("errors", t.toString());
                        loadingState.postValue(false);
                        contentLiveData.postValue(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });

    }


    /**
     * Long.parseLong throws NumberFormatException when the token is not numeric.
     */
    private BaseRequestParam<AddWuuOrderRequest> buildWuuRequest(String tokenId) {
        AddWuuOrderRequest request = new AddWuuOrderRequest();
        request.setPointId(orderParameter.getPointId());
        request.setTokenId(Long.parseLong(tokenId));
        request.setOrderId(orderParameter.getOrderInfo().getId());

        BaseRequestParam<AddWuuOrderRequest> params = new BaseRequestParam<>();
        params.setParams(request);
        return params;
    }

    /**
     * 提交下单
     *
     * @param authCode 授权码
     */
    private void submitAuthOrder(String authCode, String tempRemark, boolean saveScTemp, Long authId) {

        // Submits the cart with getToken, addOrder and the same token reuse and retry function as
        // the online path. The result is handled on the schedulers set by getSchedulerTransformer.
        canEdit = true;

        BaseRequest request = new BaseRequest();
        getApiService().getToken(request)
                .flatMap(new DataExtractor())
                .flatMap(new Function<String, ObservableSource<BaseResponse<AddOrderResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddOrderResponse>> apply(String tokenId) throws Exception {
                        //当前单身数据如果重复提交，也使用相同的tokenId
                        if (TextUtils.isEmpty(cachedText)) {
                            cachedText = tokenId;
                        }
                        return getApiService().addOrder(buildAddOrderRequest(cachedText, authCode, tempRemark, saveScTemp, authId));
                    }
                })
                .flatMap(new DataExtractor())
                .retryWhen(new OpenPointOnErrorFunction(orderParameter.getOrderInfo()))
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object data) {
                        handleAuthResult((AddOrderResponse) data);
                    }

                    private void handleAuthResult(AddOrderResponse response) {
                        cachedText = null;
                        addOrderResponse = response;
                        // In checked-only mode, only checked lines leave the cart, and
                        // addOrderLiveData is not posted. Otherwise the cart is cleared unless
                        // keepCartAfterOrder is on, and the response is posted.
                        if (getMmkv().decodeBool(ConfigKeys.INSTANCE.getCheckedItemsOnly())) {
                            removeCheckedCards();
                            refreshTotals();
                            checkedClearLiveData.postValue(false);
                        } else {
                            if (!ConfigStore.INSTANCE.keepCartAfterOrder()) {
                                shopCards.clear();
                            }
                            addOrderLiveData.postValue(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.postValue(false);
                        // ApiException messages go to messageLiveData and messageLive, with
                        // countLive set to 1; other errors go to contentLiveData.
                        if (e instanceof ApiException) {
                            messageLiveData.postValue(e.getMessage());
                            messageLive.setValue(e.getMessage());
                            countLive.postValue(1);
                        } else {
                            contentLiveData.postValue(e.getMessage());
                        }
                    }
                });
    }

    private BaseRequestParam<AddOrderRequest> buildAddOrderRequest(String tokenId, String authCode,
                                                                   String tempRemark, boolean saveScTemp, Long authId) {
        AddOrderRequest request = new AddOrderRequest();
        request.setTokenId(Long.parseLong(tokenId));
        request.setPointId(orderParameter.getPointId());
        request.setAddOrderWaiterId(AppPrefs.getUserId());
        request.setRemarks(remarks);
        request.setAuthCode(authCode);
        request.setAuthId(authId);
        // Kitchen printing is suppressed while needRefresh is true.
        request.setUnKitchenPrinting(needRefresh);

        // Online orders send their order id with reserve type 2.
        if (orderParameter.isWuuorder()) {
            request.setOrderId(orderParameter.getOrderInfo().getId());
            request.setReserveOrderType(2);
        }

        // A temp save sends the temp id when editing a temp order. It reuses the stored time code,
        // or the current time when none was loaded.
        if (saveScTemp) {
            if (orderParameter.isTempDetail()) {
                request.setScTempId(orderParameter.getScTempId());
            }
            if (scTempTimeCode == null) {
                request.setScTempTimeCode(System.currentTimeMillis());
            } else {
                request.setScTempTimeCode(scTempTimeCode);
            }
            request.setSaveScTemp(true);
            request.setTempRemark(tempRemark);
        }
        // requestJson keeps the JSON of the request just built, items included.
        request.setItems(cartManager.buildOrderItems(1));
        requestJson.set(new Gson().toJson(request));

        BaseRequestParam<AddOrderRequest> params = new BaseRequestParam<>();
        params.setParams(request);
        return params;
    }

    private void removeCheckedCards() {
        // Checked lines are removed, and their unchecked members become standalone lines (sideType
        // 0, type 1) appended at the end. Unchecked lines lose only their checked members.
        Iterator<ShopCardBean> iterator = shopCards.iterator();
        ArrayList<ShopCardBean> tempList = new ArrayList<>();
        while (iterator.hasNext()) {
            ShopCardBean item = iterator.next();
            if (item.isChecked()) {
                iterator.remove();
                deletedIdLiveData.setValue(item.getId());
                if (item.getSplelleds() != null && item.getSplelleds().size() > 0) {
                    for (ShopCardBean added : item.getSplelleds()) {
                        if (!added.isChecked()) {
                            added.setSideType(0);
                            added.setType(1);
                            tempList.add(added);
                        }
                    }
                }
            } else {
                if (item.getSplelleds() != null && item.getSplelleds().size() > 0) {
                    Iterator<ShopCardBean> itemIterator = item.getSplelleds().iterator();
                    while (itemIterator.hasNext()) {
                        ShopCardBean subItem = itemIterator.next();
                        if (subItem.isChecked()) {
                            itemIterator.remove();
                            deletedIdLiveData.setValue(subItem.getId());
                        }
                    }
                }
            }
        }
        shopCards.addAll(tempList);
        // Only the display is posted here; the caller runs refreshTotals, which saves the cart.
        shopCardsLive.postValue(cartManager.sortCartByClass(shopCards, addedItems));
    }

    /**
     * @param peopleQty 桌位人数
     * @param isMember  是否使用会员价
     * @param authCode  授权码
     */
    public void submitFastOrder(int peopleQty, boolean isMember, String authCode,
                                String tableFlag, Long pointId, String remark, int isMark) {

        // Fast order: unlike submitAuthOrder, a fresh token is used on each call and there is no
        // retry.
        BaseRequest request = new BaseRequest();
        getApiService().getToken(request)
                .flatMap(new DataExtractor())
                .flatMap(new Function<String, ObservableSource<BaseResponse<AddOrderResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddOrderResponse>> apply(String tokenId) throws Exception {
                        return getApiService().fastAddOrder(buildFastAddOrderRequest(tokenId, peopleQty,
                                isMember, authCode, tableFlag, pointId, remark, isMark));
                    }
                })
                .flatMap(new DataExtractor())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {

                    @Override
                    public void onNext(Object data) {
                        handleFastResult((AddOrderResponse) data);
                    }

                    private void handleFastResult(AddOrderResponse response) {
                        addOrderResponse = response;
                        addOrderLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.postValue(false);
                        if (e instanceof ApiException) {
                            messageLiveData.postValue(e.getMessage());
                            countLive.postValue(1);
                        } else {
                            contentLiveData.postValue(e.getMessage());
                        }
                    }
                });

    }

    private BaseRequestParam<FastAddOrderRequest> buildFastAddOrderRequest(String tokenId, int peopleQty,
                                                                           boolean isMember, String authCode,
                                                                           String tableFlag, Long fastFoodPointId, String remark, int isMark) {

        FastAddOrderRequest request = new FastAddOrderRequest();
        request.setTokenId(Long.parseLong(tokenId));
        request.setPointId(orderParameter.getPointId());
        request.setAddOrderWaiterId(AppPrefs.getUserId());
        request.setRemarks(remarks);
        request.setPeopleQty(peopleQty);
        request.setFastFoodMemberPriceFlg(isMember);
        request.setAuthCode(authCode);
        request.setTableCode(tableFlag);
        request.setUnKitchenPrinting(needRefresh);

        // -1 表示不指定快餐台位
        if (fastFoodPointId != -1L) {
            request.setFastFoodPointId(fastFoodPointId);
        }
        request.setRemark(remark);
        // isMark is passed through to the item builder instead of the fixed 1 used for normal
        // orders.
        request.setItems(cartManager.buildOrderItems(isMark));

        BaseRequestParam<FastAddOrderRequest> params = new BaseRequestParam<>();
        params.setParams(request);
        return params;
    }

    /**
     * 下单后挂单
     */
    public void submitAndDesignate(int peopleQty, boolean isMember, int peos) {

        // peos is kept for designateTable, while peopleQty goes on the fast order itself.
        this.peopleQty = peos;
        // Items are built here only to reject an empty cart; buildFastRequestWithItems builds them
        // again for the request.
        List<AddOrderItem> baseItems = buildAddOrderItems();
        if (baseItems.size() <= 0) {
            messageLiveData.postValue("\u8bf7\u6dfb\u52a0\u83dc\u54c1\u6570\u91cf\u4fe1\u606f");
            return;
        }

        BaseRequest request = new BaseRequest();
        getApiService().getToken(request)
                .flatMap(new DataExtractor())
                .flatMap(new Function<String, ObservableSource<BaseResponse<AddOrderResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddOrderResponse>> apply(String tokenId) throws Exception {
                        return getApiService().fastAddOrder(buildFastRequestWithItems(tokenId, peopleQty, isMember));
                    }
                })
                .flatMap(new DataExtractor())
                .flatMap(new Function<AddOrderResponse, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(AddOrderResponse response) throws Exception {
                        return io.reactivex.Observable.just(response.getBsId());
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onNext(Object data) {
                        handleBsid((Long) data);
                    }

                    private void handleBsid(Long data) {
                        bsId = data;
                        // With fast-settle auth 0 the order is designated at once; otherwise
                        // designateTextLive gets "" and the screen takes over.
                        int fastAuth = AppPrefs.getFastSettleAuth();
                        if (fastAuth == 0) {
                            designateTable();
                        } else {
                            designateTextLive.postValue("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        messageLiveData.postValue(e.getMessage());
                        promptLive.postValue("\u4e0b\u5355\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5?");
                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });

    }

    private BaseRequestParam<FastAddOrderRequest> buildFastRequestWithItems(String tokenId, int peopleQty,
                                                                            boolean isMember) {
        FastAddOrderRequest request = new FastAddOrderRequest();
        request.setTokenId(Long.parseLong(tokenId));
        // Uses the point id stored in AppPrefs, not orderParameter.
        request.setPointId(AppPrefs.getPointId());
        request.setAddOrderWaiterId(AppPrefs.getUserId());
        request.setPeopleQty(peopleQty);
        request.setFastFoodMemberPriceFlg(isMember);
        request.setItems(buildAddOrderItems());
        BaseRequestParam<FastAddOrderRequest> params = new BaseRequestParam<>();
        params.setParams(request);
        return params;
    }

    private ArrayList<AddOrderItem> buildAddOrderItems() {
        // The order lines, followed by one line per packaging box.
        ArrayList<AddOrderItem> orderItems = new ArrayList<>();

        // 按餐盒 id 汇总数量
        Map<Long, Integer> boxMap = new HashMap<>();

        for (ShopCardBean detail : shopCards) {
            AddOrderItem orderItem = new AddOrderItem(detail.getId(), detail.getQty(),
                    detail.getSizeId(), detail.getServeWayId());
            if (detail.getDetails() != null) {
                ArrayList<AddOrderItem> packageList = new ArrayList<>();
                for (ShopCardBean child : detail.getDetails()) {
                    AddOrderItem item = new AddOrderItem(child.getId(), child.getQty(), child.getSizeId(), child.getServeWayId());
                    item.setMethodList(child.getMethods());
                    packageList.add(item);
                }
                orderItem.setPkgList(packageList);
            }
            if (!AppPrefs.isQuickModel()) {
                if (detail.getMethods() != null) {
                    for (MakeMethod method : detail.getMethods()) {
                        String boxId = method.getBoxId();
                        if (!TextUtils.isEmpty(boxId)) {
                            if (boxMap.containsKey(Long.parseLong(boxId))) {
                                Integer total = boxMap.get(Long.parseLong(boxId));
                                total = total + (int) Math.ceil(detail.getQty());
                                boxMap.put(Long.parseLong(boxId), total);
                            } else {
                                boxMap.put(Long.parseLong(boxId), (int) Math.ceil(detail.getQty()));
                            }
                        }
                    }
                }
            }
            orderItem.setMethodList(detail.getMethods());
            orderItems.add(orderItem);
        }
        Set<Map.Entry<Long, Integer>> entries = boxMap.entrySet();
        for (Map.Entry<Long, Integer> entry : entries) {
            Long boxId = entry.getKey();
            int qty = entry.getValue();
            AddOrderItem orderItem = new AddOrderItem(boxId, qty, -1L, null);
            orderItems.add(orderItem);
        }
        return orderItems;
    }

    /**
     * 挂单
     */
    private void designateTable() {
        // Designates the order with bsId and peopleQty, retrying through RetryWithDelayFunction.
        // On success the guest bill is queried.
        DesignatesRequest designatesRequest = new DesignatesRequest(bsId, peopleQty);
        BaseRequestParam<DesignatesRequest> params = new BaseRequestParam<>();
        params.setParams(designatesRequest);

        getApiService().designates(params)
                .retryWhen(new RetryWithDelayFunction(3, 1000))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onNext(Object data) {
                        handleDesignateResult((BaseResponse) data);
                    }

                    private void handleDesignateResult(BaseResponse data) {

                        messageLiveData.postValue("\u6302\u5355\u6210\u529f");
                        queryGuestBill();
                    }

                    @Override
                    public void onError(Throwable t) {

                        Log.e("errors", t.toString());
                        contentLiveData.postValue(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });
    }


    /**
     * 挂单查询账单信息
     */
    private void queryGuestBill() {
        // Builds the guest bill for bsId into print items. Result 1 without data and any other
        // result become errors, and error code 415 becomes a NetworkException.
        QueryGuestBillRequest billRequest = new QueryGuestBillRequest(bsId);
        BaseRequestParam<QueryGuestBillRequest> params = new BaseRequestParam<>();
        params.setParams(billRequest);

        getApiService().queryGuestBillBySushi(params)
                .flatMap(new Function<BaseResponse<GuestBillbySushiResponse>, ObservableSource<GuestBillbySushiResponse>>() {
                    @Override
                    public ObservableSource<GuestBillbySushiResponse> apply(BaseResponse<GuestBillbySushiResponse> response) throws Exception {
                        return io.reactivex.Observable.create(new ObservableOnSubscribe<GuestBillbySushiResponse>() {
                            @Override
                            public void subscribe(ObservableEmitter<GuestBillbySushiResponse> emitter) throws Exception {
                                if (response.getResult() == 1) {
                                    if (response.getData() == null) {
                                        emitter.onError(new Exception(response.getMsg()));
                                    } else {
                                        emitter.onNext(response.getData());
                                        emitter.onComplete();
                                    }
                                } else {
                                    if (response.getErrorCode() != null && response.getErrorCode() == 415) {
                                        emitter.onError(new NetworkException(response.getMsg()));
                                    } else {
                                        emitter.onError(new Exception(response.getMsg()));
                                    }
                                }
                            }
                        });
                    }
                })
                .flatMap(new Function<GuestBillbySushiResponse, ObservableSource<List<BasePrintItem>>>() {
                    @Override
                    public ObservableSource<List<BasePrintItem>> apply(GuestBillbySushiResponse response) throws Exception {
                        return PrintBillBuilder.INSTANCE.buildGuestBill(response);
                    }
                })
                .subscribeOn(schedulerProvider.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showLoading();
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object data) {
                        showGuestBill((List<BasePrintItem>) data);
                    }

                    private void showGuestBill(List<BasePrintItem> info) {
                        billItemsLiveData.postValue(info);
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        contentLiveData.postValue(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void submitWithPoint(String tempRemark, long pointId) {

        // An empty cart stops here, as in checkSubmittable. Otherwise the point is switched and
        // the cart is submitted as a temp save with no authorization code.
        if (shopCards != null && shopCards.size() == 0) {
            codeLiveData.postValue(R.string.no_select_order);
            return;
        }

        orderParameter.setPointId(pointId);
        submitAuthOrder("", tempRemark, true, null);
    }
    public MutableLiveData<Long> currentIdLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllLiveData = new MutableLiveData<>();
    MutableLiveData<String> textLiveData = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLiveData = new MutableLiveData<>();
    public ObservableField<String> infoText = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public MutableLiveData<String> noticeLiveData = new MutableLiveData<>();

    public void addScTemp(String remark, long pointId, boolean showPrint) {
        // Saves the cart as a temp order. On success the cart is cleared. With showPrint the
        // message goes to tipLiveData; otherwise the seat is selected again, the temp detail
        // reloaded and the limits synced.
        if (shopCards != null && shopCards.size() == 0) {
            codeLiveData.postValue(R.string.no_select_order);
        } else {
            BaseRequest request = new BaseRequest();
            getApiService().getToken(request)
                    .flatMap(new DataExtractor())
                    .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(String s) throws Exception {
                            return getApiService().addScTemp(buildAddTempParam(s, remark, pointId));
                        }
                    })
                    .compose(new RxTransformers().getStringTransformer())
                    .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                        @Override
                        public void onNext(String message) {
                            shopCards.clear();
                            if (showPrint) {
                                tipLiveData.postValue(message);
                            } else {
                                messageLiveData.postValue(message);
                                selectSeat(pointId);
                                loadTempDetail();
                                refreshLimits(null);
                            }
                        }
                    });
        }
    }

    /**
     * 构造加入暂存请求体
     */
    private BaseRequestParam<AddScTempRequest> buildAddTempParam(String s, String remark, long pointId) {
        AddScTempRequest request = new AddScTempRequest();
        request.setTokenId(Long.parseLong(s));
        // A point id of -1 leaves the point unset. A stored time code is reused, and the current
        // time is used when none was loaded.
        if (pointId != -1) {
            request.setPointId(pointId);
        }
        if (orderParameter.isTempDetail()) {
            request.setScTempId(orderParameter.getScTempId());
        }
        if (scTempTimeCode == null) {
            request.setTimeCode(System.currentTimeMillis());
        } else {
            request.setTimeCode(scTempTimeCode);
        }
        request.setTempRemark(remark);
        request.setRemarks(remarks);
        request.setItems(cartManager.buildOrderItems(1));
        BaseRequestParam<AddScTempRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        return param;
    }

    public void printTempOrder() {
        // The filter passes a response on only when its print result is not "success". On success
        // the success code is posted and nothing is printed locally; otherwise the print items are
        // built and posted if this device can print.
        canEdit = false;
        BaseRequestParam param = new BaseRequestParam<>();
        param.setParams(new PrintScTempRequest(orderParameter.getScTempId(), TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().printScTemp(param)
                .flatMap(new DataExtractor())
                .filter(new Predicate<PrintScTempResponse>() {
                    @Override
                    public boolean test(PrintScTempResponse printScTempResponse) throws Exception {
                        boolean isPrintFailed = true;
                        if (printScTempResponse.getPrint().equals("success")) {
                            isPrintFailed = false;
                            codeLiveData.postValue(R.string.foreground_Print_success);
                        }
                        return isPrintFailed;
                    }
                })
                .flatMap(response -> PrintBillBuilder.INSTANCE.buildScTempPrint((PrintScTempResponse) response))
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<List<BasePrintItem>>(disposables, loadingState) {
                    @Override
                    public void onNext(List<BasePrintItem> list) {
                        super.onNext(list);
                        if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                            printItems.postValue(list);
                        }
                    }
                });
    }


    public void loadPointScorder(boolean autoSelect) {
        // The loading state is null, so reading the scorder shows no loading spinner.
        autoSelectEnabled = autoSelect;
        BaseRequestParam<PointScorderInfoRequest> param = new BaseRequestParam<>();
        param.setParams(new PointScorderInfoRequest(orderParameter.getPointId(), orderParameter.getBsid()));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().queryPointScorder(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<PointScorderInfoResponse>(disposables, null) {
                    @Override
                    public void onNext(PointScorderInfoResponse response) {
                        super.onNext(response);
                        if (response.getItemList() != null && response.getItemList().size() > 0) {
                            fillScorderItems(response);
                        } else {
                            // An empty scorder disables settling and, with autoSelect, posts
                            // emptyPointLiveData.
                            canSettleLiveData.setValue(false);
                            if (autoSelect) {
                                emptyPointLiveData.postValue(true);
                            }
                        }
                    }
                });
    }


    /**
     * 填充购物车（查询点位挂单菜品）
     */
    private void fillScorderItems(PointScorderInfoResponse response) {
        // Reads the point's scorder into newCards, puts them in front of the existing cart,
        // refreshes, then deletes the scorder on the server.
        showCode(R.string.read_scorder_success);
        newCards.clear();
        for (ScorderItem item : response.getItemList()) {
            Double maxAddQty = getDatabase().itemDao().getMaxAddQtyById(item.getItemId());
            Double minAddQty = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
            /*查询当前菜品的成本*/
            Double cost = getDatabase().itemDao().getCostById(item.getItemId());
            // Grouped busiTypes 1, 3 and 4 are handled as in loadTempDetails, but also carry the
            // present flag, reason, weighing confirmation and serve way.
            if (item.getBusiType() == 1 || item.getBusiType() == 3 || item.getBusiType() == 4) {
                if (item.getMergeScId() == null) {
                    ShopCardBean cardBean = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                            item.getNameOnly(), item.getQuantity(), item.getPrice(), item.getUnitName(), minAddQty, maxAddQty, cost);
                    if (item.getBusiType() == 3) {
                        cardBean.setSideType(1);
                    } else if (item.getBusiType() == 4) {
                        cardBean.setMoreEatType(1);
                    } else {
                        cardBean.setSplellType(1);
                    }
                    cardBean.setType(5);
                    if (item.getPriceType() == 4) {
                        cardBean.setPriceType(item.getPriceType());
                        cardBean.setOrigPrice(item.getPrice());
                    }
                    // Discount flag 1 marks a present line.
                    cardBean.setPresentItem(item.getDiscFlg() == 1);
                    cardBean.setReasonId(item.getReasonId());
                    cardBean.setConfirmWeigh(item.isConfirmWeigh());
                    cardBean.setPointAreShowServer(pointAreShowServer);
                    cardBean.setServeWayId(item.getServeWayId());
                    cardBean.setServeWayName(item.getServeWayName());
                    bindMethods(cardBean, item.getMethodList());
                    ArrayList<ShopCardBean> beans = new ArrayList<>();
                    for (ScorderItem scorderItem : response.getItemList()) {
                        if (item.getScId().equals(scorderItem.getMergeScId())) {
                            Double maxAddQtyById = getDatabase().itemDao().getMaxAddQtyById(scorderItem.getItemId());
                            Double minAddQtyById = getDatabase().itemDao().getMinAddQtyById(scorderItem.getItemId());
                            Double costById = getDatabase().itemDao().getCostById(scorderItem.getItemId());
                            ShopCardBean shopCardBean = new ShopCardBean(scorderItem.getItemId(), scorderItem.getItemSizeId(),
                                    scorderItem.getNameOnly(), scorderItem.getQuantity(), scorderItem.getPrice(), scorderItem.getUnitName(), minAddQtyById, maxAddQtyById, costById);
                            if (item.getBusiType() == 3) {
                                shopCardBean.setSideType(2);
                            } else if (item.getBusiType() == 4) {
                                shopCardBean.setMoreEatType(2);
                            } else {
                                shopCardBean.setSplellType(2);
                            }
                            shopCardBean.setType(4);
                            if (scorderItem.getPriceType() == 4) {
                                shopCardBean.setPriceType(scorderItem.getPriceType());
                                shopCardBean.setOrigPrice(scorderItem.getPrice());
                            }
                            shopCardBean.setPresentItem(scorderItem.getDiscFlg() == 1);
                            shopCardBean.setReasonId(scorderItem.getReasonId());
                            shopCardBean.setConfirmWeigh(scorderItem.isConfirmWeigh());
                            shopCardBean.setPointAreShowServer(pointAreShowServer);
                            shopCardBean.setServeWayId(scorderItem.getServeWayId());
                            shopCardBean.setServeWayName(scorderItem.getServeWayName());
                            bindMethods(shopCardBean, scorderItem.getMethodList());

                            beans.add(shopCardBean);
                        }
                        cardBean.setSplelleds(beans);
                    }
                    deletedIdLiveData.setValue(cardBean.getId());
                    newCards.add(cardBean);
                }
            } else {
                // 临时菜品
                if (item.getItemType() == 2) {
                    ShopCardBean itemBean = new ShopCardBean();
                    AddOrderTempItem tempItem = new AddOrderTempItem();
                    tempItem.setName(item.getTempItemName());
                    tempItem.setPrice(item.getPrice());
                    tempItem.setUnitId(item.getUnitId());
                    itemBean.setTempItem(tempItem);
                    itemBean.setId(item.getItemId());
                    itemBean.setUnitName(item.getUnitName());
                    itemBean.setPrice(item.getPrice());
                    itemBean.setQty(item.getQuantity());
                    itemBean.setName(item.getNameOnly());
                    itemBean.setSmallClassName(item.getClassName());
                    itemBean.setSmallClassId(item.getClassId());
                    itemBean.setPresentItem(item.getDiscFlg() == 1);
                    itemBean.setReasonId(item.getReasonId());
                    itemBean.setConfirmWeigh(item.isConfirmWeigh());
                    itemBean.setPointAreShowServer(pointAreShowServer);
                    bindMethods(itemBean,item.getMethodList());
                    deletedIdLiveData.setValue(itemBean.getId());
                    newCards.add(itemBean);
                    continue;
                }
                ShopCardBean cardBean = new ShopCardBean(item.getItemId(), item.getItemSizeId(),
                        item.getNameOnly(), item.getQuantity(), item.getPrice(), item.getUnitName(), minAddQty, maxAddQty, cost);
                cardBean.setSizeName(item.getItemSizeName());
                cardBean.setServeWayId(item.getServeWayId());
                cardBean.setServeWayName(item.getServeWayName());
                cardBean.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());//辅助数量
                cardBean.setAuxiliaryUnitName(item.getAuxiliaryUnitName());//辅助单位
                cardBean.setAuxiliaryUnitId(item.getAuxiliaryUnitId());//辅助单位ID
                if (item.getPriceType() == 4) {
                    cardBean.setPriceType(item.getPriceType());
                    cardBean.setOrigPrice(item.getPrice());
                }
                cardBean.setPresentItem(item.getDiscFlg() == 1);
                cardBean.setReasonId(item.getReasonId());
                cardBean.setConfirmWeigh(item.isConfirmWeigh());
                cardBean.setBillNo(item.getBillNo());
                cardBean.setAdvanceWeighing(item.isAdvanceWeighing());
                // Preset-weighed lines also allow editing the quantity on the scale.
                if (item.isAdvanceWeighing()) {
                    cardBean.setEnableEasyDiskModifyQty(true);
                }
                if (item.getMaterialList() != null) {
                    List<MaterialBean> materialList = item.getMaterialList();
                    // Materials are split into one entry per locked unit; see convertMaterials.
                    cardBean.setMaterialList(convertMaterials(materialList));
                }
                cardBean.setNotFollowAmount(item.isNotFollowAmount());
                cardBean.setIncludeMethodPrice(item.getIncludeMethodPrice());
                cardBean.setPointAreShowServer(pointAreShowServer);
                /*以下为做法集合转化*/
                bindMethods(cardBean, item.getMethodList());
                /*套餐菜*/
                if (item.getPkgType() == 1) {
                    // For pkgType 1 the line price is the sale price.
                    cardBean.setPrice(item.getSalePrice());
                }
                if (item.getPkgList() != null) {
                    cardBean.setType(1);
                    cardBean.setPkgType(item.getPkgType());
                    List<ScorderPkgBean> pkgList = item.getPkgList();
                    ArrayList<ShopCardBean> details = new ArrayList<>();
                    for (ScorderPkgBean scorderPkgBean : pkgList) {
                        Double maxAddQtyById = getDatabase().itemDao().getMaxAddQtyById(scorderPkgBean.getId());
                        Double minAddQtyById = getDatabase().itemDao().getMinAddQtyById(scorderPkgBean.getId());
                        /*查询当前菜品的成本*/
                        Double costById = getDatabase().itemDao().getCostById(scorderPkgBean.getId());
                        ShopCardBean detail = new ShopCardBean(scorderPkgBean.getId(), scorderPkgBean.getSizeId(), scorderPkgBean.getNameOnly(), scorderPkgBean.getQuantity(),
                                scorderPkgBean.getPrice(), scorderPkgBean.getUnitName(), minAddQtyById, maxAddQtyById, costById);
                        detail.setSizeName(scorderPkgBean.getSizeName());
                        detail.setAuxiliaryUnitQty(scorderPkgBean.getAuxiliaryUnitQty());//辅助数量
                        detail.setAuxiliaryUnitName(scorderPkgBean.getAuxiliaryUnitName());//辅助单位
                        detail.setAuxiliaryUnitId(scorderPkgBean.getAuxiliaryUnitId());//辅助单位ID
                        detail.setType(2);
                        detail.setAddPr(scorderPkgBean.getRealRaisePrice());
                        detail.setPkgClassId(scorderPkgBean.getPkgClassId());
                        detail.setPointAreShowServer(pointAreShowServer);
                        if (scorderPkgBean.getItemType() == 2) {
                            AddOrderTempItem tempItem = new AddOrderTempItem();
                            tempItem.setName(scorderPkgBean.getNameOnly());
                            tempItem.setPrice(scorderPkgBean.getPrice());
                            tempItem.setUnitId(scorderPkgBean.getUnitId());
                            detail.setTempItem(tempItem);
                        }
                        detail.setBillNo(scorderPkgBean.getBillNo());
                        detail.setAdvanceWeighing(scorderPkgBean.isAdvanceWeighing());
                        if (scorderPkgBean.isAdvanceWeighing()) {
                            detail.setEnableEasyDiskModifyQty(true);
                        }
                        if (scorderPkgBean.getMaterialList() != null) {
                            List<MaterialBean> materialList = scorderPkgBean.getMaterialList();
                            detail.setMaterialList(convertMaterials(materialList));
                            detail.setAdvanceWeighing(true);
                            // A package child with materials counts as preset weighed and makes
                            // its parent package non-editable.
                            cardBean.setEnableModify(false);
                        }
                        /*套餐菜子项做法集合转化*/
                        bindMethods(detail, scorderPkgBean.getMethodList());
                        details.add(detail);
                    }
                    cardBean.setDetails(details);
                } else {
                    cardBean.setType(0);
                }
                deletedIdLiveData.setValue(cardBean.getId());
                newCards.add(cardBean);
            }
        }
        // Scorder lines go before the existing cart lines.
        shopCards.addAll(0, newCards);
        refreshViews();
        // The server copy is deleted only after the lines are in the cart and the cart has been
        // saved by refreshViews.
        deleteScorder();
    }

    // 按锁定数量拆分，每条数量为 1
    private ArrayList convertMaterials(List<MaterialBean> materialList) {
        ArrayList<MaterialBean> newMaterials = new ArrayList<>();
        int lockNumber;
        for (MaterialBean materialBean : materialList) {
            // Integer.parseInt accepts only whole numbers, so the formatted lock number must have
            // no fraction.
            lockNumber = Integer.parseInt(NumberFormatUtils.formatTwoDecimalsTrimmed(materialBean.getLockNumber()));
            for (int i = 0; i < lockNumber; i++) {
                // Each entry is a separate copy of the MaterialBean with lockNumber 1 and selected
                // set; a count of 3 gives three copies.
                MaterialBean copy = new Gson().fromJson(new Gson().toJson(materialBean), MaterialBean.class);
                copy.setLockNumber(1d);
                copy.setSelected(true);
                newMaterials.add(copy);
            }
        }
        return newMaterials;
    }

    /**
     * 删除已获取点位挂单
     */
    private void deleteScorder() {
        BaseRequestParam<DeleteScorderRequest> param = new BaseRequestParam<>();
        // On success settling is disabled and, if the last read or submit asked for it,
        // emptyPointLiveData is posted.
        param.setParams(new DeleteScorderRequest(orderParameter.getBsid()));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().removeScorder(param)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        canSettleLiveData.setValue(false);
                        if (autoSelectEnabled) {
                            emptyPointLiveData.postValue(true);
                        }
                    }
                });
    }

    /**
     * 购物车下单
     *
     * @param print 是否打印出单
     */
    public void addScorder(boolean print, boolean autoSelect) {
        // Submits the cart as a scorder. On success the checked lines, or all lines, leave the
        // cart, settling is enabled and totals are refreshed; the scorder is then printed or
        // bookingLive is posted.
        autoSelectEnabled = autoSelect;
        BaseRequest request = new BaseRequest();
        getApiService().getToken(request)
                .flatMap(new DataExtractor())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(String s) throws Exception {
                        return getApiService().submitScorder(buildScorderParam(s, print));
                    }
                })
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                    @Override
                    public void onNext(String message) {
                        if (getMmkv().decodeBool(ConfigKeys.INSTANCE.getCheckedItemsOnly())) {
                            Iterator<ShopCardBean> iterator = shopCards.iterator();
                            while (iterator.hasNext()) {
                                ShopCardBean cardBean = iterator.next();
                                if (cardBean.isChecked()) {
                                    iterator.remove();
                                    deletedIdLiveData.setValue(cardBean.getId());
                                }
                            }
                            checkedClearLiveData.postValue(false);
                        } else {
                            for (ShopCardBean cardBean : shopCards) {
                                deletedIdLiveData.setValue(cardBean.getId());
                            }
                            shopCards.clear();
                        }
                        showCode(R.string.add_scorder_success);
                        canSettleLiveData.setValue(true);
                        refreshTotals();
                        // Local printing runs only when requested and this device prints;
                        // otherwise autoSelect posts bookingLive.
                        if (print && TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                            printScorder();
                        } else if (autoSelect) {
                            bookingLive.postValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.postValue(false);
                        contentLiveData.postValue(e.getMessage());
                    }
                });
    }

    /**
     * 下单后打印
     */
    private void printScorder() {
        BaseRequestParam param = new BaseRequestParam<>();
        // Model print mode with auto-save uses the model layout; any other case uses the query
        // print layout.
        param.setParams(new AddScorderPrintRequest(orderParameter.getBsid(), orderParameter.getPointId()));
        cn.com.pelribex.cy7.http.api2.ApiClient.getInstance().getPosApi().printScorderRequest(param)
                .compose(new RxTransformers().<QueryPrintResponse>getDataTransformer())
                .flatMap(response -> {
                    if (AppPrefs.isModelPrintMode() && ConfigStore.INSTANCE.autoSaveOrderMenuEnabled()) {
                        return PrintBillBuilder.INSTANCE.buildQueryPrintByModel((QueryPrintResponse) response);
                    }
                    return PrintBillBuilder.INSTANCE.buildQueryPrint((QueryPrintResponse) response);
                })
                .subscribe(new ToastLoadingObserver<List<BasePrintItem>>(disposables, loadingState) {
                    @Override
                    public void onNext(List<BasePrintItem> list) {
                        super.onNext(list);
                        kitchenPrintItems.postValue(list);
                    }
                });
    }

    private int dinerCount;
    public MutableLiveData<String> secondaryErrorLiveData = new MutableLiveData<>();


    private BaseRequestParam<AddScorderRequest> buildScorderParam(String deviceId, boolean isTemp) {
        // The first argument is the token string from getToken. Print "1" asks the server to
        // print, sent only when printing is requested and this device cannot print itself.
        AddScorderRequest request = new AddScorderRequest();
        request.setTokenId(Long.parseLong(deviceId));
        request.setPointId(orderParameter.getPointId());
        if (isTemp && !TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
            request.setPrint("1");
        } else {
            request.setPrint("0");
        }
        request.setItems(cartManager.buildOrderItems(1));
        BaseRequestParam<AddScorderRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(request);
        return requestParam;
    }

    /**
     * @param loading 是否需要加载下单
     */
    public void setSubmitLocked(boolean loading) {
        loadingFlag = loading;
    }

    /**
     * @return 获取是否需要加载下单
     */
    public Boolean getSubmitLocked() {
        return loadingFlag;
    }

    //打印联
    public void printOrder() {
        // Needs addOrderResponse from an earlier submit. The title is the add-order label for
        // table orders and a different label for online orders.
        createPrintRequest(addOrderResponse)
                .flatMap(param -> getApiService().queryPrintBill(param))
                .flatMap(new DataExtractor<QueryPrintResponse>())
                .flatMap(queryPrintResponse -> {
                    queryPrintResponse.setTitle(!orderParameter.isWuuorder() ? getString(R.string.addorder) : getString(R.string.stay_single));
                    return PrintBillBuilder.INSTANCE.buildQueryPrint(queryPrintResponse);
                })
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        showPrintItems((List) o);
                    }

                    public void showPrintItems(List<BasePrintItem> items) {
                        printItems.postValue(items);
                    }
                });
    }

    //构建查询打印的请求参数
    private io.reactivex.Observable<BaseRequestParam<QueryPrintRequest>> createPrintRequest(AddOrderResponse response) {
        // The request is built inside the Observable, so the waiter lookup runs on the subscribing
        // thread. The user id is set only for a non-zero waiter.
        return io.reactivex.Observable.create(new ObservableOnSubscribe<BaseRequestParam<QueryPrintRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequestParam<QueryPrintRequest>> emitter) throws Exception {
                QueryPrintRequest queryPrintRequest = new QueryPrintRequest(orderParameter.getPointId(), response.getBsId(), 1, response.getSsId());
                BaseRequestParam<QueryPrintRequest> requestParam = new BaseRequestParam<>();
                requestParam.setParams(queryPrintRequest);
                Long waiterId = getDatabase().seatDao().getWaiterId(orderParameter.getPointId());
                if (waiterId != 0) {
                    requestParam.setUserId(waiterId);//有就传服务员编码,没有不传
                }
                emitter.onNext(requestParam);
                emitter.onComplete();
            }
        });
    }

    /**
     * 就餐人数
     */
    @Bindable
    public int getDinerCount() {
        return dinerCount;
    }

    /**
     * Writes the count and notifies binding, so views bound to getDinerCount update.
     */
    public void setDinerCount(int dinerCount) {
        this.dinerCount = dinerCount;
        // BR.dinerCount is the data-binding field id passed to notifyFieldChanged for this property.
        notifyFieldChanged(BR.dinerCount);
    }


    public List<MakeMethod> findMethodsByItemId(Long id) {
        return getDatabase().itemMethodDao().getMethodByItemId(id);
    }

    public ShopCardBean buildShopCardFromSize(MultiSizeBean bean, ArrayList<MakeMethod> methods) {
        // A size picked for a grouped dish starts as the head of a group (splellType 1, type 5)
        // with quantity 1.
        ShopCardBean shopCardBean = new ShopCardBean(bean.getItemId(), bean.getId(), bean.getItemName(), 1.0, bean.getStdPrice().doubleValue(), bean.getUnitName(), bean.getMinAddQty(), bean.getMaxAddQty(), bean.getCostPrice());
        shopCardBean.setSplellType(1);
        shopCardBean.setType(5);
        shopCardBean.setSizeName(bean.getName());
        shopCardBean.setConfirmWeigh(bean.isConfirmWeigh());
        if (methods != null && methods.size() > 0) {
            shopCardBean.setMethods(methods);
        }
        return shopCardBean;
    }

    public ShopCardBean buildShopCardFromItem(RightItemBean bean, ArrayList<MakeMethod> methods) {
        // A plain item (size -1) starts as a group head with quantity 1 at its standard price.
        ShopCardBean shopCardBean = new ShopCardBean(bean.getId(), -1L, bean.getName(), 1.0, bean.getStdPrice().doubleValue(), bean.getUnitName(), bean.getMinAddQty(), bean.getMaxAddQty(), bean.getCostPrice());
        shopCardBean.setSplellType(1);
        shopCardBean.setType(5);
        shopCardBean.setConfirmWeigh(bean.isConfirmWeigh());
        if (methods != null && methods.size() > 0) {
            shopCardBean.setMethods(methods);
        }
        return shopCardBean;
    }

    public ShopCardBean buildSideShopCard(RightItemBean bean, ArrayList<MakeMethod> methods) {
        // Starts a side-dish head (sideType 1, type 5) with quantity 1.
        ShopCardBean shopCardBean = new ShopCardBean(bean.getId(), -1L, bean.getName(), 1.0, bean.getStdPrice().doubleValue(), bean.getUnitName(), bean.getMinAddQty(), bean.getMaxAddQty(), bean.getCostPrice());
        shopCardBean.setSideType(1);
        shopCardBean.setType(5);
        shopCardBean.setConfirmWeigh(bean.isConfirmWeigh());
        if (methods != null && methods.size() > 0) {
            shopCardBean.setMethods(methods);
        }
        return shopCardBean;
    }

    public ShopCardBean buildShopCardFromParameter(RightItemBean bean, MultiReturnParameter parameter) {
        ShopCardBean shopCardBean = new ShopCardBean(bean.getId(), -1L, bean.getName(), 1.0, bean.getStdPrice().doubleValue(), bean.getUnitName(), bean.getMinAddQty(), bean.getMaxAddQty(), bean.getCostPrice());
        // The quantity comes from the main number, then the modified number, then 1. Serve way and
        // size are applied when the dialog gave them.
        if (!TextUtils.isEmpty(parameter.getAuxiliaryNum())) {//辅助数量
            shopCardBean.setAuxiliaryUnitQty(Double.parseDouble(parameter.getAuxiliaryNum()));
        }
        shopCardBean.setAuxiliaryUnitId(bean.getAuxiliaryUnitId());
        shopCardBean.setAuxiliaryUnitName(bean.getAuxiliaryUnitName());
        if (!TextUtils.isEmpty(parameter.getMainNum())) {
            shopCardBean.setQty(Double.parseDouble(parameter.getMainNum()));
        } else if (!TextUtils.isEmpty(parameter.getModifyNum())) {
            shopCardBean.setQty(Double.parseDouble(parameter.getModifyNum()));
        } else {
            shopCardBean.setQty(1);
        }
        if (parameter.getServeWayId() != null) {
            shopCardBean.setServeWayId(parameter.getServeWayId());
            shopCardBean.setServeWayName(getServeWayName(parameter.getServeWayId()));
        }
        if (parameter.getMultiSizeBean() != null) {
            shopCardBean.setSizeId(parameter.getMultiSizeBean().getId());
            shopCardBean.setSizeName(parameter.getMultiSizeBean().getName());
        }
        shopCardBean.setMethods(parameter.getMakeMethods());
        shopCardBean.setSideType(1);
        shopCardBean.setType(5);
        shopCardBean.setConfirmWeigh(bean.isConfirmWeigh());
        return shopCardBean;
    }

    //多规格的模式,有多规格和做法的模式，只有多规格,只有做法，和单品的模式.
    public int getMultiSizeMode(RightItemBean bean) {
        // Returns 1 for sizes and methods, 2 for sizes only, 3 for methods only and -1 for
        // neither; the method list may be queried up to three times.
        if (bean.getEnableMutiSize() == 1 && findMethodsByItemId(bean.getId()).size() > 0) {
            return 1;
        } else if (bean.getEnableMutiSize() == 1 && findMethodsByItemId(bean.getId()).size() <= 0) {
            return 2;
        } else if (bean.getEnableMutiSize() != 1 && findMethodsByItemId(bean.getId()).size() > 0) {
            return 3;
        }
        return -1;
    }

    public int getItemStatus() {
        return itemStatusFlag;
    }

    /**
     * 是否可以编辑已点菜品
     */
    public boolean canEditOrder() {
        // Because && binds tighter than ||, editing needs "1.1.5" or later outside quick mode, or
        // "1.2.2" or later outside the xjd model. Online, temp and new-temp orders, and the sxqhxt
        // mode, are excluded in every case.
        return !orderParameter.isWuuorder() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp()
                && (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0
                && !AppPrefs.isQuickModel() || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.2") >= 0
                && !AppPrefs.isXjdModel()) && !isSxqhxtEnabled();
    }


    /**
     * 是否是点餐临时单详情
     */
    public boolean isTempDetailOrder() {
        return orderParameter.isTempDetail();
    }

    /*
     * 确定按钮的文字
     * */
    public String getSubmitButtonText() {
        // New and existing temp orders get the first label; orders get the second.
        return orderParameter.isNewTemp()
                || orderParameter.isTempDetail() ? "确定" : "下单";
    }

    public double calcAddQty(RightItemBean bean) {
        double addQty;
        // Sold-out items return 0 with a notice.
        if (bean.getSelloutFlg() == 1) {//已沽清的菜本地限制不允许加入购物车
            codeLiveData.postValue(R.string.tip_item_is_sellout);
            return 0;
        }
        final Double minQty = bean.getMinAddQty();//单次最小加菜数
        final double qtyInCart = cartManager.getTotalQty(bean.getId());//购物车中总共加的数量
        // remainQty is the real limit from the item's limit and max-add values. Reaching it, or a
        // minimum above it, returns 0 with a message.
        double remainQty = cartManager.getRealLimit(bean.getLimitQuantity(), bean.getMaxAddQty(), bean.getLimitFlg());
        if (qtyInCart >= remainQty) {
            addQty = 0;//不能再加入购物车
            messageLiveData.postValue(getFormattedString(R.string.item_max_add, new Object[]{NumberFormatUtils.formatTwoDecimalsTrimmed(remainQty)}));
        } else if (minQty > remainQty) {
            addQty = 0;//不能再加入购物车
            codeLiveData.postValue(R.string.not_satisfied_min_num);
        } else {
            // For the first add, the amount is the minimum, or 1 when the minimum is 1 or less,
            // capped at remainQty. For example a limit of 0.5 gives 0.5, which the xjd model
            // refuses for items without half portions.
            if (qtyInCart == 0) {//购物车中没有的时候
                addQty = minQty == 0 || minQty <= 1 ? 1 : minQty;//默认加1份
                addQty = remainQty < 1 ? remainQty : addQty;
                //不允许半份时小于1份不能点餐
                if (AppPrefs.isXjdModel() && addQty < 1 && bean.getEnableHalf() == 0) {
                    messageLiveData.postValue("菜品不允许半份");
                    addQty = 0;
                }
            } else {
                // Later adds step by 1, capped at what is left. For example 9.5 in the cart with a
                // limit of 10 adds 0.5. Packages, and the merged-bill setting at 1, refuse a
                // remainder under 1 for items without half portions.
                if (AppPrefs.getMergeAddBill() != 1 && bean.getIsPackage() != 1) {
                    addQty = 1;
                    if (1 > BigDecimalUtils.subtract(remainQty, qtyInCart)) { //总数 - 已加数量 (1≤剩余份数) 1
                        addQty = BigDecimalUtils.subtract(remainQty, qtyInCart);//(1>剩余份数) 剩余份数
                    }
                } else {
                    if (bean.getEnableHalf() == 1) {
                        //允许半份，如果不够1份，能加半份
                        addQty = 1;
                        if (1 > BigDecimalUtils.subtract(remainQty, qtyInCart)) { //总数 - 已加数量 (1≤剩余份数) 1
                            addQty = BigDecimalUtils.subtract(remainQty, qtyInCart);//(1>剩余份数) 剩余份数
                        }
                    } else {
                        //不允许半份，如果小于1份加入不了购物车
                        if (BigDecimalUtils.subtract(remainQty, qtyInCart) < 1) { //总数 - 已加数量 (1≤剩余份数) 1
                            codeLiveData.postValue(R.string.item_not_allowed_half);
                            return 0;
                        }
                        addQty = 1;
                    }
                }
            }
        }

        return addQty;
    }

    //classId为-1时统计临时菜的数量,否则统计该分类下菜品的数量
    @Override
    public double getChargeRate(long classId) {
        // Class -1 sums the quantities of temp lines. Any other class sums non-temp lines whose
        // item class matches, plus matching group members. For example two lines of 1.5 and 2 in
        // the class give 3.5.
        BigDecimal countAll = BigDecimal.ZERO;
        ArrayList<ShopCardBean> list = cartManager.shopList;
        // Returns 0 when no list has been handed to the helper yet.
        if (list == null) return 0;
        if (classId == -1) {
            for (ShopCardBean bean : list) {
                if (bean.getTempItem() == null) {
                    continue;
                }
                countAll = countAll.add(new BigDecimal(bean.getQty()));
            }
        } else {
            // All class lookups in this loop run inside one database transaction, which is ended
            // even if a lookup throws.
            getDatabase().beginTransaction();
            try {
            for (ShopCardBean bean : list) {
                if (bean.getTempItem() == null
                        && Objects.equals(getDatabase().itemDao().getClassId(bean.getId()), classId)) {
                    countAll = countAll.add(new BigDecimal(bean.getQty()));
                }
                ArrayList<ShopCardBean> splelled = bean.getSplelleds();
                if (splelled != null) {
                    for (ShopCardBean shopCardBean : splelled) {
                        if (Objects.equals(getDatabase().itemDao().getClassId(shopCardBean.getId()), classId)) {
                            countAll = countAll.add(new BigDecimal(shopCardBean.getQty()));
                        }
                    }
                }

            }
            getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        }

        return countAll.doubleValue();
    }


    /**
     * An ArrayList argument picks this overload over the List one. Every line in the cart, not
     * only the new ones, takes the service flag and has its id published.
     */
    public void addShopCards(ArrayList<ShopCardBean> shopCards) {
        if (shopCards.size() != 0) {
            this.shopCards.addAll(shopCards);
            for (ShopCardBean bean : this.shopCards) {
                bean.setPointAreShowServer(pointAreShowServer);
                deletedIdLiveData.setValue(bean.getId());//通知adapter刷新
            }
            syncCartCache();
        }
        refreshTotals();
    }


    /**
     * 是否可编辑
     */
    public boolean isEditable() {
        // Because && binds tighter than ||, the chosen-items flag or filterByCategory alone
        // returns true. The temp, new-temp and online checks apply only to the version group.
        return AppPrefs.isShowChoseItem() || filterByCategory || ((StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0
                && !AppPrefs.isQuickModel()) || (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0
                && !AppPrefs.isXjdModel()) || AppPrefs.isXjdModel())
                && !orderParameter.isTempDetail() && !orderParameter.isNewTemp() && !orderParameter.isWuuorder();
    }

    /**
     * 加锁
     */
    public void lockForSettle(long pointId, Long taskInfoId) {
        // Locks the point for settlement. On success "" is posted and the lock is saved in
        // AppPrefs as JSON.
        AddSettleLockRequest lockRequest = new AddSettleLockRequest(pointId, taskInfoId, 1, false, false);
        BaseRequestParam<AddSettleLockRequest> param = new BaseRequestParam<>();
        param.setParams(lockRequest);
        getApiService().addSettleLock(param)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new LogLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        onLockSuccess((String) o);
                    }

                    public void onLockSuccess(String response) {
                        super.onNext(response);
                        settleLockResultLive.postValue("");
                        //锁定成功保存锁信息
                        AppPrefs.setUnlockSettle(new Gson().toJson(new AddSettleLockRequest(pointId, taskInfoId, 1, false, null)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Business errors go to the main error channel. Any other failure goes to
                        // settleLockResultLive, which gets "" on success.
                        if (e instanceof BusinessException) {
                            messageLiveData.postValue(e.getMessage());
                            mainErrorLiveData.postValue(e.getMessage());
                        } else {
                            settleLockResultLive.postValue(e.getMessage());
                        }
                    }
                });
    }

    public int getRelaCountMode() {
        // Returns 0 when no checked line has limited methods, 1 when all count by quantity, 2 when
        // none do and 3 when they are mixed. For example [true, false] gives 3.
        ArrayList<MakeMethod> methods = new ArrayList<>();
        for (ShopCardBean shopCard : shopCardsLive.getValue()) {
            if (shopCard.isChecked() && shopCard.getUseLimitMethods().size() > 0) {
                methods.addAll(shopCard.getUseLimitMethods());
            }
        }
        if (methods != null && methods.size() > 0) {
            Boolean first = methods.get(0).isRelaCount();
            int type = first ? 1 : 2;
            for (MakeMethod method : methods) {
                if (!first.equals(method.isRelaCount())) {
                    type = 3;
                    break;
                }
            }
            return type;
        }
        return 0;
    }

    public void loadPresetBill() {
        // Needs addOrderResponse from an earlier submit. Exceptions thrown inside
        // Observable.create reach onError, with error code 415 mapped to NetworkException.
        QueryPresetRequest request = new QueryPresetRequest(orderParameter.getPointId(), addOrderResponse.getBsId(), TcslPrinter.isSupportPrint(AppPrefs.getDeviceType()));
        request.setIsIncrementalPrintGuestBill(ConfigStore.INSTANCE.getGuestSingleIncrementalPrinting());
        BaseRequestParam<QueryPresetRequest> requestRequestParam = new BaseRequestParam<>();
        requestRequestParam.setParams(request);

        getApiService().queryPresetBill(requestRequestParam)//查询预结单
                .flatMap(new Function<BaseResponse<PresetBillResponse>, ObservableSource<PresetBillResponse>>() {
                    @Override
                    public ObservableSource<PresetBillResponse> apply(BaseResponse<PresetBillResponse> baseResponse) throws Exception {
                        return io.reactivex.Observable.create(new ObservableOnSubscribe<PresetBillResponse>() {
                            @Override
                            public void subscribe(ObservableEmitter<PresetBillResponse> emitter) throws Exception {
                                if (baseResponse.getResult() == 1) {
                                    if (baseResponse.getData() == null) {
                                        throw new Exception(baseResponse.getMsg());
                                    } else {
                                        emitter.onNext(baseResponse.getData());
                                        emitter.onComplete();
                                    }
                                } else {
                                    if (baseResponse.getErrorCode() != null && baseResponse.getErrorCode() == 415) {
                                        throw new NetworkException(baseResponse.getMsg());
                                    } else {
                                        throw new Exception(baseResponse.getMsg());
                                    }

                                }

                            }
                        });
                    }
                })
                .flatMap(new Function<PresetBillResponse, ObservableSource<List<BasePrintItem>>>() {
                    private io.reactivex.Observable<List<BasePrintItem>> printObservable;

                    @Override
                    public ObservableSource<List<BasePrintItem>> apply(PresetBillResponse presetBillResponse) throws Exception {
                        final String seatCode = getDatabase().seatDao().getSeatCodeById(orderParameter.getPointId());
                        // The sushi express layout is used when the response has tail entries.
                        // Otherwise query config 1 uses the model layout and any other value the
                        // code layout.
                        if (ConfigStore.INSTANCE.sushiExpressDinnerEnabled() &&
                                presetBillResponse.getTailList() != null && presetBillResponse.getTailList().length > 0) {
                            printObservable = PrintBillBuilder.INSTANCE.buildPresetBillByCode(presetBillResponse, seatCode);
                        } else {
                            if (AppPrefs.getQueryConfig() == 0) {
                                printObservable = PrintBillBuilder.INSTANCE.buildPresetBillWithCode(presetBillResponse, seatCode);
                            } else if (AppPrefs.getQueryConfig() == 1) {
                                printObservable = PrintBillBuilder.INSTANCE.buildPresetBillByModel(presetBillResponse, seatCode);
                            } else {
                                printObservable = PrintBillBuilder.INSTANCE.buildPresetBillWithCode(presetBillResponse, seatCode);
                            }
                        }
                        return printObservable;
                    }
                })
                .subscribeOn(preferences.io())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        showTempPrintItems((List) o);
                    }

                    public void showTempPrintItems(List<BasePrintItem> items) {
                        printItemsTemp.postValue(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        messageLiveData.postValue(ErrorMessageMapper.handleException(e));
                        // An empty list is posted on error, so observers of printItemsTemp always
                        // get a result.
                        printItemsTemp.postValue(new ArrayList<>());
                    }
                });
    }
    MutableLiveData<String> hintLive = new MutableLiveData<>();
    public MutableLiveData<List<OrderOption>> optionsLive = new MutableLiveData<>();
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> summaryText = new ObservableField<>();
    public ObservableField<String> detailText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> extraText = new ObservableField<>();
    public MutableLiveData<Integer> stateLive = new MutableLiveData<>();
    public MutableLiveData<String> tipLive = new MutableLiveData<>();
    ObservableField<String> noteText = new ObservableField<>();
    Boolean newEatEnabled = ConfigStore.INSTANCE.getNewEatEnabled();

    public void unlockOrder(String password, boolean isFree) {
        BaseRequestParam<AddOrderUnlockRequest> request = new BaseRequestParam<>();
        // Sends the unlock without a disposable container or loading state. On success UnlockBsid
        // is set to -1 and, when a password was given, the bsid/point check runs again.
        request.setParams(new AddOrderUnlockRequest(isFree, orderParameter.getPointId(), password));
        getApiService().unlock(request)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new LogLoadingObserver<String>(null, null) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        getMmkv().encode(ConfigKeys.INSTANCE.getUnlockBsid(), -1);
                        if (password != null) {
                            loadBsidPoint();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Only ApiException failures post countLive 2; other errors are
                            // dropped.
                            countLive.postValue(2);
                        }
                    }
                });
    }

    public void loadFastFind(int type) {
        BaseRequestParam<FastFindBsRequest> request = new BaseRequestParam<>();
        request.setParams(new FastFindBsRequest(orderParameter.getPointId()));
        getApiService().fastFindBs(request)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<AddOrderResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(AddOrderResponse data) {
                        super.onNext(data);
                        // The caller's type is stored on the response before posting, so the
                        // screen can tell requests apart.
                        data.setType(type);
                        addOrderLive.postValue(data);
                    }
                });
    }

    public Boolean needsSizeOrMethodChoice(RightItemBean item) {
        // The picker is needed when: several sizes exist (with isAutoPrint, only if the default
        // size is sold out); a single size has a method group; methods exist outside the group
        // menu; scale editing applies to an ungrouped dish; an auxiliary unit applies outside
        // quick mode; the small class has a clazz; or a method group or, for non-packages, a menu
        // method group exists.
        return
                item.getEnableMutiSize() == 1 && getSizeList(item).size() > 1 &&
                        (!isAutoPrint || isAutoPrint && hasSelloutDefaultSize(item))
                        || item.getEnableMutiSize() == 1 && getSizeList(item).size() == 1 && hasMethodGroupWithSize(item.getId(), getSizeList(item).get(0).getId())
                        || findMethodsByItemId(item.getId()).size() > 0 && !groupItemsEnabled
                        || item.isEnableEasyDiskModifyQty() && !item.isSpelled()
                        || item.isSupportAuxiliaryUnit() && !AppPrefs.isQuickModel()
                        // a dish read by card (ItemDao.getItemByCardCode) comes without its small class
                        || item.getSmallClassId() != null && hasClazzForSmallClass(item.getSmallClassId())
                        || hasMethodGroup(item.getId())
                        || (hasMenuItemMethodGroup(item.getId()) && item.getIsPackage() == 0);

    }

    public List<MultiSizeBean> getSizeList(RightItemBean item) {
        // Sizes are read with the price flag and groupId, so the result can differ per point
        // group.
        return getDatabase().itemSizeDao().getSizeInfoById(item.getId(), itemStatusFlag, groupId);
    }

    public Boolean hasSelloutDefaultSize(RightItemBean item) {
        List<MultiSizeBean> sizeInfo = getSizeList(item);
        for (MultiSizeBean multiSizeBean : sizeInfo) {
            if (multiSizeBean.getIsDefault() == 1 && multiSizeBean.getSelloutFlg() == 1) {
                return true;
            }
        }

        return false;
    }

    public Boolean applyDefaultSize(RightItemBean item) {
        // A single size is added directly. With isAutoPrint on, the first default among several
        // sizes is added. Returns false when nothing was added; this method does not check for a
        // sold-out default.
        List<MultiSizeBean> sizeInfo = getSizeList(item);
        DbItemBean itemBean = null;
        if (item.getEnableMutiSize() == 1 && sizeInfo.size() == 1) {
            itemBean = getDatabase().itemDao().getItemById(item.getId());
            MultiSizeBean sizeBean = sizeInfo.get(0);
            sizeBean.setUnitName(item.getUnitName());
            sizeBean.setItemName(itemBean.getName());
            sizeBean.setMinAddQty(itemBean.getMinAddQty());
            sizeBean.setMaxAddQty(itemBean.getMaxAddQty());
            addSizeItem(sizeBean, null, null);
            return true;
        }

        if (item.getEnableMutiSize() == 1 && sizeInfo.size() > 1 && isAutoPrint) {
            for (MultiSizeBean multiSizeBean : sizeInfo) {
                if (multiSizeBean.getIsDefault() == 1) {
                    itemBean = getDatabase().itemDao().getItemById(item.getId());
                    multiSizeBean.setUnitName(item.getUnitName());
                    multiSizeBean.setItemName(itemBean.getName());
                    multiSizeBean.setMinAddQty(itemBean.getMinAddQty());
                    multiSizeBean.setMaxAddQty(itemBean.getMaxAddQty());
                    addSizeItem(multiSizeBean, null, null);
                    return true;
                }
            }
        }
        return false;
    }

    public void loadFullGiftDisplays(final Boolean flag) {

        // An empty cart stops with a message. The flag decides whether the plans are shown or only
        // cached, and on error posts fullGiftFlag only when showing.
        if (shopCards.size() == 0) {
            messageLiveData.postValue("没有加单数据");
            return;
        }
        GetDisplanByFullGiftRequest req = new GetDisplanByFullGiftRequest(cartManager.getDisplayBeans());
        BaseRequestParam<GetDisplanByFullGiftRequest> requestParam = new BaseRequestParam<>();
        requestParam.setParams(req);
        getApiService().getDisplanByFullGift(requestParam).flatMap(new DataExtractor())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<GetDisplanByFullGiftResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(GetDisplanByFullGiftResponse data) {
                        super.onNext(data);
                        if (flag) {
                            fullGiftDisplays.postValue(data.getFullGiftList());
                        } else {
                            fullGiftCache.postValue(data.getFullGiftList());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (flag) {
                            fullGiftFlag.postValue(true);
                        }
                    }
                });
    }

    public void applyFullGifts(ArrayList<FullGiftBean> gifts, long id) {
        // A null list keeps the previous gifts but still sets the plan id. All earlier gift lines
        // are removed first.
        if (gifts != null) {
            this.fullGifts = gifts;
        }
        fullGiftId = id;
        // drop the full-gift entries added before
        Iterator<ShopCardBean> iterator = shopCards.iterator();
        while (iterator.hasNext()) {
            ShopCardBean shopCard = iterator.next();
            if (shopCard.getFullGiftId() != 0L) {
                iterator.remove();
            }
        }
        // With no gifts the method returns before refreshTotals, so the removed lines drop out of
        // the totals only on the next refresh.
        if (gifts == null || gifts.size() <= 0) {
            return;
        }
        for (FullGiftBean gift : gifts) {
            ShopCardBean shopCardBean = new ShopCardBean(
                    gift.getItemId(),
                    gift.getSizeId(),
                    gift.getItemName(),
                    gift.getQty(),
                    0.0,
                    gift.getItemUnitName()
            );
            shopCardBean.setFullGift(true);
            shopCardBean.setPresentItem(true);
            shopCardBean.setFullGiftId(id);
            // Gift lines are present items with reason 21, priced from the local item or size
            // table.
            shopCardBean.setReasonId(21L);
            shopCardBean.setPrice(gift.getSizeId() == -1L
                    ? getDatabase().itemDao().getItemPrice(itemStatusFlag, gift.getItemId())
                    : getDatabase().itemSizeDao().getMulitItemPrice(itemStatusFlag, gift.getItemId(), gift.getSizeId()));
            shopCardBean.setPointAreShowServer(pointAreShowServer);
            shopCards.add(shopCardBean);
        }
        refreshTotals();

    }

    public void removeDetailCards(ShopCardBean parentCard) {
        // Removes every cart line sharing a realPosition with one of the parent's details, then
        // adds the parent. The positions come from getItemsNeedingDetail.
        for (ShopCardBean detail : parentCard.getDetails()) {
            Iterator<ShopCardBean> iterator = shopCards.iterator();
            while (iterator.hasNext()) {
                ShopCardBean shopCard = iterator.next();
                if (shopCard.getRealPosition() == detail.getRealPosition()) {
                    iterator.remove();
                    deletedIdLiveData.setValue(shopCard.getId());
                }
            }
        }
        addShopCard(parentCard);
    }

    public void clearFullGifts() {
        fullGifts.clear();
        fullGiftId = 0;
        Iterator<ShopCardBean> iterator = shopCards.iterator();
        while (iterator.hasNext()) {
            ShopCardBean shopCard = iterator.next();
            if (shopCard.getFullGiftId() != 0L) {
                iterator.remove();
            }
        }

        refreshTotals();
    }

    public Boolean hasSizesOrMethods(RightItemBean item) {
        // Like needsSizeOrMethodChoice but narrower, and plain methods count only while isRefresh
        // is off.
        return item.getEnableMutiSize() == 1 && getSizeList(item).size() > 1
                && (!isAutoPrint || isAutoPrint && hasSelloutDefaultSize(item))
                || findMethodsByItemId(item.getId()).size() > 0 && !isRefresh
                || hasMethodGroup(item.getId())
                || hasMenuItemMethodGroup(item.getId());
    }

    public ShopCardBean buildDefaultCard(RightItemBean item) {
        // Builds, without adding, the card that applyDefaultSize would add; returns null when no
        // size qualifies.
        List<MultiSizeBean> sizeInfo = getSizeList(item);
        if (item.getEnableMutiSize() == 1 && sizeInfo.size() == 1) {
            DbItemBean itemBean = getDatabase().itemDao().getItemById(item.getId());
            MultiSizeBean sizeBean = sizeInfo.get(0);
            sizeBean.setUnitName(item.getUnitName());
            sizeBean.setItemName(itemBean.getName());
            sizeBean.setMinAddQty(itemBean.getMinAddQty());
            sizeBean.setMaxAddQty(itemBean.getMaxAddQty());
            return buildShopCardFromSize(sizeBean, null);
        }

        if (item.getEnableMutiSize() == 1 && sizeInfo.size() > 1 && isAutoPrint) {
            for (MultiSizeBean multiSizeBean : sizeInfo) {
                if (multiSizeBean.getIsDefault() == 1) {
                    DbItemBean itemBean = getDatabase().itemDao().getItemById(item.getId());
                    multiSizeBean.setUnitName(item.getUnitName());
                    multiSizeBean.setItemName(itemBean.getName());
                    multiSizeBean.setMinAddQty(itemBean.getMinAddQty());
                    multiSizeBean.setMaxAddQty(itemBean.getMaxAddQty());
                    return buildShopCardFromSize(multiSizeBean, null);
                }
            }
        }
        return null;
    }

    private void copySizeInfo(RightItemBean sourceItem, DbItemBean itemBean, MultiSizeBean sizeBean) {
        sizeBean.setUnitName(sourceItem.getUnitName());
        sizeBean.setItemName(itemBean.getName());
        sizeBean.setMinAddQty(itemBean.getMinAddQty());
        sizeBean.setMaxAddQty(itemBean.getMaxAddQty());
    }

    public void toggleKitchenPrint() {
        // Blocked while gifts are applied and without the permission. Otherwise needRefresh flips
        // and its new value is posted.
        if (fullGifts.size() > 0) {
            messageLiveData.postValue("请先取消满赠方案后再进行操作");
        } else if (AppPrefs.hasUnKitchenPrintAuth()) {
            needRefresh = !needRefresh;
            canOrderLiveData.postValue(needRefresh);
        } else {
            contentLiveData.postValue(getString(cn.com.pelribex.cy7.R.string.no_kitchen_permission));
        }
    }

    /**
     * Versions are compared part by part as numbers, so "1.10.0" sorts above "1.2.7"; the same holds
     * for every server version gate below.
     */
    public boolean supportsTempOrder() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0
                && !AppPrefs.isXjdModel() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp();
    }

    public void sendCardsToCart(List<ShopCardBean> all) {
        // postValue is used for each id, so observers may see only the last id when several are
        // posted before the main thread runs.
        if (all != null && all.size() > 0) {
            cartManager.mergeItems(all);
            for (ShopCardBean card : all) {
                deletedIdLiveData.postValue(card.getId());
            }
            refreshTotals();
        }
    }

    public void setAllChecked(Boolean isChecked) {
        // Only the lines in shopCardsLive are changed, and totals are not refreshed.
        if (shopCardsLive.getValue() != null) {
            for (ShopCardBean shopCardBean : shopCardsLive.getValue()) {
                shopCardBean.setChecked(isChecked);
            }
        }

    }

    public boolean hasMethodGroup(long itemId) {
        // Size id -1 asks for item-level method groups. The result is false while isRefresh is off
        // or the group menu is on.
        return isRefresh && getDatabase().methodGroupDao().getMethodGroupById(itemId, -1L).size() > 0 && !groupItemsEnabled;
    }

    public boolean hasMethodGroupWithSize(long itemId, long id) {
        return isRefresh && getDatabase().methodGroupDao().getMethodGroupById(itemId, id).size() > 0 && !groupItemsEnabled;
    }

    public boolean hasMenuItemMethodGroup(long itemId) {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && isRefresh && groupItemsEnabled && getDatabase().menuItemMethodGroupDao().getMenuItemMethodGroupById(itemId).size() > 0;
    }

    public String toMultiParamJson(ShopCardBean item) {
        // Temp items get only quantity, serve way and methods. Other lines get the item's full
        // parameters, or null when the item is not in the local table.
        if (item.getTempItem() != null) {
            MultiParameter parameter = buildShowNumParam(item);
            parameter.setSelectedNum(item.getQty());
            parameter.setSelectedServeWayId(item.getServeWayId());
            parameter.setSelectedMethods(item.getMethods());
            return new Gson().toJson(parameter);
        }
        RightItemBean rightItemBean = getDatabase().itemDao().getItemById(item.getId(), itemStatusFlag);

        if (rightItemBean != null) {

            MultiParameter multiParameter = buildMultiParameter(rightItemBean);
            multiParameter.setForceDisableEatMore(true);
            multiParameter.setShowNewEat(false);
            // Package children (type 2) may only change size, with the quantity hidden; more-eat
            // members are marked as part items.
            if (item.getType() == 2) {
                multiParameter.setForceOnlySize(true);
                multiParameter.setForceHideNum(true);
            }
            multiParameter.setSelectedSizeId(item.getSizeId());
            multiParameter.setSelectedMethods(item.getMethods());
            multiParameter.setSelectedServeWayId(item.getServeWayId());
            multiParameter.setSelectedNum(item.getQty());
            multiParameter.setSelectedAssistNum(item.getAuxiliaryUnitQty());
            multiParameter.setSelectedMaterialList(item.getMaterialList());
            if (item.getMoreEatType() == 2) {
                multiParameter.setPartItem(true);
            }
            return new Gson().toJson(multiParameter);
        }
        return null;
    }

    public MultiParameter buildMultiParameter(RightItemBean item) {
        // Fills the dialog parameters from the menu item, the current order and the item's local
        // row; the serve way default is set only when serve way selection applies.
        MultiParameter multiParameter = new MultiParameter();
        multiParameter.setItem(item);
        multiParameter.setId(item.getId());
        multiParameter.setQty(item.getQty());
        multiParameter.setMinAddQty(item.getMinAddQty());
        multiParameter.setAuxiliaryUnitId(item.getAuxiliaryUnitId());
        multiParameter.setAuxiliaryUnitName(item.getAuxiliaryUnitName());
        multiParameter.setAuxiliaryUnitQty(item.getAuxiliaryUnitQty());
        multiParameter.setEnableEasyDiskModifyQty(item.isEnableEasyDiskModifyQty());
        multiParameter.setPackage(item.getIsPackage());
        multiParameter.setUnitName(item.getUnitName());
        multiParameter.setType(getMultiSizeMode(item));
        multiParameter.setPriceFlg(getItemStatus());
        multiParameter.setNomalAdd(true);
        multiParameter.setWuuorderOrTemp(orderParameter.isWuuorder() || orderParameter.isNewTemp() || orderParameter.isTempDetail());
        multiParameter.setPointId(orderParameter.getRealPointId());
        multiParameter.setAdvanceWeighing(item.isAdvanceWeighing());
        multiParameter.setBuffetPlanId(orderParameter.getBuffetPlanId());
        multiParameter.setEaterQty(orderParameter.getEaterQty());
        DbItemBean itemBean = getDatabase().itemDao().getItemById(item.getId());
        if (isSelectServeWayEnabled() && itemBean != null) {
            multiParameter.setSelectedServeWayId(itemBean.getServeWayId());
        }
        multiParameter.setSmallClassId(item.getSmallClassId());
        multiParameter.setPointGroupId(groupId);
        if (item.getSmallClassId() != null) {
            multiParameter.setShowNewEat(hasClazzForSmallClass(item.getSmallClassId()));
        }
        multiParameter.setEnableHalf(item.getEnableHalf());
        return multiParameter;
    }

    private boolean hasClazzForSmallClass(long smallClassId) {
        List<OrderOption> clazz = getDatabase().itemClazzDao().getClazzBySmallClassId(smallClassId);
        // True only when the setting is on and the small class has at least one clazz.
        return !(!newEatEnabled || clazz == null || clazz.size() <= 0);
    }

    private boolean isSelectServeWayEnabled() {
        // Needs "1.3.0" or later outside quick mode with add-service on, and, when it is per
        // point, the point or area flag.
        return !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0 &&
                ConfigStore.INSTANCE.addServiceWhenAddorderEnabled()
                && (!ConfigStore.INSTANCE.addServiceWhenAddOrderByPointEnabled() || pointAreShowServer);
    }

    public MultiParameter buildFromShopCard(ShopCardBean card) {
        MultiParameter multiParameter = new MultiParameter();
        multiParameter.setId(card.getId());
        multiParameter.setQty(card.getQty());
        multiParameter.setAuxiliaryUnitId(card.getAuxiliaryUnitId());
        multiParameter.setAuxiliaryUnitName(card.getAuxiliaryUnitName());
        multiParameter.setUnitName(card.getUnitName());
        multiParameter.setEnableEasyDiskModifyQty(card.isEnableEasyDiskModifyQty());
        multiParameter.setPriceFlg(getItemStatus());
        multiParameter.setPointId(orderParameter.getRealPointId());
        multiParameter.setAdvanceWeighing(card.isAdvanceWeighing());
        multiParameter.setShopCardItem(card);
        return multiParameter;
    }

    private MultiParameter buildShowNumParam(ShopCardBean shopCardBean) {
        MultiParameter multiParameter = new MultiParameter();
        multiParameter.setId(shopCardBean.getId());
        multiParameter.setQty(shopCardBean.getQty());
        multiParameter.setPriceFlg(getItemStatus());
        multiParameter.setPointId(orderParameter.getRealPointId());
        multiParameter.setShopCardItem(shopCardBean);
        multiParameter.setShowNum(true);
        return multiParameter;

    }

    public boolean isShoppingCartGrouped() {
        return ConfigStore.INSTANCE.orderDisplayByItemClassShoppingCartEnabled();
    }

    public int getNormalVisibility() {
        return isNormalAddOrderAllowed() ? View.VISIBLE : View.GONE;
    }

    private boolean isNormalAddOrderAllowed() {
        return AppPrefs.isAdong() && orderParameter.isNormalAddOrder();
    }

    public boolean canUseDetailFeature() {
        return !AppPrefs.isQuickModel() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp()
                && !orderParameter.isWuuorder() && (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0
                || ConfigStore.INSTANCE.autoSaveOrderMenuEnabled()) && !isSxqhxtEnabled();
    }

    public boolean isVersion133Enabled() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.3") >= 0 && !isSxqhxtEnabled();
    }

    public boolean isBarcodeEnabled() {
        return AppPrefs.hasCopyItemAuth() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.6") >= 0 && !AppPrefs.isQuickModel();
    }

    public boolean isVersion131Enabled() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.1") >= 0 && !isSxqhxtEnabled();
    }

    public boolean isDetailActionEnabled() {

        return !AppPrefs.isQuickModel() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp()
                && !orderParameter.isWuuorder() && (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.4") >= 0) && !isSxqhxtEnabled();
    }

    public boolean isOrderMethodEnabled() {
        return !AppPrefs.isQuickModel()
                && !orderParameter.isTempDetail()
                && !orderParameter.isNewTemp()
                && !orderParameter.isWuuorder()
                && AppPrefs.hasMakeUpPkgAuth()
                && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.1") >= 0;
    }

    public boolean isCanSettleChecked() {
        return ConfigStore.INSTANCE.addOrderReadMenuEnabled() && canSettleLiveData.getValue() != null
                && canSettleLiveData.getValue() && canUseDetailFeature();
    }

    public boolean isMultiItemFlowEnabled() {
        return ConfigStore.INSTANCE.autoSaveOrderMenuEnabled()
                && AppPrefs.isAdong()
                && !AppPrefs.isQuickModel() && !orderParameter.isWuuorder()
                && !orderParameter.isNewTemp() && !orderParameter.isTempDetail() && !orderParameter.isQueryOpenLoadItems() && pointLive.getValue() != null
                && pointLive.getValue().getPointState() != 3 && shopCards != null && shopCards.size() != 0;
    }
    LiveData<List<DbFunctionMore>> functionMoreList;
    private RightItemBean currentRightItem;
    MutableLiveData<String> statusLive = new MutableLiveData<>();
    public MutableLiveData<List<OrderOption>> itemClazzLive = new MutableLiveData<>();
    public ObservableField<String> totalText = new ObservableField<>();
    public ObservableInt itemCount = new ObservableInt();
    public ObservableField<String> seatName = new ObservableField<>();
    public MutableLiveData<Long> selectedIdLive = new MutableLiveData<>();
    public ObservableField<String> personText = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public MutableLiveData<Integer> positionLive = new MutableLiveData<>();
    public MutableLiveData<Integer> scrollLive = new MutableLiveData<>();
    ObservableField<String> searchText = new ObservableField<>();
    public ObservableField<String> bsCodeText = new ObservableField<>();
    public ObservableField<Boolean> showDiscount = new ObservableField<>(Boolean.valueOf(false));
    public Boolean firstLoad = true;
    public MutableLiveData<String> nameLive = new MutableLiveData<>();
    public MutableLiveData<String> noteLive = new MutableLiveData<>();
    public MutableLiveData<String> extraLive = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> printOrderLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLive = new MutableLiveData<>();
    public ObservableField<String> serviceFeeText = new ObservableField<>("\u670d\u52a1\u8d39\uff1a0");
    public ArrayList<ShopCardBean> savedShopCards = new ArrayList<>();
    Boolean cartOptionEnabled = ConfigStore.INSTANCE.isCartOptionEnabled();
    Boolean orderOptionEnabled = ConfigStore.INSTANCE.isOrderOptionEnabled();

    private boolean isOrderEditable() {
        // Not online, temp, new temp or open-load. With point mode on and the point state
        // required, the point must be in state 3.
        return !orderParameter.isWuuorder() && !orderParameter.isNewTemp() && !orderParameter.isTempDetail() && !orderParameter.isQueryOpenLoadItems() && (!AppPrefs.isPointModeEnabled()
                || AppPrefs.isPointModeEnabled() && !ConfigStore.INSTANCE.isPointStateRequired()
                || AppPrefs.isPointModeEnabled() && ConfigStore.INSTANCE.isPointStateRequired() && pointLive.getValue() != null && pointLive.getValue().getPointState() == 3);
    }

    public int getItemPriceType(long itemId) {
        // Size id -1 asks for the item-level plan.
        return getDatabase().itemPlanDao().getPriceType(itemId, -1L);
    }

    public void loadUsedFunctionMores() {
        functionMoreList = getDatabase().functionMoreDao().getAllFunctionMoresUsed("shopping_cart");
    }

    public List<DbFunctionMore> getAllFunctionMores() {
        return getDatabase().functionMoreDao().getAllFunctionMoresbyType("shopping_cart");
    }

    public void saveFunctionMores() {
        // Builds the cart's function list from the current permissions and version checks and
        // inserts it in one transaction; the detail-action flag fills two slots.
        List<DbFunctionMore> mores = cartManager.buildFunctionMores(isVersion133Enabled(), canEditOrder(), isDetailActionEnabled(),
                isDetailActionEnabled(), isAddSauceSupported(), canUseDetailFeature(), AppPrefs.hasGiftPermission(), isOrderMethodEnabled(), ConfigStore.INSTANCE.priceChangeEnabled());
        getDatabase().beginTransaction();
        getDatabase().functionMoreDao().insertAll(mores);
        getDatabase().setTransactionSuccessful();
        getDatabase().endTransaction();
    }

    public void saveFunctionMoreOrder(List<DbFunctionMore> mores) {
        // The list index becomes the stored order, so the first entry gets 0.
        for (int i = 0; i < mores.size(); i++) {
            mores.get(i).setOrderId(i);
        }
        getDatabase().functionMoreDao().insertAll(mores);
    }

    private boolean isAddSauceSupported() {
        // Needs at least one gift, a server at "1.3.1" or later, no temp order and no sxqhxt mode.
        boolean hasItems = fullGifts != null && fullGifts.size() > 0;
        boolean isNewOrTempOrder = orderParameter.isNewTemp() || orderParameter.isTempDetail();
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.1") >= 0 && !isNewOrTempOrder && hasItems && !isSxqhxtEnabled();
    }

    public void resetFunctionStates() {
        // Sets states 0 for functions 1 and 2, then recomputes which of functions 6 and 7 are
        // used.
        setFunctionState(1, 0);
        setFunctionState(2, 0);
        refreshFunctionStates();
    }

    public void refreshFunctionStates() {
        // Function 6 is used under the version, temp and sxqhxt checks; function 7 also needs
        // gifts.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.1") >= 0 && !orderParameter.isNewTemp() && !orderParameter.isTempDetail() && !isSxqhxtEnabled()) {
            setFunctionUsed(6, true);
            if (fullGifts != null && fullGifts.size() > 0) {
                setFunctionUsed(7, true);
            } else {
                setFunctionUsed(7, false);
            }
        } else {
            setFunctionUsed(6, false);
            setFunctionUsed(7, false);
        }
    }

    public void setFunctionState(int functionItem, int buttonMode) {

        getDatabase().functionMoreDao().updateFunctionState(functionItem, buttonMode);

    }

    public void setFunctionUsed(int functionItem, boolean used) {

        getDatabase().functionMoreDao().updateFunctionUsed(functionItem, used);

    }

    public void addSource(long needAddQty, long siId) {
        requestAddSource(needAddQty, siId, false);
    }

    public void addSourceAndConfirm(long needAddQty, long siId) {
        requestAddSource(needAddQty, siId, true);
    }

    public void requestAddSource(long needAddQty, long siId, boolean isAddSauce) {
        // The response ssId is kept. With no sauce to add, confirmLive is set; otherwise totalLive
        // gets the summed quantity.
        BaseRequestParam<AddSourceRequest> param = new BaseRequestParam<>();
        param.setParams(new AddSourceRequest(siId, needAddQty, false, isAddSauce));

        getApiService().checkSauceAndFillQty(param)
                .flatMap(new DataExtractor<>())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<AddSourceResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(AddSourceResponse response) {
                        super.onNext(response);
                        chargeMode = response.getSsId();
                        if (response.getNeedAddSauceList() == null || response.getNeedAddSauceList().size() == 0) {
                            confirmLive.setValue(true);
                        } else {
                            totalLive.setValue(sumNeedAddQty(response.getNeedAddSauceList()));
                        }

                    }
                });

    }

    public void combineSplellItems() {
        // The first checked grouped or temp line becomes the head (splellType 1, type 5), and the
        // other checked ones become members (2, type 4) removed from the top level. For example
        // checked A, B and C give head A with members B and C.
        if (!checkSplellItems()) {
            ArrayList<ShopCardBean> splelleds = new ArrayList<>();
            //拼菜成功提示语
            StringBuilder message = new StringBuilder();
            boolean first = true;
            for (ShopCardBean item : shopCards) {
                boolean isPincaiItem = getDatabase().itemDao().getIsPincaiById(item.getId()) == 1;
                item.setPointAreShowServer(pointAreShowServer);
                if (item.isChecked() && first && item.getSplellType() == 0 && (item.getTempItem() != null || isPincaiItem)) {
                    item.setSplellType(1);
                    item.setType(5);
                    message.append("、" + item.getName());
                    first = false;
                } else if (item.isChecked() && !first && item.getSplellType() == 0 && (item.getTempItem() != null || isPincaiItem)) {
                    item.setSplellType(2);
                    item.setType(4);
                    splelleds.add(item);
                    message.append("、" + item.getName());
                }


            }
            Iterator<ShopCardBean> iterator = shopCards.iterator();
            while (iterator.hasNext()) {
                ShopCardBean item = iterator.next();
                if (item.isChecked() && (item.getTempItem() != null || getDatabase().itemDao().getIsPincaiById(item.getId()) == 1) && item.getSplellType() == 1) {
                    item.setSplelleds(splelleds);

                } else if (item.isChecked() && (item.getTempItem() != null || getDatabase().itemDao().getIsPincaiById(item.getId()) == 1) && item.getSplellType() == 2) {
                    iterator.remove();
                }
            }
            // Each name is prefixed with the separator, so the first one is removed before the
            // suffix is added.
            if (message.toString().startsWith("、")) {
                message.deleteCharAt(0);
            }
            if (!TextUtils.isEmpty(message)) {
                messageLiveData.postValue(message + "拼菜成功");
            }


            refreshTotals();
            enabledLive.postValue(true);
        }

    }

    private boolean checkSplellItems() {

        ArrayList<ShopCardBean> notSplellableItems = new ArrayList<>();
        ArrayList<ShopCardBean> alreadySplelledItems = new ArrayList<>();

        for (ShopCardBean item : shopCardsLive.getValue()) {
            boolean isPincaiItem = getDatabase().itemDao().getIsPincaiById(item.getId()) == 1;
            if (item.isChecked() && item.getTempItem() == null && !isPincaiItem) {
                notSplellableItems.add(item);
            } else if (item.isChecked() && item.getSplellType() != 0 && ((item.getTempItem() != null || isPincaiItem))) {
                alreadySplelledItems.add(item);
            }
        }
        if (notSplellableItems.size() > 0) {
            //提示语
            StringBuilder message = new StringBuilder();
            for (ShopCardBean item : notSplellableItems) {
                message.append("、" + item.getName() + "菜品");
            }
            if (message.toString().startsWith("、")) {
                message.deleteCharAt(0);
            }

            messageLiveData.postValue(message + "不是拼菜品项，不可拼菜");
            return true;
        } else if (alreadySplelledItems.size() > 0) {
            //提示语
            StringBuilder message = new StringBuilder();
            for (ShopCardBean item : alreadySplelledItems) {
                message.append("、" + item.getName() + "菜品");
            }
            if (message.toString().startsWith("、")) {
                message.deleteCharAt(0);
            }
            messageLiveData.postValue(message + "已是拼菜菜品");
            return true;
        }
        return false;
    }


    private double sumNeedAddQty(List<AddSauceItem> billDetails) {
        double sum = 0;
        for (AddSauceItem detail : billDetails) {
            // A plain double sum, unlike the BigDecimal sums elsewhere.
            sum = sum + detail.getNeedAddQty();
        }
        return sum;
    }

    public String getSessionId() {
        return chargeMode;
    }

    public void setSessionId(String sessionId) {
        this.chargeMode = sessionId;
    }

    public void loadOrderDetail(long pointId) {

        // 1. 准备阶段
        prepareOrderLoad(pointId)
                // 2. 获取订单概览
                .flatMap(show -> {
                    QueryOrderAllRequest request = new QueryOrderAllRequest(pointId, 0);
                    BaseRequestParam<QueryOrderAllRequest> param = new BaseRequestParam<>();
                    param.setParams(request);
                    return getApiService().queryOrderAll(param);
                })
                .flatMap(new DataExtractor<>())
                // 3. 处理概览响应并回填订单参数
                .flatMap(orderAllResponse -> applyOrderResponse(pointId, orderAllResponse))
                // 4. 拉取账单详情
                .flatMap(orderAllResponse -> BillDetailRepository.INSTANCE.loadBillDetails(orderAllResponse, isQueryOrderEnabled()))

                // 5. 线程调度并统一发射 UI 事件
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<List<BillDetailBean>>(disposables, loadingState) {
                    @Override
                    public void onNext(List<BillDetailBean> list) {
                        super.onNext(list);
                        if (list != null) {
                            // The item count is the number of bill detail rows.
                            orderParameter.setItemQty(list.size());
                        }
                        initFromParameter(); // 初始化界面参数
                        pointIdLive.setValue(pointId); // 统一发射主界面加载事件
                    }
                });
    }

    /**
     * 辅助方法：准备加载，处理本地销单与缓存清理
     */
    private io.reactivex.Observable<Boolean> prepareOrderLoad(long pointId) {
        return io.reactivex.Observable.create(emitter -> {
            // The stored cart of the old order is deleted.
            if (getDatabase().solidDao().getSollid(orderParameter.getPointId(), orderParameter.getBsid()) != null) {
                getDatabase().solidDao().delete(orderParameter.getPointId());
            }
            // Versions are compared part by part as numbers, so "1.10.0" sorts above "1.4.0"; the same
            // holds for the other version gates in this class.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.0") >= 0) {
                getMmkv().removeValueForKey(ConfigKeys.INSTANCE.getBsidPoint());
            }
            // selectSeat goes to the main thread because it calls pointLive.setValue, which
            // LiveData allows only there; the emitter may run on a worker thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> selectSeat(pointId));
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /**
     * 辅助方法：将概览响应的数据回填至 orderParameter
     */
    private ObservableSource<QueryOrderAllResponse> applyOrderResponse(long pointId, QueryOrderAllResponse response) {
        return observer -> {
            // orderParameter is replaced with a new instance, so flags of the old parameter (temp,
            // online, buffet) do not carry over.
            AddOrderParameter oldParameter = orderParameter;
            orderParameter = new AddOrderParameter();
            orderParameter.setPointId(pointId);
            orderParameter.setBsid(response.getBsId());
            // The amounts are stored as money strings, which initFromParameter parses back into
            // doubles.
            orderParameter.setCostTotal(NumberUtils.toMoney(response.getCostTotal()));
            orderParameter.setItemsTotal(NumberUtils.toMoney(response.getItemsTotal()));
            orderParameter.setPerson(response.getPeopleQty());
            orderParameter.setTotal(NumberUtils.toMoney(response.getLastTotal()));
            orderParameter.setScOrder(response.getIsScOrder());
            if (response.getSvcFee() != null) {
                orderParameter.setSvcFee(response.getSvcFee());
            }
            if (response.getItemOrigMoney() != null) {
                orderParameter.setItemOrigMoney(response.getItemOrigMoney());
            }

            observer.onNext(response);
            observer.onComplete();
        };
    }

    public boolean isQueryOrderEnabled() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.8") >= 0 && ConfigStore.INSTANCE.orderDisplayByItemClassEnabled();
    }

    public void queryOrderDetail(boolean shouldIncrementTableQty) {

        QueryOrderAllRequest request = new QueryOrderAllRequest(orderParameter.getPointId(), 0);
        final BaseRequestParam param = new BaseRequestParam<QueryOrderAllRequest>();
        param.setParams(request);

        // observeOn puts the results on the main thread whichever scheduler subscribeOn picks.
        getApiService().queryOrderAll(param)
                .flatMap(new DataExtractor<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Object o) {
                handleQueryOrderAll((QueryOrderAllResponse) o);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("errors", e.toString());
                loadingState.setValue(false);
                contentLiveData.setValue("获取账单失败：" + e.getMessage());
                // A failed query still loads the items, without updating the table count.
                loadItems(); //查询失败时不更新tableqty
            }

            @Override
            public void onComplete() {

            }

            private void handleQueryOrderAll(QueryOrderAllResponse response) {
                // Outside the xjd model the response goes to the cart helper, sets the table
                // count, is posted only when the flag asks for it, and then loadItems runs. The
                // xjd model only posts orderAllResult.
                if (!AppPrefs.isXjdModel()) {
                    cartManager.setMResponse(response);
                    orderParameter.setTableQty(response.getTableQty());
                    if (shouldIncrementTableQty) {
                        orderAllLive.setValue(response);
                    }
                    loadItems();

                } else {
                    orderAllResult.setValue(response);
                }
            }
        });
    }

    public boolean canSelectPointItem(RightItemBean item, Boolean has2Fish) {
        // Returns true when the selection must be blocked. This applies only in sxqhxt mode, and
        // with a null item it returns false.
        if (!isSxqhxtEnabled() || item == null) {
            return false;
        } else if (orderParameter.isHaveItem()) {
            hintLiveData.postValue(getString(R.string.point_only_single));
            return true;
        } else if (item.getIsPackage() == 1) {
            messageLiveData.postValue(getString(R.string.point_no_pkg));
            return true;
        } else if (has2Fish) {
            messageLiveData.postValue(getString(R.string.point_no_spell));
            return true;
        } else if (item.getQty() != 0) {
            messageLiveData.postValue("请去购物车修改数量");
            return true;
        } else if (shopCards.size() > 0 && item.getQty() == 0) {
            hintLiveData.postValue(getString(R.string.point_only_single));
            return true;
        }
        return false;

    }

    public boolean rejectPointItemChange(RightItemBean item, Boolean has2Fish) {

        // In sxqhxt mode every quantity change from the menu is refused.
        if (!isSxqhxtEnabled()) {
            return false;
        } else {
            messageLiveData.postValue("请去购物车修改数量");
            return true;
        }

    }

    public boolean isSxqhxtEnabled() {
        // Needs local mode and a known point with sxqhxt open.
        return isLocalMode && pointLive.getValue() != null && pointLive.getValue().isOpenSxqhxt();
    }

    public PointBean getSeat(long id) {
        return getDatabase().seatDao().getSeatById(id);
    }

    public void postItemsById(long id) {
        // Matches by item id, so every line of that item is published, whatever its size.
        ArrayList<ShopCardBean> items = new ArrayList<>();
        for (ShopCardBean item : shopCards) {
            if (item.getId() == id) {
                items.add(item);
            }
        }
        selectedCardsLive.postValue(items);
    }

    public ArrayList<ShopCardBean> getItemsNeedingDetail() {
        // Lines without details that are not presents or gifts qualify; with the group menu on,
        // the item must also support package details. realPosition is set to the line's index for
        // removeDetailCards.
        ArrayList<ShopCardBean> items = new ArrayList<>();
        for (ShopCardBean item : shopCards) {
            if (item.getDetails() == null && !item.isPresentItem() && !item.isFullGift() && (groupItemsEnabled ? getDatabase().itemDao().getSupportPackageDetail(item.getId()) : true)) {
                item.setRealPosition(shopCards.indexOf(item));
                items.add(item);
            }
        }
        return items;
    }

    public void setSelectedItem(RightItemBean selectedItem) {
        this.currentRightItem = selectedItem;
    }

    public RightItemBean getSelectedItem() {
        return currentRightItem;
    }

    public void loadMakeUpPkg(int query) {
        BaseRequestParam<MakeUpPkgViewRequest> param = new BaseRequestParam<>();
        MakeUpPkgViewRequest request = new MakeUpPkgViewRequest();
        request.setBsId(getBsid());
        request.setType(query);
        param.setParams(request);
        getApiService().makeUpPkgView(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<MakeUpPkgViewResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(MakeUpPkgViewResponse o) {
                        super.onNext(o);

                        // boolHolder gets true on success.
                        boolHolder.postValue(true);

                    }
                });
    }

    public void clearSolidRecord() {
        // Deletes the stored cart of the point in AppPrefs, not the current orderParameter point.
        getDatabase().solidDao().delete(AppPrefs.getPointId());
    }

    // Members the class calls under these names.

    private void setPayState(int state) {
        payState = state;
        // the pay state is the bindable value the order list (FragmentOrderListBinding, field 77) reads as getDinerCount
        setDinerCount(state);
    }

    /** The point of the order is known (selectSeat found it). */
    private boolean isPointValid() {
        return pointLive.getValue() != null;
    }

    /** Per-capita and service fee apply to table orders (not temp, online or lite). */
    private boolean shouldShowServiceFee() {
        return !AppPrefs.isLiteMode() && !orderParameter.isNewTemp() && !orderParameter.isTempDetail() && !orderParameter.isWuuorder();
    }

    /** The cart is shown grouped by item class. */
    private boolean isClassSortMode() {
        return isShoppingCartGrouped();
    }

    // FragmentOrderListBinding (OrderListFragment) reads these: the order hint shows on online (Wuu) orders; OrderListFragment fills remark from remarkLive
    public boolean isOrderHintShown() { return orderParameter.isWuuorder(); }
    public ObservableField<String> remark = new ObservableField<>();
    public ObservableField<String> remarkHint = new ObservableField<>();
}
