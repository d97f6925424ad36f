/*
 * Dialog fragment for changing a service's fee plan, built through newInstance with a parcelable
 * ServiceResponse and a bsId in its arguments. initView reads those arguments and wires the
 * buttons and radio groups to the view model. It observes the view model's LiveData to sync the
 * radio buttons and the second group's visibility, and hands the data to bindServiceResponse last.
 * Confirm calls savePlan; a networkError emission opens an authorization-code dialog that calls
 * savePlan again with the entered user id, and any toastMessage emission closes this dialog. The
 * time and plan pickers both go through setupPickerLayout so they appear full width at the bottom.
 */
package cn.com.pelribex.cy7.activity.settle.serve

import android.os.Bundle
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ObservableField
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.databinding.DialogFeePlanChangeBinding
import cn.com.pelribex.cy7.http.bean.ChargePlan
import cn.com.pelribex.cy7.http.bean.ServiceResponse
import cn.com.pelribex.cy7.utils.formatMillis
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.BasePickerView

class FeePlanChangeDialog : BaseBindingDialogFragment<DialogFeePlanChangeBinding, FeePlanChangeViewModel>() {

    override fun createBinding(inflater: LayoutInflater): DialogFeePlanChangeBinding {
        return DialogFeePlanChangeBinding.inflate(inflater)
    }

    override fun createViewModel(): FeePlanChangeViewModel? {
        return ViewModelProviders.of(this, null).get(FeePlanChangeViewModel::class.java)
    }

    override fun initView() {
        // dataIn may be null, in which case the plan name stays unset and the plan picker gets a
        // null list and does nothing.
        val dataIn: ServiceResponse? = arguments?.getParcelable(SettleArgKeys.dataKey)
        if (dataIn != null) {
            dataIn.serviceFeeInfo?.let {
                binding.tvPlanName.text = it.name
            }
        }
        binding.model = viewModel
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setOnClickListener { viewModel.savePlan() }
        binding.tvFeeValue0.setOnClickListener { showTimePicker(viewModel.startTime) }
        binding.tvFeeValue1.setOnClickListener { showTimePicker(viewModel.endTime) }
        // The currently shown plan name is passed so the picker can preselect the matching plan.
        binding.tvPlanName.setOnClickListener { showPlanPicker(dataIn?.chargePlanList?.toMutableList(), binding.tvPlanName.text) }
        // The checked button is mapped to 0 or 1 in addRules1, and the observer below maps that
        // value back onto the buttons.
        binding.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_1_1) {
                viewModel.addRules1.postValue(0)
            } else {
                viewModel.addRules1.postValue(1)
            }
        }
        binding.radioGroup2.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_2_1) {
                viewModel.addRules2.postValue(0)
            } else {
                viewModel.addRules2.postValue(1)
            }
        }
        // Applies the model binding at once, before the observers and bindServiceResponse start
        // pushing values.
        binding.executePendingBindings()
        viewModel.chargeInterval.observe(this, Observer { minute ->
            if ((minute ?: 30) == 30) {
                binding.radioGroup2.visibility = View.GONE
            } else {
                binding.radioGroup2.visibility = View.VISIBLE
            }
        })
        viewModel.addRules1.observe(this, Observer {
            // A null rule counts as 0 and selects the first button.
            if ((it ?: 0) == 0) {
                binding.rb11.isChecked = true
            } else {
                binding.rb12.isChecked = true
            }
        })
        viewModel.addRules2.observe(this, Observer {
            if ((it ?: 0) == 0) {
                binding.rb21.isChecked = true
            } else {
                binding.rb22.isChecked = true
            }
        })
        viewModel.networkError.observe(this, Observer {
            showAuthorDialog()
        })
        // The message text is not shown here; any emission just closes the dialog.
        viewModel.toastMessage.observe(this, Observer {
            dismissAllowingStateLoss()
        })
        // The arguments must be set, as newInstance does, or the !! throws; a missing bsId reads
        // as 0 because Bundle.getLong defaults to 0.
        viewModel.bindServiceResponse(dataIn, arguments?.getLong(SettleArgKeys.bsIdKey)!!)
    }

    /**
     * Seeds the picker from the field's "yyyy-MM-dd HH:mm" text, falling back to the current time
     * if parsing fails, and writes the chosen minute back in the same format. The allowed range
     * runs from seven days ago at the current time to 23:59 today.
     */
    private fun showTimePicker(field: ObservableField<String>) {
        val calendar = Calendar.getInstance()
        try {
            calendar.time = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(field.get())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val maxDate = Calendar.getInstance()
        val minDate = Calendar.getInstance()
        // The lenient Calendar normalizes a day below 1, so on the 3rd the value -4 resolves to
        // seven days earlier in the previous month.
        minDate.set(Calendar.DATE, minDate.get(Calendar.DATE) - 7)
        maxDate.set(Calendar.HOUR_OF_DAY, 23)
        maxDate.set(Calendar.MINUTE, 59)
        val timePickerView = TimePickerBuilder(context, OnTimeSelectListener { date, _ ->
            field.set(formatMillis(date.time, "yyyy-MM-dd HH:mm"))
        })
                .setDecorView(binding.container) //非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setDate(calendar)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(minDate, maxDate) //设置起始时间
                .isDialog(true)
                .build()
        setupPickerLayout(timePickerView)
        timePickerView.show()
    }

    /**
     * Only acts when the picker was built in dialog mode, so the dialog exists. It must run after
     * build() and before show(), so the full-width bottom layout and slide animation are in place
     * when the dialog opens.
     */
    private fun setupPickerLayout(timePickerView: BasePickerView) {
        val dialog = timePickerView.dialog
        if (dialog != null) {
            val dialogContainerLayout = timePickerView.dialogContainerLayout
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            dialogContainerLayout.layoutParams = params

            dialog.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
                window.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                window.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            }
        }
    }

    /**
     * Preselects the plan whose name equals the shown text, or falls back to the middle item, so
     * with 5 plans and no match index is 5 / 2 = 2. A null or empty list shows nothing.
     */
    fun showPlanPicker(chargePlanList: MutableList<ChargePlan>?, text: CharSequence) {
        if (!chargePlanList.isNullOrEmpty()) {
            var index = -1
            for ((pos, item) in chargePlanList.withIndex()) {
                if (item.name.equals(text)) {
                    index = pos
                    break
                }
            }
            if (index == -1) {
                index = chargePlanList.size / 2
            }

            val pickerView = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
                val option = chargePlanList[options1]
                viewModel.selectPlan(option)
            })
                    .setDecorView(binding.container)
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("选择方案")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(18)//标题文字大小
                    .setTextColorCenter(resources.getColor(R.color.black_666))//设置选中项文字颜色
                    .setSubmitColor(resources.getColor(R.color.blue_5074d8))//确定按钮文字颜色
                    .setCancelColor(resources.getColor(R.color.black_999))//取消按钮文字颜色
                    .setBgColor(resources.getColor(R.color.white))//滚轮背景颜色 Night mode
                    .setLineSpacingMultiplier(2.0f)
                    .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                    .setContentTextSize(18)//滚轮文字大小
                    .setItemVisibleCount(5)//设置显示行数
                    .setLinkage(false)
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(index)  //设置默认选中项
                    .isCenterLabel(true)
                    .isDialog(true)
                    .build<ChargePlan>()
            setupPickerLayout(pickerView)
            pickerView.setPicker(chargePlanList)
            pickerView.show()
        }
    }

    /**
     * Retries the save with the user id from the authorization dialog; it needs the fragment to be
     * attached because of fragmentManager!!.
     */
    private fun showAuthorDialog() {
        val dialog = AuthorNumDialog.newInstance("请输入授权码")
        dialog.setCallback { userId -> viewModel.savePlan(userId) }
        dialog.show(fragmentManager!!, "AuthorNumDialog")
    }

    companion object {

        /**
         * The inputs go into the arguments Bundle so they are still available when the fragment is
         * recreated; dataIn may be null.
         */
        fun newInstance(dataIn: ServiceResponse?, bsId: Long): FeePlanChangeDialog {
            val args = Bundle()
            args.putParcelable(SettleArgKeys.dataKey, dataIn)
            args.putLong(SettleArgKeys.bsIdKey, bsId)
            val fragment = FeePlanChangeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
