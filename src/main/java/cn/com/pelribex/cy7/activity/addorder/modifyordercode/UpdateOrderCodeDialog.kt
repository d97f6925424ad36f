/*
 * Shows a confirm dialog that asks its view model to update the order code for the id passed in
 * through the arguments bundle. newInstance stores that id, and initView reads it back, binds the
 * view model and wires the two buttons. initView casts binding and viewModel, so it relies on
 * createBinding and createViewModel having produced a DialogUpdateOrderCodeBinding and an
 * UpdateOrderCodeViewModel. On success, closeSignal dismisses the dialog and tells the host
 * activity's CheckedBillViewModel to refresh; on failure, errorMessage is written into msgText.
 */
package cn.com.pelribex.cy7.activity.addorder.modifyordercode

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.bill.CheckedBillViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.DialogUpdateOrderCodeBinding

/**
 * Dialog: Update order code.
 */
class UpdateOrderCodeDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {

    companion object {
        /**
         * newInstance writes the id under this key and initView reads it back, so both must use
         * the same key.
         */
        private const val argKey = "bsId"

        fun newInstance(id: Long): UpdateOrderCodeDialog {
            val args = Bundle()
            args.putLong(argKey, id)
            val dialog = UpdateOrderCodeDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateDialogBinding(inflater)

    override fun createViewModel(): BaseViewModel = obtainViewModel()

    open protected fun inflateDialogBinding(inflater: LayoutInflater) = DialogUpdateOrderCodeBinding.inflate(inflater)
    open protected fun obtainViewModel(): UpdateOrderCodeViewModel = ViewModelProviders.of(this, null as ViewModelProvider.Factory?).get(UpdateOrderCodeViewModel::class.java)

    override fun initView() {
        // Throws if the dialog was built without newInstance; getLong returns 0 when the key is
        // absent.
        val id = arguments!!.getLong(argKey)
        // Scoped to hostActivity rather than this dialog, so the refresh reaches the view model
        // instance shared by that activity's screens.
        val billViewModel = ViewModelProviders.of(hostActivity).get(CheckedBillViewModel::class.java)

        val binding = binding as DialogUpdateOrderCodeBinding
        val vm = viewModel as UpdateOrderCodeViewModel
        binding.viewModel = vm

        // Click actions
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { (viewModel as UpdateOrderCodeViewModel).updateOrderCode(id) }
        binding.executePendingBindings()

        // Subscribe close signal and error message
        vm.closeSignal.observe(this, Observer {
            // Comparing with true also covers a null value; false or null leaves the dialog open.
            if (it == true) {
                dismiss()
                //发送刷新signal
                billViewModel.startRefreshing()
            }
        })
        // The view model posts the raw exception message here, which can be null.
        vm.errorMessage.observe(this, Observer { (this.binding as DialogUpdateOrderCodeBinding).msgText.text = it })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
