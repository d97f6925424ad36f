package cn.com.pelribex.cy7.activity.settle

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.NavigateParameter
import cn.com.pelribex.cy7.bean.PayWayMoreBean
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest
import cn.com.pelribex.cy7.http.bean.CanOnlineRefundRequest
import cn.com.pelribex.cy7.http.bean.CanOnlineRefundResponse
import cn.com.pelribex.cy7.http.bean.CheckMutexResponse
import cn.com.pelribex.cy7.http.bean.ServiceResponse
import cn.com.pelribex.cy7.http.bean.request.CancelPreSettleRequest
import cn.com.pelribex.cy7.http.bean.request.SettleRequest
import cn.com.pelribex.cy7.http.bean.request.TicketUseResponse
import cn.com.pelribex.cy7.http.bean.request.UnsettleTicketRequest
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.activity.settle.preferential.CheckMutexRequestProvider
import cn.com.pelribex.cy7.activity.settle.preferential.TicketUseRequestProvider
import cn.com.pelribex.cy7.model.db.DbConstants
import cn.com.pelribex.cy7.model.db.tables.DbReason
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.toRequestParam
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import cn.com.pelribex.cy7.views.reason.ReasonItem
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Model of the settle screen itself (SettleFragment and the screens it stacks over itself: detail,
 * preferential): the pay way grid (groups, search), the "more" panel, the mutex and coupon checks
 * before a pay way is added, service fee / minimum charge, revoking a pre-settle and cancelling
 * pay ways already on the server. The bill itself lives in the activity's SettleViewMode.
 * Written from its callers.
 */
class SettleFragmentViewModel(application: Application) : BaseViewModelKt(application) {

    /** Result of checking a bill before it is cancelled: failed checks ask for an auth code. */
    class UncheckAuth(val result: Boolean, val reasonId: Long?, val reasonDesc: String?)

    val payWayItems = MutableLiveData<List<PayWayWrap>>()
    val morePayWays = MutableLiveData<List<PayWayMoreBean>>()
    val couponSelected = MutableLiveData<SettleTicketInfo>()
    val orderUpdated = MutableLiveData<Boolean>()
    val payWayRefresh = MutableLiveData<Boolean>()
    val verifySuccess = MutableLiveData<Boolean>()
    val serviceFee = MutableLiveData<ServiceResponse>()
    val minCharge = MutableLiveData<ServiceResponse>()
    val serviceFeeClick = MutableLiveData<Boolean>()
    val minChargeClick = MutableLiveData<Boolean>()
    val memberResult = MutableLiveData<Boolean>()
    val mutexChecked = MutableLiveData<NavigateParameter>()
    val uncheckAuth = MutableLiveData<UncheckAuth>()
    val authResult = MutableLiveData<Boolean>()
    val canRefund = MutableLiveData<Pair<CanOnlineRefundResponse, SelectPayWayBeanKt>>()
    val payState = MutableLiveData<Pair<Boolean, SelectPayWayBeanKt>>()
    val settleResult = MutableLiveData<Boolean>()

    /** The group shown in the grid, 0 for the top level. */
    var groupId = 0L
        private set
    private var keyword = ""
    private var mustUseSxq = false
    private var checking = false

    init {
        morePayWays.value = arrayListOf(
                PayWayMoreBean(MoreItemType.PayWayTypeId.deposit, getString(R.string.settle_more_deposit)),
                PayWayMoreBean(MoreItemType.PayWayTypeId.printPre(), getString(R.string.settle_more_print_pre)),
                PayWayMoreBean(MoreItemType.PayWayTypeId.settleRemark(), getString(R.string.settle_more_remark)),
                PayWayMoreBean(MoreItemType.PayWayTypeId.cancelCheckBill(), getString(R.string.settle_more_cancel_check)),
                PayWayMoreBean(MoreItemType.PayWayTypeId.serve(), getString(R.string.settle_more_serve)),
                PayWayMoreBean(MoreItemType.PayWayTypeId.minConsume(), getString(R.string.settle_more_min_consume)),
                PayWayMoreBean(MoreItemType.PayWayTypeId.ddxq(), getString(R.string.settle_more_detail)))
    }

    /** The "more" panel under the name OrderInfoObserver reads it by. */
    val mPayWayMore: MutableLiveData<List<PayWayMoreBean>>
        get() = morePayWays

    /** Reasons offered when a pre-settle is revoked. */
    val cancelReasons: List<ReasonItem<DbReason>>
        get() = database.reasonDao().queryAll(DbConstants.REASON_TYPE_REVERSE).map { ReasonItem(it, it.name) }

    fun setMustUseSxq(must: Boolean) {
        mustUseSxq = must
    }

    fun setChecking(checking: Boolean) {
        this.checking = checking
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun hasRemarkPermission() = AppPrefs.isSettleRemarkAuth()

    /** The member card pages run in the X5 web view on servers that serve the CRM7 pages for it. */
    fun isCrm7X5() = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0

    /** Loads the pay ways of the point from the local tables into the grid (current group). */
    fun loadPayWays(pointId: Long?) {
        loadGroup(groupId)
    }

    /** The grid of a group; at the top level pay ways of a group show as one group cell. */
    fun loadGroup(groupId: Long) {
        this.groupId = groupId
        // the till's query: every pay way type the grid handles (cheque, treat, sign) and the Meituan/Douyin vouchers by id
        val payWays = if (groupId == 0L) database.payWayDao().allAllWithTikTok() else database.payWayDao().getGroupPayWays(groupId)
        val list = ArrayList<PayWayWrap>()
        val groups = HashSet<Long>()
        payWays.filter { keyword.isEmpty() || it.name?.contains(keyword) == true }.forEach {
            val group = if (groupId == 0L && keyword.isEmpty() && ConfigStore.payWayGroupEnabled() && it.groupId != 0L)
                database.realPayWayGroupDao().getGroup(it.groupId) else null
            if (group == null) {
                list.add(PayWayWrap(item = it, sortOrder = it.sortOrder))
            } else if (groups.add(group.id)) {
                list.add(PayWayWrap(isGroup = true, group = group, sortOrder = group.sortOrder))
            }
        }
        payWayItems.value = list.sortedBy { it.sortOrder }
    }

    /** Searches the pay ways by name over all groups. */
    fun searchPayWay(keyword: String) {
        this.keyword = keyword
        loadGroup(0L)
    }

    /** Xiabu: the member check ended; the pay ways are reloaded and the bill refreshed by the result. */
    fun queryMember(pointId: Long?, keepMember: Boolean?) {
        loadPayWays(pointId)
        memberResult.value = keepMember == true
    }

    /** A pay way may be added while no check is running and, for a pay way used alone, no other is chosen. */
    fun canAddPayWay(item: SettlePayWayBean, selected: List<SelectPayWayBeanKt>?): Boolean {
        if (checking) return false
        if (mustUseSxq && selected.isNullOrEmpty() && item.sxqId.isNullOrEmpty()) {
            showMessage("请先使用手信券核销结算方式！")
            return false
        }
        return true
    }

    /** Pay ways marked to be used alone exclude every other pay way. */
    fun checkMutexSync(order: QueryOrderAllResponse, selected: List<SelectPayWayBeanKt>?, item: SettlePayWayBean): Boolean {
        val others = selected?.filter { it.paywayId != item.id } ?: emptyList()
        if (others.isNotEmpty() && item.isUseAlone) {
            showMessage("${item.name}只能单独使用！")
            return false
        }
        return true
    }

    /** Asks the server whether the pay way clashes with the bill's plans and pay ways; goes on through mutexChecked. */
    fun checkMutexAndNavigate(order: QueryOrderAllResponse, selected: List<SelectPayWayBeanKt>?, item: SettlePayWayBean,
                              parameter: NavigateParameter) {
        checking = true
        request(toRequestParamObservable(CheckMutexRequestProvider(order, selected, item, null))
                .flatMap { apiService.checkMutex(it) }.flatMap(DataExtractor<CheckMutexResponse>())) {
            if (it.mutex) {
                checking = false
                showMessage(it.msg)
            } else {
                mutexChecked.value = parameter
            }
        }
    }

    /** A coupon pay way (506) can be added when the coupons already chosen leave it room. */
    fun checkCouponUsable(item: SettlePayWayBean, selected: List<SelectPayWayBeanKt>?): Boolean {
        if (item.isUseAlone && selected?.any { it.paywayId != item.id } == true) {
            showMessage("${item.name}只能单独使用！")
            return false
        }
        return true
    }

    /** Asks how much and how many of the coupon may be used on the bill; goes on through couponSelected. */
    fun queryTicketClass(bsId: Long, amount: Double, item: SettlePayWayBean, pointId: Long, selected: List<SelectPayWayBeanKt>?) {
        request(toRequestParamObservable(TicketUseRequestProvider(amount, selected, item, bsId, pointId))
                .flatMap { apiService.getTicketUseData(it) }.flatMap(DataExtractor<TicketUseResponse>())) {
            couponSelected.value = SettleTicketInfo(item, it)
        }
    }

    fun queryServiceFee(pointId: Long?) {
        launchOnlyResult({ ordererReceiveApi.queryServiceFee(toRequestParam { BsidAndPointRequest(pointId = pointId) }) }, {
            serviceFee.value = it
        })
    }

    fun queryMinCharge(pointId: Long, bsId: Long) {
        launchOnlyResult({ ordererReceiveApi.queryMinimunCharge(toRequestParam { BsidAndPointRequest(bsId, pointId) }) }, {
            minCharge.value = it
        })
    }

    /** The detail page's names: edit service fee / minimum charge. */
    fun fetchBsidPoint(bsId: Long?) {
        serviceFeeClick.value = true
    }

    fun fetchPointDetail(bsId: Long, pointId: Long?) {
        minChargeClick.value = true
    }

    /** Settles after the server has checked the bill against its pay ways. */
    fun checkSettle(request: SettleRequest, billState: Int, callback: SettleCallback) {
        requestMessage(toRequestParamObservable { request }.flatMap { apiService.checkBillWithPayWay(it) }) {
            callback.notifyMessage(it)
        }
    }

    /** Revokes the pre-settle of a pre-settled bill, else checks the bill before it is cancelled. */
    fun checkBillOrCancel(request: SettleRequest, preSettleRequest: SettleRequest, pointState: Int?, preSettled: Boolean,
                          reasonId: Long?, reason: String?, refundTokenId: String?) {
        if (preSettled) {
            val cancel = CancelPreSettleRequest().apply {
                bsId = preSettleRequest.bsId ?: 0L
                pointId = preSettleRequest.pointId
                orderCode = preSettleRequest.orderCode
                saleType = preSettleRequest.saleType
                lastTotal = preSettleRequest.lastTotal ?: 0.0
                this.refundTokenId = refundTokenId
            }
            requestMessage(toRequestParamObservable { cancel }.flatMap { apiService.cancelPreSettle(it) }) {
                orderUpdated.value = true
            }
        } else {
            requestMessage(toRequestParamObservable { request }.flatMap { apiService.checkBillWithPayWay(it) }, next = {
                uncheckAuth.value = UncheckAuth(true, reasonId, reason)
            }, failed = {
                uncheckAuth.value = UncheckAuth(false, reasonId, reason)
            })
        }
    }

    /** Cancels the bill's pre-settle with an auth code after a failed check. */
    fun cancelBill(request: SettleRequest, reasonId: Long?, reason: String?, refundTokenId: String?) {
        checkBillOrCancel(request, request, null, true, reasonId, reason, refundTokenId)
    }

    /** Takes back the coupons settled on the bill; a refusal asks for an auth code (authResult false). */
    fun unsettleTicket(bsId: Long, authCode: String?) {
        requestMessage(toRequestParamObservable { UnsettleTicketRequest(bsId, authCode) }.flatMap { apiService.unsettleTicket(it) }, next = {
            authResult.value = true
        }, failed = {
            authResult.value = false
        })
    }

    /** Scan-code and member card pay ways are paid on the server and refunded there. */
    fun isSpecialPayWay(typeId: Long?) = typeId == 507L || typeId == 508L

    fun queryCanRefund(payWay: SelectPayWayBeanKt, orderNo: String?, needPay: Double) {
        val body = CanOnlineRefundRequest(orderNo ?: "", payWay.wuuorderid ?: "", payWay.payMoney, payWay.tsPaywayId ?: 0L)
        request(toRequestParamObservable { body }.flatMap { apiService.canOnlinePayRefund(it) }
                .flatMap(DataExtractor<CanOnlineRefundResponse>())) {
            canRefund.value = Pair(it, payWay)
        }
    }

    /** Whether the pay way's transaction is paid already (then deleting it refunds it). */
    fun queryPayState(payWay: SelectPayWayBeanKt, bsCode: String?) {
        val body = CanOnlineRefundRequest(bsCode ?: "", payWay.wuuorderid ?: "", payWay.payMoney, payWay.tsPaywayId ?: 0L)
        request(toRequestParamObservable { body }.flatMap { apiService.canOnlinePayRefund(it) }
                .flatMap(DataExtractor<CanOnlineRefundResponse>())) {
            payState.value = Pair(it.onlinePayRefund, payWay)
        }
    }

    /** The search button: searches the pay ways by the keyword. */
    fun search(view: android.view.View?, keyword: String) = searchPayWay(keyword)

    /** Xiabu preferential page: member coupons changed, the settle screen reloads. */
    fun refreshMember(settleInfo: Any?, enable: Boolean = true) {
        memberResult.value = enable
    }

    private fun <T : Any> request(observable: Observable<T>, next: (T) -> Unit) {
        observable.subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<T> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(t: T) {
                        next(t)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        checking = false
                        showMessage(ErrorMessageMapper.handleException(e))
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }

    private fun requestMessage(observable: Observable<BaseResponse<*>>, failed: ((Throwable) -> Unit)? = null,
                               next: (String) -> Unit) {
        observable.flatMap { ResponseChecker.checkMessageResponse(it) }
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(t: String) {
                        next(t)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        if (failed != null) failed(e) else showMessage(ErrorMessageMapper.handleException(e))
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }
}
