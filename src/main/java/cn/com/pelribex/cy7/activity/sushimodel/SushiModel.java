/*
 * Backs the ordering screen: it builds the item list from the local database, turns row quantities
 * into an order request, and runs the network chain that places, designates and prints the order.
 * loadRightItems posts the filtered list to rightItems. placeOrder keeps the row container,
 * collects items with buildOrderItems, fetches a token, calls fastAddOrder and stores the returned
 * bsId in orderId. With fast settle permission 0 the order is designated, and a guest bill is
 * fetched, built into print items and posted on printItems; otherwise settleEvent is posted.
 * orderType, orderId and orderItems are set by placeOrder and read by the later steps, so they
 * describe the latest submission.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import cn.com.pelribex.cy7.activity.addorder.OrderOption;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.RetryWithDelayFunction;
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.DesignatesRequest;
import cn.com.pelribex.cy7.http.bean.request.FastAddOrderRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryGuestBillRequest;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.print.GuestBillbySushiResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.error.NetworkException;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SushiModel extends BaseViewModel {
    /**
     * Holds the items shown as rows. It must have a value before placeOrder, because
     * buildOrderItems sizes its loop by this list.
     */
    MutableLiveData<List<RightItemBean>> rightItems = new MutableLiveData<>();
    /**
     * Rebuilt on each buildOrderItems call from the rows whose quantity is above 0.
     */
    private List<ShopCardBean> shopCards = new ArrayList<>();
    /**
     * Set by placeOrder; its child i is read as the row for item i of rightItems.
     */
    private LinearLayout itemContainer;
    public MutableLiveData<List<BasePrintItem>> printItems = new MutableLiveData<>();
    /**
     * Posted only when placing the order fails; the screen shows it with a retry.
     */
    MutableLiveData<String> promptMessage = new MutableLiveData<>();
    /**
     * Posted with an empty string in place of designating the order when fast settle permission is
     * not 0; only the event itself matters.
     */
    public MutableLiveData<String> settleEvent = new MutableLiveData<>();
    /**
     * Label of the submit button: set to 下单 at construction and switched by updateButtonText.
     */
    public ObservableField<String> buttonText = new ObservableField<>();

    /**
     * Copied from placeOrder and sent in the designate request.
     */
    private int orderType;
    /**
     * The bsId returned by fastAddOrder; designateOrder and printGuestBill both send it.
     */
    private long orderId;
    /**
     * Built at submit time; buildAddOrderParam sends this list rather than reading the rows again.
     */
    private List<AddOrderItem> orderItems;

    public SushiModel(@NonNull Application application) {
        super(application);
        buttonText.set("下单");
    }

    public void loadRightItems() {

        // Whether these ids count as class ids or item ids depends on isChoseItemByClass. The
        // class queries apply them only in by-class mode, and the item queries only in by-item
        // mode.
        List<Long> showItems = AppPrefs.getChoseShowItems();
        List<RightItemBean> items = new ArrayList<>();
        List<OrderOption> clazzes = queryCustomItemClazzes(showItems);

        // Custom classes win whenever any exist; standard classes and their items are used only
        // when none are found.
        if (clazzes == null || clazzes.size() == 0) {
            clazzes = queryItemClazzes(showItems);
            for (OrderOption clazz : clazzes) {
                items.addAll(loadItemsByClazz(showItems, clazz));
            }
        } else {
            for (OrderOption clazz : clazzes) {
                items.addAll(loadCustomItemsByClazz(showItems, clazz));
            }
        }

        // packages, multi-size items and sold-out items are not offered here
        List<RightItemBean> newList = new ArrayList<>();
        for (RightItemBean bean : items) {
            // A value of 1 in any of the three flags drops the item; any other value keeps it.
            if (bean.getIsPackage() != 1 && bean.getEnableMutiSize() != 1 && bean.getSelloutFlg() != 1) {
                newList.add(bean);
            }
        }

        // postValue allows this to run off the main thread; observers still receive the list on
        // the main thread.
        rightItems.postValue(newList);
    }

    private List<RightItemBean> loadCustomItemsByClazz(List<Long> showItems, OrderOption clazz) {
        List<RightItemBean> items;
        // Item-level filtering applies only when chosen items are shown, the choice is made by
        // item rather than by class, and the choice is not empty. This branch reads the preference
        // list again instead of using the showItems argument.
        if (AppPrefs.isShowChoseItem() && !AppPrefs.isChoseItemByClass() && showItems.size() != 0) {
            items = getDatabase().itemDao()
                    .getCustomItems(clazz.getId(), 0,
                            AppPrefs.getChoseShowItems(),
                            null);
        } else {
            items = getDatabase().itemDao()
                    .getCustomItems(clazz.getId(), 0, null);
        }

        return items;
    }

    private List<RightItemBean> loadItemsByClazz(List<Long> showItems, OrderOption clazz) {
        List<RightItemBean> items;
        if (AppPrefs.isShowChoseItem() && !AppPrefs.isChoseItemByClass() && showItems.size() != 0) {
            items = getDatabase().itemDao()
                    .getItems(clazz.getId(), AppPrefs.getItemSortType(), 0,
                            showItems);
        } else {
            items = getDatabase().itemDao()
                    .getItems(clazz.getId(), AppPrefs.getItemSortType(), 0);
        }

        return items;
    }

    private List<OrderOption> queryItemClazzes(List<Long> showItems) {
        List<OrderOption> clazzes;
        // Class-level filtering is the mirror case: chosen items are shown, the choice is made by
        // class, and it is not empty.
        if (AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && showItems.size() != 0) {
            clazzes = getDatabase().itemClazzDao().getClazzItems(showItems);
        } else {
            clazzes = getDatabase().itemClazzDao().getClazzItems();
        }
        return clazzes;
    }

    private List<OrderOption> queryCustomItemClazzes(List<Long> showItems) {
        List<OrderOption> clazzes;
        if (AppPrefs.isShowChoseItem() && AppPrefs.isChoseItemByClass() && showItems.size() != 0) {
            clazzes = getDatabase().customItemClazzDao().getclazzItems(showItems);
        } else {
            clazzes = getDatabase().customItemClazzDao().getclazzItems();
        }
        return clazzes;
    }

    /**
     * The container is kept because buildOrderItems reads quantities from the rows; the items read
     * here are the ones sent in the request body.
     */
    public void placeOrder(final int peopleCount, final boolean fastFoodMember,
                           LinearLayout itemContainer, final int orderType) {

        // Both fields must be set before buildOrderItems, which reads itemContainer.
        this.orderType = orderType;
        this.itemContainer = itemContainer;
        List<AddOrderItem> itemList = buildOrderItems();
        this.orderItems = itemList;

        // An empty list means no row had a quantity above 0, so no request is made.
        if (itemList.size() <= 0) {
            messageLiveData.postValue("请添加菜品数量信息");
            return;
        }

        final BaseRequest request = new BaseRequest();
        // The chain runs the token call, then fastAddOrder with that token, then takes the new
        // order's bsId; a failure at any step goes straight to onError.
        getApiService().getToken(request)
                .flatMap(new DataExtractor<String>())
                .flatMap(new Function<String, ObservableSource<BaseResponse<AddOrderResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AddOrderResponse>>
                    apply(String tokenId) throws Exception {
                        // The items read at the submit tap are sent, so later edits do not change
                        // what is sent.
                        return getApiService().fastAddOrder(buildAddOrderParam(tokenId, peopleCount, fastFoodMember));
                    }
                })
                .flatMap(new DataExtractor<AddOrderResponse>())
                .flatMap(new Function<AddOrderResponse, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(AddOrderResponse addOrderResponse)
                            throws Exception {
                        return Observable.just(addOrderResponse.getBsId());
                    }
                })
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingState.postValue(true);
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(Long bsId) {
                        // Permission 0 designates the order here, which goes on to printing; any
                        // other value hands off to the settle screen through settleEvent.
                        orderId = bsId;
                        if (AppPrefs.getFastSettleAuth() == 0)
                            designateOrder();
                        else
                            settleEvent.postValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        messageLiveData.postValue(e.getMessage());
                        // Posting the prompt makes the screen ask whether to submit again.
                        promptMessage.postValue("下单失败，请重试?");
                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });
    }

    private void designateOrder() {
        // Sends the stored orderId and orderType, so this must follow a successful placeOrder.
        DesignatesRequest request = new DesignatesRequest(orderId, orderType);

        BaseRequestParam<DesignatesRequest> param = new BaseRequestParam<>();
        param.setParams(request);

        // Failures pass through RetryWithDelayFunction before onError sees them.
        getApiService().designates(param)
                .retryWhen(new RetryWithDelayFunction(3, 1000))
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingState.postValue(true);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // After a successful designate, the guest bill is fetched and printed.
                        messageLiveData.postValue("挂单成功");
                        printGuestBill();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        // Errors go to contentLiveData, not promptMessage, so no order retry is
                        // offered here.
                        contentLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingState.postValue(false);
                    }
                });
    }

    private void printGuestBill() {
        final QueryGuestBillRequest request = new QueryGuestBillRequest(orderId);

        BaseRequestParam<QueryGuestBillRequest> param = new BaseRequestParam<>();
        param.setParams(request);

        getApiService().queryGuestBillBySushi(param)
                .flatMap(new Function<BaseResponse<GuestBillbySushiResponse>, ObservableSource<GuestBillbySushiResponse>>() {
                    @Override
                    public ObservableSource<GuestBillbySushiResponse> apply(BaseResponse<GuestBillbySushiResponse> baseResponse)
                            throws Exception {
                        return toGuestBill(baseResponse);
                    }

                    public ObservableSource<GuestBillbySushiResponse>
                    toGuestBill(final BaseResponse<GuestBillbySushiResponse> response) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<GuestBillbySushiResponse>() {
                            @Override
                            public void subscribe(ObservableEmitter<GuestBillbySushiResponse> emitter)
                                    throws Exception {
                                // Result 1 with data emits the bill. Result 1 without data, or any
                                // other result, fails with the server message; error code 415
                                // fails as NetworkException so it can be told apart from other
                                // errors.
                                if (response.getResult() == 1) {
                                    if (response.getData() == null)
                                        emitter.onError(new Exception(response.getMsg()));
                                    else {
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
                    public ObservableSource<List<BasePrintItem>> apply(GuestBillbySushiResponse response)
                            throws Exception {
                        return toPrintItems(response);
                    }

                    public ObservableSource<List<BasePrintItem>>
                    toPrintItems(GuestBillbySushiResponse response) throws Exception {
                        // PrintBillBuilder turns the bill into the print item list the screen
                        // sends to the printer.
                        return PrintBillBuilder.INSTANCE.buildGuestBill(response);
                    }
                })
                .subscribeOn(preferences.io())
                .subscribe(new Observer<List<BasePrintItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(List<BasePrintItem> list) {
                        // The activity reloads the rows and then prints this list.
                        printItems.postValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        contentLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private BaseRequestParam<FastAddOrderRequest> buildAddOrderParam(String tokenId,
                                                                     int peopleCount,
                                                                     boolean fastFoodMember) {
        FastAddOrderRequest request = new FastAddOrderRequest();
        // tokenId arrives as a string and is parsed to a long; a non-numeric token fails the chain
        // through onError.
        request.setTokenId(Long.parseLong(tokenId));
        request.setPointId(AppPrefs.getPointId());
        request.setAddOrderWaiterId(AppPrefs.getUserId());
        request.setPeopleQty(peopleCount);
        request.setFastFoodMemberPriceFlg(fastFoodMember);

        // Uses the list built in placeOrder at the submit tap.
        List<AddOrderItem> itemList = orderItems;
        request.setItems(itemList);

        BaseRequestParam<FastAddOrderRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        return param;
    }

    private ArrayList<AddOrderItem> buildOrderItems() {
        ArrayList<AddOrderItem> addOrderItems = new ArrayList<>();
        shopCards.clear();
        // Loops over the size of rightItems and reads row i from the container, so the rows must
        // be the ones rendered from the current list, in the same order.
        for (int i = 0; i < rightItems.getValue().size(); i++) {
            final SushiItemView itemView = (SushiItemView) itemContainer.getChildAt(i);
            RightItemBean itemBean = itemView.getRightItemBean();
            // Only rows with a quantity above 0 become cart entries, each created with size id -1.
            if (itemBean.getQty() > 0) {
                ShopCardBean shopCardItem = new ShopCardBean(itemBean.getId(), -1,
                        itemBean.getName(), itemBean.getQty(), itemBean.getStdPrice(), itemBean.getUnitName());
                shopCards.add(shopCardItem);
            }
        }

        // box id -> number of boxes, sent as extra order items
        Map<Long, Integer> printerBoxCount = new HashMap<>();
        for (ShopCardBean shopCardItem : shopCards) {
            AddOrderItem addOrderItem =
                    new AddOrderItem(shopCardItem.getId(), shopCardItem.getQty(),
                            shopCardItem.getSizeId(), shopCardItem.getServeWayId());

            // When an entry has package details, they are copied as sub-items with their own
            // methods.
            if (shopCardItem.getDetails() != null) {
                ArrayList<AddOrderItem> pageList = new ArrayList<>();
                for (ShopCardBean p : shopCardItem.getDetails()) {
                    AddOrderItem pi =
                            new AddOrderItem(p.getId(), p.getQty(), p.getSizeId(), p.getServeWayId());
                    pi.setMethodList(p.getMethods());
                    pageList.add(pi);
                }
                addOrderItem.setPkgList(pageList);
            }

            // Box counting is skipped in quick model, and a method without a box id adds nothing.
            if (!AppPrefs.isQuickModel() && shopCardItem.getMethods() != null) {
                for (MakeMethod method : shopCardItem.getMethods()) {
                    String boxId = method.getBoxId();
                    if (TextUtils.isEmpty(boxId))
                        continue;

                    // Each appearance of a box adds ceil(qty). For example, two items with qty 2.5
                    // using one box give 3 + 3 = 6.
                    if (printerBoxCount.containsKey(Long.parseLong(boxId))) {
                        Integer oldValue = printerBoxCount.get(Long.parseLong(boxId));
                        printerBoxCount.put(Long.parseLong(boxId), oldValue + (int) Math.ceil(shopCardItem.getQty()));
                    } else {
                        printerBoxCount.put(Long.parseLong(boxId), (int) Math.ceil(shopCardItem.getQty()));
                    }
                }
            }
            addOrderItem.setMethodList(shopCardItem.getMethods());
            addOrderItems.add(addOrderItem);
        }

        // Box entries are appended after all item entries, with size -1 and no serve way. For
        // example, one item with qty 1 and one with qty 0.5 sharing box 7 give one entry for box 7
        // with qty 1 + 1 = 2.
        for (Map.Entry<Long, Integer> boxCount : printerBoxCount.entrySet()) {
            Long boxId = boxCount.getKey();
            Integer qty = boxCount.getValue();
            AddOrderItem addOrderItem = new AddOrderItem(boxId, qty, -1L, null);
            addOrderItems.add(addOrderItem);
        }

        return addOrderItems;
    }

    public void updateButtonText() {
        // Permission 0 keeps the order label and any other value shows the settle label, matching
        // placeOrder's choice between designating and settling.
        if (AppPrefs.getFastSettleAuth() == 0) {
            buttonText.set("下单");
        } else {
            buttonText.set("结算");
        }
    }

    public boolean isSushiMode() {
        // Returns the show-chosen-items preference as it is stored.
        return AppPrefs.isShowChoseItem();
    }
}
