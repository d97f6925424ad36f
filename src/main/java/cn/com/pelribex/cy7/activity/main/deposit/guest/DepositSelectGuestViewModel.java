/*
 * Backs a picker of points to deposit with. It feeds two LiveData lists to the view: areas, from
 * the area table with an added leading entry of id 0, and points, from the seat DAO kept only when
 * their state is 2 and they are not the excluded point. Area, search text and search code are held
 * as fields and applied by reloadPoints, which swaps the DAO query feeding points. Click handlers
 * for the search clear button, state tabs and confirm button are bound from the layout and either
 * change filters or post events.
 */
package cn.com.pelribex.cy7.activity.main.deposit.guest;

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
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择寄存人
 */
public class DepositSelectGuestViewModel extends BasePointViewModel {
    /**
     * Area filter applied in reloadPoints; 0 means every area, matching the id-0 entry put first
     * in areas.
     */
    private long areaId = 0;
    /**
     * Point id never offered in the list; set once in the constructor and used both as a query
     * argument and in the in-memory filters.
     */
    private long excludedPointId = 0;

    /**
     * After a selection, selectedStateView and previousStateView both point at the highlighted
     * state tab; previousStateView is the one the next selection un-highlights.
     */
    private ViewGroup selectedStateView;
    private ViewGroup previousStateView;
    private AppDataBase database;
    private List<Integer> stateCodes = new ArrayList<>();
    public MediatorLiveData<List<DbArea>> areas = new MediatorLiveData<>();
    public MediatorLiveData<List<PointBean>> points = new MediatorLiveData<>();
    public MediatorLiveData<String> confirmEvent = new MediatorLiveData<>();
    /**
     * Query currently feeding points; reloadPoints removes it before replacing it, otherwise both
     * queries would keep posting into points.
     */
    LiveData<List<PointBean>> seatSource;
    /**
     * True only when the multiple-settlement config flag is on and the stored server version
     * compares at or above 1.3.9.
     */
    private boolean featureEnabled = ConfigStore.instance.multipleSettlementEnabled()
            && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;

    public ObservableField<String> searchText = new ObservableField<>("");
    public ObservableField<Boolean> clearVisible = new ObservableField<>(false);
    /**
     * When non-empty, reloadPoints searches by this code instead of by searchText.
     */
    String searchCode = "";
    public MutableLiveData<Boolean> loadingState4 = new MutableLiveData<>();
    public MutableLiveData<Boolean> dismissState = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshDone = new MutableLiveData<>();
    public MutableLiveData<Boolean> closeState = new MutableLiveData<>();

    public DepositSelectGuestViewModel(@NonNull Application application, final long excludedPointId) {
        super(application);
        this.excludedPointId = excludedPointId;
        database = ((MyApplication) application).getDatabase();
        // Initial query with an empty search string; its observer below filters by point state and
        // excluded id but not by area.
        seatSource = database.seatDao().getAllSeats1("");
        areas.addSource(database.areaDao().getAllAreas(), new Observer<List<DbArea>>() {
            @Override
            public void onChanged(@Nullable List<DbArea> dbAreas) {
                // Inserts an area with id 0 at position 0, so the list starts with an entry that
                // reloadPoints treats as no area filter.
                dbAreas.add(0, new DbArea(0, "全部"));
                areas.setValue(dbAreas);
            }
        });
        points.addSource(seatSource, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                List<PointBean> filterDeposit = new ArrayList<>();
                for (PointBean allseat : pointBeans) {
                    if (allseat.getId() != excludedPointId && allseat.getPointState() == 2) {
                        filterDeposit.add(allseat);
                    }
                }
                // postValue hands the list to the main thread asynchronously, so observers receive
                // it on a later main-loop pass.
                points.postValue(filterDeposit);
            }
        });
    }

    public void onClearClick(View view) {
        searchText.set("");
        // Both search inputs are cleared so the reload falls back to the text query with an empty
        // string.
        searchCode = "";
        reloadPoints();
    }

    /**
     * Stores the area without reloading; the filter takes effect on the next reloadPoints call.
     */
    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setStateCodes(List<Integer> stateCodes) {
        this.stateCodes = stateCodes;
    }

    public void setAreaIdAndReload(long areaId) {
        this.areaId = areaId;
        reloadPoints();
    }

    void reloadPoints() {
        points.removeSource(seatSource);

        // Code search takes precedence over text search whenever searchCode is set.
        if (TextUtils.isEmpty(searchCode)) {
            seatSource = database.seatDao().getAllSeats1(excludedPointId, searchText.get());
        } else {
            seatSource = database.seatDao().getAllSeatsByCode(excludedPointId, searchCode);
        }
        points.addSource(seatSource, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                List<PointBean> filterDeposit = new ArrayList<>();
                for (PointBean allseat : pointBeans) {
                    // A point passes when it is not the excluded one, its area matches or areaId
                    // is 0, and its state is 2; with areaId 5, a state-2 point in area 7 is
                    // dropped.
                    if (allseat.getId() != excludedPointId && (areaId == 0 || areaId == allseat.getAreaId()) && allseat.getPointState() == 2) {
                        filterDeposit.add(allseat);
                    }
                }
                points.postValue(filterDeposit);
            }
        });

    }

    /**
     * Wraps one state into a new list, replacing any previous stateCodes, then reloads.
     */
    private void filterByState(int state) {
        List<Integer> stateCodes = new ArrayList<>();
        stateCodes.add(state);
        setStateCodesAndReload(stateCodes);
    }

    private void setStateCodesAndReload(List<Integer> stateCodes) {
        this.stateCodes = stateCodes;
        reloadPoints();
    }

    void selectStateView(ViewGroup state) {
        // Tapping the already highlighted tab does nothing, which also keeps it from being
        // un-highlighted below.
        if (state == selectedStateView) return;
        selectedStateView = state;
        // Expects the tab's first child to be a TextView, whose selected flag is toggled together
        // with the background.
        selectedStateView.setBackgroundResource(R.drawable.pic);
        ((TextView) selectedStateView.getChildAt(0)).setSelected(true);
        if (previousStateView != null) {
            previousStateView.setBackgroundResource(R.drawable.trans);
            ((TextView) previousStateView.getChildAt(0)).setSelected(false);
        }
        previousStateView = state;
    }

    public void onStateClick(View view) {
        selectStateView((ViewGroup) view);
        // Maps each state tab to a code; for example, table_state_occupy gives 2 and
        // table_state_part_pay gives -1. An id not listed is highlighted but triggers no reload.
        switch (view.getId()) {
            case R.id.table_state_all:
                filterByState(0);
                break;
            case R.id.table_state_clean:
                filterByState(8);
                break;
            case R.id.table_state_empty:
                filterByState(1);
                break;
            case R.id.table_state_occupy:
                filterByState(2);
                break;
            case R.id.table_state_md:
                filterByState(3);
                break;
            case R.id.table_state_ordered:
                filterByState(4);
                break;
            case R.id.table_state_lock:
                filterByState(5);
                break;
            case R.id.table_state_yufu:
                filterByState(6);
                break;
            case R.id.table_state_part_pay:
                filterByState(-1);
                break;
            case R.id.table_state_equal_pay:
                filterByState(-2);
                break;
        }
    }

    public void onConfirmClick(View view) {
        // The posted value is always the same string, but LiveData dispatches every postValue, so
        // each click still reaches observers.
        confirmEvent.postValue("confirm");
    }

    public MutableLiveData<Boolean> accurateIsEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> mBottomInit = new MutableLiveData<>();
}
