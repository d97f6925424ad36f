/*
 * Throws for a check-ticket response whose ticketType is 1 and passes any other response through
 * unchanged.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import cn.com.pelribex.cy7.http.bean.CheckTicketResponse

internal object TicketTypeFilter {

    fun filterTicket(result: CheckTicketResponse): CheckTicketResponse {
        if (result.ticketType == 1) {
            throw IllegalAccessException("请输入正确的代金券券号")
        } else {
            return result
        }
    }
}
