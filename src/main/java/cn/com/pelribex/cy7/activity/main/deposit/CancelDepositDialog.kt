/*
 * Lets the user enter a refund amount for one deposit item and reports it through
 * OnRefundAmountListener. newInstance stores the DepositDetailItem in the arguments. initView
 * reads it back, shows its code, its first payment amount and its remaining sum, and prefills the
 * input with the remaining sum. Confirm checks the input and passes the raw text on without
 * closing the dialog, while Cancel only dismisses.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.databinding.DialogCancelDepositBinding
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class CancelDepositDialog : BaseDialogFragment<DialogCancelDepositBinding>() {

    /**
     * Stays null until setListener is called, and while null a valid confirm has no effect.
     */
    private var listener: OnRefundAmountListener? = null

    companion object {

        private var itemKey = "item"

        fun newInstance(item: DepositDetailItem): CancelDepositDialog {
            val bundle = Bundle()
            bundle.putSerializable(getKey(), item)

            val dialog = CancelDepositDialog()
            dialog.arguments = bundle

            return dialog
        }

        fun getKey(): String {
            return itemKey
        }

    }

    override fun createBinding(inflater: LayoutInflater): DialogCancelDepositBinding {
        return DialogCancelDepositBinding.inflate(inflater)
    }

    fun getListener(): OnRefundAmountListener? {
        return listener
    }

    override fun initView() {
        // The non-null assertion throws unless the dialog came from newInstance.
        val dl = arguments!!.getSerializable(getKey()) as DepositDetailItem
        binding.tvCode.text = dl.code
        // Shows the first payway's payMoney, or empty text when the list is null or empty or that
        // amount is null.
        binding.tvPayMoney.text = if (dl.paywayDTOList?.firstOrNull()?.payMoney != null) {
            (dl.paywayDTOList?.get(0)!!.payMoney!!).formatNumberTwoDecimals()
        } else null
        binding.tvRemainingSum.text = if (dl.remainingSum != null) dl.remainingSum!!.formatNumberTwoDecimals() else null
        binding.etNewPrice.setText(if (dl.remainingSum != null) dl.remainingSum!!.formatNumberTwoDecimals() else null)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // Rejects empty input and the exact text "0".
            if (binding.etNewPrice.text.isNullOrEmpty() || binding.etNewPrice.text.toString() == "0") {
                showToast("退款金额不可以为0")
                return@setOnClickListener
            }
            val inputPrice = try {
                binding.etNewPrice.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                showToast("请输入正确的退款金额")
                return@setOnClickListener
            }
            // Compares the input with the shown remaining sum. For example, with 50.00 shown an
            // input of 60 gives 10 > 0 and is rejected, while 50 passes. If the shown text is not
            // a number, this check is skipped.
            if (binding.tvRemainingSum.text.toString().toDoubleOrNull()?.let { inputPrice - it > 0 } == true) {
                showToast("退款金额不可以大于余额")
                return@setOnClickListener
            }
            // Passes the text as typed, not the parsed double, and leaves the dialog open.
            listener?.onRefundAmountChanged(binding.etNewPrice.text.toString())
        }
        // Asks for the keyboard 20 ms later through the edit text's message queue, after initView
        // has returned.
        binding.etNewPrice.postDelayed({
            showKeyboard(binding.etNewPrice)
        }, 20)
    }

    /**
     * 回调接口
     */
    interface OnRefundAmountListener {
        /**
         * 退订金退款金额变更回调
         */
        fun onRefundAmountChanged(amount: String)
    }

    /**
     * 退订定金退款金额变化回调
     */
    fun setListener(mListener: OnRefundAmountListener) {
        listener = mListener
    }


}
