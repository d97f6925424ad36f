/*
 * Dialog that refunds an online payment either in full or by a partial amount. newInstance packs
 * the payment bean, a suggested amount, the bill code and the refund detail into arguments.
 * obtainViewModel unpacks them, and initView wires the two mode toggles and the confirm button. A
 * full refund, or a partial amount equal to the paid money, is only confirmed and handed to
 * RefundListener.onConfirm, while a smaller amount is sent through RefundViewModel.refund. When
 * refundLiveData emits, the listener hears onRefundSuccess and the dialog closes.
 */
package cn.com.pelribex.cy7.activity.settle.refund

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.databinding.DialogOnlineRefundBinding
import cn.com.pelribex.cy7.utils.ResourceUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import kotlin.math.min

class RefundDialog : BaseBindingDialogFragment<DialogOnlineRefundBinding, BaseViewModel>() {
    lateinit var refundDetail: String
    private var moreAmount: Double = 0.0
    var bsCode = 0L

    companion object {
        fun newInstance(
            bean: SelectPayWayBeanKt,
            more: Double,
            bsCode: Long,
            refundDetail: String
        ): RefundDialog {
            return RefundDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(SettleArgKeys.dataKey, bean)
                // The keys MORE, BSCODE and REFUNDDETAIL must match the ones read back in
                // obtainViewModel.
                bundle.putDouble("MORE", more)
                bundle.putLong("BSCODE", bsCode)
                bundle.putString("REFUNDDETAIL", refundDetail)
                arguments = bundle
            }
        }
    }

    lateinit var payWayBean: SelectPayWayBeanKt
    var listener: RefundListener? = null


    override fun initView() {
        val binding = binding as DialogOnlineRefundBinding
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.setOnClickListener {
            // The all-refund row's selected state is the mode flag, and the two click listeners
            // below keep it opposite to the part-refund row.
            if (binding.llAllRefund.isSelected) {
                showConfirmCancel(
                    getString(
                        R.string.delete_settlement_method_online,
                        payWayBean.name
                    ), {
                        listener?.onConfirm()
                        dismissAllowingStateLoss()
                    }, null
                )
            } else {
                val input = binding.etMoney.text.toString()
                if (input.isBlank()) {
                    showToast(getString(R.string.hint_input_money))
                    return@setOnClickListener
                } else if (input.toDouble() <= 0) {
                    showToast(getString(R.string.input_valid_amount))
                    return@setOnClickListener
                } else if (input.toDouble() > payWayBean.takeMoney) {
                    showToast(getString(R.string.refund_more_error))
                    return@setOnClickListener
                } else if (input.toDouble() == payWayBean.takeMoney) {
                    showConfirmCancel(
                        getString(
                            R.string.delete_settlement_method_online,
                            payWayBean.name
                        ), {
                            listener?.onConfirm()
                            dismissAllowingStateLoss()
                        }, null
                    )
                } else {
                    val string = SpannableString(
                        "请注意,【退差额】将实收${input}元退还食客。是否继续？如果食客使用过线上优惠，支付平台将会按占比进行扣除"
                    )
                    // highlights the text from "【退差额】" up to the sentence before the question
                    string.setSpan(
                        ForegroundColorSpan(
                            ResourceUtils.getColor(R.color.redC93437)
                        ), 4, string.indexOf("是否继续") - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The dialog stays open here and closes only when refundLiveData fires after a
                    // successful request.
                    showConfirmCancelSpannable(string, {
                        (viewModel as RefundViewModel).refund(
                            payWayBean,
                            refundDetail,
                            input.toDouble(),
                            bsCode
                        )
                    }, null)
                }
            }
        }

        binding.llPartRefund.setOnClickListener {
            binding.clInput.visibility = View.VISIBLE
            binding.tvAllTip.visibility = View.GONE
            binding.llPartRefund.isSelected = true
            binding.ivPartRefund.isSelected = true
            binding.llAllRefund.isSelected = false
            binding.ivAllRefund.isSelected = false
        }

        binding.llAllRefund.setOnClickListener {
            binding.clInput.visibility = View.GONE
            binding.tvAllTip.visibility = View.VISIBLE
            binding.llPartRefund.isSelected = false
            binding.ivPartRefund.isSelected = false
            binding.llAllRefund.isSelected = true
            binding.ivAllRefund.isSelected = true
        }
        binding.executePendingBindings()
        // Starts in partial mode: the input is shown, the full-refund tip is hidden and the
        // part-refund row is marked selected.
        binding.llPartRefund.performClick()
        // Prefills the smaller of the suggested amount and the paid money. For example, MORE 30
        // with takeMoney 25 gives "25.00", which on confirm equals takeMoney and takes the
        // full-refund path.
        binding.etMoney.setText(formatNumberTwoDecimals(min(moreAmount, payWayBean.takeMoney)))
        (viewModel as RefundViewModel).refundLiveData.observe(this, Observer {
            listener?.onRefundSuccess()
            dismissAllowingStateLoss()
        })
        // Deferred by 50 ms through the field's message queue instead of opening the keyboard
        // while initView is still running.
        binding.etMoney.postDelayed({ showKeyboard(binding.etMoney) }, 50)
    }

    override fun createBinding(layoutInflater: LayoutInflater): DialogOnlineRefundBinding {
        return inflateBinding(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    protected fun inflateBinding(inflater: LayoutInflater): DialogOnlineRefundBinding {
        return DialogOnlineRefundBinding.inflate(inflater)
    }

    /**
     * Besides creating the view model, this fills payWayBean, moreAmount, bsCode and refundDetail
     * from arguments. initView reads payWayBean and moreAmount, so this must have run before it. A
     * missing arguments bundle or data bean throws, while a missing MORE gives 0.0 and a missing
     * REFUNDDETAIL gives an empty string.
     */
    protected fun obtainViewModel(): RefundViewModel {

        this.payWayBean = arguments!!.getParcelable<SelectPayWayBeanKt>(SettleArgKeys.dataKey)!!
        this.moreAmount = arguments?.getDouble("MORE") ?: 0.0
        this.bsCode = arguments!!.getLong("BSCODE", 0)
        this.refundDetail = arguments?.getString("REFUNDDETAIL") ?: ""
        return ViewModelProviders.of(this).get(RefundViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
