/*
 * Holds the optional refund voucher number returned after an online refund.
 */
package cn.com.pelribex.cy7.http.bean

data class OnlineRefundResponse(
    val rfOrderId: String? = null//退款凭证号
)
