/*
 * Holds the state behind a paged list of settled bills that is fetched from the POS API using a
 * search text and one selected filter. Each click handler sets filterType or clears queryText,
 * then calls queryFirstPage, which resets pageNo to 0 and hands off to requestBills. loadMore
 * instead raises pageNo. requestBills builds the request, subscribes through a
 * ToastLoadingObserver bound to disposables, merges each page into bills and publishes that list
 * through billListLiveData. observeBills runs the same query as an Observable for a given keyword,
 * updating bills but not the LiveData.
 */
package cn.com.pelribex.cy7.activity.bill.chinese

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.databinding.ObservableField
import android.view.View

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillPointRequest
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillPointResponse
import cn.com.pelribex.cy7.http.bean.response.SettledBillPointItem
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.provideTag

import io.reactivex.Observable

/**
 * Description 已结账单ViewModel
 */
class SettledBillViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The filter code 0 is also the starting value of filterType, so a new instance queries with
     * the point filter.
     */
    var pointFilter = 0
        private set
    /**
     * Zero-based page index, sent as a string; 0 means the first page, which replaces bills rather
     * than appending to it.
     */
    var pageNo = 0
        private set
    val queryText = ObservableField<String>()

    val loadingLiveData = MutableLiveData<Boolean>()
    val loadMoreLiveData = MutableLiveData<Boolean>()

    val billListLiveData = MutableLiveData<List<SettledBillPointItem>>()//小票查询列表

    private val intentLiveData = MutableLiveData<Intent>()

    /**
     * Filter codes compared against filterType when building a request; only the matching field
     * gets the query text.
     */
    val cardFilter = 1
    val tsFilter = 2
    val bsFilter = 3

    val pageSize = 10

    /**
     * Accumulates every loaded page; billListLiveData is set to this same list instance after each
     * successful page.
     */
    var bills: MutableList<SettledBillPointItem> = ArrayList()//账单列表
    var filterType: Int
        private set

    init {
        queryText.set("")
        filterType = pointFilter
    }

    /**
     * 清除搜索框文字
     */
    fun onClearClick(view: View) {
        queryText.set("")
        queryFirstPage()
    }

    fun onRefreshClick(view: View) {
        queryFirstPage()
    }

    fun onPointFilterClick(view: View) {
        filterType = pointFilter
        queryFirstPage()
    }

    fun onCardFilterClick(view: View) {
        filterType = cardFilter
        queryFirstPage()
    }

    fun onTsFilterClick(view: View) {
        filterType = tsFilter
        queryFirstPage()
    }

    fun onBsFilterClick(view: View) {
        filterType = bsFilter
        queryFirstPage()
    }



    //加载首页
    fun reload() {
        pageNo = 0
        requestBills(loadingLiveData)
    }

    //加载更多
    fun loadMore() {
        // pageNo is raised before the request and is lowered again if the request fails, so
        // the next loadMore asks for the same page.
        pageNo++
        requestBills(loadMoreLiveData)
    }

    fun queryFirstPage() {
        pageNo = 0
        requestBills(loadingState)
    }

    fun requestBills(loading: MutableLiveData<Boolean>?) {
        val query = queryText.get() ?: ""

        val request = QuerySettledBillPointRequest().apply {
            // For example, after a first page and two loadMore calls, pageNo is 2 and is sent as
            // "2" with pageNum "10".
            pageNo = this@SettledBillViewModel.pageNo.toString()
            pageNum = pageSize.toString()
            // With filterType equal to cardFilter and query "123", only cardNo is "123"; the other
            // three conditions are sent as empty strings.
            queryConditionByPoint = if (filterType == pointFilter) query else ""
            cardNo = if (filterType == cardFilter) query else ""
            queryConditionByTs = if (filterType == tsFilter) query else ""
            queryConditionByBs = if (filterType == bsFilter) query else ""
        }
        val param = BaseRequestParam<QuerySettledBillPointRequest>()
        param.params = request

        // A null loading holder shows no indicator; the flag is cleared in onNext and onError.
        loading?.value = true

        ApiClient.getInstance().posApi.querySettledBillPoint(param)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<QuerySettledBillPointResponse>(disposables, null) {
                    override fun onNext(response: QuerySettledBillPointResponse) {
                        super.onNext(response)
                        loading?.value = false
                        // A first-page response replaces the list, and any later page is appended,
                        // so the merge depends on pageNo not changing while a request is in
                        // flight.
                        if (pageNo == 0) {
                            bills = response.billList as MutableList<SettledBillPointItem>
                        } else {
                            bills.addAll(response.billList)
                        }
                        billListLiveData.value = bills
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loading?.value = false
                        // Only a failed load-more rolls pageNo back; a failed reload or first-page
                        // query leaves it at 0 and keeps the old bills.
                        if (loading === loadMoreLiveData && pageNo > 0) {
                            pageNo--
                        }
                    }

                })



    }

    //监听搜索结果
    fun observeBills(keyword: String): Observable<List<SettledBillPointItem>> {
        // a search lists its first page, whatever page the list had loaded
        pageNo = 0
        return ApiClient.getInstance().posApi.querySettledBillPoint(provideTag { QuerySettledBillPointRequest().apply {
            pageNo = this@SettledBillViewModel.pageNo.toString()
            pageNum = pageSize.toString()
            queryConditionByPoint = if (filterType == pointFilter) keyword else ""
            cardNo = if (filterType == cardFilter) keyword else ""
            queryConditionByTs = if (filterType == tsFilter) keyword else ""
            queryConditionByBs = if (filterType == bsFilter) keyword else ""
        }}).compose(RxTransformers().getDataTransformer())
                .map {
                    // Mirrors the merge in requestBills, but the result only reaches the
                    // subscriber and never billListLiveData.
                    if (pageNo == 0) {
                        bills = it.billList as MutableList<SettledBillPointItem>
                    } else {
                        bills.addAll(it.billList)
                    }
                    bills
                }
    }

    /**
     * Returns true when the point filter is chosen; it sets filterType from ConfigStore without
     * starting a query, so a caller must request a page afterwards.
     */
    fun updateFilterMode(): Boolean {
        val isPoint: Boolean
        if (ConfigStore.instance.bingshengEnabled()) {
            filterType = bsFilter
            isPoint = false
        } else {
            filterType = pointFilter
            isPoint = true
        }
        return isPoint
    }

}
