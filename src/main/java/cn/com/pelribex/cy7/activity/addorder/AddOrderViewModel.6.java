package cn.com.pelribex.cy7.activity.addorder;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.BaseViewModelKt;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem;
import cn.com.pelribex.cy7.http.bean.request.AddOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.AddWuuOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.DesignatesRequest;
import cn.com.pelribex.cy7.http.bean.request.FastAddOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryGuestBillRequest;
import cn.com.pelribex.cy7.http.bean.request.Remark;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.print.GuestBillbySushiResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.OpenPointOnErrorFunction;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.RetryWithDelayFunction;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigKeys;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, ChargeRateProvider {

    public ShoppingCart cartManager;
    public AddOrderParameter orderParameter;
    public AddOrderResponse addOrderResponse;
    List<OrderOption> addedItems;

    public boolean needRefresh;
    private long bsId;
    private int peopleQty;
    private String cachedText;

    public MutableLiveData<PointBean> pointLive = new MutableLiveData<>();
    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllLive = new MutableLiveData<>();
    MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive2 = new MutableLiveData<>();

    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();
    public ObservableInt emptyVisibility = new ObservableInt();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableInt countField = new ObservableInt();

    // 购物车中的菜品
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();

    public MutableLiveData<Long> deletedIdLiveData = new MutableLiveData<>();

    // 点菜，下单
    public MutableLiveData<AddOrderResponse> addOrderLiveData = new MutableLiveData<>();
    ArrayList<Remark> remarks = new ArrayList<>();

    public MutableLiveData<List<BasePrintItem>> billItemsLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> countLive = new MutableLiveData<>();
    public MutableLiveData<String> messageLive = new MutableLiveData<>();

    ObservableField<String> requestJson = new ObservableField<>();
    private Long scTempTimeCode = null;
    public Boolean canEdit = true;

    public MutableLiveData<Boolean> checkedClearLiveData = new MutableLiveData<>();
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Double> totalLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    public MutableLiveData<String> messageTextLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledLive = new MutableLiveData<>();
    Boolean bmPromoteEnabled = ConfigStore.instance.newBuffetPlanlingdianEnabled();
    public MutableLiveData<String> designateTextLive = new MutableLiveData<>();
    public MutableLiveData<String> promptLive = new MutableLiveData<>();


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
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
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
                        // Clear the cached token only after a successful result, so the next order
                        // fetches a fresh token while failed attempts keep the old one.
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


    private BaseRequestParam<AddWuuOrderRequest> buildWuuRequest(String tokenId) {
        AddWuuOrderRequest request = new AddWuuOrderRequest();
        request.setPointId(orderParameter.getPointId());
        // tokenId must be a decimal long; a non-numeric token throws NumberFormatException inside
        // flatMap and reaches onError.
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
                        // Success ends this submission; dropping the token makes the next submit
                        // request a new one.
                        cachedText = null;
                        addOrderResponse = response;
                        // With the checked-order setting on, only checked dishes were ordered, so
                        // they are removed from the cart and the screen stays open;
                        // addOrderLiveData is not posted in this branch.
                        if (getSettings().getBoolean(ConfigKeys.ConfigKey.checkedOrderKey())) {
                            removeCheckedCards();
                            refreshTotals();
                            checkedClearLiveData.postValue(false);
                        } else {
                            // Without that setting the cart is emptied unless the keep-cart option
                            // is set, then the order result is posted.
                            if (!ConfigStore.instance.keepCartAfterOrder()) {
                                shopCards.clear();
                            }
                            addOrderLiveData.postValue(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.postValue(false);
                        // Server-side errors go to both message channels plus countLive; other
                        // failures, such as network ones, are shown as plain content text.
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
        // Same rule: a non-numeric tokenId fails the stream through onError.
        request.setTokenId(Long.parseLong(tokenId));
        request.setPointId(orderParameter.getPointId());
        request.setAddOrderWaiterId(AppPrefs.getUserId());
        request.setRemarks(remarks);
        request.setAuthCode(authCode);
        request.setAuthId(authId);
        // needRefresh is sent as the unKitchenPrinting flag.
        request.setUnKitchenPrinting(needRefresh);

        // Orders tied to an existing order id also carry its id, with reserve order type 2.
        if (orderParameter.isWuuorder()) {
            request.setOrderId(orderParameter.getOrderInfo().getId());
            request.setReserveOrderType(2);
        }

        if (saveScTemp) {
            if (orderParameter.isTempDetail()) {
                request.setScTempId(orderParameter.getScTempId());
            }
            // Use the stored time code when one is set; otherwise stamp the current time in
            // milliseconds.
            if (scTempTimeCode == null) {
                request.setScTempTimeCode(System.currentTimeMillis());
            } else {
                request.setScTempTimeCode(scTempTimeCode);
            }
            request.setSaveScTemp(true);
            request.setTempRemark(tempRemark);
        }
        // Items are built with mark value 1 here; the fast path passes its own isMark.
        request.setItems(cartManager.buildOrderItems(1));
        // The serialized request is kept in requestJson before sending.
        requestJson.set(new Gson().toJson(request));

        BaseRequestParam<AddOrderRequest> params = new BaseRequestParam<>();
        params.setParams(request);
        return params;
    }

    /**
     * Removes checked dishes from the cart. Unchecked side items of a removed dish are promoted to
     * top-level dishes: side type 0, type 1. Checked side items of an unchecked dish are removed
     * on their own.
     */
    private void removeCheckedCards() {
        Iterator<ShopCardBean> iterator = shopCards.iterator();
        ArrayList<ShopCardBean> tempList = new ArrayList<>();
        while (iterator.hasNext()) {
            ShopCardBean item = iterator.next();
            if (item.isChecked()) {
                // Removal goes through the iterator; calling shopCards.remove while looping would
                // throw ConcurrentModificationException.
                iterator.remove();
                // setValue requires the main thread; this runs from the observer's onNext, which
                // is delivered on the UI scheduler.
                deletedIdLiveData.setValue(item.getId());
                if (item.getSplelleds() != null && item.getSplelleds().size() > 0) {
                    for (ShopCardBean added : item.getSplelleds()) {
                        if (!added.isChecked()) {
                            added.setSideType(0);
                            added.setType(1);
                            // Promoted items are gathered in tempList and added after the loop,
                            // since adding to shopCards mid-iteration would also break the
                            // iterator.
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
        shopCardsLive.postValue(cartManager.sortCartByClass(shopCards, addedItems));
    }

    /**
     * @param peopleQty 桌位人数
     * @param isMember  是否使用会员价
     * @param authCode  授权码
     */
    public void submitFastOrder(int peopleQty, boolean isMember, String authCode,
                                String tableFlag, Long pointId, String remark, int isMark) {

        BaseRequest request = new BaseRequest();
        getApiService().getToken(request)
                .flatMap(new DataExtractor())
                .flatMap(new Function<String, ObservableSource<BaseResponse<AddOrderResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddOrderResponse>> apply(String tokenId) throws Exception {
                        // Unlike the other submit paths, a fresh token is used every time and
                        // there is no retryWhen, so nothing is cached.
                        return getApiService().fastAddOrder(buildFastAddOrderRequest(tokenId, peopleQty,
                                isMember, authCode, tableFlag, pointId, remark, isMark));
                    }
                })
                .flatMap(new DataExtractor())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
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
        request.setItems(cartManager.buildOrderItems(isMark));

        BaseRequestParam<FastAddOrderRequest> params = new BaseRequestParam<>();
        params.setParams(request);
        return params;
    }

    /**
     * 下单后挂单
     */
    public void submitAndDesignate(int peopleQty, boolean isMember, int peos) {

        // The stored people count used later by designateTable comes from peos, not from
        // peopleQty; peopleQty only goes into the order request.
        this.peopleQty = peos;
        List<AddOrderItem> baseItems = buildAddOrderItems();
        // An empty cart posts a prompt and sends nothing. The items are built again inside
        // buildFastRequestWithItems, so cart changes made in between are what gets sent.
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
                        // Only the bill id moves on; the following steps need just bsId.
                        return io.reactivex.Observable.just(response.getBsId());
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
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
                        int fastAuth = AppPrefs.getFastSettleAuth();
                        // A fast settle auth value of 0 chains straight into designateTable. Any
                        // other value posts an empty designate text so the UI can take over.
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
        // Here the point comes from AppPrefs, not from orderParameter as in the other builders.
        request.setPointId(AppPrefs.getPointId());
        request.setAddOrderWaiterId(AppPrefs.getUserId());
        request.setPeopleQty(peopleQty);
        request.setFastFoodMemberPriceFlg(isMember);
        request.setItems(buildAddOrderItems());
        BaseRequestParam<FastAddOrderRequest> params = new BaseRequestParam<>();
        params.setParams(request);
        return params;
    }

    /**
     * Converts cart dishes into order items. Package children keep their own methods. Outside
     * quick mode, each method's box id adds up box quantities, which are appended as extra items.
     */
    private ArrayList<AddOrderItem> buildAddOrderItems() {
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
                            // A box id must parse as a long; a non-numeric one throws
                            // NumberFormatException out of this method.
                            if (boxMap.containsKey(Long.parseLong(boxId))) {
                                Integer total = boxMap.get(Long.parseLong(boxId));
                                // Quantities are rounded up per dish before summing. For example,
                                // dishes of 1.5 and 2 with the same box give 2 + 2 = 4 boxes.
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
            // Box lines use size id -1 and no serve way.
            AddOrderItem orderItem = new AddOrderItem(boxId, qty, -1L, null);
            orderItems.add(orderItem);
        }
        return orderItems;
    }

    /**
     * 挂单
     */
    private void designateTable() {
        DesignatesRequest designatesRequest = new DesignatesRequest(bsId, peopleQty);
        BaseRequestParam<DesignatesRequest> params = new BaseRequestParam<>();
        params.setParams(designatesRequest);

        getApiService().designates(params)
                .retryWhen(new RetryWithDelayFunction(3, 1000))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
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
                        // The guest bill is queried only after designation succeeds, because it
                        // needs bsId to be on the server.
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
        QueryGuestBillRequest billRequest = new QueryGuestBillRequest(bsId);
        BaseRequestParam<QueryGuestBillRequest> params = new BaseRequestParam<>();
        params.setParams(billRequest);

        getApiService().queryGuestBill(params)
                .flatMap(new Function<BaseResponse<GuestBillbySushiResponse>, ObservableSource<GuestBillbySushiResponse>>() {
                    @Override
                    public ObservableSource<GuestBillbySushiResponse> apply(BaseResponse<GuestBillbySushiResponse> response) throws Exception {
                        return io.reactivex.Observable.create(new ObservableOnSubscribe<GuestBillbySushiResponse>() {
                            @Override
                            public void subscribe(ObservableEmitter<GuestBillbySushiResponse> emitter) throws Exception {
                                // Result 1 with data emits the bill. Result 1 without data fails
                                // with the server message. Error code 415 becomes a
                                // NetworkException, and any other failure becomes a plain
                                // Exception.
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
                .subscribeOn(schedulers.io())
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

        // An empty cart only posts a prompt. A null shopCards would skip this check.
        if (shopCards != null && shopCards.size() == 0) {
            codeLiveData.postValue(R.string.no_select_order);
            return;
        }

        orderParameter.setPointId(pointId);
        // Sets the point before submitting with an empty auth code, no auth id and the template
        // save enabled.
        submitAuthOrder("", tempRemark, true, null);
    }

}
