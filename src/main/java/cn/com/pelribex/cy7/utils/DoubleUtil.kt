package cn.com.pelribex.cy7.utils

/**
 * Exact double arithmetic under the names its callers use; the work is BigDecimalUtils'.
 */
object DoubleUtil {
    @JvmStatic fun add(v1: Double, v2: Double): Double = BigDecimalUtils.add(v1, v2)

    @JvmStatic fun sub(v1: Double, v2: Double): Double = BigDecimalUtils.subtract(v1, v2)

    @JvmStatic fun mul(v1: Double, v2: Double): Double = BigDecimalUtils.multiply(v1, v2)

    /** Two decimals, half up. */
    @JvmStatic fun div(v1: Double, v2: Double): Double = BigDecimalUtils.divideScaleTwo(v1, v2)
}
