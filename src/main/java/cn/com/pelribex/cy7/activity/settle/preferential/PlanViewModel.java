/*
 * View model that fetches the discount plans for a point and bs id and publishes them through
 * LiveData. loadPlans builds the request, runs the call on the io scheduler and delivers results
 * on the ui scheduler. If a previous plan id is given, the index of the matching plan is published
 * as well, so the view can preselect it. Loading is shown on subscribe and hidden on error or
 * completion. Errors are sent to messageLiveData.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryRequest;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;
import cn.com.pelribex.cy7.http.bean.response.DiscplanResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlanViewModel extends BaseViewModel {

    /**
     * Latest plan list; it is posted only when the response carries a non-null list.
     */
    MutableLiveData<List<DiscplanItem>> plans = new MutableLiveData<>();
    /**
     * Index in the posted list of the plan whose id matches the previous plan id; it is not posted
     * when nothing matches.
     */
    MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    public PlanViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * previousPlanId may be null, in which case no index is searched for. The subscription is
     * added to disposables, so it goes away with the view model's disposables.
     */
    void loadPlans(long pointId, long bsId, Long previousPlanId) {
        QueryRequest request = new QueryRequest(pointId, bsId);
        BaseRequestParam<QueryRequest>  requestParam = new BaseRequestParam<>();
        requestParam.setParams(request);

        getApiService().requestDiscPlans(requestParam)
                .flatMap(new DataExtractor())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new Observer<DiscplanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown before the request runs; it is hidden in onError or
                        // onComplete, not in onNext.
                        showLoading();
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DiscplanResponse o) {
                        handleResponse(o);
                    }

                    // A null list posts nothing at all. The search stops at the first id match:
                    // for ids [5, 7, 7] and a previous id of 7, index 1 is posted. The index is
                    // posted before the list.
                    void handleResponse(DiscplanResponse info) {
                        List<DiscplanItem> list = info.getDiscountPlanList();
                        if (list != null) {
                            if (previousPlanId != null) {
                                int size = list.size();
                                for (int i = 0; i < size; i++) {
                                    DiscplanItem item = list.get(i);
                                    if (item.getId() == previousPlanId) {
                                        selectedIndex.postValue(i);
                                        break;
                                    }
                                }
                            }
                            plans.postValue(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and its message is shown to the user through
                        // messageLiveData; the plan and index values are left as they were.
                        Log.e("errors", e.toString());
                        hideLoading();
                        messageLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
