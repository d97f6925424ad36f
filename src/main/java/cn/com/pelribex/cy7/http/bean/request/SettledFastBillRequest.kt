/*
 * Data-class request for settling one bsId; deviceType and type default to 1.
 */
package cn.com.pelribex.cy7.http.bean.request

data class SettledFastBillRequest(
        var bsId: Long,
        var deviceType: Int = 1,
        var type: Int = 1
)
