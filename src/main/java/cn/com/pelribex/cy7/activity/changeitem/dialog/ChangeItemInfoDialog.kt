/*
 * Shows a dialog for changing one order item's quantity and, when the item has an auxiliary unit,
 * its auxiliary quantity, then reports both numbers to an OnConfirmListener. newInstance stores
 * the item in the arguments bundle. initView reads the item back, wires the buttons and the two
 * number fields, and hands the item to ChangeItemInfoViewModel, which holds the limits and the
 * current values. Typed numbers go through InputDialog into the view model's setters. Confirm asks
 * the view model's isValid and, only if that passes, reads the shown text and calls the listener
 * before dismissing.
 */
package cn.com.pelribex.cy7.activity.changeitem.dialog

import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.DialogChangeItemInfoBinding
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.InputDialog

class ChangeItemInfoDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProviders.of(this@ChangeItemInfoDialog, null).get(ChangeItemInfoViewModel::class.java)
    }

    companion object Factory {
        private var itemKey = "item"

        fun newInstance(item: QueryOrderItems): ChangeItemInfoDialog {
            val b = Bundle()
            b.putParcelable(itemKey, item)
            val infoDialog = ChangeItemInfoDialog()
            infoDialog.arguments = b
            return infoDialog
        }
    }

    override fun initView() {
        val b = binding as DialogChangeItemInfoBinding
        val vm = viewModel as ChangeItemInfoViewModel
        // Only an instance built by newInstance has this argument; the double bang throws for any
        // other.
        val item = arguments!!.getParcelable<QueryOrderItems>(itemKey)!!
        b.viewModel = vm
        b.btnCancel.setOnClickListener(View.OnClickListener { dismiss() })
        b.btnConfirm.setOnClickListener(View.OnClickListener {
            if (vm.isValid) {
                if (listener != null) {
                    // The values come from the displayed text, which the view model has already
                    // clamped and formatted, not from the view model fields. The listener is
                    // optional: with none set, Confirm still dismisses after a passing check.
                    val qtyNum = b.tvNum.text.toString().toDouble()
                    var preNum = 0.0
                    // Without an auxiliary unit the auxiliary field is not read and 0.0 is
                    // reported.
                    if (item.auxiliaryUnitId != 0L) {
                        preNum = b.tvNumPre.text.toString().toDouble()
                    }
                    listener!!.onConfirm(qtyNum,
                                         preNum)
                }
                dismiss()
            }
        })
        b.tvTotalNum.text = item.lastQty.formatNumberTwoDecimals() + "(" + item.unitName + ")"
        b.tvTotalPreNum.text = item.auxiliaryUnitQty.formatNumberTwoDecimals() + "(" + item.auxiliaryUnitName + ")"

        b.tvNum.setOnClickListener {
            val inputDialog = InputDialog()
            inputDialog.setTitle("请输入数量")
            inputDialog.setDefaultValue("")
            // The main quantity accepts decimals, while the auxiliary field below allows whole
            // numbers only. Input that BigDecimalUtils.isFloat rejects is dropped without changing
            // the value.
            inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            inputDialog.setCallback(object : InputDialog.InputCallback {
                override fun onConfirm(value: String) {
                    if (BigDecimalUtils.isFloat(value)) {
                        vm.setQty(java.lang.Double.valueOf(value))
                    }
                }
            })

            inputDialog.show(childFragmentManager, "InputDialog")
        }
        b.tvNumPre.setOnClickListener {
            val inputDialog = InputDialog()
            inputDialog.setTitle("请输入数量")
            inputDialog.setDefaultValue("")
            inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER)
            inputDialog.setCallback(object : InputDialog.InputCallback {
                override fun onConfirm(value: String) {
                    if (BigDecimalUtils.isFloat(value)) {
                        vm.setAuxQty(java.lang.Double.valueOf(value))
                    }
                }
            })
            inputDialog.show(childFragmentManager, "InputDialog")
        }

        b.tvName.text = item.itemName
        //预称重商品，或数量不超过1且带套餐明细时，数量输入等操作不可用
        val isDisabled = item.isAdvanceWeighing || item.lastQty <= 1 && item.pkgs?.size ?: 0 >= 1
        if (isDisabled) {
            b.btnSub.isEnabled = false
            b.tvNum.isEnabled = false
            b.btnAdd.isEnabled = false
            b.tvNumPre.isEnabled = false
        } else {
            b.btnSub.isEnabled = true
            b.tvNum.isEnabled = true
            b.btnAdd.isEnabled = true
            b.tvNumPre.isEnabled = true
        }
        b.executePendingBindings()
        // setItem runs last and sets the maximums that setQty, setAuxQty and isValid compare
        // against; until then both maximums are 0.
        vm.setItem(item)


    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogChangeItemInfoBinding {
        return DialogChangeItemInfoBinding.inflate(inflater)
    }

    /**
     * The listener lives only on this instance and is not stored in the arguments bundle.
     */
    var listener: OnConfirmListener? = null

    // ChangeItemActivity sets it under this name.
    fun setOnConfirmListener(l: OnConfirmListener?) { listener = l }

    interface OnConfirmListener {
        /**
         * num is the main-unit quantity and preNum the auxiliary one, which is 0.0 when the item
         * has no auxiliary unit.
         */
        fun onConfirm(num: Double, preNum: Double)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
