/*
 * Holds the chosen coupon count and derives the amounts shown for one payment method. init sets
 * maxPayable to the smaller of the amount due and the usable amount, then starts at one coupon.
 * Each count change goes through setQuantity or selectQuantity. Both check maxNum, set qty and
 * then call recalculate. recalculate multiplies the count by the coupon value and treats any part
 * above maxPayable as an amount that gives no change. toSelectPayWay repeats the same arithmetic
 * to build the result bean that the activity returns.
 */
package cn.com.pelribex.cy7.activity.settle.pay.coupon

import android.app.Application
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import java.math.BigDecimal
import kotlin.math.min

class CouponViewModel(application: Application, need: Double,canuse: Double,settlePayWayBean: SettlePayWayBean,maxNum : Int) : BaseViewModel(application) {

    private val needAmount = need

    private val canUseAmount = canuse

    private val payWay = settlePayWayBean

    private val maxNum = maxNum

    /**
     * Upper bound for what the coupons may pay. Any coupon value above this bound becomes the
     * no-change amount.
     */
    private val maxPayable: Double

    val payWayName = ObservableField<String>()
    val needPayText = ObservableField<String>()
    val ticketValueText = ObservableField<String>()
    val quantityText = ObservableField<String>()
    val canUseText = ObservableField<String>()
    val payMoneyText = ObservableField<String>()
    val noChangeText = ObservableField<String>()

    /**
     * Current coupon count. It is set in init through setQuantity(1), and every later read uses
     * `!!`.
     */
    val qty = ObservableField<Int>()

    init {
        payWayName.set(payWay.name)
        ticketValueText.set(payWay.showTicketValue)
        quantityText.set(maxNum.toString())
        needPayText.set("￥" + formatNumberTwoDecimals(needAmount))
        canUseText.set("￥" + formatNumberTwoDecimals(canUseAmount))
        maxPayable = min(needAmount,canUseAmount)
        setQuantity(1)
    }

    private fun recalculate() {
        // Values are turned into BigDecimal through their strings, so that decimal amounts such as
        // 0.1 keep their written value.
        val payMoney = BigDecimal.valueOf(qty.get()!!.toLong())
        .multiply(BigDecimal(payWay.ticketValue.toString()))

        // The part of the coupons' value above the payable amount gives no change
        var noGiveChange = payMoney.subtract(BigDecimal(maxPayable.toString()))
        if (noGiveChange < BigDecimal.valueOf(0)){
            noGiveChange = BigDecimal.valueOf(0)
        }

        // A whole coupon of excess is not allowed, so the count steps back by one and recalculates
        // through setQuantity. Example: ticketValue 50, maxPayable 120. Four coupons give 200 with
        // 80 excess, so the count drops to 3, which gives 150: pay 120, no change 30.
        if (noGiveChange >= BigDecimal(payWay.ticketValue.toString())){
            showMessage("不找零金额超过券面值")
            setQuantity(qty.get()!! -1)
            return
        }

        payMoneyText.set("￥" + formatNumberTwoDecimals(payMoney.subtract(noGiveChange)))
        noChangeText.set("￥" + formatNumberTwoDecimals(noGiveChange))
    }

    /**
     * Going over maxNum only shows a message and leaves qty unchanged.
     */
    fun increaseQuantity() {
        setQuantity(qty.get()!!+1)
    }

    private fun setQuantity(quantity: Int) {
        if (quantity > maxNum) {
            showMessage("券使用张数超出可使用张数")
            return
        }
        qty.set(quantity)
        recalculate()
    }

    /**
     * This is used for typed-in counts. It caps the count by the amount due, not by maxPayable,
     * and a count lower than one is not checked here.
     */
    fun selectQuantity(quantity: Int) {
        if (quantity > maxNum) {
            showMessage("券使用张数超出可使用张数")
            return
        }
        // Limits the quantity to the number of coupons needed to cover the amount due
        val excess : Int
        // Example: needAmount 120, ticketValue 50. The remainder is 20, so the cap is 2 + 1 = 3,
        // and an entry of 5 becomes 3. With needAmount 100 the division is exact and the cap is 2.
        if (BigDecimal(needAmount.toString()).remainder(BigDecimal(payWay.ticketValue.toString())).compareTo(BigDecimal.valueOf(0)) == 0){
            excess = quantity - (BigDecimal(needAmount.toString()).divide(BigDecimal(payWay.ticketValue.toString())).toInt())
            if (excess > 0){
                qty.set(BigDecimal(needAmount.toString()).divide(BigDecimal(payWay.ticketValue.toString())).toInt())
            }else{
                qty.set(quantity)
            }
        }else{
            excess = quantity - ((BigDecimal(needAmount.toString()).divideToIntegralValue(BigDecimal(payWay.ticketValue.toString())).toInt()) + 1)
            if (excess > 0){
                qty.set(BigDecimal(needAmount.toString()).divideToIntegralValue(BigDecimal(payWay.ticketValue.toString())).toInt() + 1)
            }else{
                qty.set(quantity)
            }
        }
        // recalculate may still lower the count further if the capped value passes maxPayable by a
        // full coupon.
        recalculate()

    }

    fun decreaseQuantity() {
        // The count never goes below one through this path.
        if (qty.get()!! > 1) {
            setQuantity(qty.get()!! - 1)
        }
    }

    /**
     * Despite its name, this returns a View visibility: GONE when maxNum equals Int.MAX_VALUE, and
     * VISIBLE otherwise.
     */
    fun getInputType(): Int {
        return if (maxNum == Int.MAX_VALUE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


    fun toSelectPayWay(): SelectPayWayBeanKt {

        val payMoney = BigDecimal.valueOf(qty.get()!!.toLong())
                .multiply(BigDecimal(payWay.ticketValue.toString()))
        var noGiveChange = payMoney.subtract(BigDecimal(maxPayable.toString()))
        if (noGiveChange < BigDecimal.valueOf(0)){
            noGiveChange = BigDecimal.valueOf(0)
        }


        return SelectPayWayBeanKt().apply {
            name = payWay.name
            paywayId = payWay.id
            paywayTypeId = payWay.typeId.toLong()
            ticketNum = qty.get()
            ticketValue = payWay.ticketValue.toString()
            // payMoney and takeMoney both hold the coupon total minus the no-change part, which is
            // the amount actually applied.
            this.payMoney = payMoney.subtract(noGiveChange).toDouble()
            takeMoney = payMoney.subtract(noGiveChange).toDouble()
            noGiveChan = noGiveChange.toDouble()
            isUseAlone = payWay.isUseAlone
            isEnableTicketClass = payWay.isEnableTicketClass
        }
    }


}
