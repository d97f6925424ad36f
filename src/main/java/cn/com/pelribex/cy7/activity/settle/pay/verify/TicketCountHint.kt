/*
 * Builds the hint text showing how many tickets the customer can verify.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import cn.com.pelribex.cy7.http.bean.CheckTicketResponse

internal object TicketCountHint {

    fun toHint(checkTicketResponse: CheckTicketResponse): String {
        return "顾客共有" + "${checkTicketResponse.ticketCount}张券可验证"
    }
}
