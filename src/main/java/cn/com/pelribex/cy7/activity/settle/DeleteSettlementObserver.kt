/*
 * Reacts to a request to delete a settlement method by choosing how much confirmation to ask for
 * before the model removes the pay way. A true flag in the pair gets a warning with a highlighted
 * status phrase. A false flag gets either a plain confirmation or none, depending on a config
 * switch. Every path that confirms ends in the same removePayWay call.
 */
package cn.com.pelribex.cy7.activity.settle

import android.arch.lifecycle.Observer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.ResourceUtils
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import kotlin.Pair

class DeleteSettlementObserver<T>(val fragment: SettleFragment): Observer<T> {
    override fun onChanged(t: T?) {
        // A null value throws, so the producer must always post a pair.
        val pair = t as Pair<Boolean, SelectPayWayBeanKt>? ?: throw NullPointerException()
        if (pair.first) {
            val spannableString = SpannableString("交易【已支付】,是否继续删除结算方式操作？\n 1.删除将会进行退款。\n 2.删除后可以重新添加结算方式并通过手工确认进行结算")
            val color = ForegroundColorSpan(ResourceUtils.getColor(R.color.redC93437))
            // Colours characters 2 to 6, the bracketed status phrase, in red; indices beyond the
            // message length would make setSpan throw.
            spannableString.setSpan(color, 2, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            fragment.showSpannedConfirmCancelDialog(spannableString, View.OnClickListener { fragment.baseModel.removePayWay(pair.second) }, null)
        }else{
            // When this switch is off, the pay way is removed at once with no dialog.
            if (ConfigStore.instance.backNoRefundEnabled()) {
                val payWay = pair.second
                val dlg = ConfirmCancelDialog.newInstance().apply {
                    setMessage(fragment.getString(R.string.delete_settlement_method, payWay.name))
                    setConfirmListener { fragment.baseModel.removePayWay(payWay) }
                    setCancelListener(null)
                }
                // Shown on the child fragment manager, so it is tied to this fragment.
                dlg.show(fragment.childFragmentManager, "ConfirmDialog")
            } else {
                fragment.baseModel.removePayWay(pair.second)
            }
        }
    }
}
