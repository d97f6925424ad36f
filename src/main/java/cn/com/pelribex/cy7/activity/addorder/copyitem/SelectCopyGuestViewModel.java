/*
 * Supplies the area tabs and the filtered point list for choosing the guest whose items are
 * copied. Both lists are MediatorLiveData fed by database LiveData queries. areas gets an extra
 * entry with id 0 at the front, and points keeps only points in state 2, 3 or 6. selectArea and
 * onReset rebuild the point query through reloadPoints, which also applies the area filter; the
 * first list, built in the constructor, is not filtered by area. onConfirm signals the view
 * through confirmAction.
 */
package cn.com.pelribex.cy7.activity.addorder.copyitem;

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

import cn.com.pelribex.cy7.activity.main.BasePointViewModel;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class SelectCopyGuestViewModel extends BasePointViewModel {

    /**
     * 0 means every area, which matches the id of the entry placed first in areas.
     */
    private long areaId = 0;
    private List<Integer> pointStates = new ArrayList<>();
    public MediatorLiveData<List<DbArea>> areas = new MediatorLiveData<>();
    public MediatorLiveData<List<PointBean>> points = new MediatorLiveData<>();
    public MediatorLiveData<String> confirmAction = new MediatorLiveData<>();
    /**
     * True only when multiple settlement is configured and the server version is at least 1.3.9.
     */
    private boolean multiSelectEnabled;
    public ObservableField<String> keyword = new ObservableField<>("");
    public ObservableField<Boolean> selectAllChecked = new ObservableField<>(false);
    /**
     * When non-empty, reloadPoints queries by this code and ignores keyword.
     */
    String seatCode = "";
    public MutableLiveData<Boolean> mBottomInit = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmEnabled = new MutableLiveData<>();
    /**
     * The query currently feeding points. reloadPoints swaps it out, so only one query feeds the
     * list at a time.
     */
    LiveData<List<PointBean>> pointSource;
    private AppDataBase appDatabase;

    public SelectCopyGuestViewModel(@NonNull Application application, long selectedAreaId) {
        super(application);
        // Versions are compared component by component as numbers, so "1.3.10" counts as higher than "1.3.9".
        multiSelectEnabled = ConfigStore.instance.multipleSettlementEnabled() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0;
        appDatabase = ((MyApplication) application).getDatabase();
        // The first query uses an empty keyword.
        pointSource = appDatabase.seatDao().getAllSeats1("");

        areas.addSource(appDatabase.areaDao().getAllAreas(), new Observer() {
            @Override
            public void onChanged(@Nullable Object dbAreas) {
                handleAreas((List<DbArea>) dbAreas);
            }

            public void handleAreas(@Nullable List<DbArea> areaList) {
                // Prepends id 0 to each list the query delivers, so index 0 is this entry.
                areaList.add(0, new DbArea(0L, "全部"));
                areas.setValue(areaList);
            }
        });
        points.addSource(pointSource, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handlePoints((List<PointBean>) o);
            }

            public void handlePoints(@Nullable List<PointBean> pointBeans) {
                ArrayList<PointBean> results = new ArrayList<>();
                for (PointBean pointBean : pointBeans) {

                    if ((pointBean.getPointState() == 2
                            || pointBean.getPointState() == 3
                            || pointBean.getPointState() == 6)
                    ) {
                        results.add(pointBean);
                    }
                }
                // postValue lets the list arrive from any thread; several quick updates may
                // collapse into the latest one.
                points.postValue(results);
            }
        });

    }

    /**
     * Clears both the keyword and the seat code before reloading. The next query is therefore the
     * keyword query with an empty keyword, still limited to the current area.
     */
    public void onReset(View view) {
        keyword.set("");
        this.seatCode = "";
        reloadPoints();
    }

    /**
     * Stores the area without reloading; the filter applies from the next reloadPoints.
     */
    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public void setPointStates(List<Integer> pointStates) {
        this.pointStates = pointStates;
    }

    public void selectArea(long areaId) {
        this.areaId = areaId;
        reloadPoints();
    }


    void reloadPoints() {
        // Detaching the old query first stops its later emissions from overwriting the new
        // results.
        points.removeSource(pointSource);
        if (TextUtils.isEmpty(seatCode)) {
            pointSource = appDatabase.seatDao().getAllSeats1(keyword.get());
        } else {
            pointSource = appDatabase.seatDao().getAllSeatsByCode(seatCode);
        }
        points.addSource(pointSource, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handlePoints((List<PointBean>) o);
            }

            public void handlePoints(@Nullable List<PointBean> pointBeans) {

                ArrayList<PointBean> results = new ArrayList<>();
                for (PointBean pointBean : pointBeans) {
                    // With areaId 5, a point in area 5 and state 3 is kept, while a point in area
                    // 5 and state 4 is dropped. With areaId 0 the area test passes for every
                    // point.
                    if ((areaId == 0 || areaId == pointBean.getAreaId())
                            && (pointBean.getPointState() == 2
                            || pointBean.getPointState() == 3
                            || pointBean.getPointState() == 6)
                    ) {
                        results.add(pointBean);
                    }
                }
                points.postValue(results);
            }
        });

    }

    public void onConfirm(View view) {
        // Posts the fixed value "confirm". LiveData delivers it again on each tap even though the
        // value does not change.
        confirmAction.postValue("confirm");
    }

    // The Kotlin fragment reads this under the other version's name.
    public MutableLiveData<Boolean> accurateIsEmpty = new MutableLiveData<>();
}
