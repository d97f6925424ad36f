/*
 * Handles the result of a refund-eligibility check for a pay way. If an online refund is allowed,
 * it opens a refund dialog; otherwise it does nothing. The dialog's callbacks lead back to the
 * model, either removing the pay way or refreshing after a refund.
 */
package cn.com.pelribex.cy7.activity.settle

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.activity.settle.refund.RefundDialog
import cn.com.pelribex.cy7.activity.settle.refund.RefundListener
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.bean.CanOnlineRefundResponse
import kotlin.Pair

class RefundObserver<T>(val fragment: SettleFragment): Observer<T> {
    override fun onChanged(t: T?) {
        // A null value throws NullPointerException.
        val pair = t as Pair<CanOnlineRefundResponse, SelectPayWayBeanKt>? ?: throw NullPointerException()
        if (pair.first.onlinePayRefund) {//线上
            val dialog = RefundDialog.newInstance(
                    pair.second,
                    fragment.baseModel.payMoney - fragment.baseModel.orderTotal,
                    fragment.baseModel.bsId,
                    pair.first.refundDetail
            )
            dialog.listener = object : RefundListener {
                override fun onConfirm() {
                    // Confirm removes the pay way.
                    fragment.baseModel.removePayWay(pair.second)
                }

                override fun onRefundSuccess() {
                    // Success only triggers the refresh.
                    fragment.baseModel.refreshAfterRefund()
                }
            }
            dialog.show(fragment.childFragmentManager, "RefundDialog")
        }
    }
}
