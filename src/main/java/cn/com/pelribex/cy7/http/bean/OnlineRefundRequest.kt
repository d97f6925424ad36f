package cn.com.pelribex.cy7.http.bean

/**
 * 线上支付订单退款
 * @param bsId 商家Id
 * @param from 来源
 * @param orderId Pos系统消费订单号
 * @param money 退款金额
 * @param refundDetail 退款详情
 * @param refundTokenId 第三方订单号
 * @param tsPaywayId 支付渠道ID
 */
data class OnlineRefundRequest(
    val bsId: Long,
    val tsPaywayId: Long,
    val money: Double,
    val refundDetail: String,
    val from : Int = 1,
    val rfOrderId: String? = null,
    var orderId: String? = null,
    var refundTokenId: String? = null
)
