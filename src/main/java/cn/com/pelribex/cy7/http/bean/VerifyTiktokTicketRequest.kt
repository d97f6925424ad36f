/*
 * Request body for verifying a ticket code, carrying the bill amounts, the chosen payment ways and
 * any ticket entries with it.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import java.util.Date

data class VerifyTiktokTicketRequest(
        var bsId: Long,
        var pointId: Long,
        var giveChange: Double,
        var lastTotal: Double,
        var ticketCode: String,
        var sort: Int = 0,
        var bsCode: String? = null,
        var count: Int? = null,
        var takeMoney: Double? = null
) {
    var bizDouyinTickets: MutableList<VerifyTiktokTicketBean>? = null
    var ticketCount: Int = 1
    var paywayList: MutableList<SelectPayWayBeanKt>? = ArrayList()
    /**
     * Set to the current epoch milliseconds whenever an instance is built, unless it is
     * overwritten later.
     */
    var modifyTime: Long? = Date().time
}
