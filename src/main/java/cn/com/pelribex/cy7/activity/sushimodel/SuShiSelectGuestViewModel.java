/*
 * Backs the guest-selection list and its state tabs, and is shared with the bottom bar through its
 * parent's scope. areas mirrors the area table with an extra entry of id 0 at the front, and
 * points mirrors a seat query with the excluded point removed. The filters are held as fields:
 * area, accepted states, and keyword or code. reloadPoints applies them by swapping the query
 * behind points and filtering each list it emits. onStateTabClick highlights a tab view and
 * filters by the state mapped to its id.
 */
package cn.com.pelribex.cy7.activity.sushimodel;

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

public class SuShiSelectGuestViewModel extends BasePointViewModel {
    /**
     * Previously highlighted tab; its background and selection are reset when another tab is
     * chosen.
     */
    private ViewGroup lastTab;

    /**
     * Compared by identity in selectTab, so choosing the highlighted tab again does nothing.
     */
    private ViewGroup currentTab;

    /**
     * 0 means no area filter, which is also the id of the entry prepended to areas.
     */
    private long areaId = 0;
    /**
     * Removed from every list emitted by points, both from the initial query and after
     * reloadPoints.
     */
    private long excludePointId = 0;  // 排除的点位
    /**
     * States accepted by matchesFilter: 0 accepts any state, and null or empty accepts none. Only
     * reloadPoints applies this filter; the initial source does not.
     */
    private List<Integer> pointStates = new ArrayList<>();

    public MediatorLiveData<List<DbArea>> areas = new MediatorLiveData<>();
    public MediatorLiveData<List<PointBean>> points = new MediatorLiveData<>();
    public MediatorLiveData<String> confirmEvent = new MediatorLiveData<>();

    /**
     * Fixed when the model is created, so later configuration or version changes do not reach it.
     */
    private boolean newPaymentMode = ConfigStore.instance.multipleSettlementEnabled() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;

    public ObservableField<String> searchKeyword = new ObservableField<>("");
    public ObservableField<Boolean> searchVisible = new ObservableField<>(false);
    /**
     * When non-empty, reloadPoints queries by this code instead of by searchKeyword.
     */
    String searchCode = "";

    public MutableLiveData<Boolean> dataLoading = new MutableLiveData<>();

    public MutableLiveData<Boolean> resetTrigger = new MutableLiveData<>();
    public MutableLiveData<Boolean> scrollToTop = new MutableLiveData<>();

    private AppDataBase database;
    /**
     * The query currently feeding points; reloadPoints replaces it.
     */
    LiveData<List<PointBean>> seatsSource;

    public SuShiSelectGuestViewModel(@NonNull Application application, long excludePointId) {
        super(application);
        this.excludePointId = excludePointId;

        database = ((MyApplication) application).getDatabase();

        // Initial query, filtered only by excludePointId in the observer below, not by area, state
        // or search.
        seatsSource = database.seatDao().getAllSeats1("");

        areas.addSource(database.areaDao().getAllAreas(), new Observer<List<DbArea>>() {
            @Override
            public void onChanged(@Nullable List<DbArea> dbAreas) {
                // The prepended entry has id 0, which reloadPoints treats as all areas; it is
                // inserted into the list the DAO delivered.
                dbAreas.add(0, new DbArea(0L, "全部"));
                areas.setValue(dbAreas);

            }
        });

        points.addSource(seatsSource, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                ArrayList<PointBean> data = new ArrayList<>();
                for (PointBean pointBean : pointBeans) {
                    if (pointBean.getId() != excludePointId) {
                        data.add(pointBean);
                    }
                }
                // postValue delivers on the main thread later; if several lists are posted before
                // delivery, observers see only the last.
                points.postValue(data);
            }
        });

    }

    /**
     * Clears both search inputs, then reloads with the keyword query while keeping the current
     * area and state filters.
     */
    public void clearSearch(View view) {
        searchKeyword.set("");
        searchCode = "";

        reloadPoints();
    }

    /**
     * Only stores the value, which takes effect at the next reloadPoints, unlike filterByArea.
     */
    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    /**
     * Stores the list without reloading; the points list changes only at the next reloadPoints.
     */
    public void setPointStates(List<Integer> pointStates) {
        this.pointStates = pointStates;
    }

    public void filterByArea(long areaId) {
        this.areaId = areaId;
        reloadPoints();
    }

    void reloadPoints() {
        // Dropping the old query first stops it from posting into points once the new one is
        // attached.
        points.removeSource(seatsSource);

        if (TextUtils.isEmpty(searchCode))
            seatsSource = database.seatDao().getAllSeats1(excludePointId, searchKeyword.get());
        else
            seatsSource = database.seatDao().getAllSeatsByCode(excludePointId, searchCode);

        // A point is kept only if it is not the excluded one, its area matches or areaId is 0, its
        // cancel-bill flag is 1, and matchesFilter accepts it.
        points.addSource(seatsSource, new Observer<List<PointBean>>() {
            @Override
            public void onChanged(@Nullable List<PointBean> pointBeans) {
                ArrayList<PointBean> data = new ArrayList<>();
                for (PointBean pointBean : pointBeans) {
                    if (pointBean.getId() != excludePointId
                            && (areaId == 0 || areaId == pointBean.getAreaId())
                            && pointBean.getCancelBillPointFlg() == 1
                            && matchesFilter(pointBean)) {
                        data.add(pointBean);
                    }
                }

                points.postValue(data);
            }
        });
    }

    /**
     * Returns true when any entry of pointStates is 0 or equals the point's state after a possible
     * rewrite. In the new payment mode a state-2 point is rewritten in place to -1 or -2, the
     * values the part-pay and equal-pay tabs filter on, and the bean keeps that value. For
     * example, with supportPaymentStatusEnabled, a state-2 point with payment status 1 becomes -1
     * and matches the list [-1].
     */
    private boolean matchesFilter(PointBean pointBean) {
        if (pointStates != null) {
            if (ConfigStore.instance.supportPaymentStatusEnabled()) {
                for (int state : pointStates) {
                    if (newPaymentMode && pointBean.getPointState() == 2) {
                        if (pointBean.getPaymentStatus() == 1) {
                            pointBean.setPointState(-1);
                        } else if (pointBean.getPaymentStatus() == 2) {
                            pointBean.setPointState(-2);
                        }
                    }

                    if (state == 0 || state == pointBean.getPointState()) {
                        return true;
                    }
                }
            } else {
                for (int state : pointStates) {
                    // Without payment status the split uses the balance: lastTotal 100 with
                    // advanceBalance "30" becomes -1, and with "0" becomes -2. An empty balance,
                    // or one equal to lastTotal, leaves state 2. A non-numeric balance makes
                    // parseDouble throw NumberFormatException.
                    if (newPaymentMode && pointBean.getPointState() == 2 && pointBean.getLastTotal() > 0
                            && !TextUtils.isEmpty(pointBean.getAdvanceBalance()) && Double.parseDouble(pointBean.getAdvanceBalance()) != pointBean.getLastTotal()) {
                        if (Double.parseDouble(pointBean.getAdvanceBalance()) > 0) {
                            pointBean.setPointState(-1);
                        } else {
                            pointBean.setPointState(-2);
                        }
                    }

                    if (state == 0 || state == pointBean.getPointState()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void filterByState(int state) {
        // A new one-element list is built, so a list given earlier to setPointStates is not
        // modified.
        List<Integer> pointStates = new ArrayList<>();
        pointStates.add(state);
        filterByStates(pointStates);
    }

    private void filterByStates(List<Integer> pointStates) {
        this.pointStates = pointStates;
        reloadPoints();
    }

    /**
     * Gives the new tab the pic background and marks its first child selected, which must be a
     * TextView; the previous tab gets the trans background. Only visuals change, and filtering is
     * left to the caller.
     */
    void selectTab(ViewGroup viewGroup) {
        if (viewGroup != currentTab) {
            currentTab = viewGroup;
            currentTab.setBackgroundResource(R.drawable.pic);
            ((TextView) currentTab.getChildAt(0)).setSelected(true);
            if (lastTab != null) {
                lastTab.setBackgroundResource(R.drawable.trans);
                ((TextView) lastTab.getChildAt(0)).setSelected(false);
            }

            lastTab = viewGroup;
        }
    }

    public void onStateTabClick(View view) {
        // Highlights first, then filters by the state assigned to the tab id; an id not listed
        // below only highlights.
        selectTab((ViewGroup) view);
        switch (view.getId()) {
            case R.id.table_state_all:
                filterByState(0);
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

            case R.id.table_state_part_pay:
                filterByState(-1);
                break;

            case R.id.table_state_equal_pay:
                filterByState(-2);
                break;

            case R.id.table_state_clean:
                filterByState(8);
                break;

            case R.id.table_state_yufu:
                filterByState(6);
                break;
        }
    }

    public void onConfirmClick(View view) {
        // Observers receive the string "confirm" once postValue delivers it on the main thread.
        confirmEvent.postValue("confirm");
    }
}
