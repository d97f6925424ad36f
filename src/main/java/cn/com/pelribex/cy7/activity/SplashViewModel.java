/*
 * Runs the startup work behind the splash screen and tells SplashActivity when to leave, through
 * splashDone, or offers an update, through updateUrl. The constructor starts two independent
 * chains. checkUpdate initialises configuration and default preferences, then asks the server for
 * update info. fetchVersionInfo stores the server's protocol version and flags and, for protocol
 * 1.1.2 or later, requests an access token. Every route in checkUpdate that does not offer an
 * update ends in navigateNext, which keeps the splash up for at least one second counted from
 * startTime. All subscriptions are added to disposables.
 */
package cn.com.pelribex.cy7.activity;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.cy7.AppConfig;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.GetAccessTokenRequest;
import cn.com.pelribex.cy7.http.bean.request.GetVersionRequest;
import cn.com.pelribex.cy7.http.bean.request.UpdateInfoRequest;
import cn.com.pelribex.cy7.http.bean.response.BaseResponse;
import cn.com.pelribex.cy7.http.bean.response.GetAccessTokenResponse;
import cn.com.pelribex.cy7.http.bean.response.GetVersionResponse;
import cn.com.pelribex.cy7.http.bean.response.UpdateInfoResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.cy7.utils.ScreenUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.devices.Constants;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashViewModel extends BaseViewModel {

    /**
     * Set to true by navigateNext, possibly after a delay; SplashActivity navigates when it sees
     * true.
     */
    public MutableLiveData<Boolean> splashDone = new MutableLiveData<>();
    /**
     * Posted with the server's app URL only when the server reports a version above 7.6.1; in that
     * case the update chain does not set splashDone.
     */
    public MutableLiveData<String> updateUrl = new MutableLiveData<>();
    /**
     * Assigned after both request chains have been started; navigateNext measures the minimum
     * splash time from this moment.
     */
    private final long startTime;

    public SplashViewModel(Application application) {
        super(application);

        LoggerUtils.flushLogs();
        if (AppPrefs.getDeviceType() == Constants.JALRARIX) {
            ScreenUtils.applyDensityScale();
        }
        checkUpdate();
        fetchVersionInfo();
        startTime = System.currentTimeMillis();
    }

    /**
     * subscribeOn(Schedulers.io()) makes the startup block run on an io thread. The filter moves
     * to preferences.ui() because navigateNext creates a Handler and calls setValue. The request
     * runs on preferences.io(), and results return on the Android main thread. On a first run the
     * filter calls navigateNext and drops the item, so no update request is made.
     */
    private void checkUpdate() {
        Observable<Long> startup = createStartupObservable();

        startup.observeOn(preferences.ui())
                .filter(t -> {
                    boolean canContinue = true;

                    if (AppPrefs.isFirst()) {
                        navigateNext();
                        canContinue = false;
                    }

                    return canContinue;
                })
                .observeOn(preferences.io())
                .flatMap((Function<Long, ObservableSource<BaseResponse<UpdateInfoResponse>>>) p -> {
                    UpdateInfoRequest request = new UpdateInfoRequest();
                    // A reply slower than ten seconds raises a timeout error, which onError turns
                    // into a posted message followed by navigateNext.
                    return getApiService().getUpdateInfo(request).timeout(10, TimeUnit.SECONDS);
                })
                .flatMap(new DataExtractor<UpdateInfoResponse>())
                .map(response -> {
                    boolean hasUpdate = false;
                    // Only a positive compareVersion result against 7.6.1 triggers the update
                    // offer; otherwise false is returned and the splash proceeds.
                    if (StringUtils2.compareVersion(response.getAppVersion(), "7.6.1") > 0) {
                        updateUrl.postValue(response.getAppUrl());
                        hasUpdate = true;
                    }
                    return hasUpdate;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Boolean hasUpdate) {
                        handleResult(hasUpdate);
                    }

                    public void handleResult(Boolean hasUpdate) {
                        // When an update was offered, leaving the screen is left to
                        // SplashActivity's update dialog.
                        if (!hasUpdate) {
                            navigateNext();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        messageLiveData.postValue(e.getMessage());
                        navigateNext();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on the subscribing thread each time it is subscribed. It initialises AppConfig, writes
     * a default permission value when none is stored, and sets device type 0 when the stored type
     * is -1. It then emits the elapsed milliseconds as the item that triggers the rest of
     * checkUpdate.
     */
    private Observable<Long> createStartupObservable() {
        return Observable.create(emitter -> {
            AppConfig.init();
            if (TextUtils.isEmpty(AppPrefs.getHeziPermission())) {
                AppPrefs.setHeziPermission("123456");
            }
            if (-1 == AppPrefs.getDeviceType()) {
                AppPrefs.setDeviceType(0);
            }

            long diff = System.currentTimeMillis() - startTime;
            emitter.onNext(diff);
        });

    }

    /**
     * Example: if this runs 300 ms after startTime, splashDone is set after a further 700 ms; at
     * 1500 ms it is set at once. The Handler binds to the calling thread's Looper and setValue
     * needs the main thread, so callers reach this on the ui scheduler or the Android main thread.
     */
    private void navigateNext() {
        long spentTime = System.currentTimeMillis() - startTime;
        if (1000L - spentTime > 0) {
            new Handler().postDelayed(() -> splashDone.setValue(true), 1000L - spentTime);
        } else {
            splashDone.setValue(true);
        }
    }

    /**
     * Independent of checkUpdate and of navigation; a failure only posts a message. The response
     * fields are saved to AppPrefs, and the access token is requested only when the protocol
     * version compares at or above 1.1.2.
     */
    public void fetchVersionInfo() {
        ApiClient.getInstance().getPosApi().getVersion(new GetVersionRequest()).flatMap(new DataExtractor<GetVersionResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new Observer<GetVersionResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(GetVersionResponse Response) {
                        handleVersion(Response);
                    }

                    public void handleVersion(GetVersionResponse Response) {

                        AppPrefs.setServerVersion(Response.getProtocolVersion());
                        AppPrefs.setDevRandom(Response.getDevRandom());
                        AppPrefs.setStandard(Response.getIsStandardFlg());
                        AppPrefs.setIndustry(Response.getIsIndustryFlg());
                        if (StringUtils2.compareVersion(Response.getProtocolVersion(), "1.1.2") >= 0) {
                            fetchAccessToken();
                        }
                        // The full response is stored after the token request has been started.
                        // That request is asynchronous, so this write may finish before the token
                        // arrives.
                        AppPrefs.setGetVersionResponse(Response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests an access token and saves it to AppPrefs. On failure the stored token is left as it
     * was and only the error message is posted.
     */
    private void fetchAccessToken() {
        GetAccessTokenRequest request = new GetAccessTokenRequest("004");
        ApiClient.getInstance().getPosApi().getAccessToken(request).flatMap(new DataExtractor<GetAccessTokenResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new Observer<GetAccessTokenResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(GetAccessTokenResponse response) {
                        handleAccessToken(response);

                    }

                    public void handleAccessToken(GetAccessTokenResponse response) {
                        AppPrefs.setAccessToken(response.getAccessToken());
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageLiveData.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
