/*
 * Minus button for the auto-restore quantity in tvNum1.
 */
package cn.com.pelribex.cy7.activity.limit

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.utils.NumberFormatUtils

/**
 *  限量都恢复为减
 */
class LimitDecrementListener(private val binding: DialogLimitBinding): View.OnClickListener{
    override fun onClick(v: View) {
        // Values below 1 are left alone, so 0.5 stays 0.5 while 1 drops to 0, and this button
        // cannot make the field negative.
        if(binding.tvNum1.text.toString().toDouble() >= 1){
            binding.tvNum1.text = NumberFormatUtils.formatTwoDecimalsTrimmed(binding.tvNum1.text.toString().toDouble() - 1)
        }
    }

}
