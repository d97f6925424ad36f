/*
 * Voucher record with a helper that builds its display price.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

data class Voucher(var ticketName: String, var ticket_code: String, var ticket_count: Int, var ticket_type: Int, var ticket_value: Double) {
    /**
     * Puts the ￥ sign in front of ticket_value as formatted by formatNumberTwoDecimals.
     */
    fun getGetTicketShowValue(): String {
        return "￥" + ticket_value.formatNumberTwoDecimals()
    }
}
