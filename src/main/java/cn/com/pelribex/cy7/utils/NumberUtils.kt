package cn.com.pelribex.cy7.utils

/**
 * Number display helpers the ordering screens call (AddOrderViewModel, ItemPageActivity); they render
 * through NumberFormatUtils.
 */
object NumberUtils {

    /** Money text with two decimals ("12.50"); null reads as 0. */
    @JvmStatic
    fun toMoney(value: Double?): String = NumberFormatUtils.formatMoney(value ?: 0.0)

    /** A number with at most two decimals and no trailing zeros ("1.5", "0"). */
    @JvmStatic
    fun format(value: Number?): String = NumberFormatUtils.formatTwoDecimalsTrimmed(value?.toDouble() ?: 0.0)
}
