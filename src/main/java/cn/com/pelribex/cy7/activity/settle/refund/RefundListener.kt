/*
 * RefundDialog calls onConfirm for full refunds and onRefundSuccess after partial ones succeed.
 */
package cn.com.pelribex.cy7.activity.settle.refund

interface RefundListener {
    fun onRefundSuccess()
    fun onConfirm()
}
