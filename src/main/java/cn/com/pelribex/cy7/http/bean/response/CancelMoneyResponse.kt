/*
 * Refund holder: offlineRefundFlg is non-null and defaults to false, and both money fields start
 * at zero even though they are nullable.
 */
package cn.com.pelribex.cy7.http.bean.response

class CancelMoneyResponse {


    var offlineRefundFlg: Boolean = false
    var onLineCancelPayWayName: String? = null
    var refundDetail: String? = null
    var onLineCancelMoney: Double? = 0.0
    var offLineCancelMoney: Float? = 0.0f
}
