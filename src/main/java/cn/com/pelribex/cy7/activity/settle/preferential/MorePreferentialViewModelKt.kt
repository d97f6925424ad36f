/*
 * Loads a point's discount plans from the server and merges in locally built entries, such as
 * ratio, fixed amount, wipe zero, whole order and ticket check, in one of two layouts. It turns
 * them into a filtered, sorted display list of group headers and plans, and flags the plans the
 * current order already carries. It also rebuilds the list of discounts already applied to the
 * order, and sends discount, fixed-discount and wipe-zero requests. Set pointId and bsId before
 * setOrderResponse, which stores the order and starts the load; fixDisc needs that stored order.
 * Success posts finishEvent; a server rejection posts a failure LiveData plus errorMessage.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.DisCountItem
import cn.com.pelribex.cy7.http.bean.request.DiscountRequest
import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest
import cn.com.pelribex.cy7.http.bean.request.QueryRequest
import cn.com.pelribex.cy7.http.bean.request.WipeZeroRequest
import cn.com.pelribex.cy7.http.bean.response.DiscGroupItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.SingleLiveEvent
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.createBaseRequestParam
import cn.com.pelribex.cy7.utils.toRequestParam
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

class MorePreferentialViewModelKt(application: Application) : BaseViewModelKt(
        application
) {
    /**
     * Read only by setOrderResponse, which passes them to loadDiscplans; they stay 0 until the
     * caller sets them.
     */
    var pointId: Long = 0
    var bsId: Long = 0
    /**
     * Posted only when fixDisc gets an ApiException, carrying the auth code, foId and money that
     * were sent.
     */
    val fixDiscFailure: MutableLiveData<DiscountParams?> = MutableLiveData()
    /**
     * Posted on an ApiException from submitDiscount, carrying the same request object that failed.
     */
    val discountFailure: MutableLiveData<DiscountRequest?> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    private var planItems: MutableList<Any> = java.util.ArrayList<Any>()
    /**
     * Null until setOrderResponse runs; while null, no applied list is built and no plan is
     * flagged as selected.
     */
    private var orderResponse: QueryOrderAllResponse? = null
    /**
     * Assigned in loadDiscplans after the local entries are merged in; buildPlanItems reads this
     * field, not a parameter.
     */
    var discplanResponse: DiscplanResponse? = null
    var planItemsLiveData: MutableLiveData<List<Any>?> = MutableLiveData<List<Any>?>()
    /**
     * Receives the preferentialPlans instance itself, which buildPlanObservable clears and refills
     * on each load.
     */
    val preferentialLiveData: MutableLiveData<List<PlanList?>?> = MutableLiveData<List<PlanList?>?>()
    var preferentialPlans: MutableList<PlanList?> = java.util.ArrayList<PlanList?>()
    val finishEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    /**
     * Holds the selected group's name, or "" when selectGroup(null) returns to the top level.
     */
    var selectedGroupName: ObservableField<String> = ObservableField<String>()
    /**
     * Null means the top-level view: ungrouped plans plus group headers. Otherwise only that
     * group's plans are listed.
     */
    private var selectedGroupId: Long? = null
    /**
     * Substring filter on names; an empty string matches every name, because contains("") is
     * always true.
     */
    private var filterText: String = ""
    /**
     * JSON of the last fixed-discount or discount request, set even when plan = true and nothing
     * is sent.
     */
    var requestJson: ObservableField<String> = ObservableField<String>()

    /**
     * In the new discount flow, only fixed plans whose discTypeId appears here become list
     * entries.
     */
    val discountTypeIds: MutableList<Long> = mutableListOf(
        PreferentialIds.ratioId,
        PreferentialIds.wholeOrderId,
        PreferentialIds.singleItemId,
        PreferentialIds.fixedAmountId
    )

    /**
     * Emits exactly one list, then completes. Before emitting, it rebuilds preferentialPlans from
     * the stored order in a fixed order: present, whole order, wipe zero, fixed amount, each
     * single item, type-1 plans, full-off, then all other plans.
     */
    private fun buildPlanObservable(response: DiscplanResponse?): ObservableSource<List<Any>> {
        return ObservableSource<List<Any>> { it: Observer<in List<Any>> ->
            preferentialPlans.clear()
            val queryOrderAllResponse = orderResponse
            // With no order stored, preferentialLiveData is not posted, but the plan items below
            // are still emitted.
            if (queryOrderAllResponse != null) {
                // Server versions are compared part by part as numbers, so "1.10.0" ranks above "1.3.1".
                if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.1") >= 0 && queryOrderAllResponse!!.presentMoney > 0.0) {
                    // The present entry needs both a server at version 1.3.1 or above and a
                    // positive presentMoney; zero or negative is skipped.
                    val plan: PlanList =
                        PlanList(PreferentialIds.presentId, "赠送优惠")
                    plan.money = queryOrderAllResponse!!.presentMoney
                    preferentialPlans.add(plan)
                }
                if (queryOrderAllResponse!!.discTypeListGuDing != null && queryOrderAllResponse!!.discTypeListGuDing.size > 0) {
                    val plan: PlanList = PlanList(PreferentialIds.wholeOrderId, "全单优惠")
                    // Only the first element of discTypeListGuDing supplies the money; any further
                    // elements are ignored.
                    val wholeOrderPlan: PlanList = queryOrderAllResponse!!.discTypeListGuDing.get(0)
                    plan.money = wholeOrderPlan.money
                    preferentialPlans.add(plan)
                }
                // Wipe zero is listed only when its amount is non-null and nonzero and the device
                // is allowed to wipe zero.
                if (queryOrderAllResponse!!.wipeMoney != null && queryOrderAllResponse!!.wipeMoney != 0.0 && AppPrefs.isCanWipeZero()) {
                    val plan: PlanList =
                        PlanList(PreferentialIds.wipeZeroId, "抹零优惠")
                    plan.money = queryOrderAllResponse!!.wipeMoney
                    preferentialPlans.add(plan)
                }
                if (queryOrderAllResponse!!.discFixMoney != null && queryOrderAllResponse!!.discFixMoney != 0.0) {
                    val plan: PlanList =
                        PlanList(PreferentialIds.fixedAmountId, "手工定额")
                    plan.money = queryOrderAllResponse!!.discFixMoney
                    preferentialPlans.add(plan)
                }
                if (queryOrderAllResponse!!.discTypeSingleList != null) {
                    // One entry is added per single-item discount, each with its own money, so
                    // three discounted items give three entries.
                    for (single: PlanList? in queryOrderAllResponse!!.discTypeSingleList) {
                        val plan: PlanList =
                            PlanList(PreferentialIds.singleItemId, "单品优惠")
                        plan.money = single!!.money
                        preferentialPlans.add(plan)
                    }
                }
                if (queryOrderAllResponse!!.discPlanList != null) {
                    // Type-1 plans are taken first. Their id is overwritten on the order's own
                    // objects, so later id lookups in discPlanList see ratioId for them.
                    for (discPlan: PlanList? in ArrayList<PlanList?>(queryOrderAllResponse!!.discPlanList.filter { it ->
                        it!!.type == 1
                    })) {
                        if (discPlan!!.type == 1) {
                            discPlan!!.id = PreferentialIds.ratioId
                        }
                        preferentialPlans.add(discPlan)
                    }
                }
                // Full-off entries are added unchanged, between the type-1 plans and the rest.
                if (queryOrderAllResponse!!.discFullOffList != null) {
                    for (discFullOff: PlanList? in queryOrderAllResponse!!.discFullOffList) {
                        preferentialPlans.add(discFullOff)
                    }
                }
                // A second pass over the same list adds every plan whose type is not 1, so those
                // land after the full-off entries.
                if (queryOrderAllResponse!!.discPlanList != null) {
                    for (discPlan: PlanList? in ArrayList<PlanList?>(queryOrderAllResponse!!.discPlanList.filter { it ->
                        it!!.type != 1
                    })) {
                        preferentialPlans.add(discPlan)
                    }
                }
                // Posted before the emission below, so observers of the applied list may update
                // before the plan list does.
                preferentialLiveData.postValue(preferentialPlans)
            }
            it.onNext(buildPlanItems())
            it.onComplete()
        }
    }

    /**
     * Builds the display list from discplanResponse using the current filter and group. At the top
     * level with an empty filter, only plans with planGroupId 0 are listed. With a filter,
     * matching plans from every group are listed. Full-off items get type -3. Each item is flagged
     * if the order already holds it.
     */
    private fun buildPlanItems(): MutableList<Any> {
        val tmpPlans = java.util.ArrayList<Any>()
        if (selectedGroupId == null) {
            discplanResponse?.discountPlanList?.filter {
                if (filterText.isEmpty())
                    // Since filterText is empty here, the name check always passes, and only
                    // planGroupId == 0 decides.
                    it.planGroupId==0L && it.name.contains(filterText)
                else
                    it.name.contains(filterText)
            }?.forEach {
                it.setSelect(isDiscPlanSelected(it))
                tmpPlans.add(it)
            }
            discplanResponse?.fullOffList
                    ?.filter {
                        if (filterText.isEmpty())
                            it.planGroupId==0L && it.name.contains(filterText)
                        else
                            it.name.contains(filterText)
                    }?.forEach {
                        // Tagging full-off items with type -3 tells them apart from discount plans
                        // in the shared list.
                        it.setType(-3)
                        it.setSelect(isFullOffSelected(it))
                        tmpPlans.add(it)
                    }
            // sortedWith returns a new list, so tmpPlans is cleared and refilled. The sort is
            // stable: items with equal sortOrder, like the local entries all at 0, keep their
            // inserted order.
            if (tmpPlans.size > 1) {
                tmpPlans.sortedWith(Comparator { o1, o2 -> (o1 as DiscplanItem).sortOrder.compareTo((o2 as DiscplanItem).sortOrder) }).let {
                    tmpPlans.clear()
                    tmpPlans.addAll(it)
                }
            }
            // Group headers shown at the top level: a group appears if its name matches the filter
            // and at least one plan references it.
            val list = java.util.ArrayList<DiscGroupItem>()
            list.addAll(
                    discplanResponse?.discActivityGroupList?.filter {
                        // The usage check runs on the unfiltered lists, so a group whose name
                        // matches can appear even when none of its plans match the filter.
                        !isGroupUnused(it.id, discplanResponse!!) && it.name.contains(filterText)
                    }?.sortedWith(Comparator { o1, o2 -> o1.sortOrder.compareTo(o2.sortOrder) })
                            ?: arrayListOf()
            )
            // Headers are inserted at index 0, so all groups precede the plans, themselves sorted
            // by sortOrder.
            tmpPlans.addAll(0, list)
        } else {
            // Inside a group, both plans and full-offs must match the filter and belong to
            // selectedGroupId; no headers are added.
            discplanResponse?.discountPlanList?.filter {
                it.name.contains(filterText) && selectedGroupId == it.planGroupId
            }?.forEach {
                it.setSelect(isDiscPlanSelected(it))
                tmpPlans.add(it)
            }
            discplanResponse?.fullOffList
                    ?.filter {
                        it.name.contains(filterText) && selectedGroupId == it.planGroupId
                    }?.forEach {
                        it.setType(-3)
                        it.setSelect(isFullOffSelected(it))
                        tmpPlans.add(it)
                    }
            if (tmpPlans.size > 1) {
                tmpPlans.sortedWith(Comparator { o1, o2 -> (o1 as DiscplanItem).sortOrder.compareTo((o2 as DiscplanItem).sortOrder) }).let {
                    tmpPlans.clear()
                    tmpPlans.addAll(it)
                }
            }
        }
        return tmpPlans
    }

    /**
     * True when the order's full-off list holds an entry with the same id; false when there is no
     * order or no list.
     */
    private fun isFullOffSelected(item: DiscplanItem): Boolean {
        orderResponse?.discFullOffList?.apply {
            if (any { it.id == item.id }) {
                return true
            }
        }
        return false
    }

    /**
     * Same check against the order's discPlanList. Type-1 plans there carry ratioId after
     * buildPlanObservable has run.
     */
    private fun isDiscPlanSelected(item: DiscplanItem): Boolean {
        orderResponse?.discPlanList?.apply {
            if (any { it.id == item.id }) {
                return true
            }
        }
        return false
    }

    /**
     * True only when neither fullOffList nor discountPlanList references the group; a null list
     * counts as no reference.
     */
    private fun isGroupUnused(groupId: Long, response: DiscplanResponse): Boolean {
        response.fullOffList?.find { it.planGroupId == groupId }?.apply {
            return false
        }
        response.discountPlanList?.find { it.planGroupId == groupId }?.apply {
            return false
        }
        return true
    }

    /**
     * Uses its arguments, not the fields. It requests the plans, makes a null plan list empty,
     * adds the local entries, stores the response, then flattens into buildPlanObservable. Its
     * single emission goes to planItemsLiveData through setValue, which LiveData allows only on
     * the main thread.
     */
    fun loadDiscplans(pointId: Long, bsId: Long) {
        apiService.requestDiscPlans(toRequestParam { QueryRequest(pointId, bsId) })
                .applyDataSchedulers()
                .map<DiscplanResponse> { response ->
                    // 空指针保护
                    if (response!!.discountPlanList == null) {
                        // Ensures the addAll and add calls below always have a list to work on.
                        response!!.discountPlanList = java.util.ArrayList<DiscplanItem?>()
                    }
                    if (isNewDiscountEnabled()) {
                        java.util.ArrayList<DiscplanItem?>().let {
                            // Sorting the fixed plans first makes the generated entries follow the
                            // server's sortOrder.
                            if (response!!.fixdiscPlanList != null && response!!.fixdiscPlanList.size > 1) {
                                response!!.fixdiscPlanList.sortWith(Comparator { plan1, plan2 -> plan1.sortOrder.compareTo(plan2.sortOrder) })
                            }
                            response!!.fixdiscPlanList?.forEach { fixDiscPlan ->
                                val item = DiscplanItem()
                                // A fixed plan's type id and type name become the entry's id and
                                // name; ids outside discountTypeIds are dropped.
                                if (discountTypeIds.contains(fixDiscPlan.discTypeId)) {
                                    item.id = fixDiscPlan.discTypeId
                                    item.name = fixDiscPlan.discTypeName
                                    item.sortOrder = 0
                                    it.add(item)
                                }
                            }
                            // Trace with all switches on: the generated block goes in first, then
                            // ticket check at 0, then wipe zero at 0. The result is [wipe zero,
                            // ticket check, generated..., server plans].
                            response!!.discountPlanList.addAll(0, it)
                            if (AppPrefs.isMingChen()) {
                                val item = DiscplanItem()
                                item.id = PreferentialIds.ticketCheckId
                                item.name = "冥晨验券"
                                item.sortOrder = 0
                                response!!.discountPlanList.add(0, item)
                            }
                            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0) {
                                if (AppPrefs.isCanWipeZero()) {
                                    val item = DiscplanItem()
                                    item.id = PreferentialIds.wipeZeroId
                                    item.name = "抹零优惠"
                                    item.sortOrder = 0
                                    response!!.discountPlanList.add(0, item)
                                }
                            }
                        }
                    } else {
                        // The older flow builds a fixed set of default entries instead of deriving
                        // them from fixdiscPlanList.
                        addDefaultItems(response!!.discountPlanList)
                    }
                    response
                }.flatMap<List<Any>> { response ->
                    discplanResponse = response
                    buildPlanObservable(response)
                }
                .applySchedulers()
                .subscribe(object : ToastLoadingObserver<List<Any>>(disposables, loadingState) {
                    override fun onNext(it: List<Any>) {
                        super.onNext(it)
                        planItemsLiveData.setValue(it)
                    }
                })
    }

    /**
     * Inserts by index, so later inserts shift earlier ones. With every switch on, the trace is:
     * ratio, fixed, single; then ticket at 0; then wipe at 0; then whole at 1. That gives [wipe
     * zero, whole order, ticket check, ratio, fixed amount, single item].
     */
    private fun addDefaultItems(discountPlanList: MutableList<DiscplanItem>) {
        val ratioItem = DiscplanItem()
        ratioItem.id = PreferentialIds.ratioId
        ratioItem.name = "比例优惠"
        ratioItem.sortOrder = 0
        discountPlanList.add(0, ratioItem)

        val fixedAmountItem = DiscplanItem()
        fixedAmountItem.id = PreferentialIds.fixedAmountId
        fixedAmountItem.name = "手工定额"
        fixedAmountItem.sortOrder = 0
        discountPlanList.add(1, fixedAmountItem)

        // 单品优惠
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.8") >= 0) {
            val singleItem = DiscplanItem()
            singleItem.id = PreferentialIds.singleItemId
            singleItem.name = getString(R.string.single_perferential)
            singleItem.sortOrder = 0
            discountPlanList.add(2, singleItem)
        }
        // 冥晨验券
        if (AppPrefs.isMingChen()) {
            val ticketCheckItem = DiscplanItem()
            ticketCheckItem.id = PreferentialIds.ticketCheckId
            ticketCheckItem.name = "冥晨验券"
            ticketCheckItem.sortOrder = 0
            discountPlanList.add(0, ticketCheckItem)
        }
        // 抹零优惠
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0) {
            if (AppPrefs.isCanWipeZero()) {
                val wipeZeroItem = DiscplanItem()
                wipeZeroItem.id = PreferentialIds.wipeZeroId
                wipeZeroItem.name = "抹零优惠"
                wipeZeroItem.sortOrder = 0
                discountPlanList.add(0, wipeZeroItem)
            }
        }
        // 全单优惠
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0) {
            // Index 1 depends on what came before: with wipe zero and ticket check both absent,
            // the list starts [ratio, whole order, fixed amount].
            val wholeOrderItem = DiscplanItem()
            wholeOrderItem.id = PreferentialIds.wholeOrderId
            wholeOrderItem.name = "全单优惠"
            wholeOrderItem.sortOrder = 0
            discountPlanList.add(1, wholeOrderItem)
        }
    }

    /**
     * Sets filterText at once, but the returned source is cold: the list is built only on
     * subscription, using the group and filter current at that moment.
     */
    fun filterPlans(filter: String): ObservableSource<List<Any>> {
        filterText = filter
        return Observable.create<List<Any>> { e ->
            e.onNext(buildPlanItems())
            e.onComplete()
        }
    }

    /**
     * Reads the pointId and bsId fields, so set them before calling; the order must be stored
     * before fixDisc is used.
     */
    fun setOrderResponse(queryOrderAllResponse: QueryOrderAllResponse) {
        orderResponse = queryOrderAllResponse
        loadDiscplans(pointId, bsId)
    }

    /**
     * Builds a fixed-discount request from the stored order's bsId. With plan = true it only
     * records the JSON. Otherwise it sends the request: success posts finishEvent, an ApiException
     * posts fixDiscFailure and the server message, and any other error goes through
     * ErrorMessageMapper to contentLiveData.
     */
    fun fixDisc(
        pointId: Long?,
        money: Double?,
        authCode: String?,
        foId: Long?,
        authId: Long?,
        plan: Boolean = false,
        mcTicketId: Long? = null,
        reason: String? = null
    ) {
        // pointId!! and orderResponse!! throw if pointId is null or setOrderResponse was never
        // called.
        val fixDiscRequest =
            FixDiscRequest(pointId!!, orderResponse!!.bsId, money, mcTicketId, reason)
        if (authCode != null) {
            fixDiscRequest.setAuthCode(authCode)
        }
        if (authId != null) {
            fixDiscRequest.setAuthId(authId)
        }
        fixDiscRequest.setFoId(foId)
        // Recorded before the plan check, so a preview call still gets the JSON.
        requestJson.set(Gson().toJson(fixDiscRequest))
        if (plan) {
            return
        }
        createBaseRequestParam { fixDiscRequest }
            .flatMap { it -> apiService.applyFixedDiscount(it) }
            .compose(RxTransformers().getStringTransformer())
            .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(s: String) {
                    super.onNext(s)
                    finishEvent.postValue(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ApiException) {
                        fixDiscFailure.postValue(DiscountParams(authCode, foId, false, money))
                        errorMessage.postValue(e.message)
                    } else {
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                    }
                }
            })
    }

    /**
     * Undoes one applied entry from the applied list. Ratio, whole order and single item send a
     * discount with type 0 and cancel types 1, 4 and 3. Fixed amount sends money 0.0. Wipe zero
     * calls wipeZero with false. A present entry only shows a message. Any other entry is
     * cancelled as a plan with cancel type 2 and its own id.
     */
    fun discountByPlan(pointId: Long?, bsId: Long, plan: PlanList) {
        //当选择的优惠类型为比例优惠时走打折
        if (plan.id == PreferentialIds.ratioId) {
            discount(pointId, bsId, null, plan.scale, 0, null, plan.mcTicketId, 1L, null, null, null, null, false, null)
        } else if (plan.id == PreferentialIds.fixedAmountId) {
            submitFixDisc(pointId, bsId, 0.0, null, null, null)
        } else if (plan.getId() == PreferentialIds.wipeZeroId) {
            // 抹零
            wipeZero(bsId, false)
        } else if (plan.getId() == PreferentialIds.wholeOrderId) {
            discount(pointId, bsId, null, plan.scale, 0, null, plan.mcTicketId, 4L, null, null, null, null, false, null)
        } else if (plan.getId() == PreferentialIds.singleItemId) {
            discount(pointId, bsId, null, null, 0, null, null, 3L, null, null, null, null, false, null)
        } else if (plan.getId() == PreferentialIds.presentId) {
            // 赠送优惠不可取消
            codeLiveData.postValue(R.string.offer_cannot_cancel)
        } else if (plan.type == -3) {
            // Full-off entries, marked with type -3, are reset like a fixed amount but keep their
            // mcTicketId.
            submitFixDisc(pointId, bsId, 0.0, null, plan.mcTicketId, null)
        } else {
            // 当选择的优惠类型为相关优惠时
            discount(pointId, bsId, plan.id, null, 0, null, plan.mcTicketId, 2L, null, null, null, null, false, null)
        }
    }

    /**
     * Unlike fixDisc, uses the bsId argument and does not record requestJson; errors are left to
     * ToastLoadingObserver.
     */
    private fun submitFixDisc(
        pointId: Long?,
        bsId: Long,
        money: Double?,
        foId: Long?,
        mcTicketId: Long?,
        plan: Long?
    ) {
        createBaseRequestParam {
            // pointId must be non-null here, or !! throws.
            val orderSetAuthResponse = FixDiscRequest(pointId!!, bsId, money)
            orderSetAuthResponse.setFoId(foId)
            orderSetAuthResponse.setMcTicketId(mcTicketId)
            orderSetAuthResponse
        }
            .flatMap { it ->
                apiService.applyFixedDiscount(it)
            }
            .compose<String>(RxTransformers().getStringTransformer())
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(s: String) {
                    super.onNext(s)
                    finishEvent.postValue(true)
                }
            })
    }

    /**
     * Maps its arguments onto a DiscountRequest: price becomes disPriceLimit, nums and money
     * become ticket count and price, and manyTimesFlg is always true. Sending, preview and error
     * handling are left to submitDiscount.
     */
    fun discount(
        pointId: Long?,
        bsId: Long,

        //方案优惠
        planId: Long? = null,
        //比例优惠
        scale: Double? = null,

        type: Int,
        authCode: String? = null,
        mcTicketId: Long? = null,
        //取消掉的优惠类型
        cancel: Long? = null,
        items: MutableList<DisCountItem>? = null,
        nums: Int? = null,

        money: Double? = null,
        authId: Long? = null,
        plan: Boolean = false,
        price: Double? = null
    ) {
        val discountRequest = DiscountRequest()
        discountRequest.pointId = pointId
        discountRequest.bsId = bsId
        discountRequest.planid = planId
        discountRequest.discscale = scale
        discountRequest.manyTimesFlg = true
        discountRequest.authCode = authCode
        discountRequest.disctype = type
        discountRequest.mcTicketId = mcTicketId
        discountRequest.cancelDisctype = cancel
        discountRequest.items = items
        discountRequest.disPriceLimit = price
        discountRequest.useTicketNum = nums
        discountRequest.useTicketPrice = money
        submitDiscount(authCode, authId, discountRequest, plan)
    }

    /**
     * Same mapping as discount, but it adds reasonId and reasonInfo and leaves disPriceLimit
     * unset.
     */
    fun discountWithReason(
        pointId: Long?,
        bsId: Long,
        planId: Long? = null,
        scale: Double? = null,
        type: Int,
        authCode: String? = null,
        mcTicketId: Long? = null,
        cancel: Long? = null,
        items: MutableList<DisCountItem>? = null,
        nums: Int? = null,
        money: Double? = null,
        authId: Long? = null,
        reasonId: Long? = null,
        reasonInfo: String? = null,
        plan: Boolean = false
    ) {
        val discountRequest = DiscountRequest()
        discountRequest.pointId = pointId
        discountRequest.bsId = bsId
        discountRequest.planid = planId
        discountRequest.discscale = scale
        discountRequest.manyTimesFlg = true
        discountRequest.authCode = authCode
        discountRequest.disctype = type
        discountRequest.mcTicketId = mcTicketId
        discountRequest.cancelDisctype = cancel
        discountRequest.items = items
        discountRequest.useTicketNum = nums
        discountRequest.useTicketPrice = money
        discountRequest.reasonId = reasonId
        discountRequest.reasonInfo = reasonInfo
        submitDiscount(authCode, authId, discountRequest, plan)
    }

    /**
     * Overwrites authCode and authId on the request, so a null argument clears any value set
     * earlier. It records the JSON, then sends unless plan is true. An ApiException posts the same
     * request object to discountFailure; other errors go to contentLiveData.
     */
    fun submitDiscount(
        authCode: String?,
        authId: Long?,
        discountRequest: DiscountRequest?,
        plan: Boolean = false
    ) {
        if (discountRequest != null) {
            discountRequest.authCode = authCode
        }
        if (discountRequest != null) {
            discountRequest.authId = authId
        }
        requestJson.set(Gson().toJson(discountRequest))
        if (plan) {
            return
        }
        // Unlike the other senders, no scheduler helper is applied here; the callbacks use
        // postValue, which LiveData accepts from any thread.
        apiService.applyDiscount(toRequestParam { discountRequest })
            .compose<String>(RxTransformers().getStringTransformer())
            .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    finishEvent.postValue(true)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ApiException) {
                        discountFailure.postValue(discountRequest)
                        errorMessage.postValue(e.message)
                    } else {
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                    }
                }
            })
    }

    // 抹零
    fun wipeZero(bsId: Long, status: Boolean) {
        // status true applies wipe zero and false cancels it, and the success message matches the
        // status. Both cases then post finishEvent.
        createBaseRequestParam { WipeZeroRequest(bsId, status) }
            .flatMap { it ->
                apiService.wipeZero(it)
            }
            .applyNullSchedulers()
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    if (status) {
                        showMessage("执行抹零成功")
                    } else {
                        showMessage("取消抹零成功")
                    }
                    finishEvent.postValue(true)
                }

                override fun onError(e: Throwable) {
                    // Overrides error handling without calling super: it hides loading itself and
                    // posts the mapped error.
                    hideLoading()
                    contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                }
            })
    }

    /**
     * A null item returns to the top level. The list is rebuilt with the current filter and set on
     * planItemsLiveData; onNext skips super.
     */
    fun selectGroup(item: DiscGroupItem?) {
        selectedGroupId = item?.id
        selectedGroupName.set(if (item == null) "" else item.name)
        createItemsObservable()
                .compose(RxTransformers().getSchedulerTransformer<List<Any>>())
                .subscribe(object : ToastLoadingObserver<List<Any>>(disposables, null) {
                    override fun onNext(t: List<Any>) {
                        planItemsLiveData.value = t
                    }
                })
    }

    private fun createItemsObservable(): Observable<List<Any>> {
        return Observable.create { e ->
            e.onNext(buildPlanItems())
            e.onComplete()
        }
    }

    /**
     * Returns false when already at the top level; otherwise it clears the group, rebuilds the
     * list and returns true.
     */
    fun clearGroupSelection(): Boolean {
        if (selectedGroupId == null) {
            return false
        }
        selectGroup(null)
        return true
    }

    /**
     * Either the local config switch or a server at version 1.4.0 or above enables the new
     * discount flow.
     */
    fun isNewDiscountEnabled(): Boolean {
        return ConfigStore.useNewDiscount() ||
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.0") >= 0
    }

}
