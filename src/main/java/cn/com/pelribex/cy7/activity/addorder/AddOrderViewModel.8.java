package cn.com.pelribex.cy7.activity.addorder;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.request.AddScorderRequest;
import cn.com.pelribex.cy7.http.bean.request.AddSettleLockRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryPresetRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryPrintRequest;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.LogLoadingObserver;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.error.BusinessException;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.BigDecimalUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, ChargeRateProvider {
    //点餐参数
    public AddOrderParameter orderParameter;
    public ShoppingCart cartManager;

    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllLive = new MutableLiveData<>();
    public boolean needRefresh;
    private boolean loadingFlag = false;

    private int dinerCount;//用餐人数

    //下单返回的数据
    public AddOrderResponse addOrderResponse;
    MutableLiveData<String> errorMessage = new MutableLiveData<>();
    //左侧分类
    public MutableLiveData<List<OrderOption>> categoryLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive2 = new MutableLiveData<>();
    //购物车数据
    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();


    public ObservableInt emptyVisibility = new ObservableInt();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableInt countField = new ObservableInt();
    //购物车的list
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
    public MutableLiveData<Long> deletedIdLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> clearLive = new MutableLiveData<>();

    //下单返回结果
    public MutableLiveData<AddOrderResponse> addOrderLiveData = new MutableLiveData<>();
    ArrayList<Remark> remarks = new ArrayList<>();//备注数据

    MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    public MutableLiveData<List<BasePrintItem>> billItemsLiveData = new MutableLiveData<>();
    MutableLiveData<List<BasePrintItem>> printItemsTemp = new MutableLiveData<>();
    private int itemStatusFlag = 0;
    public ObservableField<String> perCapitaText = new ObservableField<>();
    public MutableLiveData<String> errorLiveData2 = new MutableLiveData<>();

    public MutableLiveData<String> mainErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<String> secondaryErrorLiveData = new MutableLiveData<>();


    public MutableLiveData<Boolean> canOrderLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> canSettleLiveData = new MutableLiveData<>();
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();

    Boolean filterByCategory = ConfigStore.Companion.gloryButlerEnabled();
    Boolean isAutoPrint = ConfigStore.Companion.addOrderMultiSpecificationEnabled();

    Boolean pointAreShowServer = false;

    public MutableLiveData<String> designateTextLive = new MutableLiveData<>();


    private BaseRequestParam<AddScorderRequest> buildScorderParam(String deviceId, boolean isTemp) {
        AddScorderRequest request = new AddScorderRequest();
        // deviceId must be a numeric string, otherwise parseLong throws.
        request.setTokenId(Long.parseLong(deviceId));
        request.setPointId(orderParameter.getPointId());
        // Only a temp order on a device without printing asks the server to print ("1"); every
        // other case sends "0".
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
        createPrintRequest(addOrderResponse)
                .flatMap(param -> getApiService().queryPrint(param))
                .flatMap(new DataExtractor())
                .flatMap(queryPrintResponse -> {
                    // The title depends on whether this is a Wuu order, which is known only from
                    // orderParameter.
                    queryPrintResponse.setTitle(!orderParameter.isWuuorder() ? getString2(R.string.addorder) : getString2(R.string.stay_single));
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
        return io.reactivex.Observable.create(new ObservableOnSubscribe<BaseRequestParam<QueryPrintRequest>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseRequestParam<QueryPrintRequest>> emitter) throws Exception {
                // Needs addOrderResponse from a completed order, since it supplies the bs and ss
                // ids.
                QueryPrintRequest queryPrintRequest = new QueryPrintRequest(orderParameter.getPointId(), response.getBsId(), 1, response.getSsId());
                BaseRequestParam<QueryPrintRequest> requestParam = new BaseRequestParam<>();
                requestParam.setParams(queryPrintRequest);
                Long waiterId = getDatabase().seatDao().getWaiterId(orderParameter.getPointId());
                // A waiter id of 0 means none, so no user id is sent. This unboxes the Long, so a
                // null id would throw.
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

    public void setDinerCount(int dinerCount) {
        this.dinerCount = dinerCount;
        // 77 is the data-binding field id passed to notifyFieldChanged for this property.
        notifyFieldChanged(77);
    }


    public List<MakeMethod> findMethodsByItemId(Long id) {
        return getDatabase().itemMethodDao().getMethodByItemId(id);
    }

    public ShopCardBean buildShopCardFromSize(MultiSizeBean bean, ArrayList<MakeMethod> methods) {
        // A new card always starts at quantity 1.0; stdPrice must not be null.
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
        // -1 as the size id marks a card with no size.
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
        // Empty text is skipped, but non-numeric text makes parseDouble throw.
        if (!TextUtils.isEmpty(parameter.getAuxiliaryNum())) {//辅助数量
            shopCardBean.setAuxiliaryUnitQty(Double.parseDouble(parameter.getAuxiliaryNum()));
        }
        shopCardBean.setAuxiliaryUnitId(bean.getAuxiliaryUnitId());
        shopCardBean.setAuxiliaryUnitName(bean.getAuxiliaryUnitName());
        // The main quantity wins over the modified quantity, and 1 is used when both are empty.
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
        // 1 means multi-size with methods, 2 multi-size only, 3 methods only, and -1 a plain item.
        // The method list may be queried up to three times.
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
        // Operator precedence matters here: && binds tighter than ||. Editing is allowed when
        // server version is at least 1.1.5 outside quick mode, or at least 1.2.2 outside XJD mode,
        // and never for Wuu orders, temp orders or when Sxqhxt is enabled.
        return !orderParameter.isWuuorder() && !orderParameter.isTempDetail() && !orderParameter.isNewTemp()
                && (AppPrefs.getServerVersion().compareTo("1.1.5") >= 0
                && !AppPrefs.isQuickModel() || AppPrefs.getServerVersion().compareTo("1.2.2") >= 0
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
        return orderParameter.isNewTemp()
                || orderParameter.isTempDetail() ? "确定" : "下单";
    }

    /**
     * Returns the quantity to add for one tap on an item, or 0 when it may not be added. In each 0
     * case a message or code has already been posted.
     */
    public double calcAddQty(RightItemBean bean) {
        double addQty;
        // A sold-out item returns 0 before any limit is read, so callers must treat 0 as "do not
        // add".
        if (bean.getSelloutFlg() == 1) {//已沽清的菜本地限制不允许加入购物车
            codeLiveData.postValue(R.string.tip_item_is_sellout);
            return 0;
        }
        final Double minQty = bean.getMinAddQty();//单次最小加菜数
        final double qtyInCart = cartManager.getQtyByItemId(bean.getId());//购物车中总共加的数量
        // remainQty is the effective cap from the limit quantity, max add quantity and limit flag,
        // and is compared against the total already in the cart.
        double remainQty = cartManager.getRealLimit(bean.getLimitQuantity(), bean.getMaxAddQty(), bean.getLimitFlg());
        // The cart total is checked against the limit first, so a full cart posts the "max add"
        // message rather than the minimum-quantity message.
        if (qtyInCart >= remainQty) {
            addQty = 0;//不能再加入购物车
            messageLiveData.postValue(getFormattedString(R.string.item_max_add, new Object[]{NumberFormatUtils.formatTwoDecimalsTrimmed(remainQty)}));
        } else if (minQty > remainQty) {
            addQty = 0;//不能再加入购物车
            codeLiveData.postValue(R.string.not_satisfied_min_num);
        } else {
            if (qtyInCart == 0) {//购物车中没有的时候
                // Any minimum of 1 or less, including zero, becomes a first add of one portion.
                // For example, a minimum of 0.5 still adds 1, while a minimum of 2 adds 2.
                addQty = minQty == 0 || minQty <= 1 ? 1 : minQty;//默认加1份
                // A remaining limit below one portion caps the first add at that remainder. For
                // example, a limit of 0.5 gives a first add of 0.5, which the XJD check below can
                // still turn into 0.
                addQty = remainQty < 1 ? remainQty : addQty;
                //不允许半份时小于1份不能点餐
                if (AppPrefs.isXjdModel() && addQty < 1 && bean.getEnableHalf() == 0) {
                    messageLiveData.postValue("菜品不允许半份");
                    addQty = 0;
                }
            } else {
                if (AppPrefs.getMergeAddBill() != 1 && bean.getIsPackage() != 1) {
                    addQty = 1;
                    // When half portions are not allowed below, only a full portion may be added,
                    // but this branch allows a fractional remainder. For example, a remaining
                    // limit of 3.5 with 3 in the cart adds 0.5 here instead of 1.
                    if (1 > BigDecimalUtils.subtract2(remainQty, qtyInCart)) { //总数 - 已加数量 (1≤剩余份数) 1
                        addQty = BigDecimalUtils.subtract2(remainQty, qtyInCart);//(1>剩余份数) 剩余份数
                    }
                } else {
                    // With merged add bills or a package item, whole-portion rules depend on
                    // whether the item allows half portions.
                    if (bean.getEnableHalf() == 1) {
                        //允许半份，如果不够1份，能加半份
                        addQty = 1;
                        if (1 > BigDecimalUtils.subtract2(remainQty, qtyInCart)) { //总数 - 已加数量 (1≤剩余份数) 1
                            addQty = BigDecimalUtils.subtract2(remainQty, qtyInCart);//(1>剩余份数) 剩余份数
                        }
                    } else {
                        //不允许半份，如果小于1份加入不了购物车
                        if (BigDecimalUtils.subtract2(remainQty, qtyInCart) < 1) { //总数 - 已加数量 (1≤剩余份数) 1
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
        BigDecimal countAll = BigDecimal.ZERO;
        ArrayList<ShopCardBean> list = cartManager.shopList;
        if (list == null) return 0;
        // A classId of -1 counts only temporary items. Their split sub-items are not included
        // here, unlike in the class branch.
        if (classId == -1) {
            for (ShopCardBean bean : list) {
                if (bean.getTempItem() == null) {
                    continue;
                }
                countAll = countAll.add(new BigDecimal(bean.getQty()));
            }
        } else {
            // All class lookups in this loop run inside one database transaction. The transaction
            // is not ended if a lookup throws before endTransaction.
            getDatabase().beginTransaction();
            for (ShopCardBean bean : list) {
                if (bean.getTempItem() == null
                        && Objects.equals(getDatabase().itemDao().getClassId(bean.getId()), classId)) {
                    countAll = countAll.add(new BigDecimal(bean.getQty()));
                }
                // Split sub-items are counted by their own class, even when the parent item is a
                // temporary item or belongs to another class.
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
            getDatabase().endTransaction();
        }

        return countAll.doubleValue();
    }


    public void addShopCards(ArrayList<ShopCardBean> shopCards) {
        // An empty input skips the cache sync, but totals are still refreshed either way.
        if (shopCards.size() != 0) {
            this.shopCards.addAll(shopCards);
            // Iterates over the whole accumulated list, not just the new cards, so every card is
            // re-flagged and posted to deletedIdLiveData. setValue must run on the main thread.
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
        // Show-chosen-item mode or category filtering alone is enough to make the order editable.
        // The trailing temp/Wuu checks bind only to the last clause of the || chain, because &&
        // binds tighter than ||.
        return AppPrefs.isShowChoseItem() || filterByCategory || ((AppPrefs.getServerVersion().compareTo("1.2.5") >= 0
                && !AppPrefs.isQuickModel()) || (AppPrefs.getServerVersion().compareTo("1.2.6") >= 0
                && !AppPrefs.isXjdModel()) || AppPrefs.isXjdModel())
                && !orderParameter.isTempDetail() && !orderParameter.isNewTemp() && !orderParameter.isWuuorder();
    }

    /**
     * 加锁
     */
    public void lockForSettle(long pointId, Long taskInfoId) {
        AddSettleLockRequest lockRequest = new AddSettleLockRequest(pointId, taskInfoId, 1, false, false);
        BaseRequestParam<AddSettleLockRequest> param = new BaseRequestParam<>();
        param.setParams(lockRequest);
        getApiService().settleLock(param)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new LogLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        onLockSuccess((String) o);
                    }

                    public void onLockSuccess(String response) {
                        super.onNext(response);
                        errorLiveData2.postValue("");
                        //锁定成功保存锁信息
                        AppPrefs.setUnlockSettle(new Gson().toJson(new AddSettleLockRequest(pointId, taskInfoId, 1, false, null)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Business errors go to the main error channel. Any other failure goes to
                        // errorLiveData2, which gets "" on success.
                        if (e instanceof BusinessException) {
                            messageLiveData.postValue(e.getMessage());
                            mainErrorLiveData.postValue(e.getMessage());
                        } else {
                            errorLiveData2.postValue(e.getMessage());
                        }
                    }
                });
    }

    public int getRelaCountMode() {
        ArrayList<MakeMethod> methods = new ArrayList<>();
        // shopCardsLive must already hold a value, or this loop throws.
        for (ShopCardBean shopCard : shopCardsLive.getValue()) {
            if (shopCard.isChecked() && shopCard.getUseLimitMethods().size() > 0) {
                methods.addAll(shopCard.getUseLimitMethods());
            }
        }
        // Returns 0 when no checked card has limited methods, 1 when all are rela-count, 2 when
        // none are, and 3 when they are mixed.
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
        // Needs addOrderResponse to be set, since the bs id comes from it.
        QueryPresetRequest request = new QueryPresetRequest(orderParameter.getPointId(), addOrderResponse.getBsId(), TcslPrinter.isSupportPrint(AppPrefs.getDeviceType()));
        request.setIsIncrementalPrintGuestBill(ConfigStore.Companion.getGuestSingleIncrementalPrinting2());
        BaseRequestParam<QueryPresetRequest> requestRequestParam = new BaseRequestParam<>();
        requestRequestParam.setParams(request);

        getApiService().queryPresetBill(requestRequestParam)//查询预结单
                .flatMap(new Function<BaseResponse<PresetBillResponse>, ObservableSource<PresetBillResponse>>() {
                    @Override
                    public ObservableSource<PresetBillResponse> apply(BaseResponse<PresetBillResponse> baseResponse) throws Exception {
                        return io.reactivex.Observable.create(new ObservableOnSubscribe<PresetBillResponse>() {
                            @Override
                            public void subscribe(ObservableEmitter<PresetBillResponse> emitter) throws Exception {
                                // A success result with no data is still treated as a failure.
                                // Error code 415 becomes a NetworkException so it maps differently
                                // from other errors.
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
                        // Sushi express with a non-empty tail list takes precedence over the query
                        // config. Config values other than 1 use the with-code layout.
                        if (ConfigStore.Companion.sushiExpressDinnerEnabled() &&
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
                        // On failure an empty list is posted, so observers can tell that the load
                        // ended.
                        hideLoading();
                        messageLiveData.postValue(ErrorMessageMapper.handleException(e));
                        printItemsTemp.postValue(new ArrayList<>());
                    }
                });
    }

}
