/*
 * Mutable request built from a type plus optional name, price and fee flag; the remaining fields
 * get defaults.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * stdPrice 标准金额
 * feeType 服务费类型
 * feePercentage 百分比
 * isRelaCount 是否同菜品数量一致
 * isNeedFee 是否需要服务费
 */
class UpdateTempMethodRequest(type: Int,
                              name: String? = null,
                              stdPrice: Double? = null,
                              isNeedFee: Boolean? = null) {
    var type = type
    var name = name
    var stdPrice = stdPrice
    var isNeedFee = isNeedFee
    /**
     * Not a constructor parameter, so it stays null until assigned.
     */
    var feePercentage: Double? = null
    var isRelaCount: Boolean? = null
    /**
     * Starts at 1 whatever the constructor receives; reassign it to send another type.
     */
    var feeType: Int = 1
}
