/*
 * Request bean with an offline serial number and an order number, both optional.
 */
package cn.com.pelribex.cy7.http.bean.request

class QueueupInfoRequest {
    var offlineSerialNo: String? = null
    var orderNo: String? = null
}
