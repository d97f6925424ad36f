/*
 * Limits the amount field to two decimal places and shows the remaining balance, which is the view
 * model's balance minus the typed amount.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo

import android.text.Editable

import cn.com.pelribex.cy7.databinding.PayYaZuoVipBinding
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.SimpleTextWatcher

class BalanceWatcher(private val binding: PayYaZuoVipBinding) : SimpleTextWatcher() {
    override fun afterTextChanged(edt: Editable) {
        val input = edt.toString()
        val index: Int = input.indexOf(".")
        // 小数点后最多保留两位
        if (index >= 0) {
            // For "12.345" the dot is at index 2 and 6-2-1=3 digits follow, so delete(5,6) leaves
            // "12.34". The edit fires the watcher again, which then updates the balance text.
            if (input.length - index - 1 > 2) {
                edt.delete(index + 3, index + 4)
                return
            }
        }
        val balance: Double = binding.viewModel!!.balance()
        var out = balance
        // An empty field or a lone "." shows the full balance unchanged.
        if ("." != input) {
            if (input.isNotEmpty()) {
                out = balance - input.toDouble()
            }
        }
        binding.viewModel!!.balanceText.set(
            "可用余额" + NumberFormatUtils.formatTwoDecimalsTrimmed(
                out
            )
        )
    }

}
