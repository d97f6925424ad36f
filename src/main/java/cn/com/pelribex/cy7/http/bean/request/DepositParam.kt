package cn.com.pelribex.cy7.http.bean.request

/**
 * 充值实体
 */
class DepositParam(
    /**
     * 充值规则id
     */
    var id: Long? = null,
    /**
     * 本次缴纳押金金额
     */
    var payMoney: Double? = null,
    /**
     * 支付方式ID
     */
    var paywayId: Long? = null,
    /**
     * 支付方式名称
     */
    var paywayName: String? = null
)
