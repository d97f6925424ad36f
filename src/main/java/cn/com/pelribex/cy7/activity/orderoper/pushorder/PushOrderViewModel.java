/*
 * Loads the dishes of one table and sends hasten requests for them. loadOrderItems reads the seat
 * name from the local database and sets the title. It then queries the order from the server,
 * stores the returned bill session id, and flattens dishes and package components into one list,
 * which it keeps in items and publishes through itemList. The hasten methods later build a request
 * from that same list and fail with a PushOrderException while it is null or empty. Select-all
 * flips the selected flag on these shared objects, and the per-item hasten reads it back.
 */
package cn.com.pelribex.cy7.activity.orderoper.pushorder;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.HastenRequest;
import cn.com.pelribex.cy7.http.bean.request.QueryOrderRequest;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class PushOrderViewModel extends BaseViewModel {

    /**
     * Same list object as the value published in itemList, so selection changes made through
     * either are seen by buildHastenRequest.
     */
    private List<PushOrderItem> items;

    private long pointId;

    public ObservableField<String> orderTip = new ObservableField<>();
    public MutableLiveData<List<PushOrderItem>> itemList = new MutableLiveData<>();
    /**
     * Starts as the caller's value but is replaced by the server's bsId once the order query
     * succeeds; the hasten request sends whichever value is current.
     */
    private long billSessionId;

    public PushOrderViewModel(@NonNull Application application) {
        super(application);
    }


    public void loadOrderItems(long pointId, long billSessionId) {

        this.pointId = pointId;
        this.billSessionId = billSessionId;

        loadingState.setValue(true);

        QueryOrderRequest request = new QueryOrderRequest(this.pointId, 0);

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0 || AppPrefs.getServerVersion().compareTo("1.3.8.1") == 0) {
            request.setHastenNew(true);
            request.setHaveReminder(1);
        }

        final BaseRequestParam<QueryOrderRequest> param = new BaseRequestParam<>();
        param.setParams(request);

        // The seat lookup runs first so the title is set before the network call. subscribeOn puts
        // the database read and the request on the io scheduler, and observeOn delivers results on
        // the main thread, where LiveData setValue must be called.
        fetchSeatName()
                .flatMap(seatName -> {
                    if (!TextUtils.isEmpty(seatName)) {
                        PushOrderViewModel.this.orderTip.set("催单 <" + seatName + ">");
                    } else {
                        PushOrderViewModel.this.orderTip.set("催单");
                    }
                    return ApiClient.getInstance().getPosApi().queryOrder(param);
                })
                .flatMap(ResponseChecker::checkDataResponse)
                .flatMap(response -> {
                    PushOrderViewModel.this.billSessionId = response.getBsId();
                    return convertOrderItems(response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The chain's only value is the list from convertOrderItems, hence the raw
                        // cast.
                        onItemsLoaded((List) o);
                    }

                    public void onItemsLoaded(List<PushOrderItem> pushOrderItems) {

                        // Kept for buildHastenRequest, which reads this field rather than
                        // itemList.
                        PushOrderViewModel.this.items = pushOrderItems;
                        loadingState.setValue(false);

                        itemList.setValue(pushOrderItems);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain ends here, including an error raised by
                        // checkDataResponse; loading is cleared and the exception message is shown
                        // after the fixed prefix.
                        Log.e("errors", e.toString());
                        loadingState.setValue(false);

                        PushOrderViewModel.this.messageLiveData.setValue("获取账单失败：" + e
                                .getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits the seat name for pointId from the local database, or an empty string when none is
     * stored, since RxJava 2 does not accept null values.
     */
    private Observable<String> fetchSeatName() {
        return Observable.create(emitter -> {
            String name = MyApplication.getInstance().getDatabase().seatDao().getSeatNameById(pointId);

            if (!TextUtils.isEmpty(name)) {
                emitter.onNext(name);
            } else {
                emitter.onNext("");
            }
        });
    }

    /**
     * Flattens the response into display rows. Each dish is followed by its package components in
     * order, and every row copies ids, reminder data, method text and serving way. Components are
     * also linked to their dish through parent and children. A missing items list yields an empty
     * list.
     */
    private Observable<List<PushOrderItem>> convertOrderItems(QueryOrderResponse response) {

        return Observable.create(emitter -> {
            List<PushOrderItem> list = new ArrayList<>();

            if (response.getItems() != null) {

                for (QueryOrderItems items : response.getItems()) {

                    PushOrderItem item = new PushOrderItem();
                    item.setItemId(items.getItemId());
                    item.setItemSizeId(items.getItemSizeId());
                    item.setQty(items.getLastQty());
                    item.setScId(items.getScId());
                    item.setQty(items.getLastQty());
                    item.setLastReminderDuration(items.getLastReminderDuration());
                    item.setMethodText(items.getMethodText());
                    item.setReminderNumber(items.getReminderNumber());
                    item.setAddDuration(items.getAddDuration());
                    item.setServeWayId(items.getServeWayId());


                    // Merged items get the "(拼)" prefix
                    if (items.getBusiType() == 0
                            || (items.getBusiType() == 1 && items.getMergeScId() == null)
                            || items.getBusiType() == 4) {
                        // For example, busiType 1 with a non-null mergeScId, or busiType 2, gets
                        // the prefixed name, while busiType 0, 4, or 1 without mergeScId keeps the
                        // plain name.
                        item.setItemName(items.getItemName());
                    } else {
                        item.setItemName("(拼)" + items.getItemName());
                    }


                    // From server 1.1.1 on, a dish is listed only when serveWayId is not 1 and
                    // servingType is 0; serveWayId 1, for instance, hides the row. Its components
                    // are still read below even when the dish is hidden.
                    if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
                        if (items.getServeWayId() != 1 && items.getServingType() == 0) {
                            list.add(item);
                        }
                    } else {
                        list.add(item);
                    }


                    if (items.getPkgs() != null && items.getPkgs().size() > 0) {

                        // Created only when there is at least one component, so rows without
                        // components keep a null children list.
                        item.setChildren(new ArrayList<>());

                        for (QueryOrderItems.QueryOrderPkg queryOrderPkg : items.getPkgs()) {

                            final PushOrderItem pkgItem = new PushOrderItem();
                            pkgItem.setItemId(queryOrderPkg.getItemId());
                            pkgItem.setItemSizeId(queryOrderPkg.getItemSizeId());
                            pkgItem.setScId(queryOrderPkg.getScId());
                            pkgItem.setItemName(queryOrderPkg.getItemName());

                            // Marks the row as a component, which makes getItemType return 1.
                            pkgItem.setPkg(true);
                            pkgItem.setLastReminderDuration(queryOrderPkg.getLastReminderDuration());
                            pkgItem.setMethodText(queryOrderPkg.getMethodText());
                            pkgItem.setReminderNumber(queryOrderPkg.getReminderNumber());
                            pkgItem.setAddDuration(queryOrderPkg.getAddDuration());
                            pkgItem.setServeWayId(queryOrderPkg.getServeWayId());

                            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
                                if (queryOrderPkg.getServeWayId() != 1 && queryOrderPkg
                                        .getServingType() == 0) {
                                    list.add(pkgItem);
                                }
                            } else {
                                list.add(pkgItem);
                            }
                            // Linked even when the filter above left the component out of the flat
                            // list, so children may hold rows that are not displayed.
                            pkgItem.setParent(item);
                            item.getChildren().add(pkgItem);

                        }
                    }
                }
            }

            // Emits the list once; it is empty when the response has no items or every row was
            // filtered out.
            emitter.onNext(list);
        });
    }


    public void onHastenClick(View view) {
        hasten(false);
    }

    /**
     * Without the point-hasten permission, a message is posted and no request is built.
     */
    public void onPointHastenClick(View v) {

        if (!AppPrefs.hasPointHastenAuth()) {
            nameLiveData.setValue(getString(R.string.no_permission_function));
            return;
        }

        hasten(true);
    }


    /**
     * Builds the request from the loaded rows, sends it and checks the reply; a PushOrderException
     * from buildHastenRequest skips the network call and goes straight to onError.
     */
    public void hasten(Boolean pointHasten) {
        loadingState.setValue(true);

        buildHastenRequest(pointHasten)
                .flatMap(request -> ApiClient.getInstance().getPosApi().hasten(request))
                .flatMap(ResponseChecker::checkMessageResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // A checked reply clears loading and shows a success tip; nothing is
                        // reloaded, so reminder counters on screen stay as they were.
                        loadingState.setValue(false);
                        tipLiveData.setValue("催单成功");

                    }

                    @Override
                    public void onError(Throwable e) {

                        showError(e, "催单失败：");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * PushOrderException messages are shown as they are, and others get the prefix, so a failure
     * with message timeout shows 催单失败：timeout.
     */
    private void showError(Throwable e, String message) {
        Log.e("errors", e.toString());
        loadingState.setValue(false);

        if (e instanceof PushOrderException) {
            messageLiveData.setValue(e.getMessage());
        } else {
            messageLiveData.setValue(message + e.getMessage());
        }
    }


    /**
     * Runs when subscribed, on the io scheduler, and reads items, billSessionId and pointId as
     * they are at that moment.
     */
    private Observable<BaseRequestParam<HastenRequest>> buildHastenRequest(Boolean
                                                                                   pointHasten) {


        return Observable.create(emitter -> {

            // Fails when no load has stored a list yet or the order has no listed rows.
            if (items == null || items.size() == 0) {

                emitter.onError(new PushOrderException("没有可催单品项"));
                return;
            }

            final HastenRequest request = new HastenRequest();
            final BaseRequestParam<HastenRequest> param = new BaseRequestParam<>();
            param.setParams(request);

            request.setBsid(billSessionId);
            request.setPointId(pointId);

            // Same version rule as the order query, but only the new-format flag is set here.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0 || (AppPrefs.getServerVersion()
                    .compareTo("1.3.8.1") == 0)) {
                request.setHastenNew(true);
            }

            // Either the whole point or only the selected items are hastened
            if (pointHasten) {
                // With the point flag set, no hastens list is built and the row selection is
                // ignored.
                request.setPointHasten(true);
            } else {
                // Each selected row becomes one entry with its item, size and sc ids; component
                // rows are separate rows in items, so each is sent on its own when selected.
                request.setHastens(new ArrayList<>());

                for (PushOrderItem item : items) {
                    if (item.getSelected()) {
                        HastenRequest.HastenItem hastenItem = new HastenRequest.HastenItem();
                        hastenItem.setItemId(item.getItemId());
                        hastenItem.setItemSizeId(item.getItemSizeId());
                        hastenItem.setScId(item.getScId());

                        request.getHastens().add(hastenItem);
                    }
                }

                // An empty selection is rejected before any request is sent.
                if (request.getHastens().size() == 0) {
                    emitter.onError(new PushOrderException("未选择催单品项"));
                    return;
                }
            }

            emitter.onNext(param);
        });

    }

    /**
     * The clicked view's selected state acts as the toggle: if it was selected, every row is
     * cleared, otherwise every row is selected, and the view flips with them. Setting the same
     * list again notifies observers so the rows redraw. Nothing happens while no list is loaded or
     * it is empty.
     */
    public void onSelectAllClick(View v) {

        List<PushOrderItem> pushOrderItems = itemList.getValue();
        if (pushOrderItems == null || pushOrderItems.size() == 0) {
            return;
        }

        if (v.isSelected()) {
            v.setSelected(false);
            for (PushOrderItem item : pushOrderItems) {
                item.setSelected(false);
            }
        } else {
            v.setSelected(true);
            for (PushOrderItem item : pushOrderItems) {
                item.setSelected(true);
            }
        }

        itemList.setValue(pushOrderItems);
    }


    /**
     * Carries a message meant for the user, which showError displays without a prefix.
     */
    public static class PushOrderException extends Exception {
        public PushOrderException(String message) {
            super(message);
        }
    }

}
