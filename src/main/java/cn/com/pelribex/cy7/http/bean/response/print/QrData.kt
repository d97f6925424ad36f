/*
 * Pairs a payment URL with its remark text, both defaulting to empty.
 */
package cn.com.pelribex.cy7.http.bean.response.print

class QrData {
    var payUrl: String = ""
    var payRemark: String = ""
}
