/*
 * Response holder; useNum and usePrice default to 0.0, message empty.
 */
package cn.com.pelribex.cy7.http.bean.request

class TicketUseResponse {
    var useNum: Double = 0.0
    var usePrice: Double = 0.0
    var message: String? = ""
}
