/*
 * A dialog that changes the plate number of one order in a bill. `newInstance` puts the bill
 * `bsid` and the order code in the arguments. `obtainViewModel` reads them back and passes them to
 * the view model factory. The text listener writes a valid plate into `plateNumberField`. When the
 * view model reports success, the dialog closes and asks the activity-scoped
 * `XSettledBillViewModel` to reload its pages. A tip event shakes the input instead.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.DialogChangeOrderBinding
import cn.com.pelribex.cy7.utils.addAfterTextChanged

class ChangeOrderDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * 修改的订单号
     */
    private val orderCode: String
        get() = arguments!!.getString(keyOrderCode)!!

    /**
     * 账单bsid
     */
    private val bsid: Long
        get() = arguments!!.getLong(keyBsid, 0)

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        // This reads the arguments, so the dialog has to be created through `newInstance`.
        return obtainViewModel()
    }

    override fun initView() {
        // The view model is set and pending bindings are flushed before any listener is attached,
        // so the layout starts from the view model's current fields.
        binding.setViewModel(viewModel)
        val settledBillVm =
            ViewModelProviders.of(hostActivity).get(XSettledBillViewModel::class.java)
        binding.executePendingBindings()
        binding.closeButton.setOnClickListener { dismiss() }
        // Non-empty text is parsed with `toInt`, which throws for text that is not an Int.
        binding.targetCodeInput.addAfterTextChanged { s ->
            if (s.toString().isNotEmpty()) {
                val intValue = s.toString().toInt()
                // Only 1 to 199 is kept. For example, "45" is stored. "0" or "200" clears the box,
                // which fires this listener again with empty text and leaves the field null.
                if (intValue > 0 && intValue <= 199) {
                    viewModel.plateNumberField.set(s.toString())
                } else {
                    binding.targetCodeInput.setText("")
                    viewModel.plateNumberField.set(null)
                }
            } else {
                viewModel.plateNumberField.set(null)
            }
        }
        // Each success closes the dialog, then refreshes the settled bill list held by the host
        // activity so it shows the new plate.
        viewModel.successLiveData.observe(this, Observer {
            dismiss()
            settledBillVm.reloadLoadedPages()
        })
        val shakeAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.shake)
        // Only the event matters here: the message text is not shown, the input just shakes.
        viewModel.tipLiveData.observe(this, Observer {
            binding.targetCodeInput.startAnimation(shakeAnim)
        })
    }

    protected fun inflateBinding(inflater: LayoutInflater?) =
        DialogChangeOrderBinding.inflate(inflater!!)

    protected fun obtainViewModel() =
        ViewModelProviders.of(this, ChangeOrderViewModelFactory(orderCode, bsid))
            .get(ChangeOrderViewModel::class.java)

    private val binding: DialogChangeOrderBinding
        get() = super.binding as DialogChangeOrderBinding

    private val viewModel: ChangeOrderViewModel
        get() = super.viewModel as ChangeOrderViewModel

    fun clearViewCache() {viewCache?.clear()}

    private var viewCache:HashMap<Any, Any>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {

        private val keyOrderCode = "orderCode"
        private val keyBsid = "bsid"


        /**
         * The arguments are stored under the same keys the `orderCode` and `bsid` getters read. A
         * missing `bsid` would read as 0.
         */
        fun newInstance(bsid: Long, orderCode: String): ChangeOrderDialog {
            val args = Bundle()
            args.putString(orderCodeKey, orderCode)
            args.putLong(bsidKey, bsid)
            val dialog = ChangeOrderDialog()
            dialog.setArguments(args)
            return dialog
        }

        val bsidKey: String
            get() = keyBsid

        val orderCodeKey: String
            get() = keyOrderCode
    }
}
