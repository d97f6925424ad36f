/*
 * Holds the state and server calls for looking up a member card against pointId and for binding or
 * unbinding it to bsId. Each call wraps its request in an Observable.create and flatMaps it into
 * the API method. It then applies an RxTransformers transformer and subscribes a
 * ToastLoadingObserver that is given disposables and loadingState. Lookups publish through
 * crmResponseLiveData, mirrored into the crmResponse ObservableField, while verifyVip and
 * cancelVip publish through verifySuccess and cancelSuccess. The activity creates the instance
 * through the factory, and the info fragment fetches the same one.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.GetYaZuoCrmInfoRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyYaZuoVipRequest;
import cn.com.pelribex.cy7.http.bean.request.YaZuoCrmRequest;
import cn.com.pelribex.cy7.http.bean.response.YaZuoCrmResponse;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.ConfigStore;

import io.reactivex.Observable;

public class VerifyYaZuoVipViewModel extends BaseViewModel {

    /**
     * Null is a meaningful value here: clearCrmInfo posts it, and the activity reacts by finishing
     * with an empty cardNo.
     */
    public MutableLiveData<YaZuoCrmResponse> crmResponseLiveData = new MutableLiveData<>();
    public MutableLiveData<QueryOrderAllResponse> queryOrderLiveData = new MutableLiveData<>();

    /**
     * Set beside crmResponseLiveData on each lookup for the layout's binding. clearCrmInfo does
     * not reset it.
     */
    public ObservableField<YaZuoCrmResponse> crmResponse = new ObservableField<>();
    /**
     * The card number from launch; verifyCard takes its own parameter and never changes this. The
     * fragment compares the found card against it.
     */
    public String cardNo;
    /**
     * Starts as the launch password and is replaced only when a verifyCard lookup delivers a
     * response.
     */
    public String cardPassword;
    private final Long pointId;
    /**
     * -1 means there is no bsId; it decides between direct result return and server verify or
     * cancel across the activity and fragment.
     */
    public final long bsId;
    public MutableLiveData<Boolean> verifySuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> cancelSuccess = new MutableLiveData<>();
    public int pointState;
    public boolean isHaveMember;

    public VerifyYaZuoVipViewModel(@NonNull Application application, Long pointId, long bsId, String cardNo, int pointState, boolean isHaveMember, String cardPassword) {
        super(application);
        this.pointId = pointId;
        this.bsId = bsId;
        this.cardNo = cardNo;
        this.pointState = pointState;
        this.isHaveMember = isHaveMember;
        this.cardPassword = cardPassword;
    }

    public void verifyCard(String cardNo, String cardPassword) {
        // An empty or null card number posts a message and sends no request.
        if (TextUtils.isEmpty(cardNo)) {
            messageLiveData.setValue("会员卡号不能为空");
            return;
        }
        createVerifyCardRequest(cardNo, cardPassword).flatMap(param -> getApiService().queryYaZuoCrm(param))
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((YaZuoCrmResponse) o);
                    }

                    public void handleResponse(YaZuoCrmResponse crmResponse) {
                        // Stores the password only on a response, so the fragment returns the
                        // password that produced the shown member.
                        VerifyYaZuoVipViewModel.this.cardPassword = cardPassword;
                        crmResponseLiveData.postValue(crmResponse);
                        VerifyYaZuoVipViewModel.this.crmResponse.set(crmResponse);
                    }
                });
    }

    public void loadMemberInfo() {
        createMemberInfoRequest().flatMap(param -> getApiService().getYaZuoCrmInfo(param))
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((YaZuoCrmResponse) o);
                    }

                    public void handleResponse(YaZuoCrmResponse crmResponse) {
                        // Drops a null response or one without member info, so the activity stays
                        // on its form. verifyCard, by contrast, posts whatever it receives.
                        if (crmResponse == null || crmResponse.getCrmMemberInfo() == null) {
                            return;
                        }
                        crmResponseLiveData.postValue(crmResponse);
                        VerifyYaZuoVipViewModel.this.crmResponse.set(crmResponse);
                    }
                });
    }

    /**
     * Observable.create builds the request only when the chain is subscribed, so pointId is read
     * at that moment.
     */
    private Observable<BaseRequestParam<YaZuoCrmRequest>> createVerifyCardRequest(String cardNo, String cardPassword) {
        return Observable.create(emitter -> {
            BaseRequestParam<YaZuoCrmRequest> request = new BaseRequestParam<>();
            request.setParams(new YaZuoCrmRequest(cardNo, pointId, cardPassword));
            emitter.onNext(request);
            emitter.onComplete();
        });
    }

    private Observable<BaseRequestParam<GetYaZuoCrmInfoRequest>> createMemberInfoRequest() {
        return Observable.create(emitter -> {
            BaseRequestParam<GetYaZuoCrmInfoRequest> request = new BaseRequestParam<>();
            // bsId -1 is sent as null, and any other value is sent boxed.
            request.setParams(new GetYaZuoCrmInfoRequest(pointId, bsId == -1 ? null : bsId));
            emitter.onNext(request);
            emitter.onComplete();
        });
    }

    /**
     * The string body is ignored, so any value reaching onNext counts as success and sets
     * verifySuccess to true.
     */
    public void verifyVip() {
        createVerifyVipRequest().flatMap(param -> getApiService().verifyYaZuoVip(param))
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }

                    public void handleResponse(String strResult) {
                        verifySuccess.setValue(true);
                    }
                });
    }

    /**
     * verifyVip and cancelVip share this request, so both send the same pointId and bsId.
     */
    private Observable<BaseRequestParam<VerifyYaZuoVipRequest>> createVerifyVipRequest() {
        return Observable.create(emitter -> {
            BaseRequestParam<VerifyYaZuoVipRequest> request = new BaseRequestParam<>();
            request.setParams(new VerifyYaZuoVipRequest(pointId, bsId));
            emitter.onNext(request);
            emitter.onComplete();
        });
    }

    public void cancelVip() {
        createVerifyVipRequest().flatMap(param -> getApiService().cancelYaZuoVip(param))
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }

                    public void handleResponse(String strResult) {
                        cancelSuccess.setValue(true);
                    }
                });
    }

    public void clearCrmInfo() {
        crmResponseLiveData.postValue(null);
    }

    /**
     * Reads ConfigStore on every call, so a config change takes effect on the next check.
     */
    public boolean isPasswordEnabled() {
        return ConfigStore.instance.verifiedMemberManualInputEnabled();
    }

    /**
     * Gives GONE for a null or empty card number and VISIBLE for anything else.
     */
    public int getPasswordVisibility(String cardNo) {
        return TextUtils.isEmpty(cardNo) ? View.GONE : View.VISIBLE;
    }
}
