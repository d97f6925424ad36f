/*
 * Backs the network settings screen. It loads the saved server address, device number and device
 * code into bindable fields, and lets the user confirm a new address, which is normalized and then
 * checked by one chained request sequence. The chain registers the device, reads the server
 * version, obtains an access token and loads the POS list, writing each result into AppPrefs and
 * stopping early with needUpgrade set when the server version is below a threshold. The chosen POS
 * value lives in localPos, and refreshPosText copies it into posVisibility and posText after each
 * change.
 */
package cn.com.pelribex.cy7.activity.setting

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.GetAccessTokenRequest
import cn.com.pelribex.cy7.http.bean.request.GetVersionRequest
import cn.com.pelribex.cy7.http.bean.request.SetPosRequest
import cn.com.pelribex.cy7.http.bean.request.TestConnectRequest
import cn.com.pelribex.cy7.http.bean.request.rsa.StoreValidDateRequest
import cn.com.pelribex.cy7.http.bean.response.PosInfo
import cn.com.pelribex.cy7.http.bean.response.rsa.StoreValidDateResponse
import cn.com.pelribex.cy7.http.pay.StoreValidTransformer
import cn.com.pelribex.cy7.http.api3.RetrofitClient
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbShop
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.MmkvDelegates
import cn.com.pelribex.cy7.utils.NetworkUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class SetNetworkViewModelKt(application: Application) : BaseViewModelKt(application) {

    /**
     * 服务器地址
     */
    @JvmField
    var serverAddress = ObservableField<String>("http://")

    /**
     * Filled from AppPrefs.getDevId() in init.
     */
    @JvmField
    var deviceNo = ObservableField<String>()

    /**
     * Starts from the stored code and is replaced by the code the server returns when registration
     * succeeds.
     */
    @JvmField
    var devCode = ObservableField<String>()

    /**
     * Posted true both when a version check stops the chain and when the POS list loads
     * successfully.
     */
    @JvmField
    var needUpgrade = MutableLiveData<Boolean>()

    /**
     * Only posted when the store has 30 or fewer remaining days.
     */
    @JvmField
    var remainDays = MutableLiveData<Int>()

    /**
     * Persisted through MMKV under ConfigKeys.localPos with an empty default, so every assignment
     * is saved.
     */
    var localPos by MmkvDelegates.stringDelegate(getMmkv(), ConfigKeys.localPos, "")

    /**
     * Stays GONE until refreshPosText finds a non-blank localPos.
     */
    val posVisibility = ObservableInt(View.GONE)

    val posText = ObservableField<String>()

    val posList = MutableLiveData<List<PosInfo>>()

    /**
     * Runs when the observed lifecycle reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        deviceNo.set(AppPrefs.getDevId())
        // A pending realm name takes priority over the IP. Both realm settings are cleared right
        // after, so the next creation falls back to the IP.
        if (AppPrefs.isUseRealmName() && !TextUtils.isEmpty(AppPrefs.getRealmName())) {
            serverAddress.set(AppPrefs.getRealmName())
            AppPrefs.setUseRealmName(false)
            AppPrefs.setRealmName("")
        } else {
            if (!AppPrefs.getIp().contains("http")) {
                serverAddress.set("http://" + AppPrefs.getIp())
            } else {
                serverAddress.set(AppPrefs.getIp())
            }
        }
        devCode.set(AppPrefs.getDevCode())
        refreshPosText()
    }

    /**
     * 校验并补全服务器地址（IP 补全为 http://IP:7001），然后测试连接
     */
    fun confirmAddress() {
        var url = serverAddress.get()
        AppPrefs.setUseRealmName(false)
        AppPrefs.setRealmName("")
        if (NetworkUtils.isIpAddress(url)) {
            url = "http://$url:7001"
        }
        if (!NetworkUtils.isValidUrl(url)) {
            messageLiveData.postValue("请输入正确的地址")
            return
        } else if (url!!.startsWith("https://")) {
            // https 地址保持原样
        } else if (url.startsWith("http://")) {
            // For addresses on this host, the scheme is switched to https and written back into
            // the field, so the https form is the one testConnect later saves.
            if (url.contains("tunnel.vendor.example")) {
                url = url.replace("http://", "https://")
                serverAddress.set(url)
            } else if (!url.contains(":7001") && NetworkUtils.isIpAddress(url.replace("http://", ""))) {
                url += ":7001"
            }
        }
        // The base URL is switched before the test, so the ApiClient calls in the chain go to the
        // new address.
        ApiClient.getInstance().setBaseUrl(url)
        apiService = null
        testConnect(url)
    }

    private fun testConnect(url: String) {
        val request = TestConnectRequest()
        // The same request object is reused at the end of the chain to fetch the POS list.
        ApiClient.getInstance().posApi.registerDevice(request).flatMap(DataExtractor()).flatMap {
            // Throwing here ends the chain, and the error reaches the observer instead of saving
            // anything.
            if (it.isStandardFlg) {
                throw Exception("测试连接失败，请联系客服安装最新行业版餐饮服务与App")
            }
            devCode.set(it.devCode)
            AppPrefs.setDevCode(it.devCode)
            AppPrefs.setExtranetDomin(it.extranetDomain)
            AppPrefs.setAutoNo(false)
            // Stores the field text, not the local url, so the ":7001" suffix added above is not
            // saved.
            AppPrefs.setIp(serverAddress.get())
            AppPrefs.setStandard(it.isStandardFlg)
            AppPrefs.setIndustry(it.isIndustryFlg)
            val getVersionResponse = apiService.getVersion(GetVersionRequest())
            getVersionResponse
        }.flatMap(DataExtractor()).observeOn(preferences.ui()).filter {
            AppPrefs.setServerVersion(it.protocolVersion)
            AppPrefs.setDevRandom(it.devRandom)
            AppPrefs.setGetVersionResponse(it)
            AppPrefs.setStandard(it.isStandardFlg)
            AppPrefs.setIndustry(it.isIndustryFlg)
            // protocolVersion is compared part by part as numbers, so "1.10.0" ranks above "1.1.2".
            if (StringUtils2.compareVersion(it.protocolVersion, "1.1.2") < 0) {
                needUpgrade.postValue(true)
                return@filter false
            }
            return@filter true
        }.observeOn(preferences.io()).flatMap {
            // The request is built with the fixed argument "004".
            val getAccessTokenRequest = GetAccessTokenRequest("004")
            ApiClient.getInstance().posApi.getAccessTokenForInside(getAccessTokenRequest)
        }.flatMap(DataExtractor()).filter {
            AppPrefs.setAccessToken(it.accessToken)
            // Reads the version saved at the earlier step. Below this second threshold, the saved
            // POS is cleared and hidden.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") < 0) {
                // 并且本地的POS机信息失效
                localPos = ""
                refreshPosText()
                needUpgrade.postValue(true)
                return@filter false
            } else {
                return@filter true
            }
        }.flatMap {
            ApiClient.getInstance().posApi.keepaccountposs(request)
        }.applyDataSchedulers().subscribe(object : ToastLoadingObserver<List<PosInfo>>(disposables, loadingState) {

            // Chooses the POS in order: the entry matching the saved value (committed again), then
            // the entry marked as default, then the first entry. For example, with localPos "A"
            // and a list [B(default), C], localPos becomes B's value without a commit. Only the
            // first-entry fallback calls selectPos, and an empty list leaves localPos empty.
            override fun onNext(t: List<PosInfo>) {
                hideLoading()
                var posInfo = t.find { it.paramvalue == localPos }
                posInfo?.let {
                    selectPos(it)
                } ?: kotlin.run {
                    posInfo = t.find { it.isDeful }
                    localPos = posInfo?.paramvalue ?: ""
                    if (localPos.isNullOrEmpty() && t.isNotEmpty()) {
                        posInfo = t.first()
                        localPos = posInfo!!.paramvalue
                        selectPos(posInfo!!)

                    }
                }
                refreshPosText()
                needUpgrade.postValue(true)
            }
        })
    }

    /**
     * 刷新POS机信息显示
     */
    fun refreshPosText() {
        // When hidden, posText keeps its previous value.
        if (localPos.isNullOrBlank()) {
            posVisibility.set(View.GONE)
        } else {
            posVisibility.set(View.VISIBLE)
            posText.set(localPos)
        }
    }

    /**
     * 获取POS机配置信息
     */
    fun fetchPosList() {
        // Only publishes the list to posList. Choosing an entry is left to the caller through
        // selectPos.
        apiService.keepaccountposs(TestConnectRequest()).compose(RxTransformers().getDataTransformer<List<PosInfo>>())
            .subscribe(object : ToastLoadingObserver<List<PosInfo>>(disposables, loadingState) {

                override fun onNext(t: List<PosInfo>) {
                    super.onNext(t)
                    posList.postValue(t)
                }
            })
    }

    /**
     * 设置POS机配置信息
     */
    fun selectPos(posInfo: PosInfo) {
        // Sends paramkey, but stores paramvalue locally, and only after the server accepts it in
        // onNext.
        apiService.keepAccountPossCommit(SetPosRequest(posInfo.paramkey)).compose(RxTransformers().stringTransformer)
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {

                override fun onNext(t: String) {
                    super.onNext(t)
                    localPos = posInfo.paramvalue
                    refreshPosText()
                }
            })
    }

    fun checkStoreValidDate() {
        // When offline, it stores -9999 as the remaining days, clears both dates and returns
        // without making a request.
        if (NetworkUtils.isConnected()) {
            LoggerUtils.logAndReport("测试连接：域名" + AppPrefs.getServerDomain())
        } else {
            LoggerUtils.logAndReport("测试连接：非域名" + AppPrefs.getServerDomain())
            AppPrefs.setRemainDay(-9999)
            AppPrefs.setValidDate("")
            AppPrefs.setLastRequestDate("")
            return
        }
        // Runs on the calling thread. With no shop row, the request is sent without a store code.
        val shop: DbShop? = database.shopDao().queryDbShop()
        val request = StoreValidDateRequest()
        shop?.let {
            shop!!.getId()
            request.setNatStoreCode(shop!!.getId().toString())
        }
        RetrofitClient.getInstance()
            .getApiService()
            .getStoreValidDate(request)
            .flatMap { t ->
                StoreValidTransformer.toObservable(t)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreValidDateResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: StoreValidDateResponse) {
                    // 保存 剩余有效天数、服务到期日
                    if (t.remainDay != null) {
                        AppPrefs.setRemainDay(t.remainDay.toInt())
                    }
                    if (!t.validDate.isNullOrEmpty()) {
                        AppPrefs.setValidDate(t.validDate)
                    }
                    // Stamps today's date on each successful response, formatted with the default
                    // locale.
                    AppPrefs.setLastRequestDate(SimpleDateFormat("yyyy-MM-dd").format(Date()))
                    // For example, remainDay 12 posts 12, while 45 posts nothing.
                    if (t.remainDay != null && t.remainDay <= 30) {
                        remainDays.postValue(t.remainDay)
                    }
                }

                // Errors are only logged. Stored values are left unchanged and nothing is shown to
                // the user.
                override fun onError(e: Throwable) {
                    LoggerUtils.logAndReport(e.message)
                }

                override fun onComplete() {
                }
            })
    }

}
