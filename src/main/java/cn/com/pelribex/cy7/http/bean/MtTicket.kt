/*
 * Mutable ticket record whose numbers start at zero and whose texts start empty.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * 美团券使用项目。
 */
class MtTicket {
    var ticket_count = 0
    var ticket_type = 0
    var ticket_value = 0.0
    var ticketName = ""
    var name = ""
    var ticket_code = ""
}
