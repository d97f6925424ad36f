/*
 * Drives main-screen actions: loading CRM settings into preferences, logging out by hand or
 * automatically, closing the shift with a prepared print, and refreshing side dishes for linked
 * items. Each network call adds its subscription to the shared disposables. Results go out through
 * loadingState, printItemsLive, textLiveData, errorLiveData and logoutLive, or through the
 * auto_logout bus channel.
 */
package cn.com.pelribex.cy7.activity.main;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.pelribex.cy7.activity.login.ClickTimeTracker;
import cn.com.pelribex.cy7.base.BaseViewModel;
import cn.com.pelribex.cy7.print.PrintBillBuilder;
import cn.com.pelribex.cy7.http.DataExtractor;
import cn.com.pelribex.cy7.http.ErrorMessageMapper;
import cn.com.pelribex.cy7.http.MessageExtractor;
import cn.com.pelribex.cy7.http.ResponseChecker;
import cn.com.pelribex.cy7.http.ToastLoadingObserver;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.BaseRequest;
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam;
import cn.com.pelribex.cy7.http.bean.response.print.AuditPrintResponse;
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse;
import cn.com.pelribex.cy7.http.transform.RxTransformers;
import cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.LoggerUtils;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;

import com.garlemex.LiveDataBus;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面ViewModel
 */
public class MainViewModel extends BaseViewModel {
    public MutableLiveData<Integer> crmVersion = new MutableLiveData<>();
    /**
     * printItems is the same list object posted to printItemsLive, so each closeShift rebuilds it
     * in place.
     */
    MutableLiveData<List<BasePrintItem>> printItemsLive=new MutableLiveData<>();
    List<BasePrintItem> printItems=new ArrayList<>();
    /**
     * Set to true when a manual logout ends, whether the request succeeded or failed.
     */
    public MutableLiveData<Boolean> logoutLive=new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shows loading, checks the CRM info response and stores it through saveCrmInfo. On success it
     * saves the emitted version as the CRM type and clears the stored CRM error. On failure it
     * stores the mapped error text, and loading is turned off on both paths.
     */
    public void syncCrmInfo() {
        loadingState.setValue(true);
        ApiClient.getInstance()
                .getPosApi()
                .getCrmInfo(new BaseRequestParam<>())
                .flatMap(r -> ResponseChecker.checkDataResponse(r))
                .flatMap(result -> saveCrmInfo(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    public void handleCrmVersion(Integer version) {
                        loadingState.setValue(false);
                        AppPrefs.setCrmType(version);
                        AppPrefs.setCrmError("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("errors", e.toString());
                        AppPrefs.setCrmError(ErrorMessageMapper.handleException(e));
                        loadingState.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleCrmVersion((Integer) o);
                    }
                });
    }

    /**
     * Version 0 stores the CRM6 connection values, deriving two base URLs from the returned url (a
     * url u gives u/api/crm/ and u/api/). Any other version stores the whole response as JSON. The
     * version is then emitted once, and the source never completes.
     */
    private ObservableSource<Integer> saveCrmInfo(final GetCrmInfoResponse data) {
        return emitter -> {
                    if (data.getCrmVersion() == 0){
                        String url = data.getUrl();
                        AppPrefs.setCrm6BaseUrl(url + "/api/crm/");
                        AppPrefs.setOnlinePayUrl(url + "/api/");
                        AppPrefs.setCrm6LoginId(data.getSsoEmpId());
                        AppPrefs.setCrm6AesKey(data.getAesKey());
                        AppPrefs.setCrm6LoginCode(data.getUserName());
                        AppPrefs.setCrm6SysType(data.getSysType());
                    }else {
                        AppPrefs.setCrm7Setting(new Gson().toJson(data));
                    }

                    emitter.onNext(data.getCrmVersion());
                };
    }

    /**
     * A manual logout shows loading and reports through logoutLive.
     */
    public void logout() {
        performLogout(false);
    }

    public void autoLogout(){
        performLogout(true);
    }

    /**
     * Success and failure end the same way: the click tracker is reset. An auto logout then posts
     * the tracker's last time on the auto_logout bus channel, while a manual one hides loading and
     * posts true to logoutLive. The returned message is not used.
     */
    private void performLogout(final boolean auto) {
        BaseRequest request = new BaseRequest();
        getApiService().logout(request)
                .<String>flatMap((io.reactivex.functions.Function) new MessageExtractor())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (!auto){
                            showLoading();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        ClickTimeTracker.INSTANCE.reset();
                        if (auto){
                            LoggerUtils.logAndReport("onNext postValue auto_logout");
                            LiveDataBus.Companion.getInstance().getChannel("auto_logout", Long.class).postValue(ClickTimeTracker.INSTANCE.getLastTimeMillis());
                        }else{
                            hideLoading();
                            logoutLive.postValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ClickTimeTracker.INSTANCE.reset();
                        if (auto){
                            LoggerUtils.logAndReport("onError postValue auto_logout");
                            LiveDataBus.Companion.getInstance().getChannel("auto_logout", Long.class).postValue(ClickTimeTracker.INSTANCE.getLastTimeMillis());
                        }else{
                            hideLoading();
                            logoutLive.postValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Fetches the audit print data, builds print items from it, stores them and then calls
     * posSerial. On success, devices that support printing receive the items through
     * printItemsLive and others get a success text. Errors clear loading and post the error
     * message.
     */
    public void closeShift() {
        ApiClient.getInstance().getPosApi().queryPrintPs(new BaseRequestParam<>())
                .flatMap(new DataExtractor<AuditPrintResponse>())
                .flatMap(response ->PrintBillBuilder.INSTANCE.buildAuditPrint(response,true))
                .flatMap(v->{
                    // Items from any earlier call are cleared before the new ones are added.
                    printItems.clear();
                    printItems.addAll(v);
                    // posSerial is requested only after the print items are built, so a failure in
                    // fetching or building the print skips it.
                    return getApiService().posSerial(new BaseRequestParam<>());
                })
                .compose(new RxTransformers().getStringTransformer())
                .subscribe(new ToastLoadingObserver(disposables, loadingState) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        super.onNext(s);
                        if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())){
                            printItemsLive.postValue(printItems);
                        }else{
                            textLiveData.postValue("结班成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingState != null) {
                            loadingState.postValue(false);
                        }
                      errorLiveData.postValue(e.getMessage());

                    }

                });
    }

    /**
     * True only when POS serial auth is on, isNotShowEndBill and isClosePS are true, and the
     * server is at least 1.1.9; e.g. server 1.1.8 gives false whatever the flags.
     */
    public Boolean isFeatureEnabled() {
        return AppPrefs.isPosSerialAuth() && AppPrefs.isNotShowEndBill()
                && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.9") >= 0 && AppPrefs.isClosePS();
    }

    /**
     * 对存在多吃关联的菜品执行配菜更新。
     */
    public void refreshMoreEatItems() {
        if ((AppPrefs.getServerVersion().compareTo("1.3.8.1")==0 ||StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.2") >= 0) && AppPrefs.isItemMoreEat()) {
            List<DbItemMoreEat> moreEatItems =getDatabase().itemMoreEatDao().getAllItemMoreEats();
            for (DbItemMoreEat moreEatItem : moreEatItems) {
                if (getDatabase().itemDao().getMoreEatById(moreEatItem.getMoreEatId()) != null) {
                    getDatabase().itemDao().updatePeicai(moreEatItem.getItemId());
                }
            }
        }
    }
}
