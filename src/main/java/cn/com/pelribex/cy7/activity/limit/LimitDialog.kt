/*
 * Dialog fragment for editing one item's sell-out limit. It reads a SelloutLimitBean from its
 * arguments and fills the remaining count (tvNum) and the optional auto-restore section (switch,
 * tvNum1, rgOptions). It also builds one ItemLimit that the switch, radio-group, confirm and
 * cancel listeners share and change. The plus, minus and input listeners only change the text
 * views, and ConfirmClickListener reads those texts back into the ItemLimit. Results leave through
 * OnLimitChangeListener, which the caller supplies with setListener.
 */
package cn.com.pelribex.cy7.activity.limit

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.DialogLimitBinding
import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.utils.NumberFormatUtils

class LimitDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {

    // 回调接口
    interface OnLimitChangeListener {
        fun onLimitAdded(item: ItemLimit)
        fun onLimitUpdated(item: ItemLimit)
        fun onLimitRemoved(item: ItemLimit)
    }

    /**
     * This stays null until setListener is called. The click listeners reach it through safe
     * calls, so without a listener, confirm and cancel just close the dialog.
     */
    private var listener: OnLimitChangeListener? = null

    companion object {
        private  val itemKey = "item"
        fun getKey() = itemKey
        /**
         * Stores the bean under the "item" key. initView casts it back as non-null, so the dialog
         * must be created through this method.
         */
        fun newInstance(item:SelloutLimitBean) = LimitDialog().apply {
            arguments = Bundle().apply {
                putSerializable(getKey(),item)
            }
        }
        /**
         * Lets the separate listener classes show a toast through this dialog.
         */
        fun showMessage(limitDialog: LimitDialog,message: String){
            limitDialog.showToast(message)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    fun getListener(): LimitDialog.OnLimitChangeListener? {
        return listener
    }

    fun setListener(listener: OnLimitChangeListener) {
        this.listener = listener
    }

    override fun initView() {
        val binding = binding as DialogLimitBinding
        binding.ivBack.setOnClickListener { dismiss() }
        val limit = arguments?.getSerializable(LimitDialog.getKey()) as SelloutLimitBean
        binding.tvName.text = limit.name
        binding.tvNum.text = NumberFormatUtils.formatTwoDecimalsTrimmed(limit.restQuantity)
        // An existing limit shows its remaining count and the cancel button. A new limit starts at
        // 1 with nothing to cancel.
        if(limit.isLimit){
            binding.btnCancel.visibility = View.VISIBLE
        }else{
            binding.tvNum.text = "1"
            binding.btnCancel.visibility = View.GONE
        }
        //是否自动恢复
        if(limit.isAutoRestore){
            binding.ll.visibility = View.VISIBLE
            binding.switchPrintOrder.isChecked = true
            if(limit.limitQuantity == 0.0){
                binding.tvNum1.text = "0"
            }else{
                binding.tvNum1.text = NumberFormatUtils.formatTwoDecimalsTrimmed(limit.limitQuantity)
            }
            // Type 1 selects rb_current. Any other value, such as "0", selects rb_today.
            if(limit.type.toInt() == 1){
                binding.rgOptions.check(R.id.rb_current)
            }else{
                binding.rgOptions.check(R.id.rb_today)
            }
        }else{
            binding.ll.visibility = View.GONE
            binding.switchPrintOrder.isChecked = false
        }
        // Both quantity arguments start from the bean's limitQuantity. This single object goes to
        // the switch, radio-group, confirm and cancel listeners, so their changes build up until
        // confirm or cancel.
        val itemLimit = ItemLimit(limit.id.toString(),limit.sizeId.toString(),"2",if(limit.isAutoRestore) true else false,limit.limitQuantity.toDouble(),limit.limitQuantity.toDouble(),limit.name)
        itemLimit.sizeName = limit.sizeName
        itemLimit.isPackage = limit.isPackage != 0
        // Listeners are attached only after the initial isChecked and check calls, so filling in
        // the saved state does not reach them.
        binding.switchPrintOrder.setOnSwitchChangedListener(AutoRestoreSwitchListener(binding,itemLimit,limit))
        binding.rgOptions.setOnCheckedChangeListener(RestoreTypeChangeListener(itemLimit))
        binding.ivExtra.setOnClickListener(RestIncrementListener(binding))
        binding.ivSub.setOnClickListener(RestDecrementListener(binding))
        binding.tvNum.setOnClickListener(RestQuantityInputListener(binding,this))
        binding.ivAdd1.setOnClickListener(LimitIncrementListener(binding))
        binding.ivSub1.setOnClickListener(LimitDecrementListener(binding))
        binding.tvNum1.setOnClickListener(LimitQuantityInputListener(binding,this))
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(binding,itemLimit,limit,this))
        binding.btnCancel.setOnClickListener(CancelClickListener(itemLimit,this))
        binding.executePendingBindings()
    }

    /**
     * Returning null leaves the dialog without a view model.
     */
    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }
    /**
     * The inflater must be non-null, or the !! throws.
     */
    protected fun inflateBinding(inflater : LayoutInflater?) : DialogLimitBinding {
        return DialogLimitBinding.inflate(inflater!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
