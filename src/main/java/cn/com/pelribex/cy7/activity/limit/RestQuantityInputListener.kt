/*
 * Lets the user type the remaining count. An InputDialog opens with tvNum's current value, accepts
 * decimals, and replaces tvNum's text on confirm.
 */
package cn.com.pelribex.cy7.activity.limit

import android.text.InputType
import android.view.View
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.views.InputDialog

/**
 * 剩余份数输入
 */
class RestQuantityInputListener(private val binding: DialogLimitBinding,private val dialog: LimitDialog): View.OnClickListener{
    override fun onClick(v: View) {
        val inputDialog = InputDialog()
        inputDialog.setTitle("请输入品项数量")
        inputDialog.setDefaultValue(NumberFormatUtils.formatStringTwoDecimals(binding.tvNum.text.toString()))
        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        inputDialog.setCallback(object : InputDialog.InputCallback {
            override fun onConfirm(input: String) {
                // Text that fails isFloat is ignored and tvNum keeps its old value.
                // ConfirmClickListener still rejects negative counts on its own.
                if(BigDecimalUtils.isFloat(input)){
                    binding.tvNum.text = NumberFormatUtils.formatStringTwoDecimals(input)
                }

            }
        })
        // The input dialog is hosted by the limit dialog's childFragmentManager under the tag
        // "InputDialog".
        inputDialog.show(dialog.childFragmentManager, "InputDialog")
    }

}
