/*
 * Shows a dialog with a number keypad for building a sign, an rbShop/rbTake radio choice and a
 * list of pay ways. Tapping a pay way hands the sign, count, chosen pay way and takeout flag to a
 * SignPlateListener. Keypad taps and radio changes go to XSettleFragViewModel, which holds the
 * sign shown through data binding. The pay way list arrives through the model's mPayWays LiveData.
 * Create the dialog with newInstance so the starting sign is in its arguments, and call
 * setListener before the user picks a pay way.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.quick.SettleInputAdapter
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.DialogXjdSignPlateBinding
import cn.com.pelribex.cy7.utils.AppPrefs

class XSignPlateDialog : BaseDialogFragment<DialogXjdSignPlateBinding>() {

    /**
     * Twelve keypad labels for SettleInputAdapter; the tap handler matches entries 9 and 11 by
     * index, so reordering changes which keys delete or clear.
     */
    private val keys = arrayOf(
        "1",
        "2",
        "3",
        "4",
        "5",
        "6",
        "7",
        "8",
        "9",
        "退格",
        "0",
        "C",
    )
    /**
     * Null until setListener is called; submissions use safe calls, so until then a tap on a pay
     * way submits nothing.
     */
    private var listener: SignPlateListener? = null

    lateinit var mFastPayWayAdapter: FastPayWayAdapter
    /**
     * Last list pushed by mPayWays, indexed by adapter position on click.
     */
    private var payWays: List<SettlePayWayBean>? = null

    override fun createBinding(inflater: LayoutInflater): DialogXjdSignPlateBinding = inflateBinding(inflater)

    override fun initView() {
        // The model is scoped to this dialog, and its starting sign is the SIGN argument stored by
        // newInstance.
        val model = ViewModelProviders.of(this).get(XSettleFragViewModel::class.java)
        model.setSign(arguments?.getString("SIGN"))
        binding.viewModel = model
        binding.executePendingBindings()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        val numAdapter = SettleInputAdapter(context, keys.toList())
        numAdapter.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(holder: BaseViewHolder2?, data: String?, position: Int) {
                when {
                    // Entry 9 deletes the last character, entry 11 clears the sign, and any other
                    // label is appended.
                    data == keys[9] -> model.deleteLastChar()
                    data == keys[11] -> model.clearSign()
                    else -> model.appendSign(data!!)
                }
            }
        })
        binding.rvNum.adapter = numAdapter

        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(model))

        //支付方式
        mFastPayWayAdapter = FastPayWayAdapter(ArrayList())
        mFastPayWayAdapter.setOnItemClickListener { adapter, view, position ->
            val sign: String = if (!binding.tvSign.isEnabled) "" else binding.tvSign.text.toString()
            if (binding.tvSign.isEnabled && TextUtils.isEmpty(sign)) showToast("请输入牌号")
            else {
                // Pay way id 9 goes to submitDiscount and id 839 to submitCoupon, and both leave
                // the dialog open; any other id goes to submitNormal and then dismisses. The last
                // argument is 1 when rbShop is checked, else 2.
                if (payWays!![position].id == 9L) {
                    listener?.submitDiscount(
                        sign,
                        binding.tvCount.text.toString().toInt(),
                        payWays!![position],
                        if (binding.rbShop.isChecked) 1 else 2
                    )
                }else if (payWays!![position].id == 839L) {
                    listener?.submitCoupon(
                        sign,
                        binding.tvCount.text.toString().toInt(),
                        payWays!![position],
                        if (binding.rbShop.isChecked) 1 else 2
                    )
                } else {
                    listener?.submitNormal(
                        sign,
                        binding.tvCount.text.toString().toInt(),
                        payWays!![position],
                        if (binding.rbShop.isChecked) 1 else 2
                    )
                    dismiss()
                }
            }
        }

        // Each new list replaces payWays and the adapter data, and the adapter is attached here,
        // so the list shows only once pay ways arrive.
        model.mPayWays.observe(this, Observer {
            payWays = it
            mFastPayWayAdapter.setNewData(it)
            binding.rvWays.adapter = mFastPayWayAdapter
        })

        if (AppPrefs.getItemSaleType()==0){
            binding.rbShop.isChecked = true
        }else{
            binding.rbTake.isChecked = true
        }

    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogXjdSignPlateBinding {
        return DialogXjdSignPlateBinding.inflate(inflater)
    }

    fun setListener(mListener: SignPlateListener) {
        listener = mListener
    }

    companion object {
        /**
         * Stores the sign under SIGN, the key that initView reads back.
         */
        fun newInstance(sign: String?): XSignPlateDialog {
            val args = Bundle()
            args.putString("SIGN", sign)
            val f = XSignPlateDialog()
            f.arguments = args
            return f
        }
    }

}
