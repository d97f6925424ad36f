package cn.com.pelribex.cy7.activity.settle

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.BR
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.BillDetailBean
import cn.com.pelribex.cy7.bean.crm7.ConsumeBean
import cn.com.pelribex.cy7.bean.crm7.CrmItemClassBean
import cn.com.pelribex.cy7.bean.crm7.CrmItemListBean
import cn.com.pelribex.cy7.http.bean.response.XbPayWayBean
import cn.com.pelribex.cy7.model.bill.BillDetailRepository
import cn.com.pelribex.cy7.http.bean.PresettleResponse
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.devices.print.bean.BasePrintItem
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.request.CancelPreSettleRequest
import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest
import cn.com.pelribex.cy7.http.bean.request.DiscountRequest
import cn.com.pelribex.cy7.http.bean.request.QueryOrderAllRequest
import cn.com.pelribex.cy7.http.bean.request.QueryPresetRequest
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.cy7.http.bean.request.SettleRequest
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Activity-scoped model of the settle page (built by SettleViewModelFactory in SettleActivity and
 * shared with SettleFragment): holds the bill (orderRef, the one order field), the pay ways chosen
 * so far and the amount still due, and sends the settle request.
 * Written from its callers: only the members of the settle path are here.
 */
class SettleViewMode(application: Application,
                     val pointId: Long?,
                     /** The quick-mode sign plate's code (SettleActivity's "sign"); none for a table. */
                     private val sign: String?,
                     val saleType: Int?,
                     bsId: Long,
                     /** directSettle: the bill is settled without items (zero order). */
                     val zeroOrder: Boolean) : BaseViewModel(application), android.databinding.Observable {

    var bsId: Long = bsId

    /** The bill being settled, as last loaded by queryOrder. */
    val orderRef = ObservableField<QueryOrderAllResponse>()

    /** Pay ways added so far; each change also posts payWaysChanged. */
    val selectedPayWays = MutableLiveData<MutableList<SelectPayWayBeanKt>>().apply { value = arrayListOf() }
    val payWaysChanged = object : MutableLiveData<Boolean>() {
        // the settle page's summary (FragmentSettleBinding observes this model) follows the chosen pay ways
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            propertyCallbacks.notifyChange(this@SettleViewMode, BR._all)
        }
    }

    val settleResultLive = MutableLiveData<SettleResponse>()
    val settleDoneLive = MutableLiveData<Boolean>()
    val alreadySettledLive = MutableLiveData<Boolean>()
    val authorLive = MutableLiveData<String>()
    val alertLive = MutableLiveData<String>()
    val closeLive = MutableLiveData<Boolean>()

    /** Remark typed for the bill; sent as tsRemark. */
    var remark: String? = null

    /** Bill total as loaded, 0 before the bill arrives. */
    val orderTotal: Double
        get() = orderRef.get()?.lastTotal ?: 0.0

    /** Sum of what the chosen pay ways actually cover. */
    val payMoney: Double
        get() = selectedPayWays.value?.fold(0.0) { sum, p -> BigDecimalUtils.add(sum, p.payMoney) } ?: 0.0

    /** Still to pay: the bill total less the chosen pay ways, never below 0. */
    val needPay: Double
        get() = Math.max(0.0, BigDecimalUtils.subtract(orderTotal, payMoney))

    fun addPayWay(bean: SelectPayWayBeanKt) {
        val list = selectedPayWays.value ?: arrayListOf()
        list.add(bean)
        selectedPayWays.value = list
        payWaysChanged.value = true
    }

    fun removePayWay(position: Int) {
        val list = selectedPayWays.value ?: return
        if (position in list.indices) {
            list.removeAt(position)
            selectedPayWays.value = list
            payWaysChanged.value = true
        }
    }

    fun clearPayWays() {
        selectedPayWays.value = arrayListOf()
        payWaysChanged.value = true
    }

    /** Loads the bill of the point into orderRef. */
    @JvmOverloads
    fun queryOrder(checkMember: Boolean = false, keepMember: Boolean = false) {
        toRequestParamObservable { QueryOrderAllRequest(pointId ?: 0L, 0) }
                .flatMap { apiService.queryOrderAll(it) }
                .flatMap(DataExtractor<QueryOrderAllResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<QueryOrderAllResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(response: QueryOrderAllResponse) {
                        bsId = response.bsId
                        selectedPayWays.value = withServerPayWays(response)
                        orderRef.set(response)
                        hasOnlineDeposit.value = response.existDeposit == true
                        payWaysChanged.value = true
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        showMessage(ErrorMessageMapper.handleException(e))
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }


    /** The pay ways the server holds for the bill (pre-settled, verified vouchers, online payments) come first,
     *  marked fromServer; a pay way chosen here stays unless the server now holds that pay way. */
    private fun withServerPayWays(response: QueryOrderAllResponse): MutableList<SelectPayWayBeanKt> {
        val server = response.preSettlePaywayList.orEmpty().map {
            SelectPayWayBeanKt(name = it.paywayName, paywayId = it.paywayId, paywayTypeId = it.paywayTypeId,
                    takeMoney = it.takeMoney, payMoney = it.payMoney, isDeposit = it.isDeposit,
                    ticketCount = it.ticketCount?.toString(), ticketValue = it.ticketValue?.toString(),
                    noGiveChan = it.noGiveChan, crmrs = it.crmrs, fromServer = true, wuuorderid = it.wuuorderid,
                    depositList = it.depositList, accountId = it.accountId, remark = it.remark, tsPaywayId = it.id,
                    pageSerialNo = it.pageSerialNo, yazuoCouponId = it.yazuoCouponId, cardNo = it.cardNo,
                    pwdetailid = it.pwdetailid, sxqId = it.sxqId)
        }
        val local = selectedPayWays.value.orEmpty().filter { p -> !p.fromServer && server.none { it.paywayId == p.paywayId } }
        return (server + local).toMutableList()
    }

    /** The settle page loads the bill of its table as it opens (SettleActivity observes this model's lifecycle). */
    @android.arch.lifecycle.OnLifecycleEvent(android.arch.lifecycle.Lifecycle.Event.ON_CREATE)
    fun onPageCreated() = queryOrder()

    /** The settle request of the loaded bill with the chosen pay ways; the change is what the
     *  tendered money exceeds the bill by. */
    fun createSettleRequest(authCode: String?): SettleRequest {
        val response = orderRef.get()
        val payWays = ArrayList(selectedPayWays.value ?: arrayListOf<SelectPayWayBeanKt>())
        val take = payWays.fold(0.0) { sum, p -> BigDecimalUtils.add(sum, p.takeMoney) }
        return SettleRequest().also {
            it.bsId = response?.bsId ?: bsId
            it.pointId = pointId
            it.bsCode = response?.bsCode
            it.lastTotal = response?.lastTotal
            it.orderCode = orderNo
            it.saleType = saleType
            it.saleTypeId = saleType
            it.authCode = authCode
            it.tsRemark = remark
            it.paywayList = payWays
            it.takeMoney = take
            it.giveChange = Math.max(0.0, BigDecimalUtils.subtract(take, payMoney))
        }
    }

    /** Settles the bill; an authorisation demand is posted to authorLive, success to settleResultLive. */
    fun onSettle(view: View?, authCode: String?) {
        val request = createSettleRequest(authCode)
        toRequestParamObservable { request }
                .flatMap { apiService.settle(it) }
                .flatMap(DataExtractor<SettleResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<SettleResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(response: SettleResponse) {
                        settleResultLive.value = response
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        alertLive.value = ErrorMessageMapper.handleException(e)
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }

    /** Settle page is left after a settle: reload nothing more, close it as settled. */
    fun finishSettle() {
        closeLive.value = true
    }

    fun goBack() {
        closeLive.value = false
    }

    // the settle screens' other name: reload for queryOrder
    fun reload() = queryOrder()

    // ---- the settle screen's members (SettleFragment, its observers and SettleActivity) ----
    val hasOnlineDeposit = MutableLiveData<Boolean>()
    val authEvent = MutableLiveData<Int>()
    val retryMessage = MutableLiveData<String>()
    val settleFinished = MutableLiveData<Boolean>()
    val settleEvent = MutableLiveData<SettleCallback>()
    val memberQueryResult = MutableLiveData<Boolean>()
    val revokeEvent = MutableLiveData<Boolean>()
    val timeoutEvent = MutableLiveData<String>()
    val memberLive = MutableLiveData<MemberInfoResponse>()
    val consumeBean = MutableLiveData<ConsumeBean>()
    val printItemsLive = MutableLiveData<List<BasePrintItem>>()
    val printReceiptLive = MutableLiveData<List<BasePrintItem>>()
    val printPreSettleLive = MutableLiveData<List<BasePrintItem>>()
    val fastBillLive = MutableLiveData<FastBillResponse>()
    val checkItemsLive = MutableLiveData<Boolean>()
    val selectedItemsLive = MutableLiveData<List<Long>>()

    /** Point state of the loaded bill; 3 is pre-settled (埋单). */
    val pointState: Int?
        get() = orderRef.get()?.pointState
    val billState: Int
        get() = pointState ?: 0
    val isPreSettled: Boolean
        get() = billState == 3
    val pointName: String?
        get() = orderRef.get()?.pointName
    val bsCode: String?
        get() = orderRef.get()?.bsCode
    /** The order's number as the pay and voucher screens send it: the sign plate's code, else the bill's code. */
    val orderNo: String?
        get() = sign ?: bsCode
    /** What the souvenir coupon page settles from: the bill's pre-settle request with the chosen pay ways, as JSON. */
    val settleCode: String?
        get() = com.google.gson.Gson().toJson(createPreSettleRequest(true))
    val isBuffetDeposit: Boolean
        get() = (orderRef.get()?.buffetDeposit ?: 0.0) != 0.0
    val hasOnlinePay: Boolean
        get() = selectedPayWays.value?.any { it.fromServer && it.paywayTypeId == 507L } == true
    val hasMemberCardPay: Boolean
        get() = selectedPayWays.value?.any { it.paywayTypeId == 508L } == true
    val isMemberCardEnabled: Boolean
        get() = AppPrefs.isQuickModel()
    val isCrmEnabled: Boolean
        get() = !AppPrefs.getCrm7Setting().isNullOrEmpty()

    var mustUseSxq = false
    var scanCardNo: String? = null
    var mingChenCard: Any? = null
    var memberErrorMessage: String? = null
    var isHaveMember = false
    var isRetainPage = false
    var status = 0
        private set
    private var authType = 0
    private var payStep = 0
    private var fragmentModel: SettleFragmentViewModel? = null

    fun setupViewModel(model: SettleFragmentViewModel) {
        fragmentModel = model
    }

    fun getResString(id: Int): String = getString(id)

    fun setAuthType(type: Int) {
        authType = type
    }

    fun setPayStep(step: Int) {
        payStep = step
    }

    fun updateStatus(status: Int) {
        this.status = status
    }

    fun updateRemark(remark: String?) {
        this.remark = remark
    }

    fun setMemberInfo(response: MemberInfoResponse?) {
        // a member logged in with one card: the member card pay way (508) is chosen, which the card's use page fills in
        if (response != null && response.retType == 0 && !hasMemberCardPay) {
            database.payWayDao().vipInfo?.let {
                addPayWay(SelectPayWayBeanKt(name = it.name, paywayId = it.id, paywayTypeId = 508L, cardNo = response.cardNo,
                        crms = cn.com.pelribex.cy7.bean.CrmInfo()))
            }
        }
        memberLive.value = response
        isHaveMember = response != null
        memberQueryResult.value = true
    }

    fun verifyMember(cardNo: String?) {
        scanCardNo = cardNo
        queryOrder(true, false)
    }

    fun retryLoad() = queryOrder()
    fun reloadOrder(checkMember: Boolean, keepMember: Boolean, silent: Boolean) = queryOrder(checkMember, keepMember)
    fun refreshAfterServe() = queryOrder(true, true)
    fun refreshAfterRefund() = queryOrder(true, true)
    fun onAuthPassed() = queryOrder(true, true)

    fun addCouponPayWay(bean: SelectPayWayBeanKt) = addPayWay(bean)
    fun addPayItem(bean: SelectPayWayBeanKt) = addPayWay(bean)

    /** A pay way the server holds (not an online payment, which is refunded) is cancelled there by its tsPaywayId and the
     *  bill reloaded; one chosen here is only dropped. */
    fun removePayWay(bean: SelectPayWayBeanKt) {
        if (!bean.fromServer || bean.wuuorderid != null) return removePayWay(selectedPayWays.value?.indexOf(bean) ?: -1)
        val cancel = CancelPreSettleRequest().apply { bsId = this@SettleViewMode.bsId; pointId = this@SettleViewMode.pointId
            orderCode = orderNo; saleType = this@SettleViewMode.saleType; lastTotal = orderTotal; tsPaywayId = bean.tsPaywayId }
        sendDiscount(toRequestParamObservable { cancel }.flatMap { apiService.cancelPreSettle(it) })
    }

    /** The bill's items as the detail page lists them. */
    private val orderItems = MutableLiveData<List<BillDetailBean>>()
    fun getOrderItems(): MutableLiveData<List<BillDetailBean>> {
        orderRef.get()?.let { order ->
            disposables.add(io.reactivex.Observable.wrap(BillDetailRepository.loadBillDetails(order)).subscribe { orderItems.value = it })
        }
        return orderItems
    }

    fun removeAt(position: Int) = removePayWay(position)

    /** Coupons (506) and group-buy vouchers (509) are confirmed before they are deleted; Meituan's (id 9) is taken back at the server. */
    fun isCouponItem(bean: SelectPayWayBeanKt) = bean.paywayTypeId == 506L || bean.paywayTypeId == 509L

    fun createPreSettleRequest(withPayWays: Boolean): SettleRequest = createSettleRequest(null)
    fun buildCheckBillRequest(checkPassed: Boolean, authCode: String?): SettleRequest = createSettleRequest(authCode)

    /** Settle button: the bill is settled once the chosen pay ways cover it. */
    fun onCommitClick() {
        if (orderRef.get() == null) return
        if (needPay > 0) {
            contentLiveData.value = getString(R.string.settle_amount_not_enough)
        } else {
            onSettle(null, "")
        }
    }

    fun autoSettle() {
        if (orderRef.get() != null && needPay <= 0) onSettle(null, "")
    }

    fun autoPreSettle() = printPreSettle()
    /** The bill checked (撤销埋单 of a bill not pre-settled) is settled as 提交 settles it: once its pay ways cover it. */
    fun settleAfterCheck(checkPassed: Boolean) {
        if (checkPassed) onCommitClick()
    }

    fun verifyAuthCode(payWay: SelectPayWayBeanKt, authCode: String?) = onSettle(null, authCode)
    fun settleWithIds(ssIds: List<Long>) = onSettle(null, "")

    /** Pre-settles the bill (埋单) on the server, then hands its pre-bill (预结单) to the screen's printer. */
    fun printPreSettle() {
        val request = createPreSettleRequest(true)
        val presetRequest = QueryPresetRequest(pointId ?: 0L, bsId, TcslPrinter.isSupportPrint(AppPrefs.getDeviceType()))
        toRequestParamObservable { request }
                .flatMap { apiService.preSettle(it) }
                .flatMap(DataExtractor<PresettleResponse>())
                .flatMap { toRequestParamObservable { presetRequest } }
                .flatMap { apiService.queryPresetBill(it) }
                .flatMap(PresetBillMapper(presetRequest))
                .flatMap(PresetBillItemsMapper)
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<List<BasePrintItem>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(items: List<BasePrintItem>) {
                        printItemsLive.value = items
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        showMessage(ErrorMessageMapper.handleException(e))
                        queryOrder()
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }

    /** The buffet deposit of the bill is taken as a pay way from the deposit screen: reload. */
    fun openBuffetDeposit() = queryOrder()

    // ---- the member card screens' members (vip: CRM7 pages, card search/use, MingChen) ----
    /** Whether the member card web page is still loading. */
    class LoadingState {
        var loading = false
    }

    val webLoadingState = LoadingState()
    val memberInfo: MutableLiveData<MemberInfoResponse>
        get() = memberLive
    /** Items and classes of the bill as last sent to the CRM page. */
    var itemList: List<CrmItemListBean>? = null
    var itemClassList: List<CrmItemClassBean>? = null
    /** Whether the bill has reductions other than the member's (sent to the CRM page). */
    val priceExtra: Int
        get() = orderRef.get()?.hasOtherReduction ?: 0
    val memberId: Long
        get() = memberLive.value?.memberId?.toLongOrNull() ?: 0L
    private var crmDisc: String? = null
    private var crmSaleDiscList: String? = null

    /** The consume the CRM page reported; the bill is reloaded with it. */
    fun setCrmConsume(bean: ConsumeBean?, haveCrm: Boolean) {
        consumeBean.value = bean
        isHaveMember = haveCrm
        if (bean != null) queryOrder(true, true)
    }

    /** The member discounts the CRM page worked out for the bill. */
    fun calcCrmPrice(disc: String?, saleDiscList: String?) {
        crmDisc = disc
        crmSaleDiscList = saleDiscList
    }

    /** Drops the card the CRM page had read. */
    fun clearCardInfo() {
        consumeBean.value = null
        crmDisc = null
        crmSaleDiscList = null
    }

    /** The card consume as a member card pay way (508), its JSON kept in crmrs. */
    fun toCrmPayWay(bean: ConsumeBean?): SelectPayWayBeanKt {
        val card = database.payWayDao().vipInfo
        return SelectPayWayBeanKt().also {
            it.name = card?.name
            it.paywayId = card?.id
            it.paywayTypeId = 508L
            it.payMoney = bean?.consumeMoney ?: 0.0
            it.takeMoney = bean?.consumeMoney ?: 0.0
            it.cardNo = bean?.cardNo
            it.crmrs = com.google.gson.Gson().toJson(bean)
        }
    }

    /** A single-settlement consume replaces the pay ways chosen so far (clear) or adds the given one. */
    fun updatePayWay(payWay: XbPayWayBean?, selected: SelectPayWayBeanKt?, clear: Boolean) {
        if (clear) clearPayWays()
        if (selected != null) addPayWay(selected)
    }

    /** Puts the pay way in place of the one of the same pay way id, or adds it. */
    fun updatePayWay(payWay: SelectPayWayBeanKt) {
        val list = selectedPayWays.value ?: arrayListOf()
        val index = list.indexOfFirst { it.paywayId == payWay.paywayId }
        if (index >= 0) list[index] = payWay else list.add(payWay)
        selectedPayWays.value = list
        payWaysChanged.value = true
    }

    fun logoutMember() {
        memberLive.value = null
        isHaveMember = false
        queryOrder(true, false)
    }

    fun refreshAfterPay() = queryOrder(true, true)

    // --- settle/pay scan and QR screens (ScanPayFragment, ShowPicFragment): the names they call ---
    /** Auto-refund notice of a scan payment, shown by ShowPicFragment. */
    val autoRefundMessage = MutableLiveData<String>()
    /** A pay screen is left or done: the settle page shows no loading state of it any more. */
    fun resetPayState() = hideLoading()
    /** The QR picture's payment was asked for (ShowPicFragment): the bill is reloaded and the picture stays up until the
     *  payment is confirmed there (手动确认) or forced (强制结算). */
    fun onPaySuccess() = refreshOrder()
    /** After a pay screen closes: reload the bill (paid: the pay screen's payment went through). */
    // Called with no argument, it reloads.
    @JvmOverloads
    fun refreshOrder(needRefresh: Boolean = true, checkMember: Boolean = false, paid: Boolean = false) {
        if (needRefresh || checkMember) queryOrder(checkMember)
    }

    /** The chosen pay ways as JSON handed to the coupon-verify screens (their selectPayWay extra);
     *  read back under the callers' three names. (settle/pay screens) */
    class PayWayListHolder(var list: MutableList<SelectPayWayBeanKt>? = null) {
        val payWayList: MutableList<SelectPayWayBeanKt>
            get() = list ?: arrayListOf()
        val payWays: MutableList<SelectPayWayBeanKt>
            get() = list ?: arrayListOf()
    }

    // The discount screens' members (PreferentialFragment, MorePreferentialFragmentKt, FragmentPreferentialBinding)
    /** The bill as LiveData: follows orderRef. */
    val orderLiveData: MutableLiveData<QueryOrderAllResponse> by lazy {
        MutableLiveData<QueryOrderAllResponse>().also { live ->
            orderRef.get()?.let { live.value = it }
            orderRef.addOnPropertyChangedCallback(object : android.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: android.databinding.Observable?, propertyId: Int) {
                    live.postValue(orderRef.get())
                }
            })
        }
    }
    /** Whether the preferential page shows its mode layout instead of the discount panel. */
    var isModeLayoutVisible = false
    fun onDiscountPanelClick() {
        isModeLayoutVisible = !isModeLayoutVisible
        propertyCallbacks.notifyChange(this, BR._all)
    }

    /** FragmentPreferentialBinding observes the model itself (property 0: everything changed). */
    private val propertyCallbacks = android.databinding.PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: android.databinding.Observable.OnPropertyChangedCallback) {
        propertyCallbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: android.databinding.Observable.OnPropertyChangedCallback) {
        propertyCallbacks.remove(callback)
    }

    /** Ratio (type 1) or plan (type 2) discount on the whole bill; type 0 cancels. The bill is reloaded after. */
    fun applyScaleDiscount(planId: Long?, scale: Double?, type: Int, authCode: String?, manyTimes: Boolean,
                           reasonId: Long?, reasonInfo: String?) {
        val request = DiscountRequest()
        request.pointId = pointId
        request.bsId = bsId
        request.planid = planId
        request.discscale = scale
        request.disctype = type
        request.authCode = authCode
        request.manyTimesFlg = manyTimes
        request.reasonId = reasonId
        request.reasonInfo = reasonInfo
        sendDiscount(toRequestParamObservable { request }.flatMap { apiService.applyDiscount(it) })
    }

    fun applyPlanDiscount(planId: Long?, scale: Double?, type: Int, authCode: String?, manyTimes: Boolean) =
            applyScaleDiscount(planId, scale, type, authCode, manyTimes, null, null)

    fun cancelDiscount() = applyScaleDiscount(null, null, 0, null, false, null, null)

    /** Fixed amount off the bill; the bill is reloaded after. */
    fun applyFixedDiscount(money: Double, authCode: String?, authId: Long?, reasonId: Long?, reasonInfo: String?) {
        val request = FixDiscRequest(pointId ?: 0L, bsId, money)
        request.authCode = authCode
        request.authId = authId
        if (reasonId != null) request.reasonId = reasonId
        request.reasonInfo = reasonInfo
        sendDiscount(toRequestParamObservable { request }.flatMap { apiService.applyFixedDiscount(it) })
    }

    /** Sends a change of the bill (a discount, a held pay way cancelled) and reloads the bill after it. */
    private fun sendDiscount(call: io.reactivex.Observable<cn.com.pelribex.cy7.http.bean.response.BaseResponse<*>>) {
        call.flatMap(cn.com.pelribex.cy7.http.MessageExtractor())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(message: String) {
                        queryOrder()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        showMessage(ErrorMessageMapper.handleException(e))
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }

    // settle: XbMorePreferentialFragmentKt's names
    /** A discount was applied or removed: the bill is reloaded. */
    fun refreshPreferential() = queryOrder()
    val preferentialEvent = MutableLiveData<Boolean>()
    /** Whether the bill may be settled now; the Xb page refreshes the member with it. */
    val settleEnable = MutableLiveData<Boolean>()
    fun getSettleInfo(): QueryOrderAllResponse? = orderRef.get()
    @JvmOverloads
    fun refreshSettle(checkMember: Boolean = false, keepMember: Boolean = false) = queryOrder(checkMember, keepMember)
    /** The settlement is given up: the pay ways chosen so far are dropped. */
    fun cancelSettle() = clearPayWays()
    /** The dishes' total of the bill. */
    fun getItemAmount(): Double = orderRef.get()?.itemsTotal ?: 0.0
    fun addCouponPayWay(payWay: XbPayWayBean?, bean: SelectPayWayBeanKt) = addPayWay(bean)

    // settle: PreSettleFragment's names and its FragmentPreSettleBinding's
    fun getCardNoText(): String? = orderRef.get()?.cardNo
    fun hasSelectedPayWay(): Boolean = !selectedPayWays.value.isNullOrEmpty()
    fun hasUnusedDeposit(): Boolean = hasOnlineDeposit.value == true
    /** The plans applied to the bill, as the pre-settle list shows them. */
    fun selectedPlansLiveData(): android.arch.lifecycle.LiveData<List<cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList>> =
            android.arch.lifecycle.Transformations.map(orderLiveData) { order ->
                (order?.discPlanList ?: emptyList()) + (order?.discFullOffList ?: emptyList())
            }
    /** Pay ways chosen here and not yet sent to the server can still be removed. */
    fun hasRemovablePayment(): Boolean = selectedPayWays.value?.any { !it.fromServer } == true
    /** The member card title of the pre-settle page. */
    private val cardTitle = ObservableField<String>()
    fun name(): ObservableField<String> {
        cardTitle.set(memberLive.value?.memberName)
        return cardTitle
    }
    /** Whether the pre-settle page shows the detail list instead of its bottom bar. */
    var isShowDetail = false
}
