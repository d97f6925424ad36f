/*
 * Holds the state behind one bill's card check. queryMember sends cardNo with the bill's point and
 * bsId and puts the answer in result. verify sends the same three values and raises verifySuccess.
 * Both calls subscribe through ToastLoadingObserver over the base class's disposables and
 * loadingState, and cardNo must be set before either is called.
 */
package cn.com.pelribex.cy7.activity.verifyvip.mingchen;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.QueryCrmForMingChenRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyMingChenVipRequest;
import cn.com.pelribex.cy7.http.bean.response.mingchen.MingChenCrmResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import io.reactivex.Observable;

/**
 * MingChen member verify for one bill: looks the card up (member, card and ticket count go to
 * result, which the layout binds), then binds the card to the bill.
 */
public class VerifyMingChenVipViewModel extends BaseViewModel {

    /**
     * Null until a query succeeds; the activity also sets it directly from the card search.
     */
    public ObservableField<MingChenCrmResponse> result = new ObservableField<>();

    /**
     * Read when each call runs, not when the view model is built, so both calls send the latest
     * card.
     */
    public ObservableField<String> cardNo = new ObservableField<>();

    /** Set once the server has accepted the card for the bill. */
    public MutableLiveData<Boolean> verifySuccess = new MutableLiveData<>();

    final Long pointId;

    final long bsId;

    public VerifyMingChenVipViewModel(@NonNull Application application, Long pointId, long bsId) {
        super(application);
        this.pointId = pointId;
        this.bsId = bsId;
    }

    public void queryMember() {
        // fromCallable runs the empty-card check inside the stream, so the
        // IllegalArgumentException goes to the observer's error path instead of being thrown to
        // the caller.
        Observable.fromCallable(() -> {
                    if (TextUtils.isEmpty(cardNo.get())) {
                        throw new IllegalArgumentException("请输入要查询的卡号");
                    }
                    BaseRequestParam<QueryCrmForMingChenRequest> param = new BaseRequestParam<>();
                    param.setParams(new QueryCrmForMingChenRequest(pointId, bsId, cardNo.get()));
                    return param;
                })
                .flatMap(param -> getApiService().queryCrmForMingChen(param))
                .compose(new RxTransformers().<MingChenCrmResponse>getDataTransformer())
                .subscribe(new ToastLoadingObserver<MingChenCrmResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(MingChenCrmResponse response) {
                        result.set(response);
                    }
                });
    }

    /** operType 1 binds the card to the bill. */
    public void verify() {
        BaseRequestParam<VerifyMingChenVipRequest> param = new BaseRequestParam<>();
        param.setParams(new VerifyMingChenVipRequest(pointId, bsId, 1, cardNo.get()));
        getApiService().consumeMingChenCard(param)
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                    @Override
                    public void onNext(String s) {
                        // Only this success callback sets the flag, so the activity closes only
                        // after the server accepts the card.
                        verifySuccess.setValue(true);
                    }
                });
    }
}
