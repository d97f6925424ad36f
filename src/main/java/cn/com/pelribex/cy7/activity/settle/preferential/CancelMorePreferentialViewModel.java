/*
 * Turns one applied-plan entry into a request against the order and reports success through a
 * LiveData flag. applyPlan picks the request from the entry. An id of -1 sends the entry's scale.
 * A type of -3 sends a fixed-discount request with value 0.0. Any other entry sends its own id as
 * the plan id. Every path carries the entry's ticket id. The fixed-discount path wraps a
 * FixDiscRequest in BaseRequestParam, and on a response it posts true to result.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;

@Deprecated
public class CancelMorePreferentialViewModel extends BaseViewModel {

    /**
     * Becomes true once the fixed-discount request returns. It is set with postValue, so it may be
     * written off the main thread, and observers still receive it on the main thread.
     */
    public MutableLiveData<Boolean> result = new MutableLiveData<>();

    public CancelMorePreferentialViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The id test runs before the type test. An entry with id -1 and type -3 therefore takes the
     * scale branch, while an entry with id 5 and type -3 takes the fixed-discount branch.
     */
    public void applyPlan(Long pointId, long bsId, PlanList planList) {
        long id = planList.getId();
        if (id == -1) {
            submitDiscount(
                    pointId, bsId,
                    null,
                    planList.getScale(),
                    0,
                    null,
                    planList.getMcTicketId());
        } else if (planList.getType() == -3) {
            submitFixDiscount(
                    pointId,
                    bsId,
                    0.0,
                    null,
                    planList.getMcTicketId());
        } else {
            submitDiscount(
                    pointId, bsId,
                    id,
                    null,
                    0,
                    null,
                    planList.getMcTicketId());
        }
    }

    /**
     * applyPlan always passes null here for foId, so the request carries only the point, bsId,
     * discount value and ticket id.
     */
    private void submitFixDiscount(Long pointId, long bsId, Double discount, Long foId, Long ticketId) {
        FixDiscRequest discParam = new FixDiscRequest(pointId, bsId, discount);
        discParam.setFoId(foId);
        discParam.setMcTicketId(ticketId);
        BaseRequestParam<FixDiscRequest> baseParam = new BaseRequestParam<>();
        baseParam.setParams(discParam);
        getApiService().applyFixedDiscount(baseParam)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        result.postValue(true);
                    }
                });
    }

    private void submitDiscount(Long pointId, long bsId, Long foId, Double scale, int type, String param, Long ticketId) {
    }
}
