/*
 * Loads the deposit list for the deposit management screen and holds it for the view. Filters set
 * through setQueryParams and the keyword bound to the search field go into a
 * QueryDepositDetailRequest. loadDeposits sends this request and publishes the result through
 * depositItems, setting whichever loading LiveData it was given while the call runs. queryDeposits
 * builds the same request but returns an Observable for the caller to subscribe to. Both paths
 * keep only records with state 1 and order them the same way, and both reuse the depositList
 * field.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.request.QueryDepositDetailRequest
import cn.com.pelribex.cy7.http.bean.request.QueryDepositDetailResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class DepositManageViewModel(application: Application) : BaseViewModel(application) {
    private val keyword = ObservableField<String>()
    private val loading = MutableLiveData<Boolean>()
    private val refreshing = MutableLiveData<Boolean>()
    private val depositItems = MutableLiveData<List<DepositDetailItem>>()
    /**
     * Null means no shift is sent; setQueryParams turns a shift value of 0 into null.
     */
    private var shiftId: Long? = null
    /**
     * Both bounds are set to the current day's date string when the view model is created, until
     * setQueryParams replaces them.
     */
    private var beginTime: String = formatDate(Date())
    private var endTime: String = formatDate(Date())
    private var depositStatus: Int? = null
    /**
     * Shared by loadDeposits, which clears it in place, and by queryDeposits, which replaces it
     * with a new list.
     */
    private var depositList: MutableList<DepositDetailItem> = mutableListOf()
    private var depositLabel: String? = null

    init {
        keyword.set("")
    }

    fun getKeyword(): ObservableField<String> {
        return keyword
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getRefreshing(): MutableLiveData<Boolean> {
        return refreshing
    }

    fun getDepositItems(): MutableLiveData<List<DepositDetailItem>> {
        return depositItems
    }

    /**
     * Clears the search text before reloading, so the request sends an empty codeOrPointName while
     * the other filters stay as they were.
     */
    fun onResetClick(v: View?) {
        keyword.set("")
        reload()
    }

    fun onSearchClick(v: View?) {
        reload()
    }

    /**
     * This runs on ON_RESUME only if the view model has been registered as a lifecycle observer,
     * and each time it runs it makes a network call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refreshPage() = loadDeposits(loading)

    /**
     * The three entry points run the same query and differ only in which LiveData flag shows
     * progress: loading, refreshing, or loadingState.
     */
    fun pullRefresh() = loadDeposits(refreshing)

    fun reload() = loadDeposits(loadingState)

    /**
     * loadingLive may be null, in which case no progress flag is changed at all.
     */
    fun loadDeposits(loadingLive: MutableLiveData<Boolean>?) {
        val param = keyword.get() ?: ""
        val request = QueryDepositDetailRequest()
        request.shiftId = shiftId
        request.depositStatus = depositStatus
        request.depositLabel = depositLabel
        request.beginTime = beginTime
        request.endTime = endTime
        request.includeDetails = true
        request.codeOrPointName = param
        // 低于 1.4.9 的版本才传 openBuffetDeposit
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.9") < 0) {
            // Any stored value other than 1 is sent as 0. For server versions of 1.4.9 or later,
            // the field keeps the request's default.
            if (AppPrefs.getOpenBuffetDeposit() == 1) {
                request.isOpenBuffetDeposit = 1
            } else {
                request.isOpenBuffetDeposit = 0
            }
        }

        val requestParam = BaseRequestParam<QueryDepositDetailRequest>()
        requestParam.params = request
        // The flag is raised before subscribing, and only onNext or onError lower it again.
        loadingLive?.value = true
        // subscribeOn(io) runs the network call off the main thread, and observeOn(main) delivers
        // the callbacks on the main thread, where setting LiveData.value directly is allowed.
        ApiClient.getInstance()
                .posApi
                .queryDepositDetail(requestParam)
                .flatMap { ResponseChecker.checkDataResponse(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<QueryDepositDetailResponse> {

                    override fun onNext(response: QueryDepositDetailResponse) {
                        loadingLive?.value = false
                        depositList.clear()
                        val finishedDeposits = mutableListOf<DepositDetailItem>()
                        // Example: given [A(state 1, status 1), B(state 1, status 0), C(state 0,
                        // status 0)], the list becomes [B, A]; C is dropped, and any status other
                        // than 0 or 1 is dropped too.
                        response.forEach {
                            // 未完成的预收排在前面，已完成的排在后面
                            if (it.state == 1 && it.depositStatus == 0) {
                                depositList.add(it)
                            } else if (it.state == 1 && it.depositStatus == 1) {
                                finishedDeposits.add(it)
                            }
                        }
                        // Finished records are appended after all unfinished ones; within each
                        // group, the order from the server is kept.
                        depositList.addAll(finishedDeposits)
                        depositItems.value = depositList
                    }

                    override fun onError(exception: Throwable) {
                        // postValue is used here, which works from any thread; the error is mapped
                        // to a message for the shared contentLiveData.
                        contentLiveData.postValue(ErrorMessageMapper.handleException(exception))
                        loadingLive?.value = false
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        // The subscription is added to the base class's disposables so it can be
                        // disposed together with the others.
                        this@DepositManageViewModel.disposables.add(disposable)
                    }

                    // No work is needed on completion because the loading flag has already been
                    // lowered in onNext or onError.
                    override fun onComplete() {}
                })
    }

    /**
     * This only stores the filters and does not start a query. Example: (0L, 1, "0", b, e) gives
     * shiftId null, depositStatus 1, depositLabel null, and the bounds b and e.
     */
    fun setQueryParams(shift: Long?, status: Int, label: String?, beginTime: String, endTime: String) {
        if (shift == 0L) {
            shiftId = null
        } else {
            shiftId = shift
        }
        depositStatus = status
        if ("0" == label) {
            depositLabel = null
        } else {
            depositLabel = label
        }
        this.beginTime = beginTime
        this.endTime = endTime
    }

    /**
     * The request is built like the one in loadDeposits, but the text is taken from the searchText
     * argument rather than from keyword, and no loading flag is touched.
     */
    fun queryDeposits(searchText: String?): Observable<List<DepositDetailItem>> {
        val request = QueryDepositDetailRequest()
        request.shiftId = shiftId
        request.depositStatus = depositStatus
        request.beginTime = beginTime
        request.endTime = endTime
        request.depositLabel = depositLabel
        request.includeDetails = true
        request.codeOrPointName = searchText
        // 低于 1.4.9 的版本才传 openBuffetDeposit
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.9") < 0) {
            if (AppPrefs.getOpenBuffetDeposit() == 1) {
                request.isOpenBuffetDeposit = 1
            } else {
                request.isOpenBuffetDeposit = 0
            }
        }
        val requestParam = BaseRequestParam<QueryDepositDetailRequest>()
        requestParam.params = request

        // Because map comes after observeOn, the filtering runs on the main thread. An error is
        // posted to contentLiveData and then replaced by an empty Observable, so the subscriber
        // sees completion without any items and never receives onError.
        return ApiClient.getInstance()
                .posApi
                .queryDepositDetail(requestParam)
                .flatMap { ResponseChecker.checkDataResponse(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map<List<DepositDetailItem>> { response ->
                        // This applies the same filtering and ordering as loadDeposits, but it
                        // does not publish to depositItems; a new list is built, so the one the
                        // adapter shows is not changed behind its back.
                        depositList = mutableListOf()
                        val finishedDeposits = mutableListOf<DepositDetailItem>()
                        response.forEach {
                            // 未完成的预收排在前面，已完成的排在后面
                            if (it.state == 1 && it.depositStatus == 0) {
                                depositList.add(it)
                            } else if (it.state == 1 && it.depositStatus == 1) {
                                finishedDeposits.add(it)
                            }
                        }
                        depositList.addAll(finishedDeposits)
                        depositList
                }
                .doOnError { contentLiveData.postValue(ErrorMessageMapper.handleException(it)) }
                .onErrorResumeNext(Observable.empty())
    }

    /**
     * A new SimpleDateFormat is built on each call and uses the default locale, producing a date
     * string with no time part.
     */
    private fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }
}
