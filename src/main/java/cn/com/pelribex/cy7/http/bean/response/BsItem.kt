/*
 * Models a billed line item and builds display text from its amounts. totalMoney and remark format
 * temp_last_subtotal and the price breakdown. showRemark tells whether that breakdown adds
 * anything beyond the unit price. disc_scale links two ways of editing the discount: setDisc takes
 * a percentage, and setLastTotal works back from a target total. lastTotal then shows disc_scale
 * times temp_last_subtotal.
 */
package cn.com.pelribex.cy7.http.bean.response

import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import java.math.BigDecimal
import java.math.RoundingMode

class BsItem(
        val id: Long,
        var disc_fix: Double,//固定金额折扣
        val disc_money: Double,//会员卡抵扣余额
        var disc_scale: Double,//折扣比率 0.5 代表 5折
        val disc_type: Int,
        val is_can_discount: Boolean,//1为可以打折
        val item_code: String,
        val item_id: String,
        val item_name: String,
        val item_size_id: String,
        val item_type: Int,
        val last_item_price: Double,
        val last_make_fee: Double, //选规格的加价
        val last_price: Double,
        val last_qty: Double, //数量
        var last_subtotal: Double, // 总金额
        var temp_last_subtotal: Double,//数量*单价＝小计
        val member_money: Double,
        var sub_total: Double,

        // 增加明细加价
        val pkgFlg: Int,  // 是否有修改明细
        val pkgRaisePrice: Double, // 明细实际加价
        val pkgRaisePriceTotal: Double, // 明细加价小计
        val pkg_type: Int,
        val present_money: Double
) {
    val totalMoney: String
        get() = temp_last_subtotal.formatNumberTwoDecimals()

    val remark: String
        get() {
            // Terms are appended in a fixed order: unit price, quantity, detail raise, make fee.
            // Each optional term is left out under the same conditions that showRemark checks.
            val buffer = StringBuffer("注：" + last_item_price.formatNumberTwoDecimals())
            if (last_qty != 1.0) {
                buffer.append("*" + last_qty.formatNumberTwoDecimals())
            }
            if (pkgFlg == 1 && pkgRaisePriceTotal != 0.0) {
                buffer.append("+（明细加价）" + pkgRaisePriceTotal.formatNumberTwoDecimals())
            }
            if (last_make_fee != 0.0) {
                buffer.append("+（做法加价）" + last_make_fee.formatNumberTwoDecimals())
            }
            return buffer.toString()
        }

    fun showRemark() = last_qty != 1.0 || (pkgFlg == 1 && pkgRaisePriceTotal != 0.0) || last_make_fee != 0.0

    val disValue: String
        get() = (disc_scale * 100).formatNumberTwoDecimals()

    fun setDisc(scale: String?) {
        if (scale.isNullOrBlank()) {
            disc_scale = 0.0
        } else {
            // The percentage is turned into a fraction rounded half-up to four places, so "85"
            // becomes 0.85. Non-numeric text throws NumberFormatException.
            disc_scale = BigDecimal(scale).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP).toDouble()
        }
    }

    val lastTotal: String
        get() = BigDecimalUtils.multiply(disc_scale, temp_last_subtotal).formatNumberTwoDecimals()

    val showName: String
        get() = item_name

    fun setLastTotal(total: String) {
        // A zero subtotal leaves no ratio to take, so the scale is cleared. Otherwise the scale is
        // the total divided by temp_last_subtotal.
        if (temp_last_subtotal == 0.0) {
            disc_scale = 0.0
        } else {
            disc_scale = BigDecimalUtils.divideScaleFour(total.toDouble(), temp_last_subtotal)
        }
    }
}
