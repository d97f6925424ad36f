/*
 * Holds the member being verified, shared by the verify fragments of one activity. loadMember
 * queries a member by card number and publishes it on memberInfo. verifyMember and cancelVerify
 * send one verifyCrm request that uses the bill id, point id and card number set earlier through
 * the setters. initialize optionally prepares the CRM6 session and permissions. Results and errors
 * reach the views only through LiveData fields.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.crm6.UserSession;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.MessageExtractor;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.api.ApiClient;
import cn.com.pelribex.cy7.http.api.ApiConfig;
import cn.com.pelribex.cy7.http.api.CrmResponseHelper;
import cn.com.pelribex.cy7.http.api.SessionHolder;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.request.MemberRequest;
import cn.com.pelribex.cy7.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.cy7.http.bean.request.crm6.CrmInforRequestBean;
import cn.com.pelribex.cy7.http.bean.response.CrmResponse;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.http.bean.response.crm6.AuthBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CrmInforResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.LoginInfoBean;
import cn.com.pelribex.cy7.http.pay.ApiConstants;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.devices.readcard.TcslReader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VerifyVipModel extends BaseViewModel {
    /**
     * Posted by loadMember and observed by both the info and list fragments.
     */
    public MutableLiveData<MemberInfoResponse> memberInfo;
    /**
     * Holds the server message after a successful cancel, or an empty string after
     * resetCancelResult.
     */
    public MutableLiveData<String> cancelResult;
    public MutableLiveData<Boolean> verifyResult;
    public MutableLiveData<String> errorMessage;
    /**
     * Receives only ApiException messages from verifyMember; other failures go to messageLiveData
     * with a prefix.
     */
    public MutableLiveData<String> verifyError;
    public MutableLiveData<String> selectedCardNo;
    /**
     * pointId and bsId stay null until their setters are called and are sent as they are.
     */
    private Long pointId;
    private Long bsId;
    private String cardNo;
    /**
     * Defaults to 0, which makes initialize do nothing until setSyncMode(1) is called.
     */
    private int syncMode;

    public VerifyVipModel(Application application) {
        super(application);
        memberInfo = new MutableLiveData<>();
        cancelResult = new MutableLiveData<>();
        verifyResult = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        verifyError = new MutableLiveData<>();
        selectedCardNo = new MutableLiveData<>();
    }


    public void loadMember(String cardNo) {
        // A null or empty card number sends no request and posts nothing.
        if (!TextUtils.isEmpty(cardNo)) {
            MemberRequest memberRequest = new MemberRequest(pointId, cardNo);
            BaseRequestParam<MemberRequest> baseRequestParam = new BaseRequestParam<>();
            baseRequestParam.setParams(memberRequest);
            // DataExtractor reduces the reply to a CrmResponse, and the observer drives
            // loadingState while the request runs.
            getApiService().queryMember(baseRequestParam)
                    .flatMap(new DataExtractor<>())
                    .compose(new RxTransformers().getSchedulerTransformer())
                    .subscribe(new ToastLoadingObserver<CrmResponse>(disposables, loadingState) {
                        @Override
                        public void onNext(CrmResponse response) {
                            super.onNext(response);
                            handleMemberResponse(response);
                        }

                        public void handleMemberResponse(CrmResponse response) {
                            memberInfo.postValue(response.getCrmMemberInfo());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The failure is turned into display text for errorMessage.
                            errorMessage.postValue(ErrorMessageMapper.handleException(e));
                        }
                    });
        }
    }

    /**
     * execMemberPrice may be null; the info fragment passes null.
     */
    public void verifyMember(Boolean execMemberPrice) {
        VerifyVipRequest verifyVipRequest = new VerifyVipRequest();
        verifyVipRequest.setBsId(bsId);
        verifyVipRequest.setCardNo(cardNo);
        verifyVipRequest.setPointId(pointId);
        verifyVipRequest.setExecMemberPrice(execMemberPrice);
        BaseRequestParam<VerifyVipRequest> baseRequestParam = new BaseRequestParam<>();
        baseRequestParam.setParams(verifyVipRequest);
        // MessageExtractor reduces the reply to its String message.
        getApiService().verifyCrm(baseRequestParam)
                .<String>flatMap((io.reactivex.functions.Function) new MessageExtractor())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        handleVerifySuccess(s);
                    }

                    public void handleVerifySuccess(String response) {
                        // Only success posts here; a failure never posts false.
                        verifyResult.postValue(true);
                        textLiveData.postValue("验证会员成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException){
                            verifyError.postValue(e.getMessage());
                        } else {
                            messageLiveData.postValue("验证失败" + e.getMessage());
                        }
                    }
                });
    }

    public void cancelVerify() {
        VerifyVipRequest verifyVipRequest = new VerifyVipRequest();
        verifyVipRequest.setBsId(bsId);
        // A cancel is a verifyCrm request with an empty card number for the same bill and point.
        verifyVipRequest.setCardNo("");
        verifyVipRequest.setPointId(pointId);
        BaseRequestParam<VerifyVipRequest> baseRequestParam = new BaseRequestParam<>();
        baseRequestParam.setParams(verifyVipRequest);
        getApiService().verifyCrm(baseRequestParam)
                .<String>flatMap((io.reactivex.functions.Function) new MessageExtractor())
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<String>(disposables, loadingState) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        handleCancelSuccess(s);
                    }

                    public void handleCancelSuccess(String response) {
                        // The success text goes to nameLiveData, and the server's message goes to
                        // cancelResult.
                        nameLiveData.postValue("取消验证会员成功");
                        cancelResult.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        messageLiveData.postValue("取消验证会员失败" + e.getMessage());
                    }
                });
    }

    public void initialize() {
        // The order matters: the session keys come first, then staff info supplies the shopId that
        // matchLoginAuth compares against, then permissions are loaded.
        if (syncMode == 1 && AppPrefs.getCrmType() == 0) {
            initServerConfig();
            saveStaffInfo();
            loadPermissions();
        }
    }

    private void initServerConfig() {
        // Demo mode writes the demo server settings into preferences; otherwise the session gets
        // the stored AES key and system type.
        if (AppPrefs.isDemo()) {
            ApiConfig.initConfig();
            AppPrefs.setCrm6BaseUrl(ApiConfig.serverUrl);
            AppPrefs.setCrm6LoginId(ApiConfig.storeId);
            AppPrefs.setOnlinePayUrl(ApiConstants.baseUrl);
        } else {
            SessionHolder.getInstance().setAppKey(AppPrefs.getCrm6AesKey());
            SessionHolder.getInstance().setSysType(AppPrefs.getCrm6SysType());
        }
    }

    private void saveStaffInfo() {
        UserSession.getInstance().setLoginName(AppPrefs.getCrm6LoginId());
        UserSession.getInstance().setShopId(AppPrefs.getCrm6LoginCode());
        UserSession.getInstance().setShopCode(AppPrefs.getCrm6LoginName());
    }

    public void loadPermissions() {
        // Without a system type or AES key, no request is made and only the unbound message is
        // posted.
        if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
            messageLiveData.postValue(application.getResources().getString(R.string.platform_relations_nobound));
            return;
        }
        CrmInforRequestBean crmInforRequestBean = new CrmInforRequestBean();
        List<String> infoListTypeList = new ArrayList<>();
        // Only the login info list is requested; matchLoginAuth reads permissions from it.
        infoListTypeList.add("LOGININFOLIST");
        crmInforRequestBean.setSearchType(infoListTypeList);
        ApiClient.getInstance().getService().queryCrmShopInfo(crmInforRequestBean)
                .flatMap(response -> CrmResponseHelper.toObservable(response))
                .flatMap(crmInforResponseBean -> matchLoginAuth(crmInforResponseBean))
                .compose(new RxTransformers().getSchedulerTransformer())
                .subscribe(new ToastLoadingObserver<Object>(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // Clears loading and reports success once matchLoginAuth has emitted.
                        loadingState.setValue(false);
                        messageLiveData.setValue("获取权限信息成功");
                    }
                });
    }

    /**
     * Takes the first login entry whose code equals the session's shopId, copies its id and name
     * into the session, and applies its auths. With no match, updatePermissions gets null. Emits
     * one item and never completes.
     */
    private Observable<Object> matchLoginAuth(CrmInforResponseBean host) {
        return Observable.<Object>create(emitter -> {
            String userLoginCode = UserSession.getInstance().getShopId();
            AuthBean auth = null;
            for (LoginInfoBean loginInfoBean : host.getLoginInfoList()) {
                if (loginInfoBean.getLoginCode().equals(userLoginCode)) {
                    UserSession.getInstance().setLoginName(loginInfoBean.getLoginId());
                    UserSession.getInstance().setShopCode(loginInfoBean.getLoginName());
                    auth = loginInfoBean.getOperationAuths();
                    break;
                }
            }
            UserSession.getInstance().updatePermissions(auth);
            emitter.onNext(new Object());
        });
    }

    public boolean isReaderSupported() {
        // Asks the card reader whether the stored device type can read cards.
        return TcslReader.supportRead(AppPrefs.getDeviceType());
    }

    public int getCardReaderVisibility() {
        // The card reader area is shown only when the member detail permission is held.
        return ConfigStore.Companion.haveMemberDetailAuth() ? View.VISIBLE : View.GONE;
    }

    public void resetCancelResult(){
        // Posting an empty string marks that there is no cancel result.
        cancelResult.postValue("");
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setSyncMode(int syncMode) {
        this.syncMode = syncMode;
    }

    public void setSelectedCardNo(String cardNo){
        // Publishes the chosen card on its own field and leaves cardNo, which verifyMember sends,
        // unchanged.
        selectedCardNo.postValue(cardNo);
    }
}
