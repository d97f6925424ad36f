package cn.com.pelribex.cy7.activity.addorder;
import android.arch.lifecycle.LiveData;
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
import cn.com.pelribex.cy7.bean.BillDetailBean;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.request.AddSourceRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewRequest;
import cn.com.pelribex.cy7.http.bean.request.MakeUpPkgViewResponse;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.AddSauceItem;
import cn.com.pelribex.cy7.http.bean.response.AddSourceResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ResponseUtils;
import cn.com.pelribex.cy7.http.retrofit.RetrofitClient;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;
import cn.com.pelribex.cy7.model.bill.BillDetailRepository;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigKey;
import cn.com.pelribex.cy7.utils.NumberUtils;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;
import cn.com.pelribex.cy7.utils.ConfigStore;

import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddOrderViewModel extends BaseViewModelKt implements Observable, Receiver {
    public boolean needRefresh;
    List<ItemClazz> addedItems;
    LiveData<List<DbFunctionMore>> functionMoreList;
    private String chargeMode;
    private RightItemBean currentRightItem;
    public MutableLiveData<Long> pointIdLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllLive = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> orderAllResult = new MutableLiveData<>();
    MutableLiveData<String> statusLive = new MutableLiveData<>();
    public MutableLiveData<List<ItemClazz>> itemClazzLive = new MutableLiveData<>();
    public MutableLiveData<List<RightItemBean>> rightItemsLive = new MutableLiveData<>();
    public MutableLiveData<List<ShopCardBean>> shopCardsLive = new MutableLiveData<>();
    public ObservableField<String> totalText = new ObservableField<>();
    public ObservableInt itemCount = new ObservableInt();
    public ObservableField<String> seatName = new ObservableField<>();
    public ArrayList<ShopCardBean> shopCards = new ArrayList<>();
    public MutableLiveData<Long> selectedIdLive = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> addOrderLive = new MutableLiveData<>();
    public ObservableField<String> personText = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public MutableLiveData<Integer> positionLive = new MutableLiveData<>();
    public MutableLiveData<Integer> scrollLive = new MutableLiveData<>();
    public MutableLiveData<String> errorLive = new MutableLiveData<>();
    ObservableField<String> searchText = new ObservableField<>();
    public MutableLiveData<PointBean> pointLive = new MutableLiveData<>();
    public ObservableField<String> bsCodeText = new ObservableField<>();
    public ObservableField<Boolean> showDiscount = new ObservableField<>(Boolean.valueOf(false));
    public Boolean firstLoad = true;
    public MutableLiveData<String> nameLive = new MutableLiveData<>();
    public MutableLiveData<String> remarkLive = new MutableLiveData<>();
    public MutableLiveData<String> noteLive = new MutableLiveData<>();
    public MutableLiveData<String> extraLive = new MutableLiveData<>();
    public MutableLiveData<AddOrderResponse> printOrderLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLive = new MutableLiveData<>();
    public ObservableField<String> serviceFeeText = new ObservableField<>("\u670d\u52a1\u8d39\uff1a0");
    public ObservableField<String> perCapitaText = new ObservableField<>("\u4eba\u5747\uff1a0");
    public ArrayList<ShopCardBean> savedShopCards = new ArrayList<>();
    public ArrayList<FullGiftBean> fullGifts = new ArrayList<>();
    public MutableLiveData<Double> totalLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledLive = new MutableLiveData<>();
    public MutableLiveData<List<ShopCardBean>> selectedCardsLive = new MutableLiveData<>();
    Boolean isLocalMode = ConfigStore.INSTANCE.isLocalMode();
    Boolean cartOptionEnabled = ConfigStore.INSTANCE.isCartOptionEnabled();
    Boolean orderOptionEnabled = ConfigStore.INSTANCE.isOrderOptionEnabled();
    Boolean groupItemsEnabled = AppPrefs.isGroupItemsEnabled();
    Boolean pointAreShowServer = false;
    public SingleLiveEvent<Boolean> boolHolder = new SingleLiveEvent<>();

    public AddOrderParameter orderParameter;
    public ShoppingCart cartManager;

    private boolean isOrderEditable() {
        // Editing is blocked for the order kinds named below; with point mode on and point state
        // required, it also needs a loaded point whose state is 3, so a null pointLive value means
        // not editable.
        return !orderParameter.isWuuorder() && !orderParameter.isNewTemp() && !orderParameter.isTempDetail() && !orderParameter.isQueryOpenLoadItems() && (!AppPrefs.isPointModeEnabled()
                || AppPrefs.isPointModeEnabled() && !ConfigStore.INSTANCE.isPointStateRequired()
                || AppPrefs.isPointModeEnabled() && ConfigStore.INSTANCE.isPointStateRequired() && pointLive.getValue() != null && pointLive.getValue().getPointState() == 3);
    }

    public int getItemPriceType(long itemId) {
        return getDatabase().itemPlanDao().getPriceType(itemId, -1L);
    }

    public void loadUsedFunctionMores() {
        functionMoreList = getDatabase().functionMoreDao().getAllFunctionMoresUsed("shopping_cart");
    }

    public List<DbFunctionMore> getAllFunctionMores() {
        return getDatabase().functionMoreDao().getAllFunctionMoresbyType("shopping_cart");
    }

    public void saveFunctionMores() {
        List<DbFunctionMore> mores = cartManager.buildFunctionMores(isSpellEnabled(), canEditOrder(), isHurryEnabled(),
                isWaitEnabled(), isAddSauceSupported(), isRemarkEnabled(), isPresentEnabled(), isMakeUpPkgEnabled(), isChangePriceEnabled());
        // The insert runs inside an explicit transaction; endTransaction without
        // setTransactionSuccessful rolls it back, so an exception from insertAll discards the
        // whole batch.
        getDatabase().beginTransaction();
        getDatabase().functionMoreDao().insertAll(mores);
        getDatabase().setTransactionSuccessful();
        getDatabase().endTransaction();
    }

    public void saveFunctionMoreOrder(List<DbFunctionMore> mores) {
        // Stores the list position as the order id, so the saved order matches the order the list
        // was passed in, starting at 0.
        for (int i = 0; i < mores.size(); i++) {
            mores.get(i).setOrderId(i);
        }
        getDatabase().functionMoreDao().insertAll(mores);
    }

    private boolean isAddSauceSupported() {
        boolean hasItems = fullGifts != null && fullGifts.size() > 0;
        boolean isNewOrTempOrder = orderParameter.isNewTemp() || orderParameter.isTempDetail();
        // Add sauce needs server 1.3.1 or later, a normal order, at least one full gift and sxqhxt
        // off; an empty or null fullGifts list disables it.
        return AppPrefs.getServerVersion().compareTo("1.3.1") >= 0 && !isNewOrTempOrder && hasItems && !isSxqhxtEnabled();
    }

    public void resetFunctionStates() {
        setFunctionState(1, 0);
        setFunctionState(2, 0);
        refreshFunctionStates();
    }

    public void refreshFunctionStates() {
        // Function 6 follows the version and order type alone, while function 7 also needs at
        // least one full gift, matching isAddSauceSupported.
        if (AppPrefs.getServerVersion().compareTo("1.3.1") >= 0 && !orderParameter.isNewTemp() && !orderParameter.isTempDetail() && !isSxqhxtEnabled()) {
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
        BaseRequestParam<AddSourceRequest> param = new BaseRequestParam<>();
        param.setParams(new AddSourceRequest(siId, needAddQty, false, isAddSauce));

        getApiService().addSource(param)
                .flatMap(new DataExtractor<>())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<AddSourceResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(AddSourceResponse response) {
                        super.onNext(response);
                        // The returned ssId is kept as the session id exposed by getSessionId.
                        chargeMode = response.getSsId();
                        // With nothing left to add, confirmation is signalled directly; otherwise
                        // the summed quantity is published so the user can act on it first.
                        if (response.getNeedAddSauceList() == null || response.getNeedAddSauceList().size() == 0) {
                            confirmLive.setValue(true);
                        } else {
                            totalLive.setValue(sumNeedAddQty(response.getNeedAddSauceList()));
                        }

                    }
                });

    }

    public void combineSplellItems() {
        // checkSplellItems posts its own message when it rejects the selection, so nothing else
        // happens here in that case.
        if (!checkSplellItems()) {
            ArrayList<ShopCardBean> splelleds = new ArrayList<>();
            //拼菜成功提示语
            StringBuilder message = new StringBuilder();
            // The first checked eligible item becomes the head (splell type 1, type 5); every
            // later one becomes a member (type 2, type 4) collected in splelleds.
            boolean first = true;
            for (ShopCardBean item : shopCards) {
                boolean isPincaiItem = getDatabase().itemDao().getIsPincaiById(item.getId()) == 1;
                item.setPointAreShowServer(pointAreShowServer);
                // Items already spelled (type not 0) are skipped, so a head is never turned into a
                // member or the reverse.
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
            // Second pass attaches all members to the head and removes them from the cart through
            // the iterator, which avoids a concurrent modification error while looping.
            Iterator<ShopCardBean> iterator2 = shopCards.iterator();
            while (iterator2.hasNext()) {
                ShopCardBean item = iterator2.next();
                if (item.isChecked() && (item.getTempItem() != null || getDatabase().itemDao().getIsPincaiById(item.getId()) == 1) && item.getSplellType() == 1) {
                    item.setSplelleds(splelleds);

                } else if (item.isChecked() && (item.getTempItem() != null || getDatabase().itemDao().getIsPincaiById(item.getId()) == 1) && item.getSplellType() == 2) {
                    iterator2.remove();
                }
            }
            // Each name was added with a leading separator; removing the first one gives for
            // example "A、B" instead of "、A、B".
            if (message.toString().startsWith("、")) {
                message.deleteCharAt(0);
            }
            // No message is posted when nothing was combined.
            if (!TextUtils.isEmpty(message)) {
                messageLiveData.postValue(message + "拼菜成功");
            }


            refreshTotals();
            enabledLive.postValue(true);
        }

    }

    private boolean checkSplellItems() {

        ArrayList<ShopCardBean> invalidList1 = new ArrayList<>();
        ArrayList<ShopCardBean> invalidList2 = new ArrayList<>();

        // Reads the LiveData list, not shopCards, so a null value here throws; the two are
        // expected to hold the same items.
        for (ShopCardBean item : shopCardsLive.getValue()) {
            boolean isPincaiItem = getDatabase().itemDao().getIsPincaiById(item.getId()) == 1;
            if (item.isChecked() && item.getTempItem() == null && !isPincaiItem) {
                invalidList1.add(item);
            } else if (item.isChecked() && item.getSplellType() != 0 && ((item.getTempItem() != null || isPincaiItem))) {
                invalidList2.add(item);
            }
        }
        // Non-eligible items are reported ahead of already-spelled ones; only one kind of message
        // is posted per check.
        if (invalidList1.size() > 0) {
            //提示语
            StringBuilder message = new StringBuilder();
            for (ShopCardBean item : invalidList1) {
                message.append("、" + item.getName() + "菜品");
            }
            if (message.toString().startsWith("、")) {
                message.deleteCharAt(0);
            }

            messageLiveData.postValue(message + "不是拼菜品项，不可拼菜");
            return true;
        } else if (invalidList2.size() > 0) {
            //提示语
            StringBuilder message = new StringBuilder();
            for (ShopCardBean item : invalidList2) {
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


    /**
     * Adds up every needAddQty; for example 1.5 and 2 give 3.5, and an empty list gives 0.
     */
    private double sumNeedAddQty(List<AddSauceItem> billDetails) {
        double sum = 0;
        for (AddSauceItem detail : billDetails) {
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
                        // A null list leaves the item count at its new default; initFromParameter
                        // and the pointId event still fire so the screen loads either way.
                        if (list != null) {
                            orderParameter.setItemQty(list.size());
                        }
                        initFromParameter(); // 初始化界面参数
                        // Emitted last so observers see a fully rebuilt orderParameter when they
                        // react to the point id.
                        pointIdLive.setValue(pointId); // 统一发射主界面加载事件
                    }
                });
    }

    /**
     * 辅助方法：准备加载，处理本地销单与缓存清理
     */
    private io.reactivex.Observable<Boolean> prepareOrderLoad(long pointId) {
        // Runs the seat cleanup synchronously on subscription, then emits a single true so the
        // overview request in loadOrderDetail starts only after the local solid record and cached
        // order key are gone.
        return io.reactivex.Observable.create(emitter -> {
            // Checks and deletes by the old orderParameter's point id and bsid, not by the pointId
            // argument, because orderParameter is only replaced later in applyOrderResponse.
            if (getDatabase().solidDao().getSollid(orderParameter.getPointId(), orderParameter.getBsid()) != null) {
                getDatabase().solidDao().delete(orderParameter.getPointId());
            }
            // Versions are compared as strings, so "1.10.0" sorts below "1.4.0"; the same holds
            // for the other version gates in this class.
            if (AppPrefs.getServerVersion().compareTo("1.4.0") >= 0) {
                getMmkv().removeValue(ConfigKey.INSTANCE.getOrderKey());
            }
            selectSeat(pointId);
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /**
     * 辅助方法：将概览响应的数据回填至 orderParameter
     */
    private ObservableSource<QueryOrderAllResponse> applyOrderResponse(long pointId, QueryOrderAllResponse response) {
        return observer -> {
            // The previous parameter object is dropped entirely; any field not copied below, such
            // as table quantity or flags like isNewTemp, falls back to the defaults of a fresh
            // AddOrderParameter.
            AddOrderParameter oldParameter = orderParameter;
            orderParameter = new AddOrderParameter();
            orderParameter.setPointId(pointId);
            orderParameter.setBsid(response.getBsId());
            // Totals pass through NumberUtils.toMoney before storing, so the UI works from
            // formatted money values rather than raw response numbers.
            orderParameter.setCostTotal(NumberUtils.toMoney(response.getCostTotal()));
            orderParameter.setItemsTotal(NumberUtils.toMoney(response.getItemsTotal()));
            orderParameter.setPerson(response.getPeopleQty());
            orderParameter.setTotal(NumberUtils.toMoney(response.getLastTotal()));
            orderParameter.setScOrder(response.getIsScOrder());
            // Service fee and original item money are set only when present, leaving the new
            // object's defaults in place when the response omits them.
            if (response.getSvcFee() != null) {
                orderParameter.setSvcFee(response.getSvcFee());
            }
            if (response.getItemOrigMoney() != null) {
                orderParameter.setItemOrigMoney(response.getItemOrigMoney());
            }

            // Emits the same response downstream so the bill detail step can still read it after
            // the parameter has been rebuilt.
            observer.onNext(response);
            observer.onComplete();
        };
    }

    public boolean isQueryOrderEnabled() {
        return AppPrefs.getServerVersion().compareTo("1.2.8") >= 0 && ConfigStore.INSTANCE.orderDisplayByItemClassEnabled();
    }

    public void queryOrderDetail(boolean shouldIncrementTableQty) {

        QueryOrderAllRequest request = new QueryOrderAllRequest(orderParameter.getPointId(), 0);
        final BaseRequestParam param = new BaseRequestParam<QueryOrderAllRequest>();
        param.setParams(request);

        // Subscription runs on Schedulers.b and results are delivered on the main thread, which
        // the setValue calls below require.
        RetrofitClient.getInstance().getApiService().queryOrderAll(param)
                .flatMap(response -> ResponseUtils.extractData(response))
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
                // On failure the items still load, but the table quantity is left as it was.
                loadItems(); //查询失败时不更新tableqty
            }

            @Override
            public void onComplete() {

            }

            private void handleQueryOrderAll(QueryOrderAllResponse response) {
                // Outside xjd mode the response updates the cart and table quantity before items
                // load; in xjd mode it is only forwarded.
                if (!AppPrefs.isXjdModel()) {
                    cartManager.setMResponse(response);
                    orderParameter.setTableQty(response.getTableQty());
                    // The order overview event fires only when the caller asks for the table
                    // quantity to be incremented.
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

    /**
     * Returns true when the selection is rejected and a message has been posted; with sxqhxt off,
     * nothing is ever rejected.
     */
    public boolean canSelectPointItem(RightItemBean item, Boolean has2Fish) {
        if (!isSxqhxtEnabled()) {
            return false;
        } else if (orderParameter.isHaveItem()) {
            hintLiveData.postValue(getString2(R.string.point_only_single));
            return true;
        } else if (item.getIsPackage() == 1) {
            messageLiveData.postValue(getString2(R.string.point_no_pkg));
            return true;
        } else if (has2Fish) {
            messageLiveData.postValue(getString2(R.string.point_no_spell));
            return true;
        } else if (item.getQty() != 0) {
            messageLiveData.postValue("请去购物车修改数量");
            return true;
        } else if (shopCards.size() > 0 && item.getQty() == 0) {
            hintLiveData.postValue(getString2(R.string.point_only_single));
            return true;
        }
        return false;

    }

    public boolean rejectPointItemChange(RightItemBean item, Boolean has2Fish) {

        if (!isSxqhxtEnabled()) {
            return false;
        } else {
            messageLiveData.postValue("请去购物车修改数量");
            return true;
        }

    }

    public boolean isSxqhxtEnabled() {
        return isLocalMode && pointLive.getValue() != null && pointLive.getValue().isOpenSxqhxt();
    }

    public PointBean getSeat(long id) {
        return getDatabase().seatDao().getSeatById(id);
    }

    public void postItemsById(long id) {
        ArrayList<ShopCardBean> items = new ArrayList<>();
        for (ShopCardBean item : shopCards) {
            if (item.getId() == id) {
                items.add(item);
            }
        }
        selectedCardsLive.postValue(items);
    }

    public ArrayList<ShopCardBean> getItemsNeedingDetail() {
        ArrayList<ShopCardBean> items = new ArrayList<>();
        for (ShopCardBean item : shopCards) {
            // With item grouping on, only items the database marks as supporting package detail
            // are included; otherwise every item without details that is not a present or full
            // gift is included.
            if (item.getDetails() == null && !item.isPresentItem() && !item.isFullGift() && (groupItemsEnabled ? getDatabase().itemDao().getSupportPackageDetail(item.getId()) : true)) {
                // indexOf returns the first equal element, so if two entries compare equal, both
                // get the first one's position.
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

                        boolHolder.postValue(true);

                    }
                });
    }

    public void clearSolidRecord() {
        // Deletes by the point id kept in AppPrefs, which is not necessarily the one in
        // orderParameter.
        getDatabase().solidDao().delete(AppPrefs.getPointId());
    }

}
