/*
 * Runs a remote authorization request. loadEmpList fetches the employees who may authorize into
 * empList. applyMobileAuth sends a request to a chosen employee and, on success, starts polling.
 * pollAuthorizeResult fires queryAuthorizeResult every five seconds until the answer is an
 * approval (authEmpId gets the id), a refusal (authEmpId gets null and message explains), or an
 * ApiException. The shared disposable field holds the running poll so each of these endings can
 * stop it. The class also carries a keypad input buffer exposed to data binding, with the same
 * edit methods as AuthorNumViewModel.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.BR;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.LogLoadingObserver;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.ApplyMobileAuthRequest;
import cn.com.pelribex.cy7.http.bean.ApplyMobileAuthResponse;
import cn.com.pelribex.cy7.http.bean.GetAuthorizeResultRequest;
import cn.com.pelribex.cy7.http.bean.GetAuthorizeResultResponse;
import cn.com.pelribex.cy7.http.bean.GetMobileAuthEmpListRequest;
import cn.com.pelribex.cy7.http.bean.GetMobileAuthEmpListResponse;
import cn.com.pelribex.cy7.http.bean.WxAuthEmpBean;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.error.ApiException;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AuthorNumMobileViewModel extends BaseViewModel implements Observable {

    StringBuilder inputBuffer = new StringBuilder();
    /**
     * Written with setValue from the apply path and the refusal branch, and with postValue from
     * the query error path.
     */
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * A non-null value carries the approving employee's id; null signals a refusal or a poll
     * stopped by an ApiException.
     */
    public MutableLiveData<Long> authEmpId = new MutableLiveData<>();
    MutableLiveData<List<WxAuthEmpBean>> empList = new MutableLiveData<>();
    /**
     * Transient and lazily rebuilt by the synchronized methods below whenever it is null.
     */
    private transient PropertyChangeRegistry registry = new PropertyChangeRegistry();
    /**
     * Holds the interval subscription of the current poll; each new poll disposes the previous one
     * before replacing it.
     */
    Disposable disposable;

    public AuthorNumMobileViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadEmpList(int posId) {
        BaseRequestParam<GetMobileAuthEmpListRequest> param = new BaseRequestParam<>();
        param.setParams(new GetMobileAuthEmpListRequest(posId));
        ApiClient.getInstance().getPosApi()
                .getMobileAuthEmpList(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<GetMobileAuthEmpListResponse>(disposables, loadingState) {
                    @Override
                    public void onNext(GetMobileAuthEmpListResponse getMobileAuthEmpListResponse) {
                        handleEmpListResponse(getMobileAuthEmpListResponse);
                    }
                    public void handleEmpListResponse(GetMobileAuthEmpListResponse getMobileAuthEmpListResponse) {
                        // The base observer's onNext runs first, before the list is posted.
                        super.onNext(getMobileAuthEmpListResponse);
                        // Posting lets the list be delivered even when the response arrives off
                        // the main thread.
                        empList.postValue(getMobileAuthEmpListResponse.getWxAuth().getWxAuthEmpList());
                    }
                });
    }


    public void applyMobileAuth(int posId, WxAuthEmpBean data, String remark, boolean zhuanHuan) {
        BaseRequestParam<ApplyMobileAuthRequest> param = new BaseRequestParam<>();
        // The scene value is "addOrder" only when zhuanHuan is true; otherwise null is sent.
        String sc = zhuanHuan ? "addOrder" : null;
        // LiveData.setValue must run on the main thread, so applyMobileAuth has to be called from
        // it.
        loading.setValue(true);
        param.setParams(new ApplyMobileAuthRequest(posId,
                data.getId(), data.getOpenId(), data.getCellphone(),
                data.getHasCellphone(), data.getHasOpenId(),
                sc, remark));
        ApiClient.getInstance().getPosApi()
                .applyMobileAuth(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<ApplyMobileAuthResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(ApplyMobileAuthResponse applyMobileAuthResponse) {
                        handleApplyResponse(applyMobileAuthResponse);
                    }
                    public void handleApplyResponse(ApplyMobileAuthResponse applyMobileAuthResponse) {
                        super.onNext(applyMobileAuthResponse);
                        message.setValue("发送成功");
                        // The request id from the response keys every later query, and the
                        // employee name is kept for the refusal message.
                        pollAuthorizeResult(applyMobileAuthResponse.getRequestId(), data.getName());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clears the loading flag raised at the start of applyMobileAuth when the
                        // request fails.
                        loading.setValue(false);
                    }
                });
    }

    public void pollAuthorizeResult(String requestId, String empName) {

        // Disposing first keeps at most one interval running per view model when polling is
        // restarted.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The first tick fires at once and later ones every 5 seconds, so queries go out at 0 s, 5
        // s, 10 s and so on.
        io.reactivex.Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribe(new LogLoadingObserver<Long>(disposables, null) {
                    @Override
                    public void onNext(Long t) {
                        handleTick(t);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Captures this stream's handle so the result handlers can stop polling
                        // from inside a query callback.
                        disposable = d;
                    }
                    public void handleTick(Long t) {
                        super.onNext(t);
                        queryAuthorizeResult(requestId, empName);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoggerUtils.logAndReport("轮训查询授权结果中断" + e.getMessage());
                        // Restarts polling with the same request id and name; the restart first
                        // disposes the handle captured for this stream.
                        pollAuthorizeResult(requestId, empName);
                    }
                });
    }

    public void queryAuthorizeResult(String requestId, String empName) {

        BaseRequestParam<GetAuthorizeResultRequest> param = new BaseRequestParam<>();
        param.setParams(new GetAuthorizeResultRequest(requestId));
        ApiClient.getInstance().getPosApi()
                .getAuthorizeResult(param)
                .compose(new RxTransformers().getDataTransformer())
                .subscribe(new ToastLoadingObserver<GetAuthorizeResultResponse>(disposables, loadingState) {

                    @Override
                    public void onNext(GetAuthorizeResultResponse getAuthorizeResultResponse) {
                        handleAuthorizeResult(getAuthorizeResultResponse);
                    }
                    public void handleAuthorizeResult(GetAuthorizeResultResponse getAuthorizeResultResponse) {
                        super.onNext(getAuthorizeResultResponse);
                        // A response value of 1 means the employee has answered; any other value
                        // leaves polling running for the next tick.
                        if (getAuthorizeResultResponse.isResponse() == 1 && getAuthorizeResultResponse.isAgree()) { //同意
                            authEmpId.postValue(getAuthorizeResultResponse.getWxAuthEmpId());
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        } else if (getAuthorizeResultResponse.isResponse() == 1 && !getAuthorizeResultResponse.isAgree()) { //拒绝
                            message.setValue("授权人[" + empName + "]已拒绝该申请，请重新选择其他授权人");
                            // Null tells observers the chosen employee refused, so another one
                            // must be picked.
                            authEmpId.postValue(null);
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Overrides error handling without calling super, so loading is cleared
                        // and the message posted here.
                        if(loadingState!=null)
                            loadingState.postValue(false);
                        message.postValue(e.getMessage());
                        // Only an ApiException stops polling; any other error leaves the interval
                        // running, so the next tick retries.
                        if (e instanceof ApiException) {  //请求返回ApiException，终止轮询
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            authEmpId.postValue(null);
                        }
                    }
                });
    }








    public void deleteLastChar() {
        // Deleting from an empty buffer does nothing, but listeners are still notified.
        if (inputBuffer.length() >= 1)
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
        // BR.input is the binding id passed for every input change; the text binding refreshes only if
        // this matches the generated id for text.
        notifyInputChanged(BR.input);
    }

    public void clearInput() {
        // A new builder replaces the old one rather than emptying it, so the next getText starts
        // from empty text.
        inputBuffer = new StringBuilder();
        notifyInputChanged(BR.input);
    }

    public void appendInput(String text) {
        inputBuffer.append(text);
        notifyInputChanged(BR.input);
    }

    //@formatter:off
    @Bindable
    public String getText() { return inputBuffer.toString(); }

    /**
     * Synchronized with the add and remove methods, so notifications never see the registry
     * half-updated.
     */
    private synchronized void notifyInputChanged(int fieldId) {
        if (registry == null) { registry = new PropertyChangeRegistry(); }
        registry.notifyChange(this, fieldId);
    }
    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // A callback added before any notification still finds a registry, even after it was null.
        if (registry == null) { registry = new PropertyChangeRegistry(); }
        registry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removal does nothing when no registry exists yet.
        if (registry != null) { registry.remove(callback); }
    }
    //@formatter:on
}
