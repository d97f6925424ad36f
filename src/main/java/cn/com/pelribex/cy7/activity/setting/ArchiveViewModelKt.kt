/*
 * Checks the server's archive code and rebuilds local archive data from it: protocol version
 * flags, every base list, seat states and booking locations. syncSetting asks the server for its
 * archive code and proceeds only when it differs from the stored one, while applyArchive starts
 * from an ArchResponse the caller already has. Both then run the same chain on the io scheduler:
 * reset the api service, store version flags in AppPrefs, download all base lists through
 * fetchAll, replace the local tables, then optionally refresh seats and locations inside database
 * transactions. The new code reaches AppPrefs only in onComplete, so a failed step keeps the old
 * code and a later syncSetting will not skip the update.
 */
package cn.com.pelribex.cy7.activity.setting

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.api2.MobileDeviceApi
import cn.com.pelribex.cy7.http.bean.request.ArchRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.GetVersionRequest
import cn.com.pelribex.cy7.http.bean.request.SeatStateRequest
import cn.com.pelribex.cy7.http.bean.response.ArchResponse
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.GetVersionResponse
import cn.com.pelribex.cy7.http.bean.response.PointLocationResponse
import cn.com.pelribex.cy7.http.bean.response.SeatStateResponse
import cn.com.pelribex.cy7.model.DatabaseSyncHelper
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 档案更新验证对象
 */
class ArchiveViewModelKt(application: Application) : BaseViewModel(application) {
    /**
     * Bound text with the locally stored archive time and code; filled once in init and not
     * refreshed after a sync.
     */
    @JvmField
    val version = ObservableField<String>()
    /**
     * Bound text holding the archive code most recently returned by fetchArch.
     */
    @JvmField
    val serverArchive = ObservableField<String>()

    /**
     * Posted true when either sync chain completes; nothing here ever posts false.
     */
    @JvmField
    val archiveUpdated = MutableLiveData<Boolean>()
    /**
     * Posted true only by syncSetting's completion, never by applyArchive.
     */
    @JvmField
    val updateSuccess = MutableLiveData<Boolean>()

    /**
     * Server archive code captured partway through a chain and written to AppPrefs in onComplete;
     * null until a sync or applyArchive starts.
     */
    private var archCode : String? = null

    // 复用线程池
    private val executor: ExecutorService = ThreadPoolExecutor(
        2, 5, 20, TimeUnit.SECONDS,LinkedBlockingDeque(50))

    /**
     * Used in both chains to wipe the tables with clearAllTables and then store the fetched lists
     * with saveBaseInfo, in that order.
     */
    private val seatModel = DatabaseSyncHelper()

    override fun onCleared() {
        super.onCleared()
        // Stops the pool behind fetchAll: tasks already queued still run, but the executor refuses
        // new submissions from then on.
        executor.shutdown()
    }

    init {
        // With stored time T and code C, this renders two lines: "当前版本:T" and then C.
        version.set("当前版本:${AppPrefs.getArchCodeTime()}\n${AppPrefs.getArchCode()}")
    }

    /**
     * 拉取档案
     */
    fun fetchArch(): Unit? {
        val api = ApiClient.getInstance().createService(MobileDeviceApi::class.java)
        // Reads only the server's current archive code for display and changes no local data.
        return api.updateArch(ArchRequest())
            .flatMap(DataExtractor<ArchResponse>())
            .subscribeOn(preferences.io())
            .observeOn(preferences.ui())
            .subscribe(object : Observer<ArchResponse> {
                override fun onNext(archResponse: ArchResponse) {
                    serverArchive.set("服务器档案：\n${archResponse.archCode}")
                }

                override fun onSubscribe(disposable: Disposable) {
                    showLoading()
                    // Registering the disposable lets the base class cancel the request when the
                    // view model is cleared.
                    disposables.add(disposable)
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    // Both terminal callbacks hide the loading indicator; on failure the mapped
                    // message is posted for the UI.
                    tipLiveData.postValue(ErrorMessageMapper.handleException(e))
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     * @param isSyncPoints 是否同步餐位信息
     */
    fun syncSetting(isSyncPoints: Boolean) {
        ApiClient.getInstance().createService(MobileDeviceApi::class.java).updateArch(ArchRequest())
            .switchMap {
                // Validates the wrapped response and emits its data, so a failed check ends the
                // chain in onError.
                ResponseChecker.checkDataResponse(it)
            }
            .filter {
                // The code is captured before the comparison so onComplete can persist it. If the
                // server code equals the stored one, the item is dropped and every later step is
                // skipped, yet the empty stream still completes, so the success message is shown
                // with the code unchanged.
                archCode = it.archCode
                !TextUtils.equals(it.archCode, AppPrefs.getArchCode())
            }.flatMap {
                // 重置ApiService，以便切换到新的apiService
                setApiService(null)
                // setApiService(null) must run first so that this access builds a new service
                // rather than reusing the old one.
                apiService.getVersion(GetVersionRequest())
            }
            .flatMap(DataExtractor<GetVersionResponse>())
            .filter {
                // This filter always passes and acts only as a side effect: it stores the version
                // and flags that buildRequests reads, so it must stay ahead of fetchAll.
                AppPrefs.setServerVersion(it.protocolVersion)
                AppPrefs.setDevRandom(it.devRandom)
                AppPrefs.setGetVersionResponse(it)
                AppPrefs.setStandard(it.isStandardFlg)
                AppPrefs.setIndustry(it.isIndustryFlg)
                true
            }
            .flatMapSingle {
                fetchAll()
            }
            .filter {
                // The tables are wiped before saving. Returning isSyncPoints means that false ends
                // the chain here, and that still counts as a successful update.
                seatModel.clearAllTables()
                seatModel.saveBaseInfo(it)
                isSyncPoints
            }
            .flatMap {
                apiService.queryPointList(SeatStateRequest(AppPrefs.getUserId()))
            }
            .flatMap(DataExtractor<SeatStateResponse>())
            .filter {
                //更新餐位信息
                database.beginTransaction()
                // Every seat update is committed together; an exception before
                // setTransactionSuccessful makes endTransaction roll back, and the error reaches
                // onError. An empty pointList commits nothing.
                try {
                for (point in it.pointList) {
                    database.seatDao().updateState(
                        point.id,
                        point.pointState,
                        point.peopleQty,
                        point.lastTotal,
                        point.cardNo,
                        point.addDuration,
                        point.isVIP,
                        point.upFoodCount,
                        point.upFoodQty,
                        point.cancelBillPointFlg
                    )
                }
                database.setTransactionSuccessful()
                } finally {
                database.endTransaction()
                }
                // Version gate: a server reporting, say, "1.2.6" drops the item here, so booking
                // locations are skipped and the chain completes.
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0
            }
            .flatMap {
                apiService.pointLocation(BaseRequestParam<Any>())
            }
            .flatMap(DataExtractor<List<PointLocationResponse>>())
            .flatMapCompletable {
                database.beginTransaction()
                try {
                //更新预订信息
                for (pointLocationResponse in it) {
                    // Each location id is written to both seat DAOs with the same values;
                    // isContinuedBill is stored as 1 or 0, and a null paymentStatus as -1.
                    database.seatDao().updateLocationInfo(
                        pointLocationResponse.id,
                        pointLocationResponse.teamName,
                        pointLocationResponse.startTime,
                        pointLocationResponse.haveItems,
                        pointLocationResponse.deposit,
                        pointLocationResponse.bookingName,
                        if (pointLocationResponse.isContinuedBill) 1 else 0,
                        pointLocationResponse.callState,
                        pointLocationResponse.advanceBalance,
                        pointLocationResponse.paymentStatus ?: -1
                    )
                    database.virtualSeatDao().updateLocationInfo(
                        pointLocationResponse.id,
                        pointLocationResponse.teamName,
                        pointLocationResponse.startTime,
                        pointLocationResponse.haveItems,
                        pointLocationResponse.deposit,
                        pointLocationResponse.bookingName,
                        if (pointLocationResponse.isContinuedBill) 1 else 0,
                        pointLocationResponse.callState,
                        pointLocationResponse.advanceBalance,
                        pointLocationResponse.paymentStatus ?: -1
                    )
                }
                database.setTransactionSuccessful()
                } finally {
                database.endTransaction()
                }
                // The work is already done synchronously, so an already completed Completable is
                // returned.
                Completable.complete()
            }.subscribeOn(preferences.io())
            .observeOn(preferences.ui())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    // onSubscribe runs on the thread that called subscribe, hence postValue; the
                    // later callbacks arrive on the ui scheduler, where setValue is allowed.
                    loadingState.postValue(true)
                    disposables.add(d)
                }

                override fun onComplete() {
                    loadingState.setValue(false)
                    messageLiveData.postValue("档案更新成功")
                    archiveUpdated.postValue(true)
                    updateSuccess.postValue(true)
                    // The code is persisted last, only after every step has succeeded.
                    AppPrefs.setArchCode(archCode)
                }

                override fun onError(e: Throwable) {
                    loadingState.setValue(false)
                    val hint = ErrorMessageMapper.handleException(e)
                    messageLiveData.postValue(hint)
                    // No LiveData is marked failed, and archCode is not persisted, so the stored
                    // code stays as it was.
                    e.printStackTrace()
                }
            })
    }

    /**
     * @param isSyncPoints 是否同步餐位信息
     */
    fun applyArchive(isSyncPoints: Boolean, archResponse: ArchResponse) {
        // There is no comparison with the stored code here, so the full refetch always runs, even
        // for an unchanged code.
        archCode = archResponse.archCode
        // 重置ApiService，以便切换到新的apiService
        setApiService(null)
        apiService.getVersion(GetVersionRequest())
            .flatMap(DataExtractor<GetVersionResponse>())
            .filter {
                // As in syncSetting, these flags must be stored before fetchAll builds its request
                // list.
                AppPrefs.setServerVersion(it.protocolVersion)
                AppPrefs.setDevRandom(it.devRandom)
                AppPrefs.setGetVersionResponse(it)
                AppPrefs.setStandard(it.isStandardFlg)
                AppPrefs.setIndustry(it.isIndustryFlg)
                true
            }
            .flatMapSingle {
                fetchAll()
            }
            .filter {
                seatModel.clearAllTables()
                seatModel.saveBaseInfo(it)
                // isSyncPoints false stops here after the base info is saved and still reaches
                // onComplete.
                isSyncPoints
            }
            .flatMap {
                apiService.queryPointList(SeatStateRequest(AppPrefs.getUserId()))
            }
            .flatMap(DataExtractor<SeatStateResponse>())
            .filter {
                //更新餐位信息
                database.beginTransaction()
                // The seat updates run in one transaction; any failure rolls back all of them.
                try {
                for (point in it.pointList) {
                    database.seatDao().updateState(
                        point.id,
                        point.pointState,
                        point.peopleQty,
                        point.lastTotal,
                        point.cardNo,
                        point.addDuration,
                        point.isVIP,
                        point.upFoodCount,
                        point.upFoodQty,
                        point.cancelBillPointFlg
                    )
                }
                database.setTransactionSuccessful()
                } finally {
                database.endTransaction()
                }
                // Servers below 1.2.7 skip the booking-location step.
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0
            }
            .flatMap {
                apiService.pointLocation(BaseRequestParam<Any>())
            }
            .flatMap(DataExtractor<List<PointLocationResponse>>())
            .flatMapCompletable {
                database.beginTransaction()
                try {
                //更新桌位信息
                for (pointLocationResponse in it) {
                    // The same location values go to the seat table and the virtual seat table.
                    database.seatDao().updateLocationInfo(
                        pointLocationResponse.id,
                        pointLocationResponse.teamName,
                        pointLocationResponse.startTime,
                        pointLocationResponse.haveItems,
                        pointLocationResponse.deposit,
                        pointLocationResponse.bookingName,
                        if (pointLocationResponse.isContinuedBill) 1 else 0,
                        pointLocationResponse.callState,
                        pointLocationResponse.advanceBalance,
                        pointLocationResponse.paymentStatus ?: -1
                    )
                    database.virtualSeatDao().updateLocationInfo(
                        pointLocationResponse.id,
                        pointLocationResponse.teamName,
                        pointLocationResponse.startTime,
                        pointLocationResponse.haveItems,
                        pointLocationResponse.deposit,
                        pointLocationResponse.bookingName,
                        if (pointLocationResponse.isContinuedBill) 1 else 0,
                        pointLocationResponse.callState,
                        pointLocationResponse.advanceBalance,
                        pointLocationResponse.paymentStatus ?: -1
                    )
                }
                database.setTransactionSuccessful()
                } finally {
                database.endTransaction()
                }
                Completable.complete()
            }.subscribeOn(preferences.io())
            .observeOn(preferences.ui())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    // postValue because onSubscribe runs on the caller's thread.
                    loadingState.postValue(true)
                    disposables.add(d)
                }

                override fun onComplete() {
                    loadingState.setValue(false)
                    messageLiveData.postValue("档案更新成功")
                    archiveUpdated.postValue(true)
                    // Unlike syncSetting, updateSuccess is left untouched here.
                    AppPrefs.setArchCode(archCode)
                }

                override fun onError(e: Throwable) {
                    loadingState.setValue(false)
                    val hint = ErrorMessageMapper.handleException(e)
                    messageLiveData.postValue(hint)
                    // The archive code is not saved, so the stored code is unchanged after a
                    // failure.
                    e.printStackTrace()
                }
            })
    }

    /**
     * 在线程池中并行拉取全部基础档案
     */
    fun fetchAll(): Single<List<Any>> {
        // Uses a service built here rather than apiService, so it does not depend on the reset
        // done by the callers.
        val mService = ApiClient.getInstance().createService(MobileDeviceApi::class.java)
        val baseRequest = BaseRequest()
        // Each request is subscribed on the shared executor, so the requests run concurrently;
        // flatMap merges the results in arrival order, not list order. Any request that fails or
        // fails ResponseChecker fails the whole Single. The pool has 2 core threads, a 50-slot
        // queue and 5 threads at most. One call adds at most 36 requests, which fits the queue, so
        // that call alone does not push the pool past its two core threads.
        return Observable.fromIterable(buildRequests(mService, baseRequest))
            .flatMap { it.subscribeOn(Schedulers.from(executor)) }
            .flatMap {
                ResponseChecker.checkDataResponse(it as BaseResponse<*>)
            }.toList()
    }

    /**
     * Builds the request list from the server version stored by the getVersion step plus local
     * flags. Twenty-one requests are always added. For example, version "1.2.6" adds listUnit,
     * listDinnerType, listDuty, listItemMoreEat and listMethodGroups, but not listPointMng.
     */
    private fun buildRequests(api: MobileDeviceApi, request: BaseRequest): ArrayList<Observable<*>> {
        val requests: ArrayList<Observable<*>> = ArrayList()
        requests.add(api.listShop(request))
        requests.add(api.listShift(request))
        requests.add(api.listArea(request))
        requests.add(api.listSeat(request))
        requests.add(api.listSeatType(request))
        requests.add(api.listItem(request))
        requests.add(api.listItemClass(request))
        requests.add(api.listSize(request))
        requests.add(api.listItemSize(request))
        requests.add(api.listOrderCustomClass(request))  //点单自定义分类信息
        requests.add(api.listOrderCustomItem(request))  //点单自定义项目信息
		requests.add(api.listItemMethod(request))
        requests.add(api.listMethodClass(request))
        requests.add(api.listMethod(request))
        requests.add(api.listPkg(request))
        requests.add(api.listServeWay(request))
        requests.add(api.listBillRemark(request))
        requests.add(api.listReason(request))
        requests.add(api.listItemPlan(request))
		requests.add(api.listPayWayGroup(request))
		// listDbPayWay is included unless the config hides it.
		if (!ConfigStore.isDbPayWayHidden) {
			requests.add(api.listDbPayWay(request))
		}
        requests.add(api.listEmployee(request))
        // 此处判断版本，只有服务器版本大于设置的版本才可以获取
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") >= 0) {
            requests.add(api.listUnit(request))
        }
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
            requests.add(api.listDinnerType(request))
        }
        // 此处判断版本，只有服务器版本大于设置的版本才可以获取
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
            requests.add(api.listDuty(request))
        }
        // 此处判断版本，只有服务器版本大于设置的版本才可以获取
        val itemMoreEat = AppPrefs.isItemMoreEat()
        // The local flag alone is enough to request more-eat items, whatever the version.
        if (itemMoreEat || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0) {
            requests.add(api.listItemMoreEat(request))
        }

        // 此处判断版本，只有服务器版本大于设置的版本才可以获取
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0) {
            requests.add(api.listMethodGroups(request))
        }

        // 此处判断版本，只有服务器版本大于设置的版本才可以获取
        if (AppPrefs.getServerVersion() == "1.2.8.99" || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.9") >= 0) {
            requests.add(api.listPointMng(request))
        }
		// Either a version of at least 1.5.3 or the enabled config flag adds this request.
		if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.5.3") >= 0 || ConfigStore.payWayGroupEnabled()) {
			requests.add(api.settlePayWayGroup(request))
		}

        //1.3.6 协议,每日自助 且非标版本项目
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
			&& !AppPrefs.isStandard()
			&& !AppPrefs.isIndustry()) { // 不是标版、不是工业版本
            // This request also needs both stored flags to be false, so a standard or industry
            // server never gets daily buffet data.
            requests.add(api.listDailyBuffet(request))
        }

		if (AppPrefs.getServerVersion().compareTo("1.3.6.98") == 0) {
			requests.add(api.listItemPkgage(request))
		}

        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.8") >= 0) {
            requests.add(api.listArchClassMethod(request))
        }

        val isYueCaiMode = AppPrefs.isYueCaiMode()
        if (isYueCaiMode && (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.3") >= 0 || AppPrefs.getServerVersion() == "1.3.8.1")) {
            requests.add(api.listArchItemPartAssociatedClass(request))
        }

        // 1.4.4
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0) {
            val shopMenuFlg = AppPrefs.isShopMenuFlg()
            // On servers at 1.4.4 or above, the shop menu flag adds two requests together.
            if (shopMenuFlg) {
                requests.add(api.listItemAndGroup(request))
                requests.add(api.listMethodGroupForMenu(request))
            }
        }

        if (AppPrefs.getServerVersion() == "1.2.6.95") {
            requests.add(api.listItemBox(request))
        }
        return requests
    }
}
