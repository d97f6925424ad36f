/*
 * Request data whose paywayList gets a fresh empty list per instance.
 */
package cn.com.pelribex.cy7.http.bean.request

data class TicketUseRequest(
    var bsId: Long,
    var payMoney: Double,
    var paywayId: Long,
    var pointId: Long,
    var paywayList: MutableList<TicketPayWay> = mutableListOf()
)
