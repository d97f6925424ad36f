/*
 * Plus button for the auto-restore quantity. It adds 1 to tvNum1 with no upper bound, so 2.5
 * becomes 3.5 before formatting.
 */
package cn.com.pelribex.cy7.activity.limit

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.utils.NumberFormatUtils

/**
 *  限量都恢复为加
 */
class LimitIncrementListener(private val binding: DialogLimitBinding): View.OnClickListener{
    override fun onClick(v: View) {
        binding.tvNum1.text = NumberFormatUtils.formatTwoDecimalsTrimmed(binding.tvNum1.text.toString().toDouble() + 1)
    }

}
