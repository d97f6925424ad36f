/*
 * Backs the CRM home screen. When it is created, it prepares connection settings and the user
 * session from stored preferences, and loadAuthInfo then fetches login data to set the session
 * permissions. In demo mode the demo configuration is written into preferences; otherwise the
 * stored key and system type go to SessionHolder. The sale and charge clicks first require a bound
 * system type and key, then check the session permission before firing the event that the activity
 * turns into navigation.
 */
package cn.com.pelribex.cy7.activity.crm6;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.http.api.ApiClient;
import cn.com.pelribex.cy7.http.api.ApiConfig;
import cn.com.pelribex.cy7.http.api.CrmResponseHelper;
import cn.com.pelribex.cy7.http.api.SessionHolder;
import cn.com.pelribex.cy7.http.bean.request.crm6.CrmInforRequestBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.AuthBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.CrmInforResponseBean;
import cn.com.pelribex.cy7.http.bean.response.crm6.LoginInfoBean;
import cn.com.pelribex.cy7.http.pay.ApiConstants;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.SingleLiveEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Crm6ViewModel extends BaseViewModel {


    /**
     * Set to true only after the binding check and the sale permission check both pass.
     */
    public MutableLiveData<Boolean> saleEvent = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> chargeEvent = new SingleLiveEvent<>();
    /**
     * 刷新
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public Crm6ViewModel(@NonNull Application application) {
        super(application);
        // Config runs first, so in demo mode initUserSession already reads the demo store id from
        // preferences.
        initConfig();
        initUserSession();
    }

    private void initConfig() {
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

    private void initUserSession() {
        // Preference values are copied as stored: login id to login name, login code to shop id,
        // login name to shop code; createAuthSource later matches entries on the shop id.
        UserSession.getInstance().setLoginName(AppPrefs.getCrm6LoginId());
        UserSession.getInstance().setShopId(AppPrefs.getCrm6LoginCode());
        UserSession.getInstance().setShopCode(AppPrefs.getCrm6LoginName());
    }

    /**
     * Without a bound system type and key, nothing is requested. A message is shown and the
     * spinner is stopped.
     */
    public void loadAuthInfo() {
        if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
            messageLiveData.postValue(application.getResources().getString(R.string.platform_relations_nobound));
            loading.setValue(false);
            return;
        }
        loading.setValue(true);
        CrmInforRequestBean request = new CrmInforRequestBean();
        List<String> searchType = new ArrayList<>();
        // Requests only the LOGININFOLIST section, and the unwrapped reply goes through
        // createAuthSource before onNext.
        searchType.add("LOGININFOLIST");
        request.setSearchType(searchType);
        ApiClient.getInstance()
                .getService()
                .queryCrmShopInfo(request)
                .flatMap(response -> CrmResponseHelper.toObservable(response))
                .flatMap(it -> createAuthSource(it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Success and failure both stop the spinner.
                        messageLiveData.setValue("获取权限信息成功");
                        loading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        messageLiveData.setValue("获取权限信息失败：" + e.getMessage());
                        loading.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Finds the first login entry whose login code equals the session shop id, copies its login id
     * and name into the session, and passes its permissions to updatePermissions; with no match,
     * null is passed. Exceptions thrown inside create, such as from a null list, end in onError.
     * One value is emitted and there is no completion.
     */
    private Observable<Object> createAuthSource(CrmInforResponseBean response) {
        return Observable.create(it -> {
            String shopCode = UserSession.getInstance().getShopId();
            AuthBean auths = null;
            for (LoginInfoBean loginInfo : response.getLoginInfoList()) {
                if (loginInfo.getLoginCode().equals(shopCode)) {
                    UserSession.getInstance().setLoginName(loginInfo.getLoginId());
                    UserSession.getInstance().setShopCode(loginInfo.getLoginName());
                    auths = loginInfo.getOperationAuths();
                    break;
                }
            }
            UserSession.getInstance().updatePermissions(auths);
            it.onNext(new Object());
        });
    }

    public void onSaleClick(View view) {
        // Same binding check as loadAuthInfo, but the spinner is not touched.
        if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
            messageLiveData.postValue(application.getResources().getString(R.string.platform_relations_nobound));
            return;
        }

        // The permission is read from the session as loadAuthInfo last set it.
        if (UserSession.getInstance().isSaleCardEnabled()) {
            saleEvent.setValue(true);
        } else {
            messageLiveData.setValue("当前用户没有售卡权限");
        }
    }

    public void onChargeClick(View view) {
        if (TextUtils.isEmpty(AppPrefs.getCrm6SysType()) || TextUtils.isEmpty(AppPrefs.getCrm6AesKey())) {
            messageLiveData.postValue(application.getResources().getString(R.string.platform_relations_nobound));
            return;
        }
        // Gated the same way as sales, using the recharge permission.
        if (UserSession.getInstance().isRechargeEnabled()) {
            chargeEvent.setValue(true);
        } else {
            messageLiveData.setValue("当前用户没有充值权限");
        }
    }
}
