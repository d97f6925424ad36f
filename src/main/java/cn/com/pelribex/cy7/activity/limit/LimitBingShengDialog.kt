/*
 * Shows a dialog fragment for setting, changing or cancelling a quantity limit on one item, which
 * newInstance passes in as a serialized SelloutLimitBean. initView copies the bean into an
 * ItemLimit. The radio group, time-limit switch, time picker, stepper buttons and number input all
 * write into that one ItemLimit, and some also write into the bean. Confirm checks the quantity
 * and the time, then passes the ItemLimit to onLimitUpdated or onLimitSet, depending on whether
 * the bean was already limited. Cancel passes it to onLimitCancelled.
 */
package cn.com.pelribex.cy7.activity.limit

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogLimitBingshengBinding
import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.views.InputDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.BasePickerView
import java.text.SimpleDateFormat
import java.util.Date

class LimitBingShengDialog : BaseBindingDialogFragment<DialogLimitBingshengBinding, EmptyViewModel>() {

    /**
     * Stays null until setListener is called; in that case confirm and cancel only dismiss the
     * dialog.
     */
    private var listener: OnItemLimitListener? = null

    override fun createBinding(inflater: LayoutInflater) =
            inflateBinding(inflater)

    override fun createViewModel(): EmptyViewModel? =
            getEmptyViewModel()


    override fun initView() {

        binding.ivBack.setOnClickListener {
            dismiss()
        }

        // Expects the argument that newInstance stores under getKey(); the non-null cast throws if
        // it is missing.
        val item = arguments?.getSerializable(getKey()) as SelloutLimitBean


        // ItemLimit is the working copy that every control below edits and that the listener
        // receives; limitQuantity fills two constructor slots.
        val itemLimit = ItemLimit(item.id.toString(), item.sizeId.toString(),
                item.type, item.isAutoRestore, item.limitQuantity, item.limitQuantity, item.name)
        itemLimit.sizeName = item.sizeName
        // The bean stores isPackage as an int, and any non-zero value counts as true.
        itemLimit.isPackage = item.isPackage!=0

        binding.tvName.text = item.name

        binding.tvNum.text = NumberFormatUtils.formatTwoDecimalsTrimmed(item.restQuantity)


        // For an item that is not yet limited, the counter starts at "1" instead of the remaining
        // quantity, and the cancel button is hidden.
        if (item.isLimit) {
            binding.btnCancel.visibility = View.VISIBLE
        } else {
            binding.tvNum.text = "1"
            binding.btnCancel.visibility = View.GONE
        }

        // 1--每日重置  2--今日停售 0--不指定(手动重置)
        if (item.type == "0") {
            // Type "0" is rewritten to "1" in both the bean and the ItemLimit before the radio
            // group is set, so the check below selects rb_current for it.
            item.type = "1"
            itemLimit.type = "1"
        }

        // Any type other than 0 or 1, such as "2", selects rb_today; toInt throws on a non-numeric
        // type.
        if (item.type.toInt() == 0) {
            binding.rgOptions.check(R.id.rb_unspecified)
        } else if (item.type.toInt() == 1) {
            binding.rgOptions.check(R.id.rb_current)
        } else {
            binding.rgOptions.check(R.id.rb_today)
        }

        // Radio changes update only itemLimit.type; the bean keeps its original type.
        binding.rgOptions.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_today) {
                itemLimit.type = "2"
            } else if (checkedId == R.id.rb_current) {
                itemLimit.type = "1"
            } else {
                itemLimit.type = "0"
            }
        }


        // The bean decides the starting switch state and whether the time row is shown.
        if (item.isLimitTime) {
            itemLimit.isLimitTime = true
            itemLimit.limitTimeString = item.limitTimeString
            binding.rl.visibility = View.VISIBLE
            binding.switchTimeLimit.isChecked = true
        } else {
            itemLimit.isLimitTime = false
            binding.rl.visibility = View.GONE
            binding.switchTimeLimit.isChecked = false
        }

        // Turning the switch on copies the bean's last chosen time back into the ItemLimit, so a
        // time that was picked, switched off and switched on again is kept.
        binding.switchTimeLimit.setOnSwitchChangedListener { name, isOpen ->
            if (isOpen) {
                itemLimit.isLimitTime = true

                item.isLimitTime = true
                itemLimit.limitTimeString = item.limitTimeString
                binding.rl.visibility = View.VISIBLE
            } else {
                itemLimit.isLimitTime = false

                item.isLimitTime = false
                binding.rl.visibility = View.GONE
            }
        }


        binding.tvSelectTime.setOnClickListener {

            showTimePicker(itemLimit,item)

        }

        // With no stored time, the label keeps the text from the layout.
        if (!item.limitTimeString.isNullOrEmpty()) {
            binding.tvSelectTime.text = item.limitTimeString
        }


        binding.ivExtra.setOnClickListener {
            // Plus adds one to the shown value, so 2.5 becomes 3.5, shown in the trimmed
            // two-decimal format.
            val num: Double = binding.tvNum.text.toString().toDouble() + 1.0
            binding.tvNum.text = NumberFormatUtils.formatTwoDecimalsTrimmed(num)

        }

        binding.ivSub.setOnClickListener {
            // Minus acts only when the value is at least 1, so these buttons never go below zero:
            // 1.5 steps to 0.5 and then stays there.
            if (binding.tvNum.text.toString().toDouble() >= 1.0) {
                val num: Double = binding.tvNum.text.toString().toDouble() - 1.0
                binding.tvNum.text =  NumberFormatUtils.formatTwoDecimalsTrimmed(num)
            }
        }


        binding.tvNum.setOnClickListener {
            val dialog = InputDialog().apply {
                setTitle("请输入品项数量")
                setDefaultValue(NumberFormatUtils.formatStringTwoDecimals(binding.tvNum.text.toString()))
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                // Input that isFloat rejects is ignored, and the previous number stays.
                setCallback(InputDialog.InputCallback { value: String? ->
                    if (BigDecimalUtils.isFloat(value)) {
                        binding.tvNum.text = NumberFormatUtils.formatStringTwoDecimals(value)
                    }
                })
            }
            dialog.show(childFragmentManager, "InputDialog")
        }

        binding.tvConfirm.setOnClickListener {

            // The quantity is written before it is checked; if a check fails, the dialog stays
            // open and the next confirm overwrites the value.
            itemLimit.restQuantity = binding.tvNum.text.toString().toDouble()

            if (binding.tvNum.text.toString().toDouble() < 0) {
                showToast("请输入正确数量")
            } else {

                // A time limit that is switched on with no time chosen blocks confirm.
                if (itemLimit.isLimitTime && itemLimit.limitTimeString.isNullOrEmpty()) {
                    showToast("请选择时间")
                } else {

                    // Whether the bean was limited when the dialog opened decides between update
                    // and set.
                    if (item.isLimit) {
                        getListener()?.onLimitUpdated(itemLimit)
                    } else
                        getListener()?.onLimitSet(itemLimit)
                    dismiss()
                }

            }
        }



        binding.btnCancel.setOnClickListener {
            // Cancel sends the edited ItemLimit, including any changes made in the dialog that
            // were never confirmed.
            getListener()?.onLimitCancelled(itemLimit)
            dismiss()
        }

        binding.executePendingBindings()
    }

    // 显示时间选择器
    private fun showTimePicker(limit:ItemLimit,item:SelloutLimitBean) {
        // The picked time goes to the label, the ItemLimit and the bean, so it survives the switch
        // being toggled off and on.
        val pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                binding.tvSelectTime.text = formatTime(date)
                limit.limitTimeString = formatTime(date)
                item.limitTimeString = formatTime(date)
            }

        })
            .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                override fun onTimeSelectChanged(date: Date) {
                }
            })
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .isDialog(true)
            .addOnCancelClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                }
            })
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isCyclic(true)
            .build()

        // Runs after build, when the picker's dialog can exist, and before show; if there is no
        // dialog, styling is skipped.
        setPickerDialogStyle(pvTime)
        pvTime.show()
    }

    // 弹窗形式的选择器贴底显示
    private fun setPickerDialogStyle(pickerView: BasePickerView) {
        // 明确指定类型为 Dialog
        val dialog: Dialog? = pickerView.dialog
        if (dialog != null) {
            // The container spans the full width with no side margins and sits at the bottom; the
            // window's bottom gravity, slide animation and 0.3 dim match this layout.
            val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            )
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            pickerView.dialogContainerLayout.layoutParams = layoutParams

            dialog.window?.let { window ->
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
                window.setDimAmount(0.3f)
            }
        }
    }

    // 自定义时间格式化
    private fun formatTime(date: Date): String {
        // Keeps only hours and minutes in 24-hour form, so 9:05 pm becomes "21:05" and the date is
        // dropped.
        val format = SimpleDateFormat("HH:mm")
        return format.format(date)
    }


    /**
     * Returns null, so createViewModel provides no view model.
     */
    protected open fun getEmptyViewModel(): EmptyViewModel? {
        return null
    }


    companion object {

        private val ITEM: String = "item"

        /**
         * 生成一个携带品项数据的LimitBingShengDialog
         *
         * @param item 限量品项
         * @return LimitBingShengDialog实例
         */
        fun newInstance(item: SelloutLimitBean): LimitBingShengDialog {
            val arguments = Bundle()
            // initView reads the item back under this same key.
            arguments.putSerializable(getKey(), item)
            val fragment = LimitBingShengDialog()
            fragment.arguments = arguments
            return fragment
        }

        fun getKey() = ITEM

    }


    protected fun inflateBinding(inflater: LayoutInflater?): DialogLimitBingshengBinding {
        // Needs a non-null inflater; the !! throws otherwise.
        return DialogLimitBingshengBinding.inflate(inflater!!)
    }

    /**
     * Every callback receives the same ItemLimit instance that the dialog edited.
     */
    interface OnItemLimitListener {
        fun onLimitSet(itemLimit: ItemLimit)
        fun onLimitUpdated(itemLimit: ItemLimit)
        fun onLimitCancelled(itemLimit: ItemLimit)
    }

    fun getListener(): OnItemLimitListener? {
        return listener
    }

    fun setListener(listener: OnItemLimitListener) {
        this.listener = listener
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
