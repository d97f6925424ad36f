/*
 * Receives the make-up, resettle and chargeback choices made in MoreBillPopupWindow.
 */
package cn.com.pelribex.cy7.activity.bill

interface BillPopupListener {
    fun onMakeUp()

    fun onResettle()

    fun onChargeback()
}
