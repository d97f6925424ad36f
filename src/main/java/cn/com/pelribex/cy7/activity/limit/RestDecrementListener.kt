/*
 * Minus button for the remaining count in tvNum.
 */
package cn.com.pelribex.cy7.activity.limit

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.utils.NumberFormatUtils

/**
 *  剩余份数减
 */
class RestDecrementListener(private val binding: DialogLimitBinding): View.OnClickListener{
    override fun onClick(v: View) {
        // Only values of 1 or more are lowered, so 3 becomes 2 while 0.4 stays put, and this
        // button cannot make the count negative.
        if(binding.tvNum.text.toString().toDouble() >= 1 ){
            binding.tvNum.text = NumberFormatUtils.formatTwoDecimalsTrimmed(binding.tvNum.text.toString().toDouble() - 1)
        }
    }

}
