package cn.com.pelribex.cy7.http.bean.request

/**
 * Payment status query; id is the payment order ID and defaults to null.
 */
class DepositScancodePaystate(
    /**
     * id	Long	支付单对应的Id
     */
    var id: Long? = null
)
