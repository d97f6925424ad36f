/*
 * Handles the auto-restore switch. It records the choice on the shared ItemLimit and shows or
 * hides the restore section.
 */
package cn.com.pelribex.cy7.activity.limit

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.views.SwitchTextView

/**
 *  自动恢复开关
 */
class AutoRestoreSwitchListener(private val binding: DialogLimitBinding,private var itemLimit: ItemLimit,private val limit: SelloutLimitBean): SwitchTextView.OnSwitchChangedListener {
    override fun onSwitchChanged(status: String, isChecked: Boolean) {
        if(isChecked){
            itemLimit.isAutoRestore = true
            binding.ll.visibility = View.VISIBLE
            // Each time the switch turns on, tvNum1 and the radio group are refilled from the
            // original bean, so edits made before it was switched off are lost.
            if(limit.limitQuantity == 0.0){
                binding.tvNum1.text = "0"
            }else{
                binding.tvNum1.text = NumberFormatUtils.formatStringTwoDecimals(limit.limitQuantity.toDouble().toString())
            }
            // Checking a button here also reaches RestoreTypeChangeListener, which rewrites
            // itemLimit.type when the selection changes.
            if(limit.type.toInt() == 1){
                binding.rgOptions.check(R.id.rb_current)
            }else{
                binding.rgOptions.check(R.id.rb_today)
            }
        }else{
            itemLimit.isAutoRestore = false
            binding.ll.visibility = View.GONE
        }
    }

}
