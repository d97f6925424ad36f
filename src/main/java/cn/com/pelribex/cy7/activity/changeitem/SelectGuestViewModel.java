/*
 * Backs a seat picker for merging a bill into another seat: area and seat lists come from database
 * LiveData queries wrapped in MediatorLiveData, and the merge itself goes to the POS API through
 * RxJava. The constructor attaches a first seat query that drops only the source seat and seats
 * with the cancel flag set. Each later reloadSeats detaches that source, runs a keyword or code
 * query, and filters by area and state. Area, state list and search fields are shared state set by
 * the UI, and results and UI signals go out through LiveData fields.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.main.BasePointViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.http.MessageExtractor;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.MergeBillItem;
import cn.com.pelribex.cy7.http.bean.request.MergeBillRequest;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the seats that can be chosen as the target of a bill merge, filtered by area,
 * seat state and search text, and sends the merge request.
 */
public class SelectGuestViewModel extends BasePointViewModel {

    /**
     * MediatorLiveData lets the upstream query be swapped without observers having to resubscribe.
     */
    public MediatorLiveData<List<DbArea>> areas = new MediatorLiveData<>();
    public MediatorLiveData<List<PointBean>> points = new MediatorLiveData<>();

    /**
     * The query currently feeding points; reloadSeats removes it before replacing it so that only
     * one query posts into the list.
     */
    LiveData<List<PointBean>> seatSource;

    /**
     * 0 means all areas and equals the id of the pseudo-area prepended to the area list.
     */
    private long areaId = 0;
    private long excludedId = 0;

    /**
     * An empty list matches no seat in matchesFilter, so until a state filter is set, a reload
     * leaves the list empty; a 0 entry matches every state.
     */
    private List<Integer> stateFilter = new ArrayList<>();

    private AppDataBase db;

    public MediatorLiveData<String> confirmEvent = new MediatorLiveData<>();

    /**
     * Computed once, when the view model is built, so a later change to the setting or server
     * version has no effect here. The version check compares each dot-separated part as a number,
     * so "1.10.0" sorts after "1.3.9".
     */
    private boolean advancePaymentEnabled = ConfigStore.instance.multipleSettlementEnabled()
            && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;

    public ObservableField<String> searchKeyword = new ObservableField<>("");
    public ObservableField<Boolean> emptyStateVisible = new ObservableField<>(false);
    /**
     * Code search; when it is non-empty, reloadSeats uses it instead of searchKeyword.
     */
    String searchCode = "";

    public SelectGuestViewModel(@NonNull Application application, long sourceId) {
        super(application);

        excludedId = sourceId;
        db = ((MyApplication) application).getDatabase();
        // Initial query with an empty keyword; unlike reloadSeats, this path applies no area or
        // state filtering.
        seatSource = db.seatDao().getAllSeats1("");
        areas.addSource(db.areaDao().getAllAreas(), new Observer() {
            @Override
            public void onChanged(@Nullable Object DbAreas) {
                handleAreas((List<DbArea>)DbAreas);
            }
            public void handleAreas(@Nullable List<DbArea> dbAreas) {
                // Inserts a pseudo-area with id 0 at the front of the list the DAO delivered,
                // changing that list in place; a null delivery would throw here.
                dbAreas.add(0, new DbArea(0L, "全部"));
                areas.setValue(dbAreas);
            }
        });
        points.addSource(seatSource, new Observer() {
            @Override
            public void onChanged(@Nullable Object pointBeanList) {
                handlePoints((List<PointBean>)pointBeanList);
            }
            public void handlePoints(@Nullable List<PointBean> pointBeanList) {
                ArrayList<PointBean> filtered = new ArrayList<>();
                for (PointBean seat : pointBeanList) {
                    // Drops the seat being merged from, and any seat whose cancel flag is 1.
                    if (seat.getId() == sourceId) continue;
                    if (seat.getCancelBillPointFlg() == 1) continue;
                    filtered.add(seat);
                }
                // postValue queues the update to the main thread; if a newer post arrives before
                // it runs, only the newer list is delivered.
                points.postValue(filtered);
            }
        });
    }

    /**
     * Clears both search modes so that reloadSeats falls back to the keyword query with an empty
     * keyword.
     */
    public void resetSearch(View view) {
        searchKeyword.set("");
        searchCode = "";
        reloadSeats();
    }

    /**
     * Stores the area without reloading; selectArea is the variant that also refreshes.
     */
    public void setAreaId(long aid) {
        areaId = aid;
    }

    public void setStateFilter(List<Integer> states) {
        stateFilter = states;
    }

    public void selectArea(long aid) {
        areaId = aid;
        reloadSeats();
    }

    void reloadSeats() {
        // Detaching first keeps a single query feeding points; the new query is chosen by whether
        // a code search is active.
        points.removeSource(seatSource);
        if (TextUtils.isEmpty(searchCode)) {
            seatSource = db.seatDao().getAllSeats1(excludedId, searchKeyword.get());
        }
        else {
            seatSource = db.seatDao().getAllSeatsByCode(excludedId, searchCode);
        }
        points.addSource(seatSource, new Observer() {
            @Override
            public void onChanged(@Nullable Object pointBeanList) {
                handleSeats((List<PointBean>)pointBeanList);
            }
            public void handleSeats(@Nullable List<PointBean> pointBeanList) {
                ArrayList<PointBean> filtered = new ArrayList<>();
                for (PointBean seat : pointBeanList) {
                    if (seat.getId() == excludedId) continue;
                    // areaId and stateFilter are read at each emission rather than captured, so
                    // setAreaId or setStateFilter also affect the next database update without a
                    // reload; area 0 keeps every area.
                    if (areaId != 0 && areaId != seat.getAreaId()) continue;
                    if (!matchesFilter(seat)) continue;
                    if (seat.getCancelBillPointFlg() == 1) continue;
                    filtered.add(seat);
                }
                points.postValue(filtered);
            }
        });
    }

    /**
     * Returns true as soon as one filter entry is 0 or equals the seat's state, after possibly
     * rewriting state 2 to -1 or -2. The rewrite changes the PointBean itself, so PointAdapter
     * then picks the payed layout and the -1 or -2 colors for that seat.
     */
    private boolean matchesFilter(PointBean pointBean) {
        ConfigStore config = ConfigStore.instance;
        // A null filter matches nothing; an empty one also ends in false because the loop body
        // never runs.
        if (stateFilter == null) return false;

        if (config.supportPaymentStatusEnabled()) {
            for (int s : stateFilter) {
                // The remap sits inside the loop but fires only while the state is still 2, so it
                // runs at most once per seat.
                if (advancePaymentEnabled && pointBean.getPointState() == 2) {
                    if (pointBean.getPaymentStatus() == 1) {
                        pointBean.setPointState(-1); // 部分付款
                    } else if (pointBean.getPaymentStatus() == 2) {
                        pointBean.setPointState(-2); // 全部付款
                    }
                }
                if (s == 0 || s == pointBean.getPointState()) return true;
            }
        } else {
            for (int s : stateFilter) {
                if (advancePaymentEnabled && pointBean.getPointState() == 2 && pointBean.getLastTotal() > 0
                        && !TextUtils.isEmpty(pointBean.getAdvanceBalance())) {
                    // Example: with last total 100, an advance balance of "30" gives -1, "0" gives
                    // -2, and "100" leaves state 2. A non-numeric balance makes parseDouble throw
                    // NumberFormatException.
                    double advanceValue = Double.parseDouble(pointBean.getAdvanceBalance());
                    if (advanceValue != pointBean.getLastTotal()) {
                        if (advanceValue > 0) {
                            pointBean.setPointState(-1);
                        } else {
                            pointBean.setPointState(-2);
                        }
                    }
                }
                if (s == 0 || s == pointBean.getPointState()) return true;
            }
        }
        return false;
    }

    /**
     * Replaces any existing filter with a single state and reloads.
     */
    private void filterByState(int targetState) {
        List<Integer> states = new ArrayList<>();
        states.add(targetState);
        applyStateFilter(states);
    }

    private void applyStateFilter(List<Integer> states) {
        stateFilter = states;
        reloadSeats();
    }

    private ViewGroup currentStateView;
    private ViewGroup previousStateView;

    /**
     * previousStateView always ends equal to currentStateView, so on the next different tab it
     * names the tab to unhighlight; tapping the current tab returns early. Each tab's first child
     * must be a TextView, or the cast throws ClassCastException.
     */
    void selectStateTab(ViewGroup tab) {
        if (tab == currentStateView) return;
        currentStateView = tab;
        currentStateView.setBackgroundResource(R.drawable.pic);
        ((TextView)currentStateView.getChildAt(0)).setSelected(true);

        if (previousStateView != null) {
            previousStateView.setBackgroundResource(R.drawable.trans);
            ((TextView)previousStateView.getChildAt(0)).setSelected(false);
        }
        previousStateView = tab;
    }

    public void selectState(int status) {
        filterByState(status);
    }

    public void onStateTabClick(View view) {
        selectStateTab((ViewGroup)view);

        // Tab ids map to the state codes matchesFilter compares; an unlisted id is still
        // highlighted but keeps the old filter.
        switch (view.getId()) {
            case R.id.table_state_all:    filterByState(0); break;
            case R.id.table_state_empty:  filterByState(1); break;
            case R.id.table_state_occupy: filterByState(2); break;
            case R.id.table_state_md:     filterByState(3); break;
            case R.id.table_state_ordered:   filterByState(4); break;
            case R.id.table_state_lock:   filterByState(5); break;
            case R.id.table_state_yufu:   filterByState(6); break;
            case R.id.table_state_clean:  filterByState(8); break;
            case R.id.table_state_part_pay:  filterByState(-1); break;
            case R.id.table_state_equal_pay: filterByState(-2); break;
        }
    }

    public void onConfirmClick(View view) {
        // Posts a fixed marker value that carries no data about the selection.
        confirmEvent.postValue("confirm");
    }

    public MutableLiveData<Boolean> dismissEvent = new MutableLiveData<>();

    public MutableLiveData<Boolean> mergeFailed = new MutableLiveData<>();
    public MutableLiveData<String> toastMessage = new MutableLiveData<>();

    /**
     * JSON of the request body alone, without the BaseRequestParam wrapper, set just before
     * sending.
     */
    ObservableField<String> requestJson = new ObservableField<>();

    public MutableLiveData<Boolean> mergeDone = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();

    /**
     * Submits a bill-merge request to the server. With no items, only a message is posted.
     * On success, signals {@code mergeDone}; an {@link ApiException} signals {@code mergeFailed}.
     */
    public void mergeBill(long sourcePointId, Long targetPointId,
                          long orderId, String authCode,
                          List<MergeBillItem> items, Long authId) {
        MergeBillRequest request = new MergeBillRequest();
        request.setFromPointId(sourcePointId);
        request.setPointId(targetPointId);
        request.setBsId(orderId);
        request.setAuthCode(authCode);
        request.setAuthId(authId);

        // The request fields above are already filled when this returns early; nothing is sent and
        // loading is never shown. A null items list throws NullPointerException here.
        if (items.size() <= 0) {
            messageLiveData.postValue("无并账菜品");
            return;
        }
        request.setItems(items);

        BaseRequestParam<MergeBillRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        requestJson.set(new Gson().toJson(request));
        // subscribeOn(io) runs the call off the main thread and observeOn(mainThread) delivers
        // callbacks on it; their order in the chain does not change that.
        ApiClient.getInstance().getPosApi().mergeBill(param)
                .<String>flatMap((io.reactivex.functions.Function) new MessageExtractor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        onMergeSuccess(s);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Loading is shown at subscription and hidden only in onError and
                        // onComplete, not in onNext.
                        showLoading();
                    }

                    public void onMergeSuccess(String s) {
                        // Posts the done flag and success text, and resets toastMessage to an
                        // empty string so an earlier error text is replaced.
                        mergeDone.postValue(true);
                        textLiveData.postValue("并账成功");
                        toastMessage.postValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // ApiException errors go to mergeFailed and toastMessage; any other
                        // throwable goes to messageLiveData instead.
                        if (e instanceof ApiException) {
                            mergeFailed.postValue(false);
                            toastMessage.postValue(e.getMessage());
                            return;
                        }
                        messageLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    // The Kotlin fragment reads these under the other version's names.
    public MutableLiveData<Boolean> accurateIsEmpty = new MutableLiveData<>();
    public String getAccurateText() { return searchCode; }
    public void setAccurateText(String text) { searchCode = text; }
    /**
     * Returns the query attached at call time; after reloadSeats a new source exists, so a
     * reference taken earlier keeps observing the old query.
     */
    public LiveData<List<PointBean>> getPointSource() { return seatSource; }
    public MutableLiveData<Boolean> getMBottomInit() { return loadingVisible; }
    public MutableLiveData<String> getErrorMessage() { return toastMessage; }
}
