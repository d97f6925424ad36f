package cn.com.pelribex.cy7.activity.addorder

/**
 * 提供费率数据。
 */
interface ChargeRateProvider {

    /**
     * 根据 ID 返回费率。
     */
    fun getChargeRate(tnmType: Long): Double
}
