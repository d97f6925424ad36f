package cn.com.pelribex.cy7.utils

/**
 * Exact double arithmetic under the names its callers use; the work is BigDecimalUtils'.
 */
object DoubleUtil {
    @JvmStatic fun add(v1: Double, v2: Double): Double = BigDecimalUtils.add2(v1, v2)

    @JvmStatic fun sub(v1: Double, v2: Double): Double = BigDecimalUtils.subtract2(v1, v2)

    @JvmStatic fun mul(v1: Double, v2: Double): Double = BigDecimalUtils.multiply2(v1, v2)

    @JvmStatic fun multiply2(v1: Double, v2: Double): Double = BigDecimalUtils.multiply2(v1, v2)

    /** Two decimals, half up. */
    @JvmStatic fun div(v1: Double, v2: Double): Double = BigDecimalUtils.divide2(v1, v2)

    @JvmStatic fun divide(v1: Double, v2: Double): Double = BigDecimalUtils.divide2(v1, v2)
}
