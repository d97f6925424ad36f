package cn.com.pelribex.cy7.activity.settle.preferential

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.SettleTicketInfo
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.DiscountRequest
import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest
import cn.com.pelribex.cy7.http.bean.request.QueryRequest
import cn.com.pelribex.cy7.http.bean.request.TicketUseResponse
import cn.com.pelribex.cy7.http.bean.request.WipeZeroRequest
import cn.com.pelribex.cy7.http.bean.response.DiscGroupItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.SingleLiveEvent
import cn.com.pelribex.cy7.utils.toRequestParam
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * View model of the Xiabu discount page (fragment_more_preferential_xb). Written from its callers:
 * FragmentMorePreferentialBinding reads the empty-state and panel visibilities and the empty text.
 */
class XbMorePreferentialViewModelKt(application: Application) : BaseViewModelKt(application) {

    /** Visibility of the empty-state view and its tip. */
    val emptyVisibility = ObservableInt(View.GONE)

    /** Tip shown in the empty state. */
    val emptyText = ObservableField<String>()

    /** Visibility of the discount panel and its placeholder. */
    val panelVisibility = ObservableInt(View.VISIBLE)

    // --- settle: the members XbMorePreferentialFragmentKt calls; the requests are those of
    // MorePreferentialViewModelKt (discount, fixeddisc, wipe zero, ticket use data). ---
    var pointId: Long = 0
    var bsId: Long = 0

    /** A fixed discount the server refused (it wants authorisation): amount and plan id to resend with a code. */
    class AuthInfo(val money: Double, val discId: Long?)

    val authEvent = SingleLiveEvent<AuthInfo>()
    /** The server's message for the refused discount, shown in the auth dialog. */
    val authHint = MutableLiveData<String>()
    /** The discount request as JSON, handed to the mobile-auth dialog. */
    val authRemark = ObservableField<String>("")
    val findGoodsEvent = SingleLiveEvent<Boolean>()
    /** A discount was applied or removed: the settle page reloads the bill. */
    val discResultEvent = SingleLiveEvent<Boolean>()
    val discChangedEvent = SingleLiveEvent<Boolean>()
    /** How much and how many of a ticket-class pay way may be used (payWay + rule). */
    val couponEvent = SingleLiveEvent<SettleTicketInfo>()
    val memberDiscEvent = SingleLiveEvent<DiscplanItem>()
    /** Top rows: built-in entries, ungrouped plans, plan groups, pay-way groups, member coupons (XbDiscGroupWrap). */
    val groupList = MutableLiveData<List<Any>>()
    /** Rows of the chosen group or of the search (XbDiscItemWrap). */
    val itemList = MutableLiveData<List<Any>>()
    /** Discounts applied to the bill (SelectedDiscWrapper). */
    val selectedList = MutableLiveData<List<Any>>()

    private var order: QueryOrderAllResponse? = null
    private var discplans: DiscplanResponse? = null
    private var selectedGroup: Any? = null
    private var keyword = ""
    private var rebuildGen = 0

    /** A new bill: the applied discounts are listed and the plans (re)loaded. */
    fun updateOrder(response: QueryOrderAllResponse) {
        order = response
        bsId = response.bsId
        val selected = ArrayList<Any>()
        response.discPlanList?.forEach { selected.add(SelectedDiscWrapper(planItem = it)) }
        response.discFullOffList?.forEach { selected.add(SelectedDiscWrapper(planItem = it)) }
        response.discTypeSingleList?.forEach {
            val plan = PlanList(XbDiscConstants.SINGLE_DISC_ID, "单品优惠")
            plan.money = it.money
            selected.add(SelectedDiscWrapper(planItem = plan))
        }
        selectedList.value = selected
        if (discplans == null) loadDiscplans() else rebuild()
    }

    private fun loadDiscplans() {
        apiService.requestDiscPlans(toRequestParam { QueryRequest(pointId, bsId) })
                .flatMap(DataExtractor<DiscplanResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : ToastLoadingObserver<DiscplanResponse>(disposables, loadingState) {
                    override fun onNext(t: DiscplanResponse) {
                        super.onNext(t)
                        discplans = t
                        rebuild()
                    }
                })
    }

    /** The entries the page adds itself: -1 ratio, -2 ticket check (MingChen), -3 fixed amount, -4 wipe zero (when the
     *  till's config allows it), -5 whole order, single item. */
    private fun builtInItems(): List<DiscplanItem> {
        val list = ArrayList<DiscplanItem>()
        fun add(id: Long, name: String) {
            val item = DiscplanItem()
            item.id = id
            item.name = name
            list.add(item)
        }
        add(-1L, "比例优惠")
        if (AppPrefs.isMingChen()) add(-2L, "冥晨验券")
        add(-3L, "定额优惠")
        if (AppPrefs.isCanWipeZero()) add(-4L, "抹零优惠")
        add(-5L, "全单优惠")
        add(XbDiscConstants.SINGLE_DISC_ID, "单品优惠")
        return list
    }

    /** Server plans and full-off plans (type -3), each marked when the bill carries it. */
    private fun serverPlans(): List<DiscplanItem> {
        val list = ArrayList<DiscplanItem>()
        discplans?.discountPlanList?.forEach {
            it.setSelect(order?.discPlanList?.any { p -> p.id == it.id } == true)
            list.add(it)
        }
        discplans?.fullOffList?.forEach {
            it.setType(-3)
            it.setSelect(order?.discFullOffList?.any { p -> p.id == it.id } == true)
            list.add(it)
        }
        return list
    }

    private fun memberCoupons(): List<DiscplanItem> = serverPlans().filter { it.xiabuMemberCouponDTO != null }

    /** Rebuilds both lists off the main thread (pay-way groups come from the database). */
    private fun rebuild() {
        val gen = ++rebuildGen
        Observable.fromCallable { synchronized(this@XbMorePreferentialViewModelKt) { Pair(buildGroups(), buildItems()) } }
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : ToastLoadingObserver<Pair<List<Any>, List<Any>>>(disposables, null) {
                    override fun onNext(t: Pair<List<Any>, List<Any>>) {
                        if (gen != rebuildGen) return
                        groupList.value = t.first
                        itemList.value = t.second
                        emptyVisibility.set(if (t.first.isEmpty() && t.second.isEmpty()) View.VISIBLE else View.GONE)
                    }
                })
    }

    private fun buildGroups(): List<Any> {
        val rows = ArrayList<XbDiscGroupWrap>()
        builtInItems().forEach { rows.add(XbDiscGroupWrap(planItem = it, name = it.name, sortOrder = -1)) }
        serverPlans().filter { it.planGroupId == 0L && it.xiabuMemberCouponDTO == null }.forEach {
            rows.add(XbDiscGroupWrap(planItem = it, isSelect = it.isSelect, name = it.name, sortOrder = it.sortOrder))
        }
        val plans = serverPlans()
        discplans?.discActivityGroupList?.filter { g -> plans.any { it.planGroupId == g.id } }?.forEach {
            rows.add(XbDiscGroupWrap(discGroup = it, isSelect = selectedGroup === it, name = it.name,
                    sortOrder = it.sortOrder, count = plans.count { p -> p.planGroupId == it.id }))
        }
        database.realPayWayGroupDao().payActivityGroups?.forEach {
            rows.add(XbDiscGroupWrap(payGroup = it, isSelect = (selectedGroup as? DbRealPayWayGroup)?.id == it.id,
                    name = it.name, sortOrder = it.sortOrder))
        }
        if (memberCoupons().isNotEmpty()) {
            val group = memberGroup
            rows.add(XbDiscGroupWrap(memberGroup = group, isSelect = selectedGroup === group, name = group.name,
                    count = memberCoupons().size))
        }
        return rows.sortedWith(SortOrderComparator())
    }

    private val memberGroup: DiscGroupItem by lazy {
        DiscGroupItem().also { it.name = "会员优惠" }
    }

    private fun buildItems(): List<Any> {
        val rows = ArrayList<Any>()
        val group = selectedGroup
        when {
            keyword.isNotEmpty() -> {
                serverPlans().filter { it.name?.contains(keyword) == true }
                        .forEach { rows.add(XbDiscItemWrap(planItem = it, isSelect = it.isSelect, name = it.name)) }
                database.payWayDao().getPayActivityItemsLike("%$keyword%")?.forEach {
                    rows.add(XbDiscItemWrap(payItem = it, name = it.name ?: ""))
                }
            }
            group is DbRealPayWayGroup -> database.payWayDao().getGroupPayWays(group.id)?.forEach {
                rows.add(XbDiscItemWrap(payItem = it, name = it.name ?: ""))
            }
            group === memberGroup -> memberCoupons().forEach {
                rows.add(XbDiscItemWrap(memberItem = MemberDiscWrapper(memberPlanItem = it), name = it.name))
            }
            group is DiscGroupItem -> serverPlans().filter { it.planGroupId == group.id }
                    .forEach { rows.add(XbDiscItemWrap(planItem = it, isSelect = it.isSelect, name = it.name)) }
        }
        return rows
    }

    fun selectGroup(item: DiscGroupItem) {
        selectedGroup = if (selectedGroup === item) null else item
        rebuild()
    }

    fun selectPayWayGroup(item: DbRealPayWayGroup) {
        selectedGroup = if ((selectedGroup as? DbRealPayWayGroup)?.id == item.id) null else item
        rebuild()
    }

    /** The member-coupon group. */
    fun selectChildGroup(item: DiscGroupItem) = selectGroup(item)

    fun search(text: String) {
        keyword = text
        rebuild()
    }

    /** The member card of the bill: member plans are applied under it. */
    fun getMemberCode(): String? = order?.cardNo

    /** Server plans go through the auth check (hasAuth) before they are applied; built-in entries (negative ids) and full-off plans do not. */
    fun isAuthDisc(disc: DiscplanItem): Boolean = disc.id > 0 && disc.type != -3

    /**
     * Whether a plan or pay way may be added now: plans cannot change while pay ways are chosen,
     * and a pay way used alone cannot be combined with others.
     */
    fun checkUsable(order: QueryOrderAllResponse, selected: List<SelectPayWayBeanKt>?,
                    payWay: SettlePayWayBean? = null, disc: DiscplanItem? = null): Boolean {
        if (disc != null && !selected.isNullOrEmpty()) {
            codeLiveData.value = R.string.tip_delete_selected_payway
            return false
        }
        if (payWay != null && !selected.isNullOrEmpty()) {
            if (payWay.isUseAlone && selected.any { it.paywayId != payWay.id }) {
                contentLiveData.value = "${payWay.name}只能单独使用！"
                return false
            }
            selected.firstOrNull { it.isUseAlone && it.paywayId != payWay.id }?.let {
                contentLiveData.value = "${it.name}只能单独使用！"
                return false
            }
        }
        return true
    }

    /** A pay way is not added twice. */
    fun canUsePayWay(payWay: SettlePayWayBean, selected: List<SelectPayWayBeanKt>?): Boolean {
        if (!payWay.isEnableTicketClass && selected?.any { it.paywayId == payWay.id } == true) {
            contentLiveData.value = "${payWay.name}已选择"
            return false
        }
        return true
    }

    /** Asks how much and how many of the coupon may be used on the bill; answers through couponEvent. */
    fun queryTicketClass(bsId: Long, amount: Double, payWay: SettlePayWayBean, pointId: Long, selected: List<SelectPayWayBeanKt>?) {
        toRequestParamObservable(TicketUseRequestProvider(amount, selected, payWay, bsId, pointId))
                .flatMap { apiService.getTicketUseData(it) }.flatMap(DataExtractor<TicketUseResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : ToastLoadingObserver<TicketUseResponse>(disposables, loadingState) {
                    override fun onNext(t: TicketUseResponse) {
                        super.onNext(t)
                        couponEvent.value = SettleTicketInfo(payWay, t)
                    }
                })
    }

    /** A plan needing a scanned brand code: applied with the code. */
    fun scanDisc(disc: DiscplanItem, code: String?) =
            addDisc(pointId, bsId, disc.id, null, 2, null, null, pos = code, disc = disc)

    /** Entry -4: wipe zero on (true) or off. */
    fun applyAloneDisc(bsId: Long, status: Boolean) {
        apiService.wipeZero(toRequestParam { WipeZeroRequest(bsId, status) })
                .compose(RxTransformers().getStringTransformer())
                .subscribe(discountObserver(null))
    }

    /** Ratio (1), plan (2) or whole-order (4) discount; with needCode the request is only kept as JSON for the auth dialog. */
    fun addDisc(pointId: Long?, bsId: Long, planId: Long?, scale: Double?, type: Int,
                authCode: String? = null, mcTicketId: Long? = null, memCode: Long? = null,
                count: Int? = null, ticketValue: Double? = null, couponId: String? = null,
                pos: String? = null, disc: DiscplanItem? = null, ruleId: String? = null,
                needCode: Boolean = false) {
        val request = DiscountRequest()
        request.pointId = pointId
        request.bsId = bsId
        request.planid = planId
        request.discscale = scale
        request.disctype = type
        request.manyTimesFlg = true
        request.authCode = authCode
        request.authId = memCode
        request.mcTicketId = mcTicketId
        request.useTicketNum = count
        request.useTicketPrice = ticketValue
        request.yaZuoCouponId = couponId
        request.coucouCardCode = pos ?: ruleId
        sendDiscount(request, needCode)
    }

    /** A member coupon plan (type 9): sent with the coupon id and its password. */
    fun addCouponDisc(pointId: Long?, bsId: Long, planId: Long, pwd: String?, couponId: String? = null,
                      memCode: String? = null, disc: DiscplanItem? = null) {
        val request = DiscountRequest()
        request.pointId = pointId
        request.bsId = bsId
        request.planid = planId
        request.disctype = 2
        request.manyTimesFlg = true
        request.yaZuoCouponId = couponId
        request.yaZuoPassword = pwd
        request.coucouCardCode = memCode
        sendDiscount(request, false)
    }

    private fun sendDiscount(request: DiscountRequest, needCode: Boolean) {
        authRemark.set(Gson().toJson(request))
        if (needCode) return
        apiService.applyDiscount(toRequestParam { request })
                .compose(RxTransformers().getStringTransformer())
                .subscribe(discountObserver(null))
    }

    /** Fixed amount off the bill; a refusal asks for authorisation through authEvent. */
    fun addFixedDisc(pointId: Long?, money: Double, authCode: String?, discId: Long?, memId: Long?,
                     needCode: Boolean = false) {
        val request = FixDiscRequest(pointId ?: 0L, bsId, money)
        if (authCode != null) request.setAuthCode(authCode)
        if (memId != null) request.setAuthId(memId)
        request.setFoId(discId)
        authRemark.set(Gson().toJson(request))
        if (needCode) return
        apiService.applyFixedDiscount(toRequestParam { request })
                .compose(RxTransformers().getStringTransformer())
                .subscribe(discountObserver(AuthInfo(money, discId)))
    }

    /** Removes an applied discount (type 0 with the cancelled type: 1 ratio, 2 plan, 3 single item); a full-off plan is set to 0. */
    fun deletePlan(pointId: Long?, bsId: Long, plan: PlanList) {
        when {
            plan.type == -3 -> {
                val request = FixDiscRequest(pointId ?: 0L, bsId, 0.0)
                request.setMcTicketId(plan.mcTicketId)
                apiService.applyFixedDiscount(toRequestParam { request })
                        .compose(RxTransformers().getStringTransformer())
                        .subscribe(discountObserver(null))
            }
            else -> {
                val request = DiscountRequest()
                request.pointId = pointId
                request.bsId = bsId
                request.disctype = 0
                request.mcTicketId = plan.mcTicketId
                when {
                    plan.type == 1 -> request.cancelDisctype = 1L
                    plan.id == XbDiscConstants.SINGLE_DISC_ID -> request.cancelDisctype = 3L
                    else -> {
                        request.planid = plan.id
                        request.cancelDisctype = 2L
                    }
                }
                apiService.applyDiscount(toRequestParam { request })
                        .compose(RxTransformers().getStringTransformer())
                        .subscribe(discountObserver(null))
            }
        }
    }

    private fun discountObserver(auth: AuthInfo?) = object : Observer<String> {
        override fun onSubscribe(d: Disposable) {
            disposables.add(d)
            loadingState.value = true
        }

        override fun onNext(t: String) {
            discResultEvent.value = true
        }

        override fun onError(e: Throwable) {
            loadingState.value = false
            if (e is ApiException && auth != null) {
                authHint.value = e.message
                authEvent.value = auth
            } else {
                contentLiveData.value = ErrorMessageMapper.handleException(e)
            }
        }

        override fun onComplete() {
            loadingState.value = false
        }
    }
}
