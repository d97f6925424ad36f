/*
 * Pages through settled order-desk bills from the server, filtered by the query text in one of
 * three search modes, and exposes the accumulated list through billsLiveData and an Intent for
 * opening a bill's detail. The click handlers and reload methods all funnel into requestBills,
 * which puts the text into the request field chosen by searchType and toggles whichever loading
 * flag the caller passes. pageNo and bills are shared state: a page-0 response replaces the list,
 * later pages append to it, and a failed next-page load rolls pageNo back. searchBills builds the
 * same query as a stream for the caller to subscribe to, and it updates bills as results arrive.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.databinding.ObservableField
import android.view.View

import cn.com.pelribex.cy7.activity.bill.CheckedBillDetailActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillXjdRequest
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillXjdResponse
import cn.com.pelribex.cy7.http.bean.response.SettledBillXjdItem
import cn.com.pelribex.cy7.http.transform.RxTransformers

import io.reactivex.Observable
import io.reactivex.ObservableSource

open class XSettledBillViewModel(application: Application) : BaseViewModel(application) {

    val queryText = ObservableField<String>()

    val loading = MutableLiveData<Boolean>()
    val loadingMore = MutableLiveData<Boolean>()

    /**
     * Zero-based index of the most recently requested page; only this class can change it.
     */
    var pageNo = 0
        private set
    /**
     * 点单台订单列表
     */
    val billsLiveData = MutableLiveData<List<SettledBillXjdItem>>()


    /**
     * 跳转去订单详情
     */
    val detailIntent = MutableLiveData<Intent>()

    /**
     * 订单编号
     */
    private val codeSearchType = 0

    /**
     * 会员卡号
     */
    private val cardNoSearchType = 1

    /**
     * 综合条件查询
     */
    private val conditionSearchType = 2

    /**
     * Rows per page. reloadLoadedPages asks for (pageNo + 1) * pageSize rows in a single request.
     */
    private val pageSize = 10

    /**
     * Replaced by the response list on page 0 and appended to on later pages; openBillDetail reads
     * positions from it.
     */
    var bills = mutableListOf<SettledBillXjdItem>()

    init {
        queryText.set("")
    }

    /**
     * Chooses which request field carries the query text; order-code search is the starting mode.
     */
    private var searchType = codeSearchType

    fun onClearClick(view: View) {
        queryText.set("")
        refresh()
    }

    fun onSearchClick(view: View) {
        refresh()
    }

    /**
     * Each mode switch keeps the current text and reloads from page 0 with the text in the new
     * field.
     */
    fun onOrderCodeTypeClick(view: View) {
        searchType = codeSearchType
        refresh()
    }

    fun onCardNoTypeClick(view: View) {
        searchType = cardNoSearchType
        refresh()
    }

    fun onConditionTypeClick(view: View) {
        searchType = conditionSearchType
        refresh()
    }

    /**
     * 重新刷新页面数据
     */
    fun reloadFirstPage() {
        // Unlike refresh, this shows progress through loading rather than the base class's
        // loadingState.
        pageNo = 0
        requestBills(loading, false)
    }

    fun loadNextPage() {
        // Advanced before the request; a failed request rolls it back.
        pageNo++
        requestBills(loadingMore, false)
    }

    fun refresh() {
        pageNo = 0
        requestBills(loadingState, false)
    }

    /**
     * 按已加载的页数重新加载全部账单
     */
    fun reloadLoadedPages() {
        // Keeps pageNo and fetches every loaded page as a single page: with pageNo 2 and pageSize
        // 10 it requests page 0 with 30 rows.
        requestBills(loading, true)
    }

    fun requestBills(liveData: MutableLiveData<Boolean>?, reloadAll: Boolean) {
        // A null query text is sent as an empty string.
        val text = queryText.get() ?: ""
        var request = QuerySettledBillXjdRequest()

        if (reloadAll) {
            request.pageNo = "0"
            request.pageNum = ((pageNo + 1) * pageSize).toString()
        } else {
            request.pageNo = pageNo.toString()
            request.pageNum = pageSize.toString()
        }
        // Only the field matching searchType gets the text; the other two are sent empty.
        request.queryConditionByCode = if (searchType == codeSearchType) text else ""
        request.cardNo = if (searchType == cardNoSearchType) text else ""
        request.queryCondition = if (searchType == conditionSearchType) text else ""

        var param = BaseRequestParam<QuerySettledBillXjdRequest>()
        param.params = request

        liveData?.value = true
        // Captured so that onError can tell whether pageNo has moved on since this request was
        // sent.
        val requestedPage = pageNo

        ApiClient.getInstance().posApi.querySettledBillsByXjd(param)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<QuerySettledBillXjdResponse>(disposables, null) {
                    override fun onNext(response: QuerySettledBillXjdResponse) {
                        super.onNext(response)
                        liveData?.value = false
                        if (reloadAll) {
                            bills.clear()
                        }
                        // A page-0 response replaces the list object, and any other page appends.
                        // A reloadAll with pageNo above 0 therefore refills the cleared list with
                        // every loaded row.
                        if (pageNo == 0) {
                            bills = response.billList as MutableList<SettledBillXjdItem>
                        } else {
                            bills.addAll(response.billList)
                        }
                        billsLiveData.value = bills
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        liveData?.value = false
                        // Rolls back only a next-page load, where requestedPage is above 0, and
                        // only if no other call has changed pageNo since. For example, if page 3
                        // fails, pageNo returns to 2.
                        if (!reloadAll && requestedPage > 0 && pageNo == requestedPage) {
                            pageNo = requestedPage - 1
                        }
                    }
                })
    }

    /**
     * 按当前查询类型搜索账单
     */
    fun searchBills(keyword:String): ObservableSource<List<SettledBillXjdItem>> {
        var request = QuerySettledBillXjdRequest()
        // a search lists its first page, whatever page the list had loaded
        pageNo = 0

        request.pageNo = pageNo.toString()
        request.pageNum = pageSize.toString()

        request.queryConditionByCode = if (searchType == codeSearchType) keyword else ""
        request.cardNo = if (searchType == cardNoSearchType) keyword else ""
        request.queryCondition = if (searchType == conditionSearchType) keyword else ""

        var param = BaseRequestParam<QuerySettledBillXjdRequest>()
        param.params = request

        // The source emits the bills once this search's response is in them.
        return ApiClient.getInstance().posApi.querySettledBillsByXjd(param)
                .compose(RxTransformers().getDataTransformer())
                .map { response: QuerySettledBillXjdResponse ->
                        if (pageNo == 0) {
                            // pageNo was set to 0 above, so this branch runs unless another call
                            // changed pageNo before the response arrived.
                            bills = response.billList as MutableList<SettledBillXjdItem>
                        } else {
                            bills.addAll(response.billList)
                        }
                        // The map emits the same list instance that bills holds.
                        bills as List<SettledBillXjdItem>
                }
    }

    fun openBillDetail(position: Int) {
        // Positions at or past bills.size are ignored, so no Intent is produced for them.
        if (position + 1 <= bills.size) {
            val bill = bills[position]
            val data = Intent()
            data.putExtra(CheckedBillDetailActivity.ExtraKeys.orderCodeKey, bill.orderCode)
            data.putExtra(CheckedBillDetailActivity.ExtraKeys.bsIdKey, bill.bsId)
            data.putExtra(CheckedBillDetailActivity.ExtraKeys.tsCodeKey, bill.tsCode)
            data.putExtra(CheckedBillDetailActivity.ExtraKeys.timeKey, bill.time)
            data.putExtra(CheckedBillDetailActivity.ExtraKeys.moneyKey, bill.money)
            // Status is sent as a string extra; for example, status 1 becomes "1".
            data.putExtra(CheckedBillDetailActivity.ExtraKeys.statusKey, bill.status.toString() + "")

            detailIntent.value = data
        }
    }
}
