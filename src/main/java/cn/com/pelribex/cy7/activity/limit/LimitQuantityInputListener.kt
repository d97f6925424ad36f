/*
 * Opens an InputDialog prefilled with the current auto-restore quantity. On confirm, it writes the
 * entered value back into tvNum1.
 */
package cn.com.pelribex.cy7.activity.limit

import android.text.InputType
import android.view.View
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.views.InputDialog

/**
 * 限量都恢复为多少
 */
class LimitQuantityInputListener(private val binding: DialogLimitBinding,private val dialog: LimitDialog): View.OnClickListener{
    override fun onClick(v: View) {
        val inputDialog = InputDialog()
        inputDialog.setTitle("请输入品项数量")
        inputDialog.setDefaultValue(NumberFormatUtils.formatStringTwoDecimals(binding.tvNum1.text.toString()))
        // Decimal numbers can be typed here, because the decimal flag is set.
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        inputDialog.setCallback(object : InputDialog.InputCallback {
            override fun onConfirm(input: String) {
                // Input that BigDecimalUtils.isFloat rejects is dropped silently and tvNum1 keeps
                // its old text. ConfirmClickListener later parses whatever text is there.
                if(BigDecimalUtils.isFloat(input)){
                    binding.tvNum1.text = NumberFormatUtils.formatStringTwoDecimals(input)
                }
            }
        })
        // The input dialog is attached to the limit dialog's childFragmentManager, so it belongs
        // to that fragment.
        inputDialog.show(dialog.childFragmentManager, "InputDialog")
    }

}
