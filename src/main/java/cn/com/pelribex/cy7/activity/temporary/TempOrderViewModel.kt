/*
 * Pages a server list of temporary orders for a screen with search, filters, refresh, load-more
 * and delete. Every search, filter change, refresh or page advance sets pageIndex and calls
 * loadData. loadData builds the query from the current search text, query type and order flag,
 * then replaces or extends orderList and posts it through tempOrderList. Each caller passes its
 * own loading LiveData, so the refresh, load-more and general loading indicators are switched
 * separately. A delete reports only the removed position through indexLiveData.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.QueryscTemplistRequest
import cn.com.pelribex.cy7.http.bean.request.DeleteScTempRequest
import cn.com.pelribex.cy7.http.bean.response.TempOrderBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.toRequestParam

class TempOrderViewModel(application: Application) : BaseViewModelKt(application) {

    private var pageIndex = 0
    private var queryType = 0
    /**
     * Null means no order filter; true or false selects ordered or unordered entries and is sent
     * as queryConditionByIsOrder.
     */
    private var orderFlag: Boolean? = null
    private val codeQueryType = 0
    private val pointQueryType = 1
    private val remarkQueryType = 2
    private val pageSize = 20
    /**
     * Holds every page fetched since the last page-0 load; tempOrderList is posted this same list
     * object.
     */
    private val orderList: MutableList<TempOrderBean> = mutableListOf()

    val tempOrderList = MutableLiveData<List<TempOrderBean>>()

    val refreshLoading = MutableLiveData<Boolean>()
    val loadMoreLoading = MutableLiveData<Boolean>()

    val searchText = ObservableField<String>()

    fun clearSearch() {
        searchText.set("")
        searchWithLoading()
    }

    fun loadNextPage() {
        // The index is advanced before the request and rolled back if it fails, so a retry asks
        // for the same page again.
        pageIndex ++
        loadData(loadMoreLoading)
    }

    fun refresh() {
        pageIndex = 0
        loadData(refreshLoading)
    }

    fun filterByCode() {
        queryType = codeQueryType
        searchWithLoading()
    }

    fun filterByPoint() {
        queryType = pointQueryType
        searchWithLoading()
    }

    fun filterByRemark() {
        queryType = remarkQueryType
        searchWithLoading()
    }

    fun clearOrderFilter() {
        orderFlag = null
        searchWithLoading()
    }

    fun filterUnordered() {
        orderFlag = false
        searchWithLoading()
    }

    fun filterOrdered() {
        orderFlag = true
        searchWithLoading()
    }

    /**
     * Runs from init and on each ON_RESUME of an observing lifecycle owner, so the list reloads
     * from page 0 with the shared loading indicator.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun searchWithLoading() {
        pageIndex = 0
        loadData(showLoading)
    }

    fun loadData(loadingObserver: MutableLiveData<Boolean>) {
        loadingObserver.value = true
        // Captured so the callbacks can tell whether a later call has changed pageIndex since this
        // request started.
        val requestPage = pageIndex
        launchOnlyResult(
            {
                val request = toRequestParam {
                    QueryscTemplistRequest(
                        requestPage.toString(),
                        pageSize.toString()
                    ).apply {
                        // Only the field matching queryType carries the search text, and the other
                        // two are sent empty; for example, queryType 1 puts the text in
                        // queryConditionByPoint.
                        queryConditionByCode =
                            if (queryType == codeQueryType) searchText.get() else ""
                        queryConditionByPoint =
                            if (queryType == pointQueryType) searchText.get() else ""
                        queryConditionByRemark =
                            if (queryType == remarkQueryType) searchText.get() else ""
                        queryConditionByIsOrder = orderFlag
                        // An empty set of reserve points sends null instead of an empty
                        // collection.
                        this.pointIds = AppPrefs.getReservePoints().takeIf{it.isNotEmpty()}
                    }
                }
                ordererReceiveApi.querySctempList(request)
            },
            {
                // Drops a stale response, for example page 2 arriving after a refresh has reset
                // pageIndex to 0.
                if (requestPage != pageIndex) return@launchOnlyResult
                // A page-0 result replaces the accumulated list, and any later page is appended to
                // it.
                if (requestPage == 0) {
                    orderList.clear()
                }
                it.scTempList?.run {
                    orderList.addAll(this)
                }
                tempOrderList.postValue(orderList)
            },
            { throwable ->
                if (requestPage > 0 && pageIndex == requestPage) pageIndex = requestPage - 1
                loadingObserver.value = false
                showMessage(ErrorMessageMapper.handleException(throwable))
            },
            {
                loadingObserver.value = false
            },
            false
        )
    }

    val indexLiveData = MutableLiveData<Int>()

    init {
        searchWithLoading()
    }

    fun deleteTemp(position: Int) {
        // An entry without an scTempId is skipped and no request is sent.
        val tempId = orderList[position].scTempId ?: return
        // On success only the position is posted, and orderList still holds the deleted entry.
        launchOnlyNullResult(
            {
                val request = toRequestParam {
                    DeleteScTempRequest(tempId)
                }
                ordererReceiveApi.deleteSctemp(request)
            },
            { indexLiveData.postValue(position) }
        )
    }
}
