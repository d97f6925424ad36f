/*
 * Drives a screen that either gives items of an open order away for free or refunds them, and the
 * mode set through setMode decides which. setMode, setPointId and setSettledBill must be called
 * before initMode, because initMode reads all three to pick the labels, load the default reason
 * and load the item rows into items. The user then sets quantities on those rows and picks a
 * reason, and submit or the settled-bill calls build a request from the selected rows together
 * with bsId, pointId, reasonId and authCode. Results, prompts and errors reach the screen only
 * through the LiveData and ObservableField members. For a settled bill the refund runs in three
 * steps: a confirmation prompt, queryCancelMoney, and then submitCancelBill, which stores its
 * token, money response and retry code so that retryCancel can send the same bill again.
 */
package cn.com.pelribex.cy7.activity.orderoper;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.CancelRequest;
import cn.com.pelribex.cy7.http.bean.request.GiveRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderRequest;
import cn.com.pelribex.cy7.http.bean.response.CancelBillResponse;
import cn.com.pelribex.cy7.http.bean.response.CancelMoneyResponse;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderResponse;
import cn.com.pelribex.cy7.http.bean.response.QuerySettledBillDetailResponseKt;
import cn.com.pelribex.cy7.http.bean.response.SettledDetailItem;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PkgDetail;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.model.db.tables.DbCancelReason;
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;
import cn.com.pelribex.cy7.views.reason.ReasonItem;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.garlemex.LiveDataBus;

public class OrderOperViewModel extends BaseViewModel {

    /**
     * Retry code from the last submitCancelBill call. retryCancel reuses it, and both report it
     * through errorCodeLive when the cancel fails. Value 1 attaches the online refund detail,
     * value 2 sends the online-refund flag as false, and any other value leaves the request
     * unchanged.
     */
    int retryCode;
    /**
     * Any value other than GIVE_MODE or CANCEL_MODE makes initMode, submit, loadReasons and
     * toggleSelectAll do nothing for that mode. The field defaults to 0, which is give mode.
     */
    private int mode;
    private final int GIVE_MODE = 0;
    private final int CANCEL_MODE = 1;
    /**
     * Batch id sent with both give and cancel requests. queryOrder and queryAllOrders set it from
     * the query response, and a settled bill sets it from its first ts entry.
     */
    private long bsId;
    /**
     * Rows currently on screen, with package contents placed as child rows after their parent. The
     * field is null until a load finishes. The submit builders read it, and toggleSelectAll
     * changes quantities on it in place.
     */
    private List<RefundItem> items;
    /**
     * Holds the whole current text of the auth-code field. The watcher from createTextWatcher
     * writes it on every keystroke.
     */
    private String authCode;
    private long pointId;
    /**
     * When this is non-null, cancel mode maps the bill's lines locally instead of querying the
     * server. submit then asks for confirmation instead of refunding at once, and canRefundSettled
     * returns false.
     */
    private QuerySettledBillDetailResponseKt settledBill;

    final int STATUS_DONE = 1;
    final int STATUS_FAILED = 2;

    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> confirmText = new ObservableField<>();
    public ObservableField<String> enabledItemsHint = new ObservableField<>();
    public ObservableField<String> quantityLabel = new ObservableField<>();
    public ObservableField<String> reasonLabel = new ObservableField<>();
    public ObservableField<String> reasonName = new ObservableField<>();
    /**
     * List published in cancel mode. orderItems is the list published in give mode.
     */
    public MutableLiveData<List<RefundItem>> allItems = new MutableLiveData<>();

    // Reason lists are events: a recreated screen is not handed the last list again, so no
    // reason dialog opens unasked.
    public MutableLiveData<List<ReasonItem<DbCancelReason>>> reasons = new SingleLiveEvent<>();
    public MutableLiveData<List<RefundItem>> orderItems = new MutableLiveData<>();
    public MutableLiveData<List<FreeReasonItem>> freeReasons = new SingleLiveEvent<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Carries retryCode after a cancelBill attempt fails in a way that can be retried.
     */
    public MutableLiveData<Integer> errorCodeLive = new MutableLiveData<>();
    public MutableLiveData<CancelMoneyResponse> cancelMoneyResult = new MutableLiveData<>();
    /**
     * -1 means no reason is chosen. Both request builders and prepareCancelJson reject a request
     * while it is -1.
     */
    private long reasonId = -1;
    /**
     * Free text the user added to a cancel reason in selectReason. Only buildCancelRequest puts it
     * into the request.
     */
    private String reasonInfo = null;
    public MutableLiveData<String> validationError = new MutableLiveData<>();
    public MutableLiveData<String> confirmMessage = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    /**
     * Flipped by toggleUnKitchenPrinting and copied into every cancel request.
     */
    private boolean unKitchenPrinting;

    /**
     * Gson JSON of the last cancel request that passed validation, written by buildCancelRequest
     * and prepareCancelJson.
     */
    ObservableField<String> requestJson= new ObservableField<>();
    /**
     * Token given to the last buildCancelRequest call or the code given to prepareCancelJson.
     * retryCancel reuses it. queryCancelMoney stores an empty token here, so the token fetched by
     * submitCancelBill is the one later retries see.
     */
    private String tokenText;
    /**
     * Money response passed to the last submitCancelBill call. retryCancel reuses it to attach the
     * refund detail again.
     */
    private CancelMoneyResponse cancelMoney;

    public OrderOperViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setSettledBill(QuerySettledBillDetailResponseKt bill) {
        this.settledBill = bill;
    }

    public void initMode() {
        if (mode == GIVE_MODE) {
            titleText.set("赠单");
            confirmText.set("确定赠单");
            enabledItemsHint.set("可赠菜品");
            quantityLabel.set("赠单数量");
            reasonLabel.set("赠单原因");
            // The configured default reason is used only if it still exists in the local table.
            // Otherwise reasonId falls back to -1, so the user has to pick a reason before
            // submitting.
            reasonId = ConfigStore.instance.getDefaultPresentReasonId();
            DbFreeReason reason = getDatabase().freeReasonDao().queryFreeReasonById(reasonId);
            if (reason != null) {
                reasonName.set(reason.getName());
            } else {
                reasonId = -1;
            }
            // Give mode always loads the open order from the server, whether or not a settled bill
            // was set.
            queryOrder();
        } else if (mode == CANCEL_MODE) {
            titleText.set("退单");
            confirmText.set("确定退单");
            enabledItemsHint.set("可退菜品");
            quantityLabel.set("退单数量");
            reasonLabel.set("退单原因");
            reasonId = ConfigStore.instance.getDefaultExitBillReasonId();
            DbCancelReason reason = getDatabase().cancelReasonDao().queryCancelReasonById(reasonId);
            if (reason != null) {
                reasonName.set(reason.getName());
            } else {
                reasonId = -1;
            }
            // Without a settled bill the rows come from the server. With one, the rows are mapped
            // right away on the calling thread, so loading is switched off here directly and no
            // request is made.
            if (settledBill == null) {
                queryAllOrders();
            } else {
                // Server versions compare part by part as numbers. The batch id is taken from the first ts
                // entry only; with an empty or null list bsId keeps its previous value.
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && settledBill.getTsList() != null && settledBill.getTsList().size() > 0) {
                    bsId = settledBill.getTsList().get(0).getBsId();
                }
                // Each row made from a settled bill carries a QueryOrderItem built from the bill
                // line, so buildCancelRequest can read it the same way as rows loaded from the
                // server.
                items = mapSettledItems(settledBill);
                loadingState.setValue(false);
                allItems.setValue(items);
            }
        }
    }

    /**
     * refundCode and operatorId are used only for the refund of an unsettled order. For a settled
     * bill this method only asks for confirmation; the refund itself is sent later by
     * queryCancelMoney and submitCancelBill.
     */
    public void submit(boolean printChit, String refundCode, Long operatorId) {
        if (mode == GIVE_MODE) {
            submitGive(printChit);
        } else if (mode == CANCEL_MODE) {
            if (settledBill == null) {
                submitRefund(printChit, refundCode, operatorId);
            } else {
                confirmMessage.setValue("此操作将选中的品项进行退单操作，是否继续？");
            }

        }
    }

    /**
     * Loads the reason list for the current mode. Give mode publishes to freeReasons and cancel
     * mode publishes to reasons.
     */
    public void loadReasons() {
        if (mode == GIVE_MODE) {
            loadFreeReasons();
        } else if (mode == CANCEL_MODE) {
            loadCancelReasons();
        }
    }

    /**
     * Reads every free reason on the io scheduler, wraps each one and marks the one matching
     * reasonId as checked. The list is delivered on the main thread. The source emits once and
     * never completes. Errors are only logged, so on failure no list is published.
     */
    private void loadFreeReasons() {
        Observable.create(emitter -> {
            List<DbFreeReason> reasons = MyApplication.getInstance().getDatabase().freeReasonDao().queryAll();
            List<FreeReasonItem> result = new ArrayList<>();
            for (DbFreeReason reason : reasons) {
                FreeReasonItem freeReasonItem = new FreeReasonItem();
                freeReasonItem.setReason(reason);
                if(reason.getId() == reasonId){
                    freeReasonItem.setChecked(true);
                }
                result.add(freeReasonItem);
            }
            emitter.onNext(result);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        // The cast matches what the create block above emits: a list of
                        // FreeReasonItem.
                        handleFreeReasons((List<FreeReasonItem>) body);
                    }

                    public void handleFreeReasons(List<FreeReasonItem> freeReasonItems) {
                        freeReasons.setValue(freeReasonItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as loadFreeReasons, but the rows are ReasonItem wrappers labelled with the
     * reason's name. They start unchecked, except the one whose id equals reasonId.
     */
    private void loadCancelReasons() {
        Observable.create(emitter -> {
            List<DbCancelReason> reasons = MyApplication.getInstance().getDatabase().cancelReasonDao().queryAll();
            List<ReasonItem<DbCancelReason>> result = new ArrayList<>();
            for (DbCancelReason reason : reasons) {
                ReasonItem<DbCancelReason> reasonItem = new ReasonItem<>(reason, reason.getName(), false);
                if (reason.getId() == reasonId) {
                    reasonItem.setChecked(true);
                }
                result.add(reasonItem);
            }
            emitter.onNext(result);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        handleCancelReasons((List<ReasonItem<DbCancelReason>>) body);
                    }

                    public void handleCancelReasons(List<ReasonItem<DbCancelReason>> cancelReasonItems) {
                        reasons.setValue(cancelReasonItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The new id is used by the next request that gets built. No check is made that the reason
     * exists.
     */
    public void setReasonId(long id) {
        reasonId = id;
    }

    /**
     * Each call returns a new watcher. Every watcher writes into the same authCode field, so the
     * last edit wins.
     */
    public TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OrderOperViewModel.this.authCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Loads the open order for pointId. bsId is saved on the io thread before the lines are
     * mapped, so it is already set when the rows arrive. On failure the error text goes to
     * contentLiveData with the prefix "获取账单失败：", and items keeps its earlier value.
     */
    private void queryOrder() {
        loadingState.setValue(true);
        QueryOrderRequest request = new QueryOrderRequest(pointId, 1);
        BaseRequestParam<QueryOrderRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        ApiClient.getInstance().getPosApi()
                .queryOrder(param)
                .flatMap(response -> ResponseChecker.<QueryOrderResponse>checkDataResponse(response))
                .flatMap(response -> {
                    bsId = response.getBsId();
                    return mapOrderItems(response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        handleItems((List<RefundItem>) body);
                    }

                    public void handleItems(List<RefundItem> refundItems) {
                        // items is set before the rows are published, so a submit made right after
                        // the update sees the same list.
                        items = refundItems;
                        loadingState.setValue(false);
                        orderItems.setValue(refundItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);
                        contentLiveData.setValue("获取账单失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancel-mode counterpart of queryOrder. It uses the all-orders query, maps rows with
     * mapAllOrderItems and publishes them to allItems.
     */
    private void queryAllOrders() {
        loadingState.setValue(true);
        QueryOrderAllRequest request = new QueryOrderAllRequest(pointId, 0);
        BaseRequestParam<QueryOrderAllRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        ApiClient.getInstance().getPosApi()
                .queryOrderAll(param)
                .flatMap(response -> ResponseChecker.<QueryOrderAllResponse>checkDataResponse(response))
                .flatMap(response -> {
                    bsId = response.getBsId();
                    return mapAllOrderItems(response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        handleItems((List<RefundItem>) body);
                    }

                    public void handleItems(List<RefundItem> refundItems) {
                        items = refundItems;
                        loadingState.setValue(false);
                        allItems.setValue(refundItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);
                        contentLiveData.setValue("获取账单失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Flattens the order into rows, with each line followed by its package contents as child rows.
     * The row name is the item name plus "_" and the size name when there is one, so "Noodles"
     * with size "Large" becomes "Noodles_Large". Lines of busiType 0, or busiType 1 with no
     * mergeScId, keep that name. Any other line, for example busiType 1 with a mergeScId, becomes
     * "(拼)Noodles_Large". Totals come from lastQty.
     */
    private Observable<List<RefundItem>> mapOrderItems(QueryOrderResponse response) {
        return Observable.create(emitter -> {
            List<RefundItem> temp = new ArrayList<>();
            if (response.getItems() != null) {
                for (QueryOrderItems orderItem : response.getItems()) {
                    RefundItem refundItem = new RefundItem<QueryOrderItems>();
                    refundItem.setChild(false);
                    String name;
                    if (TextUtils.isEmpty(orderItem.getItemSizeName())) {
                        name = orderItem.getItemName();
                    } else {
                        name = orderItem.getItemName() + "_" + orderItem.getItemSizeName();
                    }
                    if (orderItem.getBusiType() == 0 || (orderItem.getBusiType() == 1 && orderItem.getMergeScId() == null)) {
                        // normal
                    } else {
                        name = "(拼)" + name;
                    }
                    refundItem.setName(name);
                    refundItem.setTotal(orderItem.getLastQty());
                    refundItem.setData(orderItem);
                    temp.add(refundItem);
                    if (orderItem.getPkgs() != null) {
                        for (QueryOrderItems.QueryOrderPkg pkg : orderItem.getPkgs()) {
                            // Package child rows get no data. buildGiveRequest therefore skips
                            // them, and they cannot be given on their own.
                            RefundItem pkgItem = new RefundItem<QueryOrderItems.QueryOrderPkg>();
                            pkgItem.setChild(true);
                            pkgItem.setName(pkg.getItemName());
                            pkgItem.setTotal(pkg.getLastQty());
                            temp.add(pkgItem);
                        }
                    }
                }
            }
            emitter.onNext(temp);
        });
    }

    /**
     * Builds rows from the all-orders response without the size suffix. busiType 0, busiType 1 or
     * 3 without mergeScId, and busiType 4 keep the plain name. busiType 3 with a mergeScId gets
     * "(配)", and any other line gets "(拼)"; for example busiType 2 gives "(拼)Soup". This runs on
     * the io thread, so the per-item lookup of the minimum add quantity also runs off the main
     * thread.
     */
    private Observable<List<RefundItem>> mapAllOrderItems(QueryOrderAllResponse response) {
        return Observable.create(emitter -> {
            List<RefundItem> temp = new ArrayList<>();
            if (response.getItemList() != null) {
                for (QueryOrderItem orderItem : response.getItemList()) {
                    RefundItem refundItem = new RefundItem<QueryOrderItem>();
                    refundItem.setChild(false);
                    String name = orderItem.getItemName();
                    if (orderItem.getBusiType() == 0 || (orderItem.getBusiType() == 1 && orderItem.getMergeScId() == null) || (orderItem.getBusiType() == 3 && orderItem.getMergeScId() == null) || orderItem.getBusiType() == 4) {
                        // normal
                    } else if (orderItem.getBusiType() == 3 && orderItem.getMergeScId() != null) {
                        name = "(配)" + name;
                    } else {
                        name = "(拼)" + name;
                    }
                    refundItem.setName(name);
                    refundItem.setTotal(orderItem.getQuantity());
                    refundItem.setData(orderItem);
                    Double minAddQty = getDatabase().itemDao().getMinAddQtyById(orderItem.getItemId());
                    if (minAddQty != null) {
                        refundItem.setExtraQty(minAddQty);
                    }
                    // A non-null package list marks the row as expanded even when the list is
                    // empty. buildCancelRequest sends that flag as pkgFlg 1.
                    refundItem.setExpanded(orderItem.getPkgList() != null);
                    refundItem.setAuxUnitId(orderItem.getAuxiliaryUnitId());
                    refundItem.setAuxUnit(orderItem.getAuxiliaryUnitName());
                    refundItem.setAuxTotal(orderItem.getAuxiliaryUnitQty());
                    temp.add(refundItem);
                    if (orderItem.getPkgList() != null) {
                        for (PkgDetail pkg : orderItem.getPkgList()) {
                            RefundItem pkgItem = new RefundItem<PkgDetail>();
                            String pkgName = pkg.getName();
                            // Package contents use only the busiType 0 and 1 test, so a content
                            // line of busiType 3 gets "(拼)", not "(配)".
                            if (pkg.getBusiType() == 0 || (pkg.getBusiType() == 1 && pkg.getMergeScId() == null)) {
                                // normal
                            } else {
                                pkgName = "(拼)" + pkgName;
                            }
                            pkgItem.setName(pkgName);
                            pkgItem.setChild(true);
                            pkgItem.setTotal(pkg.getQuantity());
                            // The flag is written onto the parent line's data object, which is
                            // already attached to the parent row. That way the parent row reflects
                            // an advance-weighed content line.
                            if (pkg.isAdvanceWeighing()) {
                                orderItem.setAdvanceWeighing(true);
                            }
                            temp.add(pkgItem);
                        }
                    }
                }
            }
            emitter.onNext(temp);
        });
    }

    /**
     * Maps settled bill lines synchronously. pkgFlg 0 or 1 makes a parent row and pkgFlg 2 makes a
     * child row; any other value is dropped. Here busiType 0 and 1 keep the plain name whatever
     * mergeScId is, and every other busiType gets "(拼)".
     */
    private List<RefundItem> mapSettledItems(QuerySettledBillDetailResponseKt response) {
        List<RefundItem> temp = new ArrayList<>();
        if (response.getItemList() != null) {
            for (SettledDetailItem orderItem : response.getItemList()) {
                if (orderItem.getPkgFlg() == 1 || orderItem.getPkgFlg() == 0) {
                    RefundItem refundItem = new RefundItem<QueryOrderItem>();
                    refundItem.setChild(false);
                    String name = orderItem.getName();
                    if (orderItem.getBusiType() == 0 || orderItem.getBusiType() == 1) {
                        // normal
                    } else {
                        name = "(拼)" + name;
                    }
                    refundItem.setName(name);
                    refundItem.setTotal(orderItem.getCount());

                    // A QueryOrderItem is built from the bill line so that buildCancelRequest's
                    // cast and field reads work for settled bills. The size name is used as the
                    // unit name.
                    QueryOrderItem item = new QueryOrderItem();
                    item.setDiscFlg(orderItem.getDiscFlg());
                    item.setBusiType(orderItem.getBusiType());
                    item.setPrice(orderItem.getPrice());
                    item.setQuantity(orderItem.getCount());
                    item.setItemSizeId(orderItem.getSizeId());
                    item.setItemName(orderItem.getName());
                    item.setScId(orderItem.getScId());
                    item.setItemId(orderItem.getItemid());
                    item.setAuxiliaryUnitId(orderItem.getAuxiliaryUnitId());
                    item.setItemSizeName(orderItem.getItemSizeName());
                    item.setUnitName(orderItem.getItemSizeName());
                    if (orderItem.getAuxiliaryUnitName() != null) {
                        item.setAuxiliaryUnitName(orderItem.getAuxiliaryUnitName());
                    } else {
                        // A missing auxiliary unit name becomes an empty string on the request
                        // data. The row's own aux label, set below, keeps the raw value.
                        item.setAuxiliaryUnitName("");
                    }
                    item.setAdvanceWeighing(orderItem.getAdvanceWeighing());
                    refundItem.setData(item);
                    Double minAddQty = getDatabase().itemDao().getMinAddQtyById(item.getItemId());
                    if (minAddQty != null) {
                        refundItem.setExtraQty(minAddQty);
                    }
                    // Only a package header (pkgFlg 1) is marked expanded, which later sends
                    // pkgFlg 1 in the cancel item.
                    refundItem.setExpanded(orderItem.getPkgFlg() == 1);
                    refundItem.setAuxUnitId(orderItem.getAuxiliaryUnitId());
                    refundItem.setAuxUnit(orderItem.getAuxiliaryUnitName());
                    refundItem.setAuxTotal(orderItem.getAuxiliaryUnitQty());
                    temp.add(refundItem);
                } else if (orderItem.getPkgFlg() == 2) {
                    // package content line
                    RefundItem pkgItem = new RefundItem<QueryOrderItems.QueryOrderPkg>();
                    pkgItem.setChild(true);
                    pkgItem.setName(orderItem.getName());
                    pkgItem.setTotal(orderItem.getCount());
                    temp.add(pkgItem);
                }
            }
        }
        return temp;
    }

    /**
     * The chain runs validation, then the present call, then the message check. Any validation
     * failure from buildGiveRequest skips the network call and goes straight to handleError. On
     * success the querybillbyorder bus channel is posted so that observers of that channel can
     * query the bill again.
     */
    @SuppressWarnings("CheckResult")
    private void submitGive(boolean printChit) {
        loadingState.setValue(true);
        buildGiveRequest(printChit)
                .flatMap(param -> ApiClient.getInstance().getPosApi().presentItem(param))
                .flatMap(response -> ResponseChecker.checkMessageResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        loadingState.setValue(false);
                        message.setValue("赠单成功");
                        LiveDataBus.Companion.getInstance().getChannel("querybillbyorder", String.class).postValue("调用账单查询（按顺序）");
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Input errors, such as an empty list, no reason or nothing selected. handleError shows them
     * through messageLiveData.
     */
    public static class BusinessException extends Exception {
        public BusinessException(String message) {
            super(message);
        }
    }

    /**
     * Routes an error by its type. BusinessException goes to messageLiveData, and
     * OrderOperException, which carries the discount prompt, goes to validationError. ApiException
     * goes to both errorText and contentLiveData, and anything else goes to contentLiveData only.
     * Every caller shown passes an empty prefix.
     */
    private void handleError(Throwable e, String prefix) {
        Log.e("errors", e.toString());
        loadingState.setValue(false);
        if (e instanceof BusinessException) {
            messageLiveData.setValue(e.getMessage());
        } else if (e instanceof OrderOperException) {
            validationError.postValue(e.getMessage());
        } else if (e instanceof ApiException) {
            errorText.setValue(e.getMessage());
            contentLiveData.setValue(prefix + e.getMessage());
        } else {
            contentLiveData.setValue(prefix + e.getMessage());
        }
    }

    /**
     * Asks the server for a token and passes on its data string, or an error when the response
     * check fails.
     */
    private Observable<String> fetchToken() {
        return ApiClient.getInstance().getPosApi().getToken(new BaseRequest())
                .flatMap(response -> ResponseChecker.<String>checkDataResponse(response));
    }

    @SuppressWarnings({"CheckResult", "unchecked"})
    private void submitRefund(boolean printChit, String manualCode, Long operatorId) {
        loadingState.setValue(true);
        fetchToken()
                .flatMap(token -> buildCancelRequest(token, printChit, manualCode, operatorId))
                .flatMap(param -> ApiClient.getInstance().getPosApi().cancelOrder(param))
                .flatMap(response -> ResponseChecker.checkMessageResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        loadingState.setValue(false);
                        message.setValue("退单成功");
                        errorText.setValue("");
                        LiveDataBus.Companion.getInstance().getChannel("querybillbyorder", String.class).postValue("调用账单查询（按顺序）");
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressWarnings({"CheckResult", "unchecked"})
    public void queryCancelMoney(boolean printChit) {
        ClickUtils.markEvent();
        loadingState.setValue(true);
        buildCancelRequest("", printChit, null, null)
                .flatMap(cancelRequestBaseRequestParam -> ApiClient.getInstance().getPosApi().queryCancelMoney(cancelRequestBaseRequestParam))
                .flatMap(response -> ResponseChecker.<CancelMoneyResponse>checkDataResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        handleMoney((CancelMoneyResponse) body);
                    }

                    public void handleMoney(CancelMoneyResponse moneyResponse) {
                        loadingState.setValue(false);
                        cancelMoneyResult.setValue(moneyResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Changes the request in place, then emits it once. With retryCode 1 the refund detail from
     * moneyResponse is attached and online-pay refund is turned on. With retryCode 2 online-pay
     * refund is turned off and no detail is attached. Any other value sends the request unchanged.
     */
    private Observable<BaseRequestParam<CancelRequest>> attachRefundDetail(BaseRequestParam<CancelRequest> param, CancelMoneyResponse moneyResponse, int retryCode) {
        return Observable.create(emitter -> {
            if (retryCode == 1) {
                param.getParams().setRefundDetail(moneyResponse.getRefundDetail());
                param.getParams().setOnlinePayRefundFlg(true);
            } else if (retryCode == 2) {
                param.getParams().setOnlinePayRefundFlg(false);
            }
            emitter.onNext(param);
            emitter.onComplete();
        });
    }

    @SuppressWarnings({"CheckResult", "unchecked"})
    public void submitCancelBill(boolean printChit, CancelMoneyResponse moneyResponse, Integer retryCode) {
        ClickUtils.markEvent();
        loadingState.setValue(true);
        this.cancelMoney = moneyResponse;
        this.retryCode = retryCode;
        fetchToken()
                .flatMap(token -> buildCancelRequest(token, printChit, null, null))
                .flatMap(cancelRequestBaseRequestParam -> attachRefundDetail(cancelRequestBaseRequestParam, moneyResponse, retryCode))
                .flatMap(param -> ApiClient.getInstance().getPosApi().cancelBill(param))
                .flatMap(response -> ResponseChecker.<CancelBillResponse>checkDataResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        handleCancelBill((CancelBillResponse) body);
                    }

                    public void handleCancelBill(CancelBillResponse response) {
                        loadingState.setValue(false);
                        if (response.getSuccess()) {
                            message.setValue(response.getMsg());
                        } else {
                            // A failure with result -5 only shows the server's message. Any other
                            // failure, including a missing result, publishes retryCode through
                            // errorCodeLive so the screen can offer a retry.
                            if (response.getResult() == null || response.getResult() != -5) {
                                errorCodeLive.setValue(OrderOperViewModel.this.retryCode);
                            } else {
                                hintLiveData.setValue(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.setValue(false);
                        // API errors are shown as a hint only. Other errors are shown as a message
                        // and can also be retried through errorCodeLive.
                        if (e instanceof ApiException) {
                            hintLiveData.setValue(e.getMessage());
                        } else {
                            messageLiveData.postValue(e.getMessage());
                            errorCodeLive.setValue(OrderOperViewModel.this.retryCode);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressWarnings({"CheckResult", "unchecked"})
    public void retryCancel() {
        loadingState.setValue(true);
        buildCancelRequest(tokenText, true, null, null)
                .flatMap(param -> attachRefundDetail(param, cancelMoney, retryCode))
                .flatMap(param -> ApiClient.getInstance().getPosApi().cancelBill(param))
                .flatMap(response -> ResponseChecker.<CancelBillResponse>checkDataResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object body) {
                        handleCancelBill((CancelBillResponse) body);
                    }

                    public void handleCancelBill(CancelBillResponse response) {
                        loadingState.setValue(false);
                        if (response.getSuccess()) {
                            message.setValue(response.getMsg());
                        } else {
                            errorCodeLive.setValue(OrderOperViewModel.this.retryCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Refund failures are matched by their text so they can still be
                        // retried; errors without a message go to handleError.
                        if (e.getMessage() != null && e.getMessage().contains("退单失败")) {
                            messageLiveData.postValue(e.getMessage());
                            loadingState.setValue(false);
                            errorCodeLive.setValue(OrderOperViewModel.this.retryCode);
                        } else {
                            handleError(e, "");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Checks run in this order: no rows, no reason, then per selected row. Errors emitted or
     * thrown inside create both arrive as onError.
     */
    private Observable<BaseRequestParam<GiveRequest>> buildGiveRequest(boolean printChit) {
        return Observable.create(emitter -> {
            if (items == null || items.size() == 0) {
                emitter.onError(new BusinessException("没有可赠品项"));
            } else if (reasonId == -1) {
                emitter.onError(new BusinessException("请选择赠单原因"));
            }
            else {
                GiveRequest request = new GiveRequest();
                BaseRequestParam<GiveRequest> param = new BaseRequestParam<>();
                param.setParams(request);
                request.setBsId(bsId);
                request.setAuthCode(authCode);
                request.setPointId(pointId);
                request.setItems(new ArrayList<>());
                request.setReasonId(String.valueOf(reasonId));
                ArrayList<String> discountHints = new ArrayList<>();
                int validItem = 0;
                for (RefundItem item : items) {
                    if (item.isSelected()) {
                        GiveRequest.GiveItem giveItem = new GiveRequest.GiveItem();
                        // Give mode always holds QueryOrderItems data, from mapOrderItems. Package
                        // child rows have null data: they are not counted and add no item.
                        QueryOrderItems orderItem = (QueryOrderItems) item.getData();
                        if (orderItem != null) {
                            validItem += 1;
                            giveItem.setItemId(orderItem.getItemId());
                            giveItem.setScId(orderItem.getScId());
                            // The row quantity is narrowed to float for the give item.
                            giveItem.setQty((float) item.getQuantity());
                            request.getItems().add(giveItem);
                            // Discounts are collected only when printChit is true. Calling again
                            // with printChit false therefore skips the prompt for the same
                            // selection.
                            if (printChit) {
                                addDiscountHint(discountHints, orderItem.getDiscountType(), orderItem.getIsCupFlg(), orderItem.getDiscountPlanName());
                            }
                        }
                    }
                }
                // validItem counts only selected rows with data, so a selection made only of
                // package contents fails this check.
                if (validItem == 0) {
                    throw new BusinessException("未选择赠送品项");
                }
                // Lines of types 3 and 4 produce the prompt "确认赠单将自动取消单品优惠,全单优惠优惠，是否继续？" and no
                // request is sent.
                if (discountHints.size() > 0 ) {
                    String hint = "确认赠单将自动取消" + StringUtils2.join(discountHints, ',') + "优惠，是否继续？";
                    throw new OrderOperException(hint);
                }
                emitter.onNext(param);
                emitter.onComplete();
            }
        });
    }

    /**
     * Adds the label for a discount type at most once. For example, types 3, 3 and 4 give the two
     * labels for 3 and 4. Type 2 adds the plan's own name unless isCupFlg is 1. Types not listed
     * add nothing.
     */
    private void addDiscountHint(ArrayList<String> hints, int discountType, int isCupFlg, String discountPlanName) {
        switch (discountType) {
            case 2:
                if (isCupFlg != 1  && !hints.contains(discountPlanName)) {
                    hints.add(discountPlanName);
                }
                break;
            case -2:
                if (!hints.contains("一卡通(会员优惠)")) {
                    hints.add("一卡通(会员优惠)");
                }
                break;
            case 3:
                if (!hints.contains("单品优惠")) {
                    hints.add("单品优惠");
                }
                break;
            case 4:
                if (!hints.contains("全单优惠")) {
                    hints.add("全单优惠");
                }
                break;
            case 5:
                if (!hints.contains("类别优惠")) {
                    hints.add("类别优惠");
                }
                break;
            case 1:
                if (!hints.contains("比例优惠")) {
                    hints.add("比例优惠");
                }
                break;
        }
    }

    /**
     * tokenText is stored before validation, so it changes even when the build fails. A non-empty
     * token is parsed as a long, and a non-numeric value ends the chain with a
     * NumberFormatException. A non-null manualCode replaces authCode.
     */
    private Observable<BaseRequestParam<CancelRequest>> buildCancelRequest(String token, boolean printChit, String manualCode, Long operatorId) {
        return Observable.create(emitter -> {
            this.tokenText = token;
            if (items == null || items.size() == 0) {
                emitter.onError(new BusinessException("没有可退品项"));
            } else if (reasonId == -1) {
                emitter.onError(new BusinessException("请选择退单原因"));
            }
            else {
                CancelRequest request = new CancelRequest();
                BaseRequestParam<CancelRequest> param = new BaseRequestParam<>();
                param.setParams(request);
                if (!TextUtils.isEmpty(tokenText)) {
                    request.setTokenId(Long.parseLong(token));
                }
                request.setBsId(bsId);
                request.setAuthCode(authCode);
                if (manualCode != null) {
                    request.setAuthCode(manualCode);
                }
                if (operatorId != null) {
                    request.setAuthId(operatorId);
                }
                request.setPointId(pointId);
                request.setItems(new ArrayList<>());
                request.setReasonId(String.valueOf(reasonId));
                request.setReasonInfo(reasonInfo);
                request.setUnKitchenPrinting(unKitchenPrinting);
                // The settled bill's refund token id is sent only when the config enables it and a
                // settled bill is set.
                if (ConfigStore.instance.refundTokenIdEnabled()) {
                    if (settledBill != null) {
                        request.setRefundTokenId(settledBill.getRefundTokenId());
                    }
                }
                ArrayList<String> discountHints = new ArrayList<>();
                int validItem = 0;
                for (RefundItem item : items) {
                    if (item.isSelected()) {
                        // Every selected row counts here, including package rows without data,
                        // which add no cancel item. In give mode, only rows with data count.
                        validItem += 1;
                        CancelRequest.CancelItem cancelItem = new CancelRequest.CancelItem();
                        QueryOrderItem orderItem = (QueryOrderItem) item.getData();
                        if (orderItem != null) {
                            cancelItem.setScId(orderItem.getScId());
                            cancelItem.setItemId(orderItem.getItemId());
                            cancelItem.setQty(item.getQuantity());
                            cancelItem.setItemName(orderItem.getItemName());
                            cancelItem.setUnitName(orderItem.getUnitName());
                            cancelItem.setItemSizeId(orderItem.getItemSizeId());
                            cancelItem.setDiscFlg(orderItem.getDiscFlg());
                            cancelItem.setUnitId(orderItem.getUnitId());
                            cancelItem.setItemType(orderItem.getItemType());
                            cancelItem.setChangePrice(orderItem.isChangePrice());
                            cancelItem.setServeWayId(orderItem.getServeWayId());
                            // Auxiliary-unit fields are sent only to servers at 1.2.4 or later and
                            // only when the line has a nonzero auxiliary unit.
                            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && orderItem.getAuxiliaryUnitId() != 0) {
                                cancelItem.setAuxiliaryUnitId(orderItem.getAuxiliaryUnitId());
                                cancelItem.setAuxiliaryUnitName(orderItem.getAuxiliaryUnitName());
                                cancelItem.setAuxiliaryUnitQty(item.getAuxQuantity());
                            }
                            if (orderItem.getRzFreeId() != null) {
                                cancelItem.setRzFreeId(orderItem.getRzFreeId());
                            }
                            cancelItem.setTempItemName(orderItem.getTempItemName());
                            // An expanded row is sent with pkgFlg 1 and any other row with pkgFlg
                            // 0.
                            cancelItem.setPkgFlg(item.isExpanded() ? 1 : 0);
                            cancelItem.setMethodText(orderItem.getMethodText());
                            request.getItems().add(cancelItem);
                            if (printChit) {
                                addDiscountHint(discountHints, orderItem.getDiscountType(), orderItem.isCupFlg(), orderItem.getDiscountPlanName());
                            }
                        }
                    }
                }
                if (validItem == 0) {
                    throw new BusinessException("未选择退单品项");
                }
                if (discountHints.size() > 0 ) {
                    // Labels are joined with "、", for example "确认退单将自动取消单品优惠、全单优惠，是否继续？". The
                    // request is not emitted.
                    String hint = "确认退单将自动取消" + StringUtils2.join(discountHints, '、') + "，是否继续？";
                    throw new OrderOperException(hint);
                }
                // requestJson is written only for a request that passed every check.
                requestJson.set(new Gson().toJson(request));
                emitter.onNext(param);
                emitter.onComplete();
            }
        });
    }

    /**
     * Builds the cancel request synchronously and returns true when it failed, after posting the
     * reason to messageLiveData. It returns false when the JSON is ready in requestJson. The given
     * code is stored in tokenText for retryCancel and, when non-empty, parsed as a long tokenId.
     * It takes no manual code or operator, and it sets no reasonInfo or refund token id.
     */
    public Boolean prepareCancelJson(String manualAuthCode, boolean printChit) {
        this.tokenText = manualAuthCode;
        if (items == null || items.size() == 0) {
            messageLiveData.postValue("没有可退品项");
            return true;
        } else if (reasonId == -1) {
            messageLiveData.postValue("请选择退单原因");
            return true;
        }
        CancelRequest request = new CancelRequest();
        BaseRequestParam<CancelRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        if (!TextUtils.isEmpty(tokenText)) {
            request.setTokenId(Long.parseLong(manualAuthCode));
        }
        request.setBsId(bsId);
        request.setAuthCode(authCode);
        request.setPointId(pointId);
        request.setItems(new ArrayList<>());
        request.setReasonId(String.valueOf(reasonId));
        request.setUnKitchenPrinting(unKitchenPrinting);
        ArrayList<String> discountHints = new ArrayList<>();
        int validItem = 0;
        for (RefundItem item : items) {
            if (item.isSelected()) {
                validItem += 1;
                CancelRequest.CancelItem cancelItem = new CancelRequest.CancelItem();
                QueryOrderItem orderItem = (QueryOrderItem) item.getData();
                if (orderItem != null) {
                    cancelItem.setScId(orderItem.getScId());
                    cancelItem.setItemId(orderItem.getItemId());
                    cancelItem.setQty(item.getQuantity());
                    cancelItem.setItemName(orderItem.getItemName());
                    cancelItem.setUnitName(orderItem.getUnitName());
                    cancelItem.setItemSizeId(orderItem.getItemSizeId());
                    cancelItem.setDiscFlg(orderItem.getDiscFlg());
                    cancelItem.setUnitId(orderItem.getUnitId());
                    cancelItem.setItemType(orderItem.getItemType());
                    cancelItem.setChangePrice(orderItem.isChangePrice());
                    cancelItem.setServeWayId(orderItem.getServeWayId());
                    if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && orderItem.getAuxiliaryUnitId() != 0) {
                        cancelItem.setAuxiliaryUnitId(orderItem.getAuxiliaryUnitId());
                        cancelItem.setAuxiliaryUnitName(orderItem.getAuxiliaryUnitName());
                        cancelItem.setAuxiliaryUnitQty(item.getAuxQuantity());
                    }
                    if (orderItem.getRzFreeId() != null) {
                        cancelItem.setRzFreeId(orderItem.getRzFreeId());
                    }
                    cancelItem.setTempItemName(orderItem.getTempItemName());
                    cancelItem.setPkgFlg(item.isExpanded() ? 1 : 0);
                    cancelItem.setMethodText(orderItem.getMethodText());
                    request.getItems().add(cancelItem);
                    if (printChit) {
                        addDiscountHint(discountHints, orderItem.getDiscountType(), orderItem.isCupFlg(), orderItem.getDiscountPlanName());
                    }
                }
            }
        }
        if (validItem == 0) {
            messageLiveData.postValue("未选择退单品项");
            return true;
        }
        requestJson.set(new Gson().toJson(request));
        return false;
    }

    public void setReasonName(String reason) {
        reasonName.set(reason);
    }

    /**
     * Stores the optional free text and the reason's id. The label becomes "Name | text" when text
     * is given, for example "Wrong dish | cold", and just "Name" when it is empty.
     */
    public void selectReason(ReasonItem<DbCancelReason> reasonItem, String reason) {
        reasonInfo = reason;
        setReasonId(reasonItem.getData().getId());
        if (TextUtils.isEmpty(reason)) {
            setReasonName(reasonItem.getName());
        } else {
            setReasonName(reasonItem.getName() + " | " + reason);
        }
    }

    /**
     * The view's own selected state is the toggle. A deselect sets every row's quantity to 0, and
     * a select sets it to the row's total, so a row with total 3 gets quantity 3; child rows are
     * included. The view state flips even when there are no rows. The list is published again on
     * the current mode's LiveData so that observers redraw.
     */
    public void toggleSelectAll(View view) {
        if (view.isSelected()) {
            view.setSelected(false);
            if (items == null || items.size() == 0) {
                return;
            }
            for (RefundItem item : items) {
                item.setQuantity(0);
            }
        } else {
            view.setSelected(true);
            if (items == null || items.size() == 0) {
                return;
            }
            for (RefundItem item : items) {
                item.setQuantity(item.getTotal());
            }
        }
        if (mode == GIVE_MODE) {
            orderItems.setValue(items);
        } else if (mode == CANCEL_MODE) {
            allItems.setValue(items);
        }
    }

    public void toggleUnKitchenPrinting() {
        unKitchenPrinting = !unKitchenPrinting;
    }

    /**
     * True when the stored server version is 1.2.7 or later. Versions are compared part by part as
     * numbers.
     */
    public boolean supportsNewRefund() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0;
    }

    /**
     * True only when the server is at 1.3.2 or later, mobile auth is enabled in config, and no
     * settled bill is set.
     */
    public boolean canRefundSettled() {
        return StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0 && ConfigStore.instance.mobileAuthEnabled() && settledBill == null;
    }
}
