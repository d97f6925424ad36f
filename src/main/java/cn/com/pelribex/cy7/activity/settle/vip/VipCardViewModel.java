/*
 * Sends two requests through the API service; each response is unwrapped by DataExtractor,
 * switched by the schedulers of RxTransformers and watched by a ToastLoadingObserver that shares
 * the view model's disposables and loading state. loadMember posts the found member to memberInfo,
 * and validatePassword later reads the card number from that stored value, so a lookup is expected
 * to come first. Errors from either call are mapped to text and posted to messageLiveData.
 */
package cn.com.pelribex.cy7.activity.settle.vip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.MemberRequest;
import cn.com.pelribex.cy7.http.bean.request.ValidatePwdRequest;
import cn.com.pelribex.cy7.http.bean.response.CrmResponse;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.ValidatePwdResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;

/**
 * Member card lookup at the till: loads the member of a card number (for the point given as
 * member id) and checks the card's password with the server.
 */
public class VipCardViewModel extends BaseViewModel {
    /**
     * Holds the member of the last successful lookup; it is set with postValue from the observer,
     * so observers receive it on the main thread.
     */
    public MutableLiveData<MemberInfoResponse> memberInfo = new MutableLiveData<>();
    /** true when the server accepted the password, false when it refused it. */
    public MutableLiveData<Boolean> pwdValidate = new MutableLiveData<>();
    /**
     * Sent with every lookup and stays 0 until setMemberId is called.
     */
    private long memberId;

    public VipCardViewModel(Application application) {
        super(application);
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void loadMember(String cardNo) {
        // An empty or null card number only shows a prompt, and no request is sent.
        if (TextUtils.isEmpty(cardNo)) {
            showMessage("请输入卡号");
            return;
        }
        BaseRequestParam<MemberRequest> param = new BaseRequestParam<>();
        param.setParams(new MemberRequest(memberId, cardNo));
        getApiService().queryMember(param)
                .flatMap(new DataExtractor<>())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<CrmResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(CrmResponse response) {
                        super.onNext(response);
                        // Only the CRM member part of the response is kept.
                        memberInfo.postValue(response.getCrmMemberInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        messageLiveData.postValue(ErrorMessageMapper.handleException(e));
                    }
                });
    }

    public void validatePassword(String password) {
        ValidatePwdRequest request = new ValidatePwdRequest();
        // The card number comes from the last loaded member, not from user input; with no member
        // loaded it is null.
        request.setCardNo(memberInfo.getValue() == null ? null : memberInfo.getValue().getCardNo());
        request.setPassword(password);
        BaseRequestParam<ValidatePwdRequest> param = new BaseRequestParam<>();
        param.setParams(request);
        getApiService().validatePassword(param)
                .flatMap(new DataExtractor<>())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<ValidatePwdResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(ValidatePwdResponse response) {
                        super.onNext(response);
                        // Any response that reaches onNext counts as accepted, and its content is
                        // not read.
                        pwdValidate.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        messageLiveData.postValue(ErrorMessageMapper.handleException(e));
                        // A refused password and a failed request both end here, so both post
                        // false after the error text.
                        pwdValidate.postValue(false);
                    }
                });
    }
}
