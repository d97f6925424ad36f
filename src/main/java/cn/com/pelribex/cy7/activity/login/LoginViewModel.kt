/*
 * Drives the login screen: it checks the device archive, fetches the server version and logs in,
 * then turns the replies into stored preferences and LiveData events for the screen. syncArchive
 * and login build the same RxJava chain: version, then login, then the order code mode for branch
 * logins on protocol 1.1.1 or later. Each successful run ends in applyLoginResponse, which picks
 * the next step through codeModeResult, secondPointIdResult, toastMessage or uninstallAlert.
 * loadQueryConfigData and loadSysConfigData run beside that chain as separate subscriptions.
 * Methods annotated for ON_CREATE and ON_RESUME upload device info at most daily and refresh the
 * local POS label, and construction retries any pending order unlock.
 */
package cn.com.pelribex.cy7.activity.login

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.content.pm.PackageManager
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.BaseObserver
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.api2.MobileDeviceApi
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.AddOrderUnlockRequest
import cn.com.pelribex.cy7.http.bean.request.ArchRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.GetVersionRequest
import cn.com.pelribex.cy7.http.bean.request.LoginRequest
import cn.com.pelribex.cy7.http.bean.request.QueryConfigRequest
import cn.com.pelribex.cy7.http.bean.request.rsa.StoreValidDateRequest
import cn.com.pelribex.cy7.http.bean.response.ArchResponse
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt
import cn.com.pelribex.cy7.http.bean.response.OrderCodeModeResponse
import cn.com.pelribex.cy7.http.bean.response.PosInfo
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt
import cn.com.pelribex.cy7.http.bean.response.db.DbRealPayWayGroupResponse
import cn.com.pelribex.cy7.http.bean.response.rsa.StoreValidDateResponse
import cn.com.pelribex.cy7.http.error.AuthException
import cn.com.pelribex.cy7.http.error.ServerException
import cn.com.pelribex.cy7.http.api3.RetrofitClient
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.SyncHelper
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.MmkvDelegates
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.NetworkUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ToastUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.shangmisn.SunMiClient
import cn.com.pelribex.shangmisn.bean.SunMiBean
import cn.com.pelribex.uploaddevice.DeviceUploader
import cn.com.pelribex.uploaddevice.bean.SavePadDataRequest
import com.garlemex.LiveDataBus
import com.tencent.mmkv.MMKV
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class LoginViewModel(application: Application) : BaseViewModelKt(application) {

    /**
     * Login name. init prefills it from AppPrefs.getLoginUser when saving the employee is enabled,
     * and applyLoginResponse stores it back through AppPrefs.setLoginUser.
     */
    @JvmField
    val username = ObservableField<String>()

    @JvmField
    val password = ObservableField<String>()

    /**
     * Next-step code posted by applyLoginResponse when second-point selection is off. 0 is a
     * branch with neither sushi nor xjd flag, 1 is a sushi branch with auto code mode, 3 is an xjd
     * branch whose codeMode is not 2, and 2 is headquarters.
     */
    @JvmField
    val codeModeResult = MutableLiveData<Int>()

    /**
     * Receives the login's secondPointId in place of codeModeResult when
     * AppPrefs.isSelectSecondPoint is on. In that case none of the branch or headquarters
     * preferences are written by applyLoginResponse.
     */
    @JvmField
    val secondPointIdResult = MutableLiveData<Long>()

    /**
     * Carries the two code-mode setup errors from applyLoginResponse; when one is posted, no
     * codeModeResult is sent for that login.
     */
    @JvmField
    val toastMessage = MutableLiveData<String>()

    /**
     * Posted by syncArchive on an AuthException, with the archive reply that failed the archCode
     * comparison.
     */
    @JvmField
    val archResult = MutableLiveData<ArchResponse>()

    /**
     * Set with setValue when uninstallMCashierFlg is 1 and the checked package is installed; the
     * login is then not applied at all.
     */
    @JvmField
    val uninstallAlert = MutableLiveData<Boolean>()
    /**
     * Message of a ServerException from syncArchive or login; other errors go to messageLiveData
     * through ErrorMessageMapper.
     */
    @JvmField
    val errorMessage = MutableLiveData<String>()
    private val iconRes = ObservableField<Int>()

    /**
     * Label text and visibility for the local POS, both written only by refreshPosLabel.
     */
    private val posLabel = ObservableField<String>()

    private val posLabelVisibility = ObservableInt()

    /**
     * codeMode and autoCodeMode hold the last orderCodeMode reply. applyLoginResponse reads them
     * in its branch cases, so they must be set before that call, which onNext does.
     */
    private var codeMode = 0

    private var autoCodeMode = false

    /**
     * Login reply held between the filter step and the observer's onNext, which runs after the
     * orderCodeMode request and applies this same response.
     */
    private var loginResponse: LoginResponseKt? = null

    /**
     * Runs on every construction, so a pending order unlock is retried each time this view model
     * is created.
     */
    init {
        if (AppPrefs.isSaveEmployee()) {
            username.set(AppPrefs.getLoginUser())
        }
        if ("release" == "wangmi") {
            iconRes.set(R.drawable.ic_launcher_wang_round)
        } else {
            iconRes.set(R.drawable.ic_launcher)
        }

        database
        checkPendingOrderUnlock()
    }

    fun getIconRes(): ObservableField<Int> {
        return iconRes
    }

    fun getPosLabel(): ObservableField<String> {
        return posLabel
    }

    fun getPosLabelVisibility(): ObservableInt {
        return posLabelVisibility
    }


    /**
     * Starts as an empty ArchResponse. syncArchive replaces it before the archCode comparison, so
     * archResult posts the server's data on a mismatch.
     */
    private var archResponse = ArchResponse()

    fun setArchResponse(archResponse: ArchResponse) {
        this.archResponse = archResponse
    }

    fun getArchResponse(): ArchResponse {
        return this.archResponse
    }

    /**
     * Same flow as login but with an archive check in front and no empty-input check. The
     * updateArch data is stored, and if its archCode differs from AppPrefs.getArchCode(), an
     * AuthException ends the chain before any version or login request.
     */
    fun syncArchive() {
        ApiClient.getInstance().createService(MobileDeviceApi::class.java).updateArch(ArchRequest()).flatMap(DataExtractor()).map {
            setArchResponse(it)
            // TextUtils.equals treats two nulls as equal, so a missing code on both sides passes
            // the check.
            val condition = TextUtils.equals(it.archCode, AppPrefs.getArchCode())
            if (!condition) {
                throw AuthException("有最新的档案信息")
            }
            condition
        }.flatMap { apiService.getVersion(GetVersionRequest()) }.flatMap(DataExtractor()).flatMap {
            // Version data is saved before login because the filter below compares
            // AppPrefs.getProtocolVersion against feature thresholds.
            AppPrefs.setProtocolVersion(it.protocolVersion)
            AppPrefs.setDevRandom(it.devRandom)
            AppPrefs.setStandard(it.isStandardFlg)
            AppPrefs.setIndustry(it.isIndustryFlg)
            val mmkv = MMKV.defaultMMKV();
            mmkv.putString("cyBigVersion", it.cyVersion);
            AppPrefs.setGetVersionResponse(it)

            val request = LoginRequest(username.get(), password.get())
            request.setShopMenuFlg(if (AppPrefs.isShopMenuFlg()) 1 else 0)
            return@flatMap apiService.login(request)
        }.flatMap(DataExtractor()).observeOn(preferences.ui()).filter {
            loginResponse = it
            // The user id is stored before the config requests below are started.
            AppPrefs.setUserId(loginResponse!!.id)
            // Protocol versions are compared part by part as numbers, so "1.1.10" sorts above
            // "1.1.7".
            if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.1.1") >= 0) {
                // Started as an independent subscription, so its config may be applied before or
                // after applyLoginResponse.
                loadQueryConfigData()
            }
            if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.1.7") >= 0) {
                loadSysConfigData()
            }
            // Example: protocol 1.1.0 with secondPointId 5 is applied at once, using whatever
            // codeMode and autoCodeMode hold (false and 0 unless an earlier login set them).
            // Protocol 1.1.1 with the same id waits for orderCodeMode.
            if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.1.1") >= 0) {
                if (it.secondPointId != null) {
                    return@filter true
                } else {
                    applyLoginResponse(it)
                }
            } else {
                applyLoginResponse(it)
            }
            return@filter false
        }.observeOn(preferences.io()).flatMap {
            val params = BaseRequestParam<Any>()
            apiService.orderCodeMode(params)

        }.flatMap(DataExtractor()).subscribeOn(preferences.io()).observeOn(preferences.ui()).subscribe(object : Observer<OrderCodeModeResponse> {
            override fun onNext(t: OrderCodeModeResponse) {
                autoCodeMode = t.isAutoCodeMode
                codeMode = t.codeMode
                AppPrefs.setAutoModel(autoCodeMode)
                AppPrefs.setCodeModel(codeMode)
                // A missing fastFoodPointCheck is stored as -1 instead of being skipped.
                if (null == t.fastFoodPointCheck) {
                    AppPrefs.setFastFoodPointCheck(-1)
                } else {
                    AppPrefs.setFastFoodPointCheck(t.fastFoodPointCheck!!)
                }
                // Applied only here, after codeMode and autoCodeMode are updated, because the
                // branch cases of applyLoginResponse read them.
                applyLoginResponse(loginResponse)
            }


            // Loading is shown once at subscription and covers every chained request.
            override fun onSubscribe(d: Disposable) {
                showLoading()
            }

            // Loading is reset, then the error is routed by type. An AuthException, as thrown by
            // the archive check, posts the new archive. A ServerException posts its message.
            // Anything else is mapped by ErrorMessageMapper.
            override fun onError(e: Throwable) {
                loadingState.postValue(false)
                if (e is AuthException) {
                    archResult.postValue(getArchResponse())
                } else if (e is ServerException) {
                    errorMessage.postValue(e.message)
                } else {
                    messageLiveData.postValue(ErrorMessageMapper.handleException(e))
                }
            }

            // Reached after onNext, or directly when the filter dropped the login, so loading is
            // hidden in both cases.
            override fun onComplete() {
                hideLoading()
            }
        })
    }

    /**
     * 登录
     */
    fun login() {
        // Both fields must be non-empty; otherwise only a prompt is posted and no request is sent.
        if (TextUtils.isEmpty(username.get()) || TextUtils.isEmpty(password.get())) {
            messageLiveData.postValue("请输入账号和密码")
        } else {
            // Same chain as syncArchive minus the archive step, so it starts at getVersion and the
            // filter and code-mode logic behave identically.
            apiService.getVersion(GetVersionRequest()).flatMap(DataExtractor()).flatMap {
                AppPrefs.setProtocolVersion(it.protocolVersion)
                AppPrefs.setDevRandom(it.devRandom)
                AppPrefs.setStandard(it.isStandardFlg)
                AppPrefs.setIndustry(it.isIndustryFlg)
                val mmkv = MMKV.defaultMMKV();
                mmkv.putString("cyBigVersion", it.cyVersion)
                AppPrefs.setGetVersionResponse(it)

                val request = LoginRequest(username.get(), password.get())
                request.setShopMenuFlg(if (AppPrefs.isShopMenuFlg()) 1 else 0)
                apiService.login(request)
            }.flatMap(DataExtractor()).observeOn(preferences.ui()).filter {
                loginResponse = it
                AppPrefs.setUserId(loginResponse!!.id)
                if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.1.1") >= 0) {
                    loadQueryConfigData()
                }
                if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.1.7") >= 0) {
                    loadSysConfigData()
                }
                if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.1.1") >= 0) {
                    if (it.secondPointId != null) {
                        return@filter true
                    } else {
                        applyLoginResponse(it)
                    }
                } else {
                    applyLoginResponse(it)
                }
                return@filter false
            }.observeOn(preferences.io()).flatMap {
                val params = BaseRequestParam<Any>()
                apiService.orderCodeMode(params)

            }.flatMap(DataExtractor()).subscribeOn(preferences.io()).observeOn(preferences.ui()).subscribe(object : Observer<OrderCodeModeResponse> {
                override fun onNext(t: OrderCodeModeResponse) {
                    autoCodeMode = t.isAutoCodeMode
                    codeMode = t.codeMode
                    AppPrefs.setAutoModel(autoCodeMode)
                    AppPrefs.setCodeModel(codeMode)
                    if (null == t.fastFoodPointCheck) {
                        AppPrefs.setFastFoodPointCheck(-1)
                    } else {
                        AppPrefs.setFastFoodPointCheck(t.fastFoodPointCheck!!)
                    }
                    applyLoginResponse(loginResponse)
                }


                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                // With no archive step there is no AuthException branch here; such an error falls
                // through to ErrorMessageMapper.
                override fun onError(e: Throwable) {
                    loadingState.postValue(false)
                    if (e is ServerException) {
                        errorMessage.postValue(e.message)
                    } else {
                        messageLiveData.postValue(ErrorMessageMapper.handleException(e))
                    }
                }

                override fun onComplete() {
                    hideLoading()
                }
            })

        }
    }

    /**
     * 应用登录返回的一些配置
     */
    private fun applyLoginResponse(loginResponse: LoginResponseKt?) {
        // The uninstall check returns before anything is saved or logged. uninstallAlert.value is
        // LiveData.setValue, which LiveData allows only on the main thread, so callers must reach
        // this method there.
        if (null != loginResponse && loginResponse.uninstallMCashierFlg == 1 && isPackageInstalled("cn.com.pelribex.cy7_2.canyin7_flutter")) {
            uninstallAlert.value = true
            return
        }
        // Callers must pass a non-null response: past the uninstall check it is dereferenced with
        // !!.
        AppPrefs.setUserName(loginResponse!!.name)
        AppPrefs.setLoginUser(username.get())
        AppPrefs.setMemberPrice(loginResponse!!.memberPriceFlg == 1)
        AppPrefs.setMinDiscScale(loginResponse!!.minDiscScale)
        AppPrefs.setHaveMemberQueryAuth(loginResponse.isHaveMemberQueryAuth)
        AppPrefs.setAllowManualInput(loginResponse.isAllowManualInput)
        AppPrefs.setShowGrossRate(loginResponse.isShowGrossRate)
        AppPrefs.setShowCostPrice(loginResponse.isShowCostPrice)
        AppPrefs.setMingChen(loginResponse.mingchenFlg == 1)
        AppPrefs.setYkFlg(loginResponse.ykFlg == 1)
        AppPrefs.setGqyFlag(loginResponse.gqyFlg == 1)
        AppPrefs.setAdong(loginResponse.dadongFlg == 1)
        AppPrefs.setJdl(loginResponse.jiediliaFlg == 1)
        ConfigStore.saveLoginResponse(loginResponse)
        // Written through the MMKV-backed isAdmin delegate, so the flag persists beyond this view
        // model.
        isAdmin = loginResponse.isAdmin
        val secondPointId = loginResponse.secondPointId//分点id，null为总部
        // With second-point selection on, only the id is posted; dev code, branch and model flags,
        // point ids and codeModeResult below stay unset here.
        if (AppPrefs.isSelectSecondPoint()) {
            secondPointIdResult.postValue(secondPointId)
        } else {
            val sushiFlg = loginResponse.sushiFlg//寿司扫码开台标志
            val xjdFlg = loginResponse.xjdFlg//轩记点菜宝标志
            AppPrefs.setDevCode(loginResponse.devCode)
            //是否为分点
            AppPrefs.setBranchPoint(secondPointId != null)
            // a branch orders in quick mode at its own point, as the mode dialog's branches set it
            AppPrefs.setQuickModel(secondPointId != null)
            AppPrefs.setXjdModel(xjdFlg == 1)
            AppPrefs.setSuShiModel(sushiFlg == 1)
            // Point ids are written only for branches; a headquarters login leaves earlier stored
            // ids in place.
            if (null != secondPointId) {
                AppPrefs.setSecondPointId(secondPointId.toLong())
                AppPrefs.setPointId(secondPointId.toLong())
            }
            // The cases are checked in order. A branch with sushiFlg and xjdFlg both 1 takes the
            // sushi case. A branch matching no case, such as sushiFlg 2 with xjdFlg 0, posts
            // nothing.
            if (secondPointId != null && sushiFlg == 0 && xjdFlg == 0) {
                //分点且不是寿司也不是轩记
                codeModeResult.postValue(0)
            } else if (secondPointId != null && sushiFlg == 1) {
                //分点且使用扫码开台，需自动生成牌号
                if (autoCodeMode) {
                    codeModeResult.postValue(1)
                } else {
                    toastMessage.postValue("请在餐饮后台设置为自动生成牌号")
                }
            } else if (secondPointId != null && xjdFlg == 1) {
                //分点且使用轩记点菜宝，牌号规则为2时给提示
                if (codeMode == 2) {
                    toastMessage.postValue("牌号设置规则错误！暂不支持手动生成牌号\n请到系统管理-系统设置-快餐设置中修改牌号规则设置")
                } else {
                    codeModeResult.postValue(3)
                }
            } else if (secondPointId == null) {
                //总部
                codeModeResult.postValue(2)
            }
        }
        if ("normal" == "sanhe") {
            SyncHelper().syncAllItem()
            if (!ConfigStore.longJuEnabled()) {
                database.functionDao().deleteById(23)
            }
        }
        // Runs for every applied login, whichever case was taken, but not after the uninstall
        // return.
        LoggerUtils.onLogin()

    }

    /**
     * 加载系统权限配置
     */
    private fun loadSysConfigData() {
        // Called only for protocol 1.1.7 or later. The BaseObserver gets no disposables or
        // LiveData, and the emitted value is cast from Any to SysConfigResponseKt.
        val params = BaseRequestParam<Any>()
        apiService.querySystemAuth(params).compose(RxTransformers().getDataTransformer<SysConfigResponseKt>()).subscribe(object : BaseObserver<Any>(null, null) {
            override fun onNext(t: Any) {
                val response = t as SysConfigResponseKt
                AppPrefs.setSysConfigResponse(response)
                // fastSettleAuth is stored as received. The other auth values become booleans that
                // are true only for 1.
                AppPrefs.setFastSettleAuth(response.fastSettleAuth)
                AppPrefs.setSharePointAuth(response.sharePointAuth == 1)
                AppPrefs.setCrmMemberDiscAuth(response.isHaveCrmMemberDiscAuth == 1)
                AppPrefs.setSettleRemarkAuth(response.isHaveSettleRemark == 1)
                AppPrefs.setClosedAccountAuth(response.closedAccountAuth == 1)
                AppPrefs.setPosSerialAuth(response.posSerialAuth == 1)
                AppPrefs.setChangePriceAuth(response.changePriceAuth == 1)
                AppPrefs.setAddOrderPriceAuth(response.addOrderPriceAuth == 1)
                AppPrefs.setTemporaryItemNewAuth(response.temporaryItemNewAuth == 1)
                AppPrefs.setTemporaryItemAuth(response.temporaryItemAuth == 1)
                AppPrefs.setPresentItemAuth(response.presentItemAuth == 1)
                AppPrefs.setAddPresentItemAuth(response.addPresentItemAuth == 1)
                AppPrefs.setShowItemCount(response.isShowItemCount == 1)//菜品剩余数展示
                //1有门店推荐菜权限
                var itemUrgentAuth = response.itemUrgentAuth
                // The notice goes out on the itemUrgentAuth bus channel only for the value 1; null
                // or any other value posts nothing.
                if (itemUrgentAuth != null && itemUrgentAuth == 1) {
                    LiveDataBus.getInstance().getChannel("itemUrgentAuth", String::class.java).postValue("有门店推荐菜权限")
                }
                if ("normal" == "sanhe") {
                    SyncHelper().syncAllItem()
                    if (!ConfigStore.longJuEnabled()) {
                        database.functionDao().deleteById(23)
                    }
                }
            }
        })
    }

    /**
     * 查询pos配置参数
     */
    private fun loadQueryConfigData() {
        // Called for protocol 1.1.1 or later. QueryConfigMapper passes the reply through
        // ResponseChecker.checkDataResponse before it is cast and applied on preferences.ui().
        val request = QueryConfigRequest(4)
        apiService.queryConfig(request).flatMap(QueryConfigMapper).subscribeOn(preferences.io()).observeOn(preferences.ui()).subscribe(object : BaseObserver<Any>(null, null) {
            override fun onNext(t: Any) {
                val queryConfigResponse = t as QueryConfigResponseKt
                applyQueryConfig(queryConfigResponse)
            }

        })
    }

    /**
     * 应用pos查询的参数配置
     */
    private fun applyQueryConfig(queryConfigResponse: QueryConfigResponseKt) {
        // The reply is kept in both AppPrefs and ConfigStore before any field is applied.
        AppPrefs.setQueryConfigResponse(queryConfigResponse)
        ConfigStore.saveQueryConfigResponse(queryConfigResponse)
        // the archive is downloaded before login brings this config: the settle pay-way groups it turns on come now
        if (ConfigStore.payWayGroupEnabled()) {
            // Runs as its own subscription on preferences.io(). The local pay-way group table is
            // cleared and refilled from paywayGroupList, and a failed request only prints the
            // stack trace.
            ApiClient.getInstance().createService(MobileDeviceApi::class.java).settlePayWayGroup(BaseRequest())
                .flatMap(DataExtractor<DbRealPayWayGroupResponse>()).subscribeOn(preferences.io())
                .subscribe({ database.realPayWayGroupDao().deleteAll(); database.realPayWayGroupDao().insertAll(it.paywayGroupList) }, { it.printStackTrace() })
        }

        // These fields are applied only for protocol 1.1.2 or later; older servers leave these
        // preferences at their earlier values.
        if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.1.2") >= 0) {
            AppPrefs.setPincaiZeroPrice(queryConfigResponse.isPincaiZeroPrice)
            AppPrefs.setItemSortType(queryConfigResponse.itemSortingMode - 1) //转换：1=0 2=1
            AppPrefs.setItemSaleType(queryConfigResponse.defaultSaleType - 1)//转换：1=0 2=1
            AppPrefs.setAutoNo(queryConfigResponse.takeOutAutoGenNo != 0)//自动生成外卖取餐号
            AppPrefs.setShopAutoNo(queryConfigResponse.eatInAutoGenNo != 0)//自动生成到店取餐号
            getMmkv().putBoolean(ConfigKeys.enableBindMultiplePos, 1 == queryConfigResponse.smallVersionMap.isEnlableBindMultiplePos)//绑定多台设备
        }
        AppPrefs.setPrintGuestPrice(queryConfigResponse.isPrintGuestPrice)
        AppPrefs.setMergeAddBill(queryConfigResponse.isMergeAddBill)
        //开台默认操作员
        AppPrefs.setOperaterDefaultAsWaiter(queryConfigResponse.isOperaterDefaultAsWaiter)
        //不显示已下单结算
        AppPrefs.setNotShowEndBill(queryConfigResponse.isNotShowEndBill)
        //隐藏订单中心列表的4位随机数
        AppPrefs.setOrderCenter4Digit(queryConfigResponse.isHiddenOrderCenter4Digit)
        //显示点菜时间
        AppPrefs.setDisplayFoodOrderTime(queryConfigResponse.isDisplayFoodOrderTime)
        //是否允许预定时间进入开台阶段
        AppPrefs.setReservePointOnlyInOpenStage(queryConfigResponse.isReservePointOnlyInOpenTheStage == 1)
        //是否允许完成点菜后进入宾客详情
        AppPrefs.setAfterCompletionOrderIntoGuestDetails(queryConfigResponse.isAfterCompletionOrderIntoGuestDetails == 1)
        //套餐称重限制
        AppPrefs.setPkgWeighLimit(queryConfigResponse.pkgWeighLimit)
        AppPrefs.setClosePS(queryConfigResponse.isClosePS == 1)
        //自动弹出称重确认页面
        AppPrefs.setAutoWeighConfirmation(queryConfigResponse.isAutoWeighConfirmation == 1)
        // The configLoadSuccess post happens only for protocol 1.3.5 or later, and the channel
        // lookup is asserted non-null.
        if (StringUtils2.compareVersion(AppPrefs.getProtocolVersion(), "1.3.5") >= 0) {
            //更新主界面客位自定义颜色
            LiveDataBus.getInstance().getChannel("configLoadSuccess", String::class.java)!!.postValue("刷新主界面客位自定义颜色")
        }
        // longJu is compared with the string "0"; any other value, null included, triggers a full
        // item sync.
        if (queryConfigResponse.longJu == "0") {
            if ("normal" == "sanhe") {
                SyncHelper().syncAllItem()
            }
            database.functionDao().deleteById(23)
        } else {
            SyncHelper().syncAllItem()
        }

    }

    /**
     * 更新sn并上传设备信息
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun updateSn() {
        if ("normal" == "shangmi" && !AppPrefs.isUploadSn()) {
            SunMiClient.getInstance().insertSn(SunMiBean("移动银台"), SnUploadCallback())
        }
        //每天上传一次设备信息
        val dbShop = database.shopDao().queryDbShop()
        // Nothing is sent when there is no shop row. Otherwise the upload runs when the stored
        // value is 0 or at least one whole day old. DeviceUploadCallback calls
        // AppPrefs.saveSavePadTime for this shop on success, and a failure saves nothing.
        if (null != dbShop && isDateOutdated(AppPrefs.getSavePadData(dbShop.id), 1)) {
            val savePadDataRequest = SavePadDataRequest()
            savePadDataRequest.setShopId(dbShop.id)
            savePadDataRequest.setMachineId(AppPrefs.getDevId())
            savePadDataRequest.setProgramName("移动银台")
            savePadDataRequest.setVersion("7.6.1")
            if ("normal" == "shangmi") {
                savePadDataRequest.setCanal("商米")
            } else {
                savePadDataRequest.setCanal("安卓")
            }
            savePadDataRequest.setMachineCode(AppPrefs.getDevCode())
            DeviceUploader.getInstance().upload(savePadDataRequest, DeviceUploadCallback(dbShop))
        }

    }

    /**
     * 判断时间是否过期超 days天
     */
    fun isDateOutdated(lastTime: Long, days: Int): Boolean {
        // 0 means nothing has been recorded yet, so it counts as outdated.
        if (lastTime == 0L) {
            return true
        }
        // Integer division counts whole elapsed days. With days = 1, 30 hours gives 1 and returns
        // true, while 23 hours gives 0 and returns false. A lastTime in the future gives a
        // negative count and returns false.
        return (System.currentTimeMillis() - lastTime) / (1000 * 60 * 60 * 24L) >= days
    }

    /**
     * 获取版本信息，协议版本不低于1.2.6时查询本地pos
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun PosModel() {
        // Runs on every ON_RESUME and saves the version data again, without cyBigVersion. Only
        // protocol 1.2.6 or above lets TestConnectMapper request the POS list; below that, the
        // label is cleared and the chain completes empty.
        val flowable = apiService.getVersion(GetVersionRequest()).flatMap(DataExtractor()).filter{
            AppPrefs.setProtocolVersion(it.protocolVersion)
            AppPrefs.setDevRandom(it.devRandom)
            AppPrefs.setStandard(it.isStandardFlg)
            AppPrefs.setIndustry(it.isIndustryFlg)
            AppPrefs.setGetVersionResponse(it)
            if (StringUtils2.compareVersion(it.protocolVersion, "1.2.6") >= 0) {
                true
            } else {
                localPos = ""
                refreshPosLabel()
                false
            }
        }.flatMap(TestConnectMapper)
        flowable.applyDataSchedulers().subscribe(object : BaseObserver<Any>(disposables, null) {
            override fun onNext(t: Any) {
                hideLoading()
                val posList = t as List<PosInfo>
                // The first entry flagged isDeful supplies the label. If there is none, or its
                // paramvalue is null, localPos becomes empty and the label hides.
                localPos = posList.firstOrNull { it.isDeful }?.paramvalue ?: ""
                refreshPosLabel()
            }

            // An error also clears the stored localPos, so a POS name from an earlier lookup is
            // not left on the label.
            override fun onError(e: Throwable) {
                super.onError(e)
                localPos = ""
                refreshPosLabel()
            }

        })
    }

    /**
     * Both delegates read and write getMmkv() directly under these ConfigKeys, with "" and false
     * as defaults, so values persist beyond this view model.
     */
    var localPos by MmkvDelegates.stringDelegate(getMmkv(), ConfigKeys.localPos, "")
    var isAdmin by MmkvDelegates.booleanDelegate(getMmkv(), ConfigKeys.isAdmin, false)

    private fun refreshPosLabel() {
        // For localPos "A1" the label reads [A1] and is visible; for "" it reads [] but is GONE.
        posLabel.set("[" + localPos + "]")
        posLabelVisibility.set(if (TextUtils.isEmpty(localPos)) View.GONE else View.VISIBLE)
    }

    fun checkPendingOrderUnlock() {
        // -1 marks no pending order. UnlockCallback writes -1 back after a successful reply, so
        // the unlock is retried at each construction until one succeeds.
        val orderId = MMKV.defaultMMKV().decodeLong(ConfigKeys.unlockBsid, -1L)
        if (orderId != -1L) {
            val param = BaseRequestParam<AddOrderUnlockRequest>()
            param.setParams(AddOrderUnlockRequest(false, orderId, null))
            apiService.unlock(param).compose(RxTransformers().stringTransformer).subscribe(UnlockCallback(null, null))
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is how the false
     * result arises.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = MyApplication.getInstance().packageManager
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    fun checkStoreValidDate() {
        // Runs at most once per day that succeeded: the stored date string is compared with
        // today's yyyy-MM-dd, and a network connection is also required.
        val date = AppPrefs.getLastRequestDate()
        val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date());
        //每天请求一次
        if (date != currentDate && NetworkUtils.isConnected()) {
            //获取店铺id
            val dbShop = database.shopDao().queryDbShop()
            val request = StoreValidDateRequest()
            // Without a shop row, the request goes out with no store code set.
            dbShop?.let { request.setNatStoreCode(it.id.toString()) }
            val apiService = RetrofitClient.getInstance().getApiService()
            // This request uses RetrofitClient's service on a new thread rather than the base
            // class's apiService and preferences schedulers.
            apiService.getStoreValidDate(request).flatMap(StoreValidDateMapper).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<StoreValidDateResponse> {
                override fun onNext(t: StoreValidDateResponse) {
                    // remainDay is stored only when non-null and validDate only when non-empty, so
                    // missing fields keep earlier values. The date and hasTip reset still happen.
                    t?.let {
                        if (t.getRemainDay() != null) {
                            AppPrefs.setRemainDay(t.getRemainDay()!!)
                        }
                        if (!it.getValidDate().isNullOrEmpty()) {
                            AppPrefs.setValidDate(t.getValidDate())
                        }
                    }
                    AppPrefs.setLastRequestDate(currentDate)
                    AppPrefs.setHasTip(false)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // A failure only toasts and leaves the last request date unchanged, so a later
                // call on the same day tries again.
                override fun onError(e: Throwable) {
                    ToastUtils.showShortToast(e.message)
                }

                override fun onComplete() {
                }

            })
        }

    }

}
