/*
 * Runs the check-then-redeem flow for a coupon code against a bill with needPay still owed.
 * queryTicket sends the code and, on success, fills queryResult, ticket, couponType, groupMeal and
 * maxCount. It then calls updateQuantity to pick a starting quantity. recalcPayAmount turns that
 * quantity into payAmount, and increaseQuantity or decreaseQuantity change it within
 * checkQuantity's rules. verifyCoupon builds its request from this same shared state, so a
 * successful query must come first. payFlag is set when needPay is above zero and chooses between
 * paying part of the bill with the coupon and adding a coupon item to the order; the item mode
 * needs couponItem chosen first.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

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
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function

import kotlin.math.ceil

/**
 * selectPayWay holds the pay ways already chosen as JSON; buildVerifyRequest parses it in pay
 * mode. The factory below passes its preSettleList here.
 */
open class XjdVerifyCouponJuHeViewModel(
    application: Application,
    val bsId: Long,
    private val pointId: Long,
    val needPay: Double,
    private val lastTotal: Double,
    private var selectPayWay: String?
) : BaseViewModelKt(application) {

    /**
     * Item chosen for item mode. verifyCoupon refuses to run without it when payFlag is false, and
     * buildVerifyRequest then dereferences it with !!.
     */
    var couponItem: CouponShowItem? = null
    /**
     * True only for group meal, single item and times card coupons, as set by queryTicket through
     * isTicketCouponType; applyPayTicket clears it.
     */
    var groupMeal = false
    /**
     * Only queryTicket sets it, to true when needPay is above zero; nothing in this class sets it
     * back to false.
     */
    var payFlag = false
        private set
    /**
     * Read only by isServeWayEnabled, and only when the per-point serve-way config is on.
     */
    private var serveWayAllowed = false
    /**
     * Upper bound for quantity, taken from canUseMaxCount after each successful query; 0 when the
     * response leaves it null.
     */
    var maxCount = 0
    private var pageIndex = 1
    /**
     * Replaced by the first ticketAllParam entry's couponType on each successful query; if that
     * list is empty, the previous value stays.
     */
    var couponType: Int? = null

    val codeField = ObservableField<String>()
    val priceField = ObservableField<String>()
    val payAmount = MutableLiveData<Double>()
    val quantity = MutableLiveData<Int>()
    val queryResult = MutableLiveData<QueryJuHeTicketResponse>()
    val ticket = MutableLiveData<JuHeTicketBean>()
    val verifyResult = MutableLiveData<VerifyJuHeTicketResponse>()
    /**
     * Read once at construction. When true, an item's limitCount is ignored by both updateQuantity
     * and checkQuantity.
     */
    val noLimit = ConfigStore.instance.allowAddOrderWhenLimitZeroEnabled()
    /**
     * Receives the whole query response in pay mode when a group-style coupon comes back with no
     * canUseItems.
     */
    val ticketResult = MutableLiveData<QueryJuHeTicketResponse>()

    /**
     * Defaults used before any query has answered.
     */
    init {
        couponType = 1
        maxCount = 1
    }

    /**
     * Derives payAmount from quantity, treating a null quantity as 1. Class coupons sum per-coupon
     * values, group coupons sum item subtotals, and other coupons multiply the ticket discount by
     * the count. Every branch is capped at needPay.
     */
    fun recalcPayAmount() {
        val count = quantity.getValue()
        val effectiveCount = count ?: 1

        // Adds the first N class values and caps the running total at needPay. For example, values
        // 20 and 15 with needPay 30 and quantity 2 give 20, then 35, which is capped to 30.
        if (couponType == AppConstants.COUPON_TYPE_CATEGORY || couponType == AppConstants.COUPON_TYPE_CLASS) {
            val classMoneyList = queryResult.getValue()?.data?.classTicketMoneyList ?: return
            // When the list is missing or shorter than the count, payAmount keeps its previous
            // value.
            if (classMoneyList.size < effectiveCount) return
            var total = 0.0
            for (index in 0 until effectiveCount) {
                total += classMoneyList[index]
                if (needPay < total) {
                    total = needPay
                }
            }
            payAmount.setValue(total)
            return
        }

        // Sums lastSubtotal over the first N canUseItems. If canUseItems is null, control falls
        // through to the discount calculation below.
        if (groupMeal) {
            val useItems = queryResult.getValue()?.data?.canUseItems
            if (useItems != null) {
                if (useItems.size < effectiveCount) return
                var subtotal = 0.0
                for (index in 0 until effectiveCount) {
                    subtotal += useItems[index].lastSubtotal
                }
                if (subtotal > needPay) {
                    subtotal = needPay
                }
                payAmount.setValue(subtotal)
                return
            }
        }

        // A missing ticket or discount gives 0. For example, 3 coupons at 25 is 75, which with
        // needPay 60 becomes 60.
        val subtotal = effectiveCount * (ticket.getValue()?.discount ?: 0.0)
        if (subtotal > needPay) {
            payAmount.setValue(needPay)
            return
        }

        payAmount.setValue(subtotal)
    }

    /**
     * Picks the starting quantity after a query from groupMeal, payFlag and couponType. It needs
     * maxCount, queryResult and ticket already set, which is why queryTicket calls it last.
     */
    fun updateQuantity() {
        val ticketValue = ticket.getValue()
        // No ticket means nothing to redeem, so quantity is reset to 0.
        if (ticketValue == null) {
            quantity.setValue(0)
            return
        }

        if (groupMeal) {
            // In pay mode the quantity is min(canUseItems size, maxCount). With no usable items, a
            // group-style coupon hands the response to ticketResult and leaves quantity unchanged.
            if (payFlag) {
                val useItemCount = queryResult.getValue()?.data?.canUseItems?.size ?: 0
                if (useItemCount == 0) {
                    if (couponType == AppConstants.COUPON_TYPE_GROUP_MEAL ||
                        couponType == AppConstants.COUPON_TYPE_SINGLE_ITEM ||
                        couponType == AppConstants.COUPON_TYPE_TIMES_CARD
                    ) {
                        // postValue delivers on the main thread later, not at once.
                        ticketResult.postValue(queryResult.getValue())
                        return
                    }
                }
                quantity.setValue(if (useItemCount < maxCount) useItemCount else maxCount)
                return
            }

            // Outside pay mode a times card always starts at one use.
            if (couponType == AppConstants.COUPON_TYPE_TIMES_CARD) {
                quantity.setValue(1)
                return
            }

            val item = couponItem?.canAddItem
            // A limited item caps quantity at its limitCount, truncated by toInt. For example,
            // limitCount 2.5 with maxCount 5 gives 2, and limitCount 8 with maxCount 5 gives 5.
            if (!noLimit && item != null && item.ifLimit == true && item.limitCount != null) {
                val limitCount = item.limitCount!!
                quantity.setValue(
                    if (maxCount.toDouble() < item.limitCount!!) maxCount else limitCount.toInt()
                )
                return
            }

            quantity.setValue(maxCount)
            return
        }

        // Takes just enough class coupons to cover needPay. For example, values 20, 20, 20 with
        // needPay 30 give 2, since the total 40 passes 30 at the second. If needPay is never
        // reached, all maxCount are used. The loop stops at the end of moneyList when it holds
        // fewer than maxCount entries.
        if (couponType == AppConstants.COUPON_TYPE_CATEGORY || couponType == AppConstants.COUPON_TYPE_CLASS) {
            val moneyList = queryResult.getValue()?.data?.classTicketMoneyList
            if (moneyList != null) {
                var total = 0.0
                var targetQuantity = 0
                for (index in 0 until minOf(maxCount, moneyList.size)) {
                    total += moneyList[index]
                    if (needPay <= total) {
                        targetQuantity = index + 1
                        break
                    }
                }
                if (targetQuantity == 0) {
                    targetQuantity = maxCount
                }
                quantity.setValue(targetQuantity)
                return
            }
            // Without a class money list the quantity is 0.
            quantity.setValue(0)
            return
        }

        // Uses enough coupons to cover needPay, capped at maxCount. For example, needPay 45 with
        // discount 20 gives ceil(2.25) = 3. A discount of 0 gives Infinity, which toInt turns into
        // Int.MAX_VALUE, so maxCount is used.
        val targetQuantity = ceil(needPay / (ticket.getValue()?.discount ?: 1.0)).toInt()
        quantity.setValue(if (targetQuantity < maxCount) targetQuantity else maxCount)
    }

    /**
     * Loads a ticket from a response handled elsewhere and switches to plain pay behaviour by
     * clearing groupMeal. The quantity is capped by that response's canUseMaxCount. queryResult
     * and maxCount are left as they were, and an empty ticketAllParam keeps the previous ticket.
     */
    fun applyPayTicket(response: QueryJuHeTicketResponse, code: String) {
        if (!response.data.ticketAllParam.isNullOrEmpty()) {
            ticket.setValue(response.data.ticketAllParam!![0])
            ticket.getValue()?.couponSearchContent = code
        }
        groupMeal = false
        val targetQuantity = ceil(needPay / (ticket.getValue()?.discount ?: 1.0)).toInt()
        val canUseMaxCount = response.data.canUseMaxCount ?: 0
        quantity.setValue(if (targetQuantity < canUseMaxCount) targetQuantity else canUseMaxCount)
    }

    /**
     * Fills the item picker's parameters from a local item and the current quantity, where null
     * quantity becomes 1.0. A serve way already on the coupon's shop card wins. Otherwise the
     * item's own serve way is used only when isServeWayEnabled allows it.
     */
    fun buildMultiParameter(item: RightItemBean, couponShowItem: CouponShowItem): MultiParameter {
        val parameter = MultiParameter()
        parameter.item = item
        parameter.id = item.getId()
        parameter.isForceOnlySize = true
        parameter.selectedSizeId = item.getItemSizeId()
        parameter.qty = quantity.getValue()?.toDouble() ?: 1.0
        parameter.unitName = item.getUnitName()
        parameter.minAddQty = item.getMinAddQty()
        parameter.auxiliaryUnitId = item.getAuxiliaryUnitId()
        parameter.auxiliaryUnitName = item.getAuxiliaryUnitName()
        parameter.auxiliaryUnitQty = item.getAuxiliaryUnitQty()
        parameter.enableEasyDiskModifyQty = item.isEnableEasyDiskModifyQty()
        parameter.isPackage = item.getIsPackage()
        parameter.unitName = item.getUnitName()
        parameter.type = getSelectType(item)
        parameter.priceFlg = 0
        parameter.isNomalAdd = false
        parameter.isAdvanceWeighing = item.isAdvanceWeighing
        if (couponShowItem.getShopCardBean()?.getServeWayId() != null) {
            parameter.selectedServeWayId = couponShowItem.getShopCardBean()?.getServeWayId()
            return parameter
        }

        if (isServeWayEnabled()) {
            parameter.selectedServeWayId = item.getServeWayId()
        }
        return parameter
    }

    /**
     * Returns 1 for multi-size with methods, 2 for multi-size without methods, 3 for single size
     * with methods, and -1 for neither. Each check repeats the method lookup, and a null lookup
     * counts as zero methods.
     */
    open fun getSelectType(item: RightItemBean): Int {
        if (item.getEnableMutiSize() == 1 && (getMakeMethods(item.getId())?.size ?: 0) > 0) {
            return 1
        }

        if (item.getEnableMutiSize() == 1 && (getMakeMethods(item.getId())?.size ?: 0) <= 0) {
            return 2
        }

        return if (item.getEnableMutiSize() != 1 && (getMakeMethods(item.getId())?.size ?: 0) > 0) 3 else -1
    }

    open fun getMakeMethods(itemId: Long?): List<MakeMethod>? {
        // A null itemId throws here because of the !!.
        return database.itemMethodDao().getMethodByItemId(itemId!!)
    }

    /**
     * A null id gives an empty name without touching the database.
     */
    fun getServeWayName(serveWayId: Long?): String {
        return if (serveWayId == null) "" else database.serveWayDao().getServeWayNameById(serveWayId)
    }

    /**
     * Off in quick mode. When the per-point config is on, it also needs serveWayAllowed.
     */
    private fun isServeWayEnabled(): Boolean {
        // Compares versions part by part as numbers: "1.10.0" ranks above "1.3.0".
        return !AppPrefs.isQuickModel() &&
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.0") >= 0 &&
            ConfigStore.instance.addServiceWhenAddorderEnabled() &&
            (!ConfigStore.instance.addServiceWhenAddOrderByPointEnabled() || serveWayAllowed)
    }

    /**
     * Turns the picker's result for a coupon item into a shop card of type 4. It throws if the
     * coupon has no canAddItem or itemId, and uses -1 as the size id when itemSizeId is missing.
     */
    fun buildShopCard(couponShowItem: CouponShowItem, p: MultiReturnParameter): ShopCardBean {
        val item = couponShowItem.getCanAddItem()
        val rightItem = item?.item
        val itemIdLong = couponShowItem.getCanAddItem()!!.itemId!!.toLong()
        val sizeIdLong = couponShowItem.getCanAddItem()?.itemSizeId?.toLong() ?: -1L
        val shopCardBean = ShopCardBean(
            itemIdLong,
            sizeIdLong,
            rightItem?.name,
            1.0,
            rightItem?.price ?: 0.0,
            rightItem?.unitName
        )

        if (!TextUtils.isEmpty(p.auxiliaryNum)) {
            shopCardBean.setAuxiliaryUnitQty(p.auxiliaryNum!!.toDouble())
        }
        shopCardBean.setAuxiliaryUnitName(rightItem?.auxiliaryUnitName)
        shopCardBean.setAuxiliaryUnitId(rightItem?.auxiliaryUnitId?.toLong() ?: 0L)
        // Quantity order is mainNum, then modifyNum, then 1.0, replacing the 1.0 passed to the
        // constructor.
        if (!TextUtils.isEmpty(p.mainNum)) {
            shopCardBean.setQty(p.mainNum!!.toDouble())
        } else if (!TextUtils.isEmpty(p.modifyNum)) {
            shopCardBean.setQty(p.modifyNum!!.toDouble())
        } else {
            shopCardBean.setQty(1.0)
        }
        if (p.serveWayId != null) {
            shopCardBean.setServeWayId(p.serveWayId)
            shopCardBean.setServeWayName(getServeWayName(p.serveWayId))
        }
        // A chosen size replaces the size id taken from the coupon item.
        if (p.multiSizeBean != null) {
            shopCardBean.setSizeId(p.multiSizeBean!!.id)
            shopCardBean.setSizeName(p.multiSizeBean!!.name)
        }
        shopCardBean.setMethods(p.makeMethods)
        shopCardBean.setType(4)
        shopCardBean.setConfirmWeigh(rightItem?.isConfirmWeigh ?: false)
        return shopCardBean
    }

    /**
     * Serialises picker parameters with Gson for a coupon item. It looks the item up locally by
     * itemId, using 0 when missing; if that fails, it posts a hint and returns null.
     */
    fun buildItemJson(couponShowItem: CouponShowItem): String? {
        val item = couponShowItem.getCanAddItem()
        val rightItem = database.itemDao().getItemById(item?.itemId?.toLong() ?: 0L, 0)
        if (rightItem == null) {
            hintLiveData.postValue("未找到该菜品，请确认该菜品是否在品项档案中。")
            return null
        }

        // Shows the coupon's name and price instead of the stored ones.
        rightItem.setName(couponShowItem.getShowName())
        rightItem.setStdPrice(couponShowItem.getCanAddItem()?.price)
        val parameter = buildMultiParameter(rightItem, couponShowItem)
        parameter.isForceDisableEatMore = true
        parameter.isForceOnlySize = true
        parameter.isForceHideNum = true
        parameter.isShowRawData = true
        val shopCardBean = couponShowItem.getShopCardBean()
        // Pre-fills the earlier choices from an existing shop card, overriding the serve way that
        // buildMultiParameter chose.
        if (shopCardBean != null) {
            parameter.selectedSizeId = shopCardBean.getSizeId()
            parameter.selectedMethods = shopCardBean.getMethods()
            parameter.selectedServeWayId = shopCardBean.getServeWayId()
            parameter.selectedNum = shopCardBean.getQty()
            parameter.selectedAssistNum = shopCardBean.getAuxiliaryUnitQty()
            parameter.selectedMaterialList = shopCardBean.getMaterialList()
        }
        return Gson().toJson(parameter)
    }

    /**
     * Builds a shop card from package info with size id -1. Quantity comes from the current
     * quantity or 1.0, the id is 0 when itemId is missing, and the price is 0.0 when the price is
     * missing.
     */
    fun buildCardFromCanAdd(canAddItem: JuHeCanAddItem?): ShopCardBean {
        val packageInfo = canAddItem?.pkgBaseInfo
        val itemIdLong = canAddItem?.itemId?.toLong() ?: 0L
        val shopCardBean = ShopCardBean()
        shopCardBean.setQty(quantity.getValue()?.toDouble() ?: 1.0)
        shopCardBean.setSizeId(-1L)
        shopCardBean.setId(itemIdLong)
        shopCardBean.setName(packageInfo?.name)
        shopCardBean.setUnitId(packageInfo?.unitId?.toLong())
        shopCardBean.setPrice(canAddItem?.price ?: 0.0)
        return shopCardBean
    }

    /**
     * Checks rules in order and shows a message for the first one broken. The local maxCount comes
     * from canUseMaxCount, so before any query every positive count is rejected.
     */
    fun checkQuantity(currentQuantity: Int): Boolean {
        val maxCount = queryResult.getValue()?.data?.canUseMaxCount ?: 0
        val effortItems = queryResult.getValue()?.data?.canUseItems

        if (currentQuantity <= 0) {
            showMessage("券数量不能为$currentQuantity")
            return false
        }

        if (currentQuantity > maxCount) {
            showMessage("已超过当前可使用的券数")
            return false
        }

        if (groupMeal) {
            if (payFlag) {
                // Pay-mode group coupons map one coupon to one usable item, so the count cannot
                // exceed canUseItems.
                if (currentQuantity > (effortItems?.size ?: 0)) {
                    showMessage("最大使用数量不能超过菜品数量")
                    return false
                }
            } else if (!noLimit) {
                val itemLimitCount = couponItem?.canAddItem?.limitCount
                if (couponItem?.canAddItem?.ifLimit == true && itemLimitCount != null &&
                    currentQuantity.toDouble() > itemLimitCount.toDouble()
                ) {
                    showMessage("该菜品限量${itemLimitCount.formatNumberTwoDecimals()}")
                    return false
                }
            }
        } else if (payAmount.getValue() != null && payAmount.getValue()!! >= needPay) {
            showMessage("最大使用数量不能超过待支付金额")
            return false
        }

        return true
    }

    /**
     * Per-unit value is totalPrice plus makePrice, capped at the ticket discount, then times
     * quantity, where null quantity is 1. For example, 30 + 5 with discount 25 gives 25, and
     * quantity 2 gives 50. A missing shop card counts as 0.
     */
    private fun calcItemTotal(canAddItem: CouponShowItem): Double {
        val shopCard = canAddItem.getShopCardBean()
        canAddItem.getShopCardBean()?.getCalMakePrice()

        val singleTotal = BigDecimalUtils.add(shopCard?.totalPrice ?: 0.0, shopCard?.makePrice ?: 0.0)
        val singlePrice = singleTotal.coerceAtMost(ticket.getValue()?.discount ?: 0.0)
        return (quantity.getValue() ?: 1) * singlePrice
    }

    /**
     * Fills the fields shared by both modes. The pay branch returns early, and the rest builds the
     * item-mode request.
     */
    private fun buildVerifyRequest(ticketValue: JuHeTicketBean): VerifyJuHeTicketRequest {
        val request = VerifyJuHeTicketRequest()
        request.bsId = bsId
        request.posId = ConfigStore.instance.getPosId()
        request.pointId = pointId
        request.ticketCode = ticketValue.couponSearchContent
        request.ticketAllParam = queryResult.getValue()?.data?.ticketAllParam
        request.ticketValue = ticketValue.discount
        request.ticketCount = quantity.getValue()
        request.channel = ticketValue.channel.toString()

        if (payFlag) {
            request.verifyType = 2
            var sortOrder = 1
            val payWayList = selectPayWay
            // Renumbers the earlier pay ways from 1 so the coupon's pay way can follow them. For
            // example, two earlier pay ways get 1 and 2, and the coupon gets 3.
            if (!payWayList.isNullOrEmpty()) {
                val selectPayWayHolder = Gson().fromJson(payWayList, SettleViewMode.PayWayListHolder::class.java)
                for (payWay in selectPayWayHolder.payWayList) {
                    payWay.sort_order = sortOrder
                    sortOrder++
                }
                request.paywayList.addAll(selectPayWayHolder.payWayList)
            }

            request.paywayList.add(
                SelectPayWayBeanKt(
                    null,
                    839L,
                    509L,
                    null,
                    payAmount.getValue() ?: 0.0,
                    payAmount.getValue() ?: 0.0,
                    0,
                    payway_name = ticket.getValue()?.channelName ?: "",
                    sort_order = sortOrder
                )
            )
            request.mealTotal = payAmount.getValue()
            request.takeMoney = payAmount.getValue()
            request.lastTotal = lastTotal

            // subList returns a view of the response list, and it throws if quantity exceeds the
            // list's size.
            if (groupMeal) {
                val useItems = queryResult.getValue()?.data?.canUseItems
                if (useItems != null && useItems.isNotEmpty()) {
                    request.useItems = useItems.subList(0, quantity.getValue() ?: 1)
                }
            }
            return request
        }

        // Safe to dereference only because verifyCoupon refuses to call this without couponItem
        // when payFlag is false. Meal total, take money and last total are all the item total.
        val itemTotal = calcItemTotal(couponItem!!)
        request.verifyType = 4
        request.mealTotal = itemTotal
        request.takeMoney = itemTotal
        request.lastTotal = itemTotal
        request.paywayList.add(
            SelectPayWayBeanKt(
                null,
                839L,
                509L,
                null,
                itemTotal,
                itemTotal,
                0,
                payway_name = ticket.getValue()?.channelName ?: "",
                sort_order = 1
            )
        )
        request.itemList = buildOrderItems()
        return request
    }

    /**
     * Always returns a one-element list. itemType becomes 3 when the coupon item's itemType is 1,
     * and 1 otherwise.
     */
    private fun buildOrderItems(): List<AddOrderItem> {
        val item = AddOrderItem()
        val couponCanAddItem = couponItem?.getCanAddItem()
        item.itemId = couponCanAddItem?.itemId?.toLong()
        item.itemSizeId = couponCanAddItem?.itemSizeId?.toLong()
        item.qty = quantity.getValue()?.toDouble() ?: 0.0
        item.itemType = if (couponCanAddItem?.itemType == 1) 3 else 1

        // With no shop card, fields come from the coupon item's own item data, and the serve way
        // is 0.
        if (couponItem?.getShopCardBean() == null) {
            val canAddItem = couponItem?.getCanAddItem()
            if (canAddItem != null) {
                if (canAddItem.item != null) {
                    item.auxiliaryUnitId = canAddItem.item!!.auxiliaryUnitId?.toLong()
                    item.auxiliaryUnitName = canAddItem.item!!.auxiliaryUnitName
                    item.isAdvanceWeighing = canAddItem.item!!.isAdvanceWeighing ?: false
                    item.isConfirmWeigh = canAddItem.item!!.isConfirmWeigh ?: false
                    item.isNotFollowAmount = canAddItem.item!!.isNotFollowAmount ?: false
                    item.itemName = canAddItem.item!!.itemName
                    item.unitId = canAddItem.item!!.unitId?.toLong()
                }
                item.serveWayId = 0L
            }
            return java.util.ArrayList(java.util.Arrays.asList(item))
        }

        val shopCardBean = couponItem!!.getShopCardBean()!!
        // A package's serve ways go on its details instead, so the top-level serve way is set only
        // for non-packages.
        if (shopCardBean.getDetails() == null) {
            item.serveWayId = shopCardBean.getServeWayId() ?: 0L
        }
        if (shopCardBean.getUnitId() != null) {
            item.unitId = shopCardBean.getUnitId()
        } else {
            item.unitId = couponItem?.getCanAddItem()?.item?.unitId?.toLong()
        }

        // 做法按 id 去重
        var methods: MutableList<MakeMethod>? = null
        val sourceMethods = shopCardBean.getMethods()
        if (sourceMethods != null) {
            val idSet = java.util.HashSet<Any?>()
            // HashSet.add is false for a repeat id, so the first method with each id is kept.
            methods = sourceMethods.filter { method -> idSet.add(method.id) }.toMutableList()
        }
        item.methodList = methods
        val methodList = item.methodList
        if (methodList != null) {
            // filter keeps the same MakeMethod objects, so setVprice also changes the methods held
            // by the shop card.
            for (method in methodList) {
                method.setVprice(method.raisePrice)
            }
        }

        item.reasonId = shopCardBean.getReasonId()
        item.reasonInfo = shopCardBean.getReasonDesc()
        item.isPresentItem = shopCardBean.isPresentItem
        item.isConfirmWeigh = shopCardBean.isConfirmWeigh
        // Auxiliary units are sent only when supported and not in quick mode.
        if (shopCardBean.isSupportAuxiliaryUnit() && !AppPrefs.isQuickModel()) {
            item.auxiliaryUnitId = shopCardBean.getAuxiliaryUnitId()
            item.auxiliaryUnitName = shopCardBean.getAuxiliaryUnitName()
            item.auxiliaryUnitQty = shopCardBean.getAuxiliaryUnitQty()
        }
        item.isNotFollowAmount = shopCardBean.isNotFollowAmount
        val details = shopCardBean.getDetails()
        // Each package detail becomes its own entry in pkgList, with methods deduplicated the same
        // way.
        if (details != null) {
            item.pkgList = java.util.ArrayList<AddOrderItem>()
            var index = 0
            for (detail in details) {
                val transItem = AddOrderItem(detail.id, detail.qty, detail.sizeId, detail.serveWayId)
                var detailMethods: MutableList<MakeMethod>? = null
                val sourceDetailMethods = detail.methods
                if (sourceDetailMethods != null) {
                    val detailMethodIds = java.util.HashSet<Any?>()
                    detailMethods = sourceDetailMethods.filter { method -> detailMethodIds.add(method.id) }.toMutableList()
                }
                transItem.methodList = detailMethods
                val transMethodList = transItem.methodList
                if (transMethodList != null) {
                    for (method in transMethodList) {
                        method.setVprice(method.raisePrice)
                    }
                }
                transItem.apportionFlg = detail.isApportionFlg
                if (detail.isSupportAuxiliaryUnit() && !AppPrefs.isQuickModel()) {
                    transItem.auxiliaryUnitId = detail.auxiliaryUnitId
                    transItem.auxiliaryUnitName = detail.auxiliaryUnitName
                    transItem.auxiliaryUnitQty = detail.auxiliaryUnitQty
                }
                // Preset weighing data goes out only when the detail, its easy quantity edit and
                // the config all allow it.
                if (detail.isAdvanceWeighing && detail.isEnableEasyDiskModifyQty &&
                    ConfigStore.instance.supportPresetWeighingEnabled()
                ) {
                    transItem.isAdvanceWeighing = detail.isAdvanceWeighing
                    transItem.billNo = detail.billNo
                }

                transItem.unitId = detail.unitId
                transItem.pkgClassId = detail.pkgClassId
                item.pkgList!!.add(transItem)
                index++
            }
        }
        return java.util.ArrayList(java.util.Arrays.asList(item))
    }

    /**
     * quantity must already be set, or the !! throws. payAmount is not recomputed here.
     */
    fun increaseQuantity() {
        if (checkQuantity(quantity.getValue()!! + 1)) {
            quantity.setValue(quantity.getValue()!! + 1)
        }
    }

    fun decreaseQuantity() {
        // Keeps quantity at one or more.
        if (quantity.getValue()!! > 1) {
            quantity.setValue(quantity.getValue()!! - 1)
        }
    }

    /**
     * Re-entering the current ticket's code does nothing. Otherwise it sets payFlag before the
     * request is built, because createQueryRequest reads it when subscribed.
     */
    fun queryTicket(code: String) {
        if (code == ticket.getValue()?.couponSearchContent) {
            return
        }

        priceField.set(needPay.formatNumberTwoDecimals())
        if (needPay > 0.0) {
            payFlag = true
        }

        // An empty code makes createQueryRequest fail with an error instead of emitting a request.
        // The later observeOn decides the thread that onNext runs on.
        createQueryRequest(code)
            .flatMap(object : Function<QueryJuHeTicketRequest, Observable<BaseResponse<QueryJuHeTicketResponse>>> {
                override fun apply(request: QueryJuHeTicketRequest): Observable<BaseResponse<QueryJuHeTicketResponse>> {
                    return apiService.queryJuHeTicket(request)
                }
            })
            .applyDataSchedulers()
            .observeOn(preferences.io())
            .observeOn(preferences.ui())
            .subscribe(object : ToastLoadingObserver<QueryJuHeTicketResponse>(disposables, loadingState) {
                override fun onNext(response: QueryJuHeTicketResponse) {
                    super.onNext(response)
                    // Only code 1 counts as success; any other code shows the response's message.
                    if (response.code == 1) {
                        if (!response.data.ticketAllParam.isNullOrEmpty()) {
                            couponType = response.data.ticketAllParam?.get(0)?.couponType
                        }
                        // For an unsupported type, queryResult and ticket keep their old values.
                        if (couponType != AppConstants.COUPON_TYPE_CASH &&
                            couponType != AppConstants.COUPON_TYPE_GROUP_MEAL &&
                            couponType != AppConstants.COUPON_TYPE_SINGLE_ITEM &&
                            couponType != AppConstants.COUPON_TYPE_CATEGORY &&
                            couponType != AppConstants.COUPON_TYPE_CLASS &&
                            couponType != AppConstants.COUPON_TYPE_TIMES_CARD
                        ) {
                            hintLiveData.setValue("不支持当前券类型")
                            return
                        }
                        val canAddItems = response.data.canAddItem
                        // Moves sold-out items to the end of the response's own list, in place.
                        if (canAddItems != null && canAddItems.size > 1) {
                            canAddItems.sortWith(CanAddItemComparator())
                        }
                        groupMeal = isTicketCouponType(couponType)
                        queryResult.setValue(response)
                        database.itemDao()

                        if (!response.data.ticketAllParam.isNullOrEmpty()) {
                            ticket.setValue(response.data.ticketAllParam!![0])
                            ticket.getValue()?.couponSearchContent = code
                        }

                        // maxCount must be set before updateQuantity reads it.
                        maxCount = response.data.canUseMaxCount ?: 0
                        updateQuantity()
                    } else {
                        hintLiveData.setValue(response.msg ?: "")
                    }
                }
            })
    }

    /**
     * 套餐券、单品券和次卡按菜品核销
     */
    fun isTicketCouponType(couponType: Int?): Boolean {
        // A null type gives false.
        return couponType == AppConstants.COUPON_TYPE_GROUP_MEAL ||
            couponType == AppConstants.COUPON_TYPE_SINGLE_ITEM ||
            couponType == AppConstants.COUPON_TYPE_TIMES_CARD
    }

    fun verifyCoupon() {
        val ticketValue = ticket.getValue()
        if (ticketValue == null) {
            hintLiveData.setValue("核销前请先验券")
            return
        }

        // Pay mode needs only the ticket; item mode also needs a chosen item.
        if (!payFlag && couponItem == null) {
            hintLiveData.setValue("请先选择品项")
            return
        }

        apiService.verifyJuHeTicket(buildVerifyRequest(ticketValue))
            .compose(RxTransformers().getDataTransformer<VerifyJuHeTicketResponse>())
            .subscribe(object : ToastLoadingObserver<VerifyJuHeTicketResponse>(disposables, loadingState) {
                override fun onNext(response: VerifyJuHeTicketResponse) {
                    super.onNext(response)
                    if (response.code == 1) {
                        // postValue delivers the result on the main thread later.
                        verifyResult.postValue(response)
                    } else {
                        showMessage(response.msg ?: "")
                    }
                }
            })
    }

    private fun createQueryRequest(code: String): Observable<QueryJuHeTicketRequest> {
        // The request is built at subscription, so it reads payFlag at that point. require turns
        // an empty code into an IllegalArgumentException that is passed to onError.
        return Observable.create(object : ObservableOnSubscribe<QueryJuHeTicketRequest> {
            override fun subscribe(emitter: ObservableEmitter<QueryJuHeTicketRequest>) {
                require(code.length > 0) { "请输入券号" }
                val request = QueryJuHeTicketRequest(bsId, code, 1)
                // The query type follows the mode, mirroring verifyType 2 and 4 in
                // buildVerifyRequest.
                if (payFlag) {
                    request.queryType = 2
                } else {
                    request.queryType = 4
                }
                request.remainMoney = needPay
                request.queryPosition = 1
                emitter.onNext(request)
                emitter.onComplete()
            }
        })
    }

    fun getCouponTypeName(): String {
        return when (couponType) {
            AppConstants.COUPON_TYPE_CASH -> "代金券"
            // Group meal coupons get a different label when the ticket's channel is 1.
            AppConstants.COUPON_TYPE_GROUP_MEAL -> if (ticket.getValue()?.channel == 1) "套餐券" else "团餐券"
            AppConstants.COUPON_TYPE_SINGLE_ITEM -> "单品券"
            AppConstants.COUPON_TYPE_CATEGORY -> "类别券"
            AppConstants.COUPON_TYPE_CLASS -> "类别券"
            AppConstants.COUPON_TYPE_TIMES_CARD -> "次卡"
            else -> "未知券"
        }
    }

    fun getCouponIcon(): Int {
        return if (groupMeal) R.drawable.ic_tuancanquan else R.drawable.ic_daijinjuan
    }

    class ViewModelFactory(
        private val bsId: Long,
        private val pointId: Long,
        private val needPay: Double,
        private val lastTotal: Double,
        private val preSettleList: String?
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked but holds whenever the requested class accepts this ViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(XjdVerifyCouponJuHeViewModel::class.java)) {
                // preSettleList becomes the constructor's selectPayWay.
                return XjdVerifyCouponJuHeViewModel(
                    MyApplication.getInstance(),
                    bsId,
                    pointId,
                    needPay,
                    lastTotal,
                    preSettleList
                ) as T
            }
            // Thrown for any class this factory cannot build.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
