/*
 * A dialog for entering a new price for one cart item. It is built through newInstance, which
 * stores the item in the arguments that initView reads back. On confirm, the typed text is passed
 * on unparsed to the input callback and the make-up listener, whichever are set, and then the
 * dialog closes.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.DialogChangPriceBinding
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.InputDialog

class ChangePriceDialog : BaseDialogFragment<DialogChangPriceBinding>() {

    override fun createBinding(inflater: LayoutInflater): DialogChangPriceBinding {
        return DialogChangPriceBinding.inflate(inflater)
    }

    var inputCallback: InputDialog.InputCallback? = null

    override fun initView() {
        val mealBean =
            arguments!!.getParcelable<ShopCardBean>(SettleArgKeys.dataKey)
        binding.tvName.text = mealBean!!.name
        // Price type 4 fills the current price and the edit field from origPrice, and every other
        // type uses price; the value is formatted to two decimals.
        val price = if (mealBean!!.priceType == 4) mealBean!!.origPrice else mealBean!!.price
        binding.tvOrigin.text = mealBean!!.price.formatNumberTwoDecimals()
        binding.tvPrice.text = price.formatNumberTwoDecimals()
        binding.etNewPrice.setText(price.formatNumberTwoDecimals())

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            if (inputCallback != null) {
                inputCallback!!.onConfirm(binding.etNewPrice.text.toString())
            }
            makeUpListener?.onConfirm(binding.etNewPrice.text.toString())
            dismiss()

        }
        // Posting with a 20 ms delay makes showKeyboard run after initView has returned, not
        // during it.
        binding.etNewPrice.postDelayed(
            { showKeyboard(binding.etNewPrice) }, 20
        )
    }

    /**
     * This is set through setMakeUpListener and kept alongside inputCallback; confirm calls both
     * when they are present.
     */
    private var makeUpListener: MakeUpListener? = null
    fun setMakeUpListener(makeUpListener: MakeUpListener) {
        this.makeUpListener = makeUpListener
    }

    interface MakeUpListener {
        fun onConfirm(reason: String?)
    }

    companion object {

        /**
         * Create the dialog here, because initView force-unwraps both the arguments and the item,
         * so a dialog made without them throws.
         */
        fun newInstance(mealBean: ShopCardBean): ChangePriceDialog {
            val args = Bundle()
            args.putParcelable(SettleArgKeys.dataKey, mealBean)
            val fragment = ChangePriceDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
