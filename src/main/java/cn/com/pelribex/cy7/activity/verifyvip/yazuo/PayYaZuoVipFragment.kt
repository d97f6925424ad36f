/*
 * Pays with a card, using the values newInstance puts in the arguments; buildViewModel reads them
 * into a view model factory. initView shares the activity-scoped SettleViewMode, wires the back
 * and OK buttons, and attaches BalanceWatcher to the amount field. It then observes payResult.
 * Codes -3 and -4 open a password dialog (-4 shows msg first), and confirming it repeats pay with
 * the password. Code 1 leaves the screen and refreshes the order.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater

import cn.com.pelribex.cy7.activity.settle.PasswordNewDialog
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.PayYaZuoVipBinding
import cn.com.pelribex.cy7.http.bean.response.YazuoStoreResponse
import cn.com.pelribex.cy7.views.InputDialog

class PayYaZuoVipFragment :
    BaseBindingFragment<PayYaZuoVipBinding, PayYaZuoVipViewModel>() {
    private var settleViewModel: SettleViewMode? = null

    companion object {
        fun newInstance(
            pointId: Long,
            needPay: Double,
            bsId:Long,
            carNo:String,
            cardBalance:Double?
        ): PayYaZuoVipFragment {
            val args = Bundle()
            args.putLong("pointId", pointId)
            args.putDouble("Yazuo_need_pay", needPay)
            args.putLong("bsId", bsId)
            args.putString("cardNo", carNo)
            // When cardBalance is null the key is left out, and getDouble in buildViewModel then
            // reads 0.0.
            if(cardBalance != null){
                args.putDouble("cardBalance", cardBalance)
            }
            val fragment = PayYaZuoVipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater?): PayYaZuoVipBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): PayYaZuoVipViewModel {
        return buildViewModel()
    }

    override fun initView() {
        // The view model is scoped to the activity, so this fragment shares the host's selected
        // pay ways and order refresh.
        settleViewModel = ViewModelProviders.of(hostActivity).get(SettleViewMode::class.java)
        val viewBinding: PayYaZuoVipBinding = binding!!
        viewBinding.viewModel = viewModel
        viewBinding.ivBack.setOnClickListener {
            hostActivity.onBackPressed()
            settleViewModel!!.refreshOrder(true, true, true)
        }
        viewBinding.btnOk.setOnClickListener {
            // The first attempt sends an empty password. The server's -3/-4 reply then leads to
            // the password dialog.
            viewModel!!.pay(settleViewModel?.selectedPayWays?.value, "", binding!!.etAmount.text.toString())
        }
        // The text is filled before the watcher is added, so the initial value does not run
        // BalanceWatcher.
        viewBinding.etAmount.setText(viewBinding.viewModel!!.inputAmount.get())
        viewBinding.etAmount.addTextChangedListener(BalanceWatcher(viewBinding))
        // Forces bound values onto the views now rather than on the next frame.
        viewBinding.executePendingBindings()
        viewModel!!.payResult.observe(
            this,
            Observer<YazuoStoreResponse> { response ->
                if (response!!.code == -3 || response.code == -4) {
                    if (response.code == -4) {
                        showToast(response.msg)
                    }
                    showPasswordDialog()
                } else if(response.code == 1){
                    hostActivity.onBackPressed()
                    settleViewModel!!.refreshOrder(true, true, true)
                }
            }
        )
    }

    private fun showPasswordDialog() {
        val passwordNewDialog = PasswordNewDialog()
        passwordNewDialog.setListener(object : InputDialog.InputCallback {
            override fun onConfirm(password: String?) {
                viewModel!!.pay(
                    settleViewModel?.selectedPayWays?.value,
                    password!!,
                    binding!!.etAmount.text.toString()
                )
            }
        })
        passwordNewDialog.show(childFragmentManager, "PasswordNewDialog")
    }

    protected fun inflateBinding(inflater: LayoutInflater?): PayYaZuoVipBinding {
        return PayYaZuoVipBinding.inflate(inflater!!)
    }

    protected fun buildViewModel(): PayYaZuoVipViewModel {
        val args = arguments!!
        val pointId = args.getLong("pointId", 0)
        val needPay = args.getDouble("Yazuo_need_pay", 0.0)
        val bsId = args.getLong("bsId", 0)
        // newInstance always puts cardNo, so the non-null assertion holds for fragments built
        // through it.
        val cardNo = args.getString("cardNo")!!
        val cardBalance = args.getDouble("cardBalance")
        val factory =
            PayYaZuoVipViewModelFactory(pointId, bsId, cardNo, needPay, cardBalance)
        // The factory is used only when this fragment has no such view model yet. A retained
        // instance keeps its original arguments.
        return ViewModelProviders.of(this, factory).get(
            PayYaZuoVipViewModel::class.java
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
