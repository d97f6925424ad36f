/*
 * Plus button for the remaining count. It parses tvNum, adds 1 with no upper limit, and writes the
 * formatted result back.
 */
package cn.com.pelribex.cy7.activity.limit

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.utils.NumberFormatUtils

/**
 * 剩余加
 */
class RestIncrementListener(private val binding: DialogLimitBinding): View.OnClickListener{
    override fun onClick(v: View) {
        binding.tvNum.text = NumberFormatUtils.formatTwoDecimalsTrimmed(binding.tvNum.text.toString().toDouble() + 1)
    }

}
