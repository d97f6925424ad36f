/*
 * Dialog for entering a main quantity and, where supported, an auxiliary quantity for a
 * RightItemBean or a MealItem passed in through newInstance's arguments. initView prefills both
 * fields from whichever item is present. It shows the auxiliary row only when the item supports an
 * auxiliary unit and quick mode is off. Confirming validates the text, hands both raw strings to
 * the listener registered with setListener, then dismisses. Text watchers limit decimal places in
 * the main field and can clear a lone "0" in the auxiliary field.
 */
package cn.com.pelribex.cy7.views

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.meal.MealItem
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.databinding.DialogWeightInputBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.SimpleTextWatcher
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.formatShowCount

class InputWeightDialog : BaseBindingDialogFragment<DialogWeightInputBinding, EmptyViewModel>() {

    private var rightItem: RightItemBean? = null // 已选商品对象
    private var mealItem: MealItem? = null // 套餐商品对象
    /**
     * May be null; confirming then still dismisses, but the input is dropped.
     */
    private var listener: OnInputListener? = null
    override fun createBinding(inflater: LayoutInflater?): DialogWeightInputBinding {
        return DialogWeightInputBinding.inflate(inflater!!)
    }

    override fun createViewModel(): EmptyViewModel? {
        return null
    }


    fun getRightItem(): RightItemBean? {
        return rightItem
    }

    fun getMealItem(): MealItem? {
        return mealItem
    }

    fun getListener(): OnInputListener? {
        return listener
    }


    override fun isCancelableEnabled(): Boolean {
        return true
    }

    override fun initView() {
        showKeyboard(this.binding.etInput)
        this.binding.tvSure.setOnClickListener {
            val qty1 = this.binding.etInput.text.toString()
            val qty2 = this.binding.etAuxiliary.text.toString()
            var auxiliaryHide = false // 是否支持辅数
            // 商品信息
            if (rightItem != null && rightItem!!.isSupportAuxiliaryUnit) {
                auxiliaryHide = true
            } else {
                if (mealItem != null) auxiliaryHide =
                    mealItem!!.isSupportAuxiliaryUnit
            }
            if (qty1.isEmpty()) {
                showToast("请输入数量信息")
                return@setOnClickListener
            }
            // The auxiliary quantity is required only when the item supports it and quick mode is
            // off, the same condition that makes its row visible.
            if (qty2.isEmpty() && auxiliaryHide && !(AppPrefs.isQuickModel())) {
                showToast("请输入数量信息")
                return@setOnClickListener
            }
            // Both values are passed on as unparsed text.
            listener?.onInput(qty1, qty2)
            dismiss()
        }

        this.binding.etInput.addTextChangedListener(DecimalLimitWatcher());

        // The watchers are attached before the fields are prefilled below. When this one is added,
        // a prefilled "0" in the auxiliary field is therefore cleared immediately.
        if (!ConfigStore.auxiliaryDefaultZeroEnabled()) {
            this.binding.etAuxiliary.addTextChangedListener(ZeroClearWatcher());
        }

        this.binding.executePendingBindings()

        // Arguments are required, as set by newInstance; a dialog created without them throws
        // here.
        val arguments = arguments!!
        // 商品信息
        if (arguments.getSerializable(itemKey) != null) {
            rightItem = arguments.getSerializable(itemKey) as RightItemBean
            // 数量
            val qty1 = rightItem!!.qty
            // A stored quantity of 0 is prefilled as "1".
            binding.etInput.setText(
                if (qty1 == 0.0) "1" else qty1.formatShowCount()
            )

            // 辅数
            if (qty1 != 0.0 && rightItem!!.isSupportAuxiliaryUnit && !(AppPrefs.isQuickModel())) {
                val qty2 = rightItem!!.auxiliaryUnitQty
                binding.etAuxiliary.setText(qty2.formatNumberTwoDecimals())
            } else if (rightItem!!.isSupportAuxiliaryUnit && (ConfigStore.auxiliaryDefaultZeroEnabled() || AppPrefs.isQuickModel())) {
                binding.etAuxiliary.setText("0")
            } else if (rightItem!!.isSupportAuxiliaryUnit) {
                binding.etAuxiliary.setText("1")
            } else {
                binding.etAuxiliary.setText("0")
            }

            // 主数单位
            binding.tvZhuShuUnitName.text = rightItem!!.unitName
            // 辅数单位
            binding.tvAuxiliaryUnit.text = rightItem!!.auxiliaryUnitName

            val auxiliaryHide = rightItem!!.isSupportAuxiliaryUnit && !(AppPrefs.isQuickModel())
            setAuxiliaryVisibility(if (auxiliaryHide) View.VISIBLE else View.GONE)
        }
        // 套餐商品信息
        if (arguments.getParcelable<MealItem>(mealItemKey) != null) {
            mealItem = arguments.getParcelable<MealItem>(mealItemKey) as MealItem
            // 数量
            val qty1 = mealItem!!.selectedQty
            binding.etInput.setText(
                if (qty1 == 0.0) "1" else qty1.formatNumberTwoDecimals()
            )

            // 辅数
            if (qty1 != 0.0 && mealItem!!.auxiliaryUnitQty != 0.0 && mealItem!!.isSupportAuxiliaryUnit && !(AppPrefs.isQuickModel())) {
                val qty2 = mealItem!!.auxiliaryUnitQty
                binding.etAuxiliary.setText(qty2.formatNumberTwoDecimals())
            } else {
                if (mealItem!!.isSupportAuxiliaryUnit && !(AppPrefs.isQuickModel())) {
                    binding.etAuxiliary.setText("1")
                } else {
                    binding.etAuxiliary.setText("0")
                }
            }

            // 主数单位
            binding.tvZhuShuUnitName.text = mealItem!!.code
            // 辅数单位
            binding.tvAuxiliaryUnit.text = mealItem!!.unit

            val auxiliaryHide = mealItem!!.isSupportAuxiliaryUnit && !(AppPrefs.isQuickModel())
            setAuxiliaryVisibility(if (auxiliaryHide) View.VISIBLE else View.GONE)

        }
    }

    /**
     * Field, label and unit are shown or hidden together.
     */
    private fun setAuxiliaryVisibility(visibility: Int) {
        binding.etAuxiliary.visibility = visibility
        binding.tvAuxiliary.visibility = visibility
        binding.tvAuxiliaryUnit.visibility = visibility
    }

    /**
     * Allows three decimal places in quick mode unless isXjdModel or isSuShiModel holds, otherwise
     * two. For example, in normal mode "1.234" has its dot at index 1, and 5-1-1=3 > 2, so
     * delete(4,5) leaves "1.23". Editing the Editable re-runs the watcher, so pasted longer text
     * loses the character just past the limit on each pass until it fits.
     */
    class DecimalLimitWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(edt: Editable) {
            val content = edt.toString()
            val dotIndex = content.indexOf(".")

            if (dotIndex >= 0) {
                if (AppPrefs.isQuickModel() && !AppPrefs.isXjdModel() && !AppPrefs.isSuShiModel()) {
                    if (content.length - dotIndex - 1 > 3) {
                        edt.delete(dotIndex + 4, dotIndex + 5);
                    }
                } else if (content.length - dotIndex - 1 > 2) {
                    edt.delete(dotIndex + 3, dotIndex + 4);
                }
            }
        }
    }

    /**
     * Clears the field only when its whole text is "0", so "0.5" or "10" stay.
     */
    class ZeroClearWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(edt: Editable) {
            if ("0" == edt.toString()) {
                edt.clear()
            }
        }
    }

    companion object {
        private var itemKey = "item"
        private var mealItemKey = "mealitem"
        /**
         * Either item may be null; initView then skips that item's branch.
         */
        fun newInstance(
            rightItem: RightItemBean?, mealItem: MealItem?
        ): InputWeightDialog {
            val bundle = Bundle()
            bundle.putSerializable(itemKey, rightItem)
            bundle.putParcelable(mealItemKey, mealItem)
            val dialog = InputWeightDialog()
            dialog.arguments = bundle
            return dialog
        }

        // the argument key and factory under the names other callers use
        fun getMealItemKey() = mealItemKey
        fun newInputDialog(rightItem: RightItemBean?, mealItem: MealItem?) = newInstance(rightItem, mealItem)
    }


    interface OnInputListener {
        fun onInput(qty1: String, qty2: String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: OnInputListener) {
        this.listener = listener
    }
}
