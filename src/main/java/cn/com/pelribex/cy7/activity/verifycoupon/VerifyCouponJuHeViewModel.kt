/*
 * Looks up an aggregated coupon by its code, works out how many coupons may be applied and what
 * amount they cover, and submits the verification. queryTicket builds its request through
 * getCheckQueryRequest, and on success fills queryResultLive, ticketLive, couponType, multiUse and
 * maxCount, then calls refreshCount to seed countLive. The count then moves through increaseCount
 * and decreaseCount, both guarded by checkCount, while calcPayAmount turns it into payAmountLive.
 * verifyTicket sends either a pay-amount request when usePayAmount is set, or a single-item
 * request built from couponItem. The remaining helpers turn a CouponShowItem into JSON for an item
 * option screen and into ShopCardBean values, reading the same shared count and query state.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.databinding.ObservableField
import android.text.TextUtils
import cn.com.pelribex.cy7.AppConstants
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.CouponShowItem
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.JuHeCanAddItem
import cn.com.pelribex.cy7.http.bean.JuHeTicketBean
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketRequest
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketResponse
import cn.com.pelribex.cy7.http.bean.VerifyJuHeTicketRequest
import cn.com.pelribex.cy7.http.bean.VerifyJuHeTicketResponse
import cn.com.pelribex.cy7.http.bean.request.AddOrderItem
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DoubleUtil
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * Lets the subscribe calls below drop their returned values without a lint warning. need is the
 * upper bound on every covered amount computed here, and selectPayWay is JSON that
 * buildVerifyRequest parses into SettleViewMode.PayWayListHolder.
 */
@SuppressLint("CheckResult")
open class VerifyCouponJuHeViewModel(application: Application, val bsId: Long, private val pointId: Long,
                                     val need: Double, private val lastTotal: Double, private var selectPayWay: String?) : BaseViewModelKt(application) {

    val codeField = ObservableField<String>()

    private var ticketMode: Int = 1

    /**
     * Starts at 1 and is replaced by the first ticketAllParam entry on each successful query; an
     * empty list leaves the previous value in place.
     */
    var couponType: Int? = 1

    /**
     * Reset to need, formatted to two decimals, each time a different code is queried.
     */
    val amountText = ObservableField<String>()

    /**
     * Written only by calcPayAmount and always capped at need; checkCount and the pay-amount
     * verify request read it.
     */
    val payAmountLive = MutableLiveData<Double>()
    /**
     * Turned on by queryTicket when need is above zero and never turned off in this class, so it
     * stays on for later queries; it selects queryType 2 over 4 and the pay-amount branch of
     * buildVerifyRequest.
     */
    var usePayAmount = false
        private set

    /**
     * Number of coupons to apply; refreshCount seeds it, and increaseCount and decreaseCount
     * adjust it.
     */
    val countLive = MutableLiveData<Int>()

    val queryResultLive = MutableLiveData<QueryJuHeTicketResponse>()

    /**
     * Holds the first ticket of the last accepted query, tagged with the code that found it, so a
     * repeat of the same code is skipped.
     */
    var ticketLive = MutableLiveData<JuHeTicketBean>()
        private set

    /**
     * 是否可以多次使用
     * 根据couponType 计算的
     */
    var multiUse = false

    /**
     * 校验结果：是否传后台成功
     */
    val verifyResultLive = MutableLiveData<VerifyJuHeTicketResponse>()

    /**
     * Read once at construction; when on, checkCount and refreshCount ignore the per-item limit of
     * couponItem.
     */
    val noLimit = ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()

    /**
     * Orders items that are not sold out before sold-out ones, because false sorts before true;
     * sortWith keeps the original order inside each group. The casts make it usable only on
     * JuHeCanAddItem lists.
     */
    private class SelloutComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as JuHeCanAddItem).ifSellout == true, (o2 as JuHeCanAddItem).ifSellout == true)
        }
    }

    // 选择的券品项
    var couponItem: CouponShowItem? = null

    //行份数量限制
    var maxCount = 1

    //是否允许单品设置加做服务
    private var allowServeWay: Boolean = false

    /**
     * Does nothing, not even a warning, when code equals the search code of the current ticket.
     * Otherwise it resets amountText, may switch on usePayAmount, queries the service, and applies
     * the result.
     */
    fun queryTicket(code: String) {
        // 先判断券是否已经存在
        val exist = ticketLive.value
        // With no ticket yet, exist?.couponSearchContent is null, so any code goes on to a query.
        if (code != exist?.couponSearchContent) {
            amountText.set(need.formatNumberTwoDecimals())
            if (need > 0)
                // Set before getCheckQueryRequest runs, because that method reads it to pick
                // queryType.
                usePayAmount = true
            getCheckQueryRequest(code)
                    .flatMap {
                        service.queryJuHeTicket(it)
                    }.applyDataSchedulers().observeOn(preferences.io()).observeOn(preferences.ui())
                    .subscribe(object : ToastLoadingObserver<QueryJuHeTicketResponse>(disposables, loadingState) {
                        override fun onNext(respDto: QueryJuHeTicketResponse) {
                            super.onNext(respDto)
                            // Only code 1 counts as success; any other code shows the server
                            // message.
                            if (respDto.code == 1) {
                                respDto.data.ticketAllParam?.apply {
                                    // get(0)?. allows a null first entry, which also leaves
                                    // couponType null and makes the type check below fail.
                                    if (isNotEmpty()) couponType = get(0)?.couponType
                                }
                                // Only these five coupon types continue. couponType has already
                                // been overwritten at this point even when the type is rejected.
                                if (couponType == AppConstants.COUPON_TYPE_CASH
                                        || couponType == AppConstants.COUPON_TYPE_GROUP_MEAL
                                        || couponType == AppConstants.COUPON_TYPE_SINGLE_ITEM
                                        || couponType == AppConstants.COUPON_TYPE_CATEGORY
                                        || couponType == AppConstants.COUPON_TYPE_CLASS) {
                                    respDto.data.canAddItem?.apply {
                                        if (size > 1) {
                                            // Lists with zero or one entry are left as they are.
                                            sortWith(SelloutComparator<JuHeCanAddItem>())
                                        }
                                    }
                                    // Must be set before refreshCount, which branches on it first.
                                    multiUse = isCouponTypeMatch(couponType)
                                    queryResultLive.value = respDto
                                    database.itemDao().apply {
                                        respDto.data.ticketAllParam?.apply {
                                            if (isNotEmpty()) {
                                                // Set only when the list is non-empty; otherwise
                                                // ticketLive keeps the ticket from the previous
                                                // query.
                                                ticketLive.value = respDto.data.ticketAllParam!![0]
                                                // The stored code drives the repeat check in
                                                // queryTicket and becomes ticketCode in
                                                // buildVerifyRequest.
                                                ticketLive.value?.couponSearchContent = code
                                            }
                                        }
                                    }
                                    //可使用的券数量
                                    maxCount = respDto.data.canUseMaxCount ?: 0
                                    // Runs last because it reads maxCount, multiUse, ticketLive
                                    // and queryResultLive, all set just above.
                                    refreshCount()
                                } else {
                                    // queryResultLive and ticketLive keep their earlier values in
                                    // this case.
                                    showWarning.value = "不支持当前券类型"
                                }
                            } else {
                                // A null message shows as an empty warning.
                                showWarning.value = respDto.msg ?: ""
                            }
                        }
                    })
        }
    }

    /**
     * Wraps request creation in an Observable, so an empty code fails the same chain the service
     * call uses, and no request is sent.
     */
    private fun getCheckQueryRequest(code: String): Observable<QueryJuHeTicketRequest> {
        return Observable.create<QueryJuHeTicketRequest> {
            if (code.isNotEmpty()) {
                val request = QueryJuHeTicketRequest(bsId, code, 1)
                // usePayAmount decides the queryType; remainMoney always carries need.
                if (usePayAmount)
                    request.queryType = 2
                else
                    request.queryType = 4
                request.remainMoney = need
                it.onNext(request)
                it.onComplete()
            } else {
                // RxJava delivers an exception thrown inside create to the observer's onError
                // instead of letting it escape.
                throw IllegalArgumentException("请输入券号")
            }
        }
    }

    /**
     * Needs a queried ticket. In item mode, when usePayAmount is off, it also needs a selected
     * couponItem. Only code 1 posts the response to verifyResultLive; other codes show a toast.
     */
    fun verifyTicket() {
        val resultTicketBean = ticketLive.value

        when {
            resultTicketBean == null ->
                showWarning.value = "核销前请先验券"
            !usePayAmount && couponItem == null ->
                showWarning.value = "请先选择品项"
            else -> service.verifyJuHeTicket(buildVerifyRequest(resultTicketBean))
                    .compose(RxTransformers().getDataTransformer<VerifyJuHeTicketResponse>())
                    .subscribe(object : ToastLoadingObserver<VerifyJuHeTicketResponse>(disposables, loadingState) {
                        override fun onNext(respDto: VerifyJuHeTicketResponse) {
                            super.onNext(respDto)
                            when {
                                respDto.code != 1 -> showToast(respDto.msg ?: "")
                                else -> verifyResultLive.postValue(respDto)
                            }
                        }
                    })
        }
    }

    /**
     * Fills the fields shared by both modes, then branches on usePayAmount: a pay-amount request
     * with preset pay ways, or an item request priced by calcItemPrice.
     */
    private fun buildVerifyRequest(ticketBean: JuHeTicketBean): VerifyJuHeTicketRequest {
        return VerifyJuHeTicketRequest().also {
            it.bsId = bsId
            it.posId = ConfigStore.instance.getPosId()
            it.pointId = pointId
            it.ticketCode = ticketBean.couponSearchContent

            // Sends the full ticket list from the last query, not only the ticket passed in.
            it.ticketAllParam = queryResultLive.value?.data?.ticketAllParam

            it.ticketValue = ticketBean.discount
            // countLive.value may still be null here; it is passed as it is.
            it.ticketCount = countLive.value
            it.channel = ticketBean.channel.toString()

            if (usePayAmount) {
                it.verifyType = 2
                // The preset pay ways are numbered 1..n in their parsed order, and the coupon pay
                // way gets n+1. For example, two preset ways get 1 and 2, and the coupon entry
                // gets 3; with none it gets 1.
                var sort = 1
                selectPayWay?.let { list ->
                    if (list.isNotEmpty()) {
                        // A null or empty selectPayWay skips parsing, so only the coupon pay way
                        // is sent.
                        val holder = Gson().fromJson(list, SettleViewMode.PayWayListHolder::class.java)
                        holder.payWayList.forEach { payWay ->
                            payWay.sort_order = sort
                            sort++
                        }
                        it.paywayList.addAll(holder.payWayList)
                    }
                }
                // Both money fields fall back to 0.0 when calcPayAmount has not yet set
                // payAmountLive.
                it.paywayList.add(SelectPayWayBeanKt(paywayId = 839L, /* 核销券固定使用的支付方式 */
                        paywayTypeId = 509L,/* 支付方式类型：核销券 */
                        payway_name = ticketLive.value?.channelName ?: "",/* 支付方式名称：券号渠道的名称***团餐券/抖音券*** */
                        payMoney = payAmountLive.value ?: 0.0,
                        takeMoney = payAmountLive.value ?: 0.0, sort_order = sort));

                it.mealTotal = payAmountLive.value
                it.takeMoney = payAmountLive.value
                it.lastTotal = lastTotal

                // Sends the first countLive items of canUseItems, or one item when the count is
                // null. With a count of 2, entries 0 and 1 are sent.
                if (multiUse) {
                    queryResultLive.value?.data?.canUseItems?.apply {
                        if (isNotEmpty()) {
                            it.useItems = subList(0, countLive.value ?: 1)
                        }
                    }
                }
            } else {
                // verifyTicket rejects a null couponItem whenever usePayAmount is off, so this
                // branch always has one.
                val itemTotal = calcItemPrice(couponItem!!)

                // In item mode, mealTotal, takeMoney, lastTotal and the coupon pay way all carry
                // itemTotal; the constructor's lastTotal is not used.
                it.verifyType = 1
                it.mealTotal = itemTotal
                it.takeMoney = itemTotal
                it.lastTotal = itemTotal
                it.paywayList.add(SelectPayWayBeanKt(paywayId = 839,//核销券
                        paywayTypeId = 509,//支付方式大类，核销券
                        payway_name = ticketLive.value?.channelName ?: "",
                        payMoney = itemTotal, takeMoney = itemTotal, sort_order = 1))
                it.itemList = buildAddOrderItems()
            }
        }
    }

    /**
     * Expects countLive to be set already, as refreshCount does. A refused count leaves the value
     * unchanged, and checkCount shows the reason.
     */
    fun increaseCount() {
        if (checkCount(countLive.value!! + 1)) {
            countLive.value = countLive.value!! + 1
        }
    }

    /**
     * Stops at 1 without any message.
     */
    fun decreaseCount() {
        if (countLive.value!! > 1) {
            countLive.value = countLive.value!! - 1
        }
    }

    /**
     * 是否可多次使用
     */
    fun isCouponTypeMatch(couponType: Int?): Boolean = couponType == AppConstants.COUPON_TYPE_GROUP_MEAL
            || couponType == AppConstants.COUPON_TYPE_SINGLE_ITEM

    /**
     * 计算品项核销金额
     */
    private fun calcItemPrice(item: CouponShowItem): Double {
        // Prices the item as totalPrice plus makePrice, caps that at the ticket discount, then
        // multiplies by the count. For example, discount 20, totalPrice 15, makePrice 3 and count
        // 2 give min(20, 18) * 2 = 36.
        val shopCardBean = item.shopCardBean
        item.shopCardBean?.calMakePrice
        val itemPriceTmp = DoubleUtil.add(shopCardBean?.totalPrice ?: 0.0, shopCardBean?.makePrice ?: 0.0)
        return Math.min(ticketLive.value?.discount ?: 0.0, itemPriceTmp) * (countLive.value ?: 1)
    }

    /**
     * Always returns a list with exactly one AddOrderItem built from couponItem, with qty equal to
     * countLive.
     */
    private fun buildAddOrderItems(): List<AddOrderItem> {
        return arrayListOf<AddOrderItem>().also { itemList ->
            val item = AddOrderItem()
            val juHeCanAddItem = couponItem?.canAddItem
            item.itemId = juHeCanAddItem?.itemId?.toLong()
            item.itemSizeId = juHeCanAddItem?.itemSizeId?.toLong()
            item.qty = countLive.value?.toDouble() ?: 0.0
            // An itemType of 1 maps to 3; every other value, null included, maps to 1.
            item.itemType = if (juHeCanAddItem?.itemType == 1) 3 else 1

            // With no shop card, the details come from the coupon's linked item and the serve way
            // is forced to 0.
            if (null == couponItem?.shopCardBean) {
                couponItem?.canAddItem?.also { addItem ->
                    addItem.item?.also { canAddItem ->
                        item.auxiliaryUnitId = canAddItem.auxiliaryUnitId?.toLong()
                        item.auxiliaryUnitName = canAddItem.auxiliaryUnitName
                        item.isAdvanceWeighing = canAddItem.isAdvanceWeighing ?: false
                        item.isConfirmWeigh = canAddItem.isConfirmWeigh ?: false
                        item.isNotFollowAmount = canAddItem.isNotFollowAmount ?: false
                        item.itemName = canAddItem.itemName
                        item.unitId = canAddItem.unitId?.toLong()
                    }

                    item.serveWayId = 0
                }
            } else {
                couponItem?.shopCardBean?.also { serviceItem ->
                    item.apply {
                        // The card's own serve way is used only when it has no details; with
                        // details, each package entry carries its own serveWayId.
                        if (serviceItem.details == null) {
                            serveWayId = serviceItem.serveWayId
                        }
                        // Duplicate methods with the same id are dropped, keeping the first one.
                        methodList = serviceItem.methods?.distinctBy { it.id }?.toMutableList()
                        reasonId = serviceItem.reasonId
                        reasonInfo = serviceItem.reasonDesc
                        isPresentItem = serviceItem.isPresentItem
                        isConfirmWeigh = serviceItem.isConfirmWeigh
                        // Auxiliary unit data is copied only when the card supports it and quick
                        // mode is off; the same rule applies to each detail below.
                        if (serviceItem.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) {
                            auxiliaryUnitId = serviceItem.auxiliaryUnitId
                            auxiliaryUnitName = serviceItem.auxiliaryUnitName
                            auxiliaryUnitQty = serviceItem.auxiliaryUnitQty
                        }
                        isNotFollowAmount = serviceItem.isNotFollowAmount
                        serviceItem.details?.also { details ->
                            pkgList = ArrayList<AddOrderItem>()
                            details.forEach { detail ->
                                val orderItem = AddOrderItem(detail.id, detail.qty, detail.sizeId, detail.serveWayId)
                                orderItem.methodList = detail.methods?.distinctBy { it.id }?.toMutableList()
                                orderItem.apportionFlg = detail.isApportionFlg
                                if (detail.isSupportAuxiliaryUnit && !AppPrefs.isQuickModel()) {
                                    orderItem.auxiliaryUnitId = detail.auxiliaryUnitId
                                    orderItem.auxiliaryUnitName = detail.auxiliaryUnitName
                                    orderItem.auxiliaryUnitQty = detail.auxiliaryUnitQty
                                }
                                // Preset weighing data is copied only when the detail is
                                // pre-weighed, allows quantity edits, and the store setting is
                                // enabled.
                                if (detail.isAdvanceWeighing && detail.isEnableEasyDiskModifyQty && ConfigStore.instance.supportPresetWeighingEnabled()) {
                                    orderItem.isAdvanceWeighing = detail.isAdvanceWeighing
                                    orderItem.billNo = detail.billNo
                                }
                                orderItem.pkgClassId = detail.pkgClassId
                                pkgList!!.add(orderItem)
                            }
                        }
                    }
                }
            }

            itemList.add(item)
        }
    }

    /**
     * 校验传入的count是否校验通过
     */
    fun checkCount(usedCount: Int): Boolean {
        // Checks the rules in order: the count must be positive, then no more than canUseMaxCount,
        // which is 0 before any query, so every count is refused then. After that, multi-use
        // coupons are checked against the item pool or the item limit. Other coupons are refused
        // once the current payAmountLive already reaches need. For example, with need 50, discount
        // 20 and the pay amount recalculated after each change, counts 2 and 3 pass (40, then 50
        // capped), and a fourth is refused.
        var can = false
        val max = queryResultLive.value?.data?.canUseMaxCount ?: 0
        val itemPool = queryResultLive.value?.data?.canUseItems
        when {
            usedCount <= 0 ->
                showToast("券数量不能为" + usedCount)
            usedCount > max ->
                showToast("已超过当前可使用的券数")
            multiUse -> {
                if (usePayAmount) {
                    // In pay-amount mode, the count cannot exceed the number of usable items
                    // returned by the query.
                    if (usedCount > (itemPool?.size ?: 0)) {
                        showToast("最大使用数量不能超过菜品数量")
                    } else {
                        can = true;
                    }
                } else {
                    if (noLimit) {
                        can = true;
                    } else {
                        //检查限量
                        val ifLimit = couponItem?.canAddItem?.ifLimit
                        val limit = couponItem?.canAddItem?.limitCount
                        // A configured limit blocks any count above the limit. noLimit skips
                        // this check.
                        if (ifLimit == true && limit != null && usedCount > limit) {
                            showToast("该菜品限量" + limit.formatNumberTwoDecimals())
                        } else {
                            can = true;
                        }
                    }
                }
            }
            else -> {
                val payAmount = payAmountLive.value
                if (payAmount != null && payAmount >= need) {
                    showToast("最大使用数量不能超过待支付金额")
                } else {
                    can = true;
                }
            }
        }
        return can;
    }

    /**
     * Turns countLive, or 1 when null, into payAmountLive, capped at need. When a list is shorter
     * than the count, the value is left unchanged.
     */
    fun calcPayAmount() {
        val usedCount = countLive.value ?: 1
        when (couponType) {
            AppConstants.COUPON_TYPE_CATEGORY, AppConstants.COUPON_TYPE_CLASS ->
                queryResultLive.value?.data?.classTicketMoneyList?.apply {
                    if (this.size >= usedCount) {
                        var price = 0.0
                        // Category and class coupons add their per-coupon money in order and clamp
                        // at need after each step. For example, values 30 and 30 with need 50 and
                        // count 2 give 30, then 60, clamped to 50.
                        for (i in 0..(usedCount - 1)) {
                            price += this.get(i)
                            if (need < price) {
                                price = need
                            }
                        }
                        payAmountLive.value = price
                    }
                }
            else -> {
                if (multiUse) {
                    queryResultLive.value?.data?.canUseItems?.apply {
                        if (this.size >= usedCount) {
                            var price = 0.0
                            for (i in 0..(usedCount - 1)) {
                                price += this.get(i).lastSubtotal
                            }
                            payAmountLive.value = if (price > need) need else price
                        }
                        // This return leaves calcPayAmount whenever canUseItems exists, even when
                        // it is too short; only a null list falls through to the discount formula.
                        return
                    }
                }
                // For example, count 3, discount 20 and need 50 give 60, which is capped to 50.
                val itemPrice = usedCount * (ticketLive.value?.discount ?: 0.0)
                if (itemPrice > need)
                    payAmountLive.value = need
                else
                    payAmountLive.value = itemPrice
            }
        }
    }

    /**
     * Seeds countLive from the query: 0 when there is no ticket. For multi-use coupons it is the
     * usable-item or item-limit bound. For category and class coupons it is the coupon count that
     * reaches need. For any other type it is the discount-based count, each capped at maxCount.
     */
    fun refreshCount() {
        if (null != ticketLive.value) {
            when {
                multiUse -> {
                    if (usePayAmount) {
                        val ticketSize = queryResultLive.value?.data?.canUseItems?.size
                                ?: 0//优惠买单-->可使用品项
                        // Takes the smaller of the usable item count and maxCount; for example, 3
                        // items with maxCount 5 give 3.
                        countLive.value = if (ticketSize < maxCount) ticketSize else maxCount
                    } else {
                        val juHeCanAddItem = couponItem?.canAddItem
                        if (noLimit || juHeCanAddItem == null) {
                            countLive.value = maxCount
                        } else {
                            if (juHeCanAddItem.ifLimit == true && juHeCanAddItem.limitCount != null) {
                                val sysLimitCount = juHeCanAddItem.limitCount!!
                                // The limit is a decimal; the smaller of maxCount and the limit is
                                // truncated to Int.
                                countLive.value = (if (maxCount < sysLimitCount) maxCount else sysLimitCount).toInt()
                            } else {
                                countLive.value = maxCount
                            }
                        }
                    }
                }
                couponType == AppConstants.COUPON_TYPE_CATEGORY || couponType == AppConstants.COUPON_TYPE_CLASS -> queryResultLive.value?.data?.classTicketMoneyList?.also { list ->
                    var price = 0.0
                    // Walks classTicketMoneyList up to maxCount and stops at the first coupon
                    // whose running total reaches need. Example: values 30, 30, 30 with need 50
                    // gives a count of 2, because 30 stays under 50 and 60 goes over it. The walk
                    // stops at the end of a list shorter than maxCount.
                    for (i in 0 until minOf(maxCount, list.size)) {
                        price += list[i]
                        if (need <= price) {
                            countLive.value = i + 1
                            return
                        }
                    }
                    // When the running total never reaches need, the count is maxCount, even if
                    // the list held fewer entries.
                    countLive.value = maxCount
                } ?: run { countLive.value = 0 }
                else -> {
                    // Rounds up the number of coupons needed to cover need. For example, need 50
                    // and discount 20 give ceil(2.5) = 3, and maxCount 5 leaves 3. A null discount
                    // divides by 1.0, and a discount of 0 with a positive need gives
                    // Int.MAX_VALUE, which maxCount then caps.
                    val limit = Math.ceil(need / (ticketLive.value?.discount ?: 1.0)).toInt()
                    countLive.value = if (limit < maxCount) limit else maxCount
                }
            }
        } else {
            countLive.value = 0
        }
    }

    fun buildPrintText(couponShowItem: CouponShowItem): String? {
        val canAddItem = couponShowItem.canAddItem
        // A missing itemId looks up id 0.
        val item = database.itemDao().getItemById(canAddItem?.itemId?.toLong()
                ?: 0, 0)
        // The stored item is renamed and repriced from the coupon before serialization. The return
        // inside apply exits buildPrintText, so the warning below runs only when the item is not
        // found.
        item?.apply {
            name = couponShowItem.showName
            stdPrice = couponShowItem.canAddItem?.price
            return Gson().toJson(buildMultiParameter(this, couponShowItem).also {
                it.isForceDisableEatMore = true
                it.isForceOnlySize = true
                it.isForceHideNum = true
                it.isShowRawData = true
                // Selections already made on the shop card replace the defaults set by
                // buildMultiParameter.
                couponShowItem.shopCardBean?.let { card ->
                    it.selectedSizeId = card.sizeId
                    it.selectedMethods = card.methods
                    it.selectedServeWayId = card.serveWayId
                    it.selectedNum = card.qty
                    it.selectedAssistNum = card.auxiliaryUnitQty
                    it.selectedMaterialList = card.materialList
                }
            })
        }
        showWarning.postValue("未找到该菜品，请确认该菜品是否在品项档案中。")
        return null
    }

    /**
     * Maps preSettleList onto selectPayWay. Since isAssignableFrom also accepts supertypes, any
     * request for this class or one of its supertypes gets a new VerifyCouponJuHeViewModel.
     */
    class ViewModelFactory(private val bsId: Long,
                           private val pointId: Long,
                           private val needPay: Double,
                           private val lastTotal: Double,
                           private val preSettleList: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(VerifyCouponJuHeViewModel::class.java)) {
                return VerifyCouponJuHeViewModel(MyApplication.getInstance(), bsId, pointId,
                        needPay, lastTotal, preSettleList) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * qty follows countLive, or 1 when it is null. The serve way comes from the shop card when it
     * has one; otherwise the item's own serve way is used, but only when canUseServeWay allows it.
     */
    fun buildMultiParameter(item: RightItemBean, couponShowItem: CouponShowItem): MultiParameter {
        val parameter = MultiParameter()
        parameter.item = item
        parameter.id = item.id
        parameter.isForceOnlySize = true
        parameter.selectedSizeId = item.itemSizeId
        parameter.qty = (countLive.value ?: 1).toDouble()
        parameter.unitName = item.unitName
        parameter.minAddQty = item.minAddQty
        parameter.auxiliaryUnitId = item.auxiliaryUnitId
        parameter.auxiliaryUnitName = item.auxiliaryUnitName
        parameter.auxiliaryUnitQty = item.auxiliaryUnitQty
        parameter.enableEasyDiskModifyQty = item.isEnableEasyDiskModifyQty
        parameter.isPackage = item.isPackage
        parameter.unitName = item.unitName
        parameter.type = getItemMethodType(item)
        parameter.priceFlg = 0
        parameter.isNomalAdd = false
        parameter.isAdvanceWeighing = item.isAdvanceWeighing

        if (couponShowItem.shopCardBean?.serveWayId != null) {
            parameter.selectedServeWayId = couponShowItem.shopCardBean?.serveWayId
        } else {
            if (canUseServeWay()) {
                parameter.selectedServeWayId = item.serveWayId
            }
        }
        return parameter

    }

    /**
     * All four conditions must hold: quick mode off, server version at least 1.3.0, the
     * add-service setting on, and, when the per-point setting is on, allowServeWay as well.
     */
    private fun canUseServeWay(): Boolean = !AppPrefs.isQuickModel()
            && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0
            && ConfigStore.instance.addServiceWhenAddorderEnabled()
            && (!ConfigStore.instance.addServiceWhenAddOrderByPointEnabled() || allowServeWay)

    /**
     * Items with multi sizes give 1 or 2, depending on whether methods exist; items without multi
     * sizes give 3 when methods exist and -1 otherwise. queryMethods may run up to three times for
     * one item.
     */
    open fun getItemMethodType(item: RightItemBean): Int = when {
        item.enableMutiSize == 1 && queryMethods(item.id)?.run { size > 0 } == true -> 1/* 1 :有口味 */
        item.enableMutiSize == 1 && (queryMethods(item.id)?.size ?: 0) <= 0 -> 2/* 2 :单品多份 */
        item.enableMutiSize != 1 && queryMethods(item.id)?.run { size > 0 } == true -> 3/* 3 :只有口味 */
        else -> -1
    }

    /**
     * Requires a non-null itemId because of the !! operator.
     */
    open fun queryMethods(itemId: Long?): List<MakeMethod>? = database.itemMethodDao().getMethodByItemId(itemId!!)

    /**
     * qty prefers mainNum, then modifyNum, then 1.0. A missing size id becomes -1, and size, serve
     * way and methods come from the dialog result p.
     */
    fun buildShopCard(couponShowItem: CouponShowItem, p: MultiReturnParameter): ShopCardBean {
        val item = couponShowItem.canAddItem?.item
        return ShopCardBean(couponShowItem.canAddItem!!.itemId!!.toLong(),
                couponShowItem.canAddItem?.itemSizeId?.toLong() ?: -1, item?.name, 1.0, item?.price ?: 0.0, item?.unitName).apply {
            if (!TextUtils.isEmpty(p.auxiliaryNum)) {
                auxiliaryUnitQty = p.auxiliaryNum!!.toDouble()
            }
            auxiliaryUnitName = item?.auxiliaryUnitName
            auxiliaryUnitId = item?.auxiliaryUnitId?.toLong() ?: 0L
            if (!TextUtils.isEmpty(p.mainNum)) {
                qty = p.mainNum!!.toDouble()
            } else if (!TextUtils.isEmpty(p.modifyNum)) {
                qty = p.modifyNum!!.toDouble()
            } else {
                qty = 1.0
            }
            if (p.serveWayId != null) {
                serveWayId = p.serveWayId
                // The serve way name is looked up only when p carries a serve way id.
                serveWayName = getServeWayName(p.serveWayId)
            }
            p.multiSizeBean?.let { sizeBean ->
                sizeId = sizeBean.id
                sizeName = sizeBean.name
            }
            methods = p.makeMethods
            type = 4
            isConfirmWeigh = item?.isConfirmWeigh ?: false
        }

    }

    /**
     * Builds a package card whose quantity follows countLive, with sizeId -1, and id 0 when item
     * is null.
     */
    fun buildPkgShopCard(item: JuHeCanAddItem?): ShopCardBean {
        val pkgBaseInfo = item?.pkgBaseInfo
        val itemId = item?.itemId?.toLong() ?: 0
        return ShopCardBean().also {
            it.qty = (countLive.value ?: 1).toDouble()
            it.sizeId = -1
            it.id = itemId;
            it.name = pkgBaseInfo?.name
            it.unitId = pkgBaseInfo?.unitId?.toLong()
            it.price = item?.price ?: 0.0
        }
    }

    /**
     * A null id returns an empty string without a database lookup; the lookup itself may return
     * null.
     */
    fun getServeWayName(serveWayId: Long?): String? {
        if (serveWayId != null) {
            return database.serveWayDao().getServeWayNameById(serveWayId)
        }
        return ""
    }

    /**
     * Group meal coupons are labelled as set meal coupons when the ticket channel is 1, and as
     * group meal coupons otherwise; category and class coupons share one label.
     */
    fun getCouponTypeName(): String =
            when (couponType) {
                AppConstants.COUPON_TYPE_CASH -> "代金券"
                AppConstants.COUPON_TYPE_GROUP_MEAL -> {
                    if (ticketLive.value?.channel == 1)
                        "套餐券"
                    else
                        "团餐券"
                }
                AppConstants.COUPON_TYPE_SINGLE_ITEM -> "单品券"
                AppConstants.COUPON_TYPE_CATEGORY, AppConstants.COUPON_TYPE_CLASS -> "类别券"
                else -> "未知券"
            }

    /**
     * Multi-use coupons get one icon, and every other type gets the other.
     */
    fun getCouponIconRes(): Int = if (multiUse)
        R.drawable.ic_tuancanquan
    else
        R.drawable.ic_daijinjuan

}
