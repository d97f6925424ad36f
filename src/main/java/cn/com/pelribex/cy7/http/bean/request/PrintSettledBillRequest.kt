/*
 * Request body that identifies a settled bill to print, with deviceType defaulting to 1.
 */
package cn.com.pelribex.cy7.http.bean.request

class PrintSettledBillRequest {
    var bsId: Long? = null
    var pointId: Long? = null
    var cashierId: Long? = null//收银员id
    var deviceType: Int = 1//设备类型
}
