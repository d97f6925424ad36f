package cn.com.pelribex.cy7.http.bean.request

import java.io.Serializable

/**
 * @describe: 支付方式
 */
data class PayWayDto(
    var id: Long? = null,
    var depositId: Long? = null,            //押金id
    var paywayId: Long? = null,            //支付方式id
    var paywayName: String? = "",
    var payMoney: Double? = 0.0,        //支付金额
    var sortOrder: Int? = null,
    var pwBank: PwBank? = null
):Serializable
