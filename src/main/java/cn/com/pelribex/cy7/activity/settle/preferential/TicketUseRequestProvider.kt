/*
 * Assembles a new TicketUseRequest each time it is invoked. Pay ways of type 506 are copied into
 * the pay-way list with their ticket counts, and the current pay way is appended last.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.bean.request.TicketPayWay
import cn.com.pelribex.cy7.http.bean.request.TicketUseRequest

class TicketUseRequestProvider(private val amount: Double, private val payWays: List<SelectPayWayBeanKt>?,
                               private val payWay: SettlePayWayBean,
                               private val orderId: Long,
                               private val billId: Long) : () -> TicketUseRequest {
    override fun invoke(): TicketUseRequest {
        return createRequest()
    }


    fun createRequest(): TicketUseRequest {
        val list = ArrayList<TicketPayWay>()

        // Each kept entry needs a non-null paywayId and name, or the !! throws.
        payWays?.filter { it.paywayTypeId == 506L }?.forEach {
            val ticketPayWay = TicketPayWay(it.paywayId!!, it.name!!, it.ticketNum)
            list.add(ticketPayWay)
        }

        // This entry is added even when payWays is null or empty, so the list always has at least
        // one item.
        val ticketPayWay = TicketPayWay(payWay.id, payWay.name)
        list.add(ticketPayWay)

        val ticketUseRequest = TicketUseRequest(orderId, amount, payWay.id, billId)
        ticketUseRequest.paywayList = list
        return ticketUseRequest
    }
}
