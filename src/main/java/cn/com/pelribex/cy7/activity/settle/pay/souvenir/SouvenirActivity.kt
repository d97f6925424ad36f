/*
 * Lets the user collect coupon codes, typed in or scanned, verifies each through
 * SouvenirViewModel, lists the verified coupons and, on confirm, asks the view model to settle
 * with them. createViewModel reads the amount, ids, pay-way bean and presettle JSON from the
 * launching intent and passes them in through SouvenirViewModelFactory. The view model's
 * couponsLiveData drives the list and count, and its successLiveData closes the screen with
 * RESULT_OK. Both the back key and the back icon go through checkExitConfirm.
 */
package cn.com.pelribex.cy7.activity.settle.pay.souvenir

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.SouvenirBinding
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.views.ConfirmCancelDialog

class SouvenirActivity : BaseBindingActivity<SouvenirBinding, SouvenirViewModel>() {

    private var needPayAmount: Double = 0.0
    private var pointId: Long = 0
    private var bsId: Long = 0
    private var presettleData: String = ""     // 预结算数据
    private var settlePayWay: SettlePayWayBean = SettlePayWayBean()    // 支付方式数据

    override fun getLayoutId(): Int {
        return R.layout.activity_souvenir
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding as SouvenirBinding
        binding.viewModel = viewModel
        binding.executePendingBindings()

        binding.backIcon.setOnClickListener { checkExitConfirm() }
        // 扫码
        binding.scanIcon.setOnClickListener {
            val scanIntent = Intent(this, ScanActivity::class.java)
            IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(), scanIntent)
            // The scan result must carry a "scan_code" string; the code is put in the input and
            // verified at once, so no search tap is needed.
            SmartJump.from(this).startForResult(scanIntent) { intent ->
                val result = intent!!.getStringExtra("scan_code")!!
                binding.inputEdit.setText(result)
                viewModel.verifyTicket(result)
            }
        }

        binding.clearIcon.setOnClickListener { binding.inputEdit.setText("") }

        binding.searchText.setOnClickListener {
            // Reads the code from the view model's ticketCode field, not from the edit text; an
            // empty or null code shows a prompt and sends no request.
            if (viewModel.ticketCode.get().isNullOrEmpty()) {
                showToast("请输入券号")
            } else {
                viewModel.verifyTicket(viewModel.ticketCode.get()!!)
            }
        }
        binding.executePendingBindings()

        val ticketAdapter = SouvenirAdapter(arrayListOf())
        ticketAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_del -> {
                    // position indexes the view model's coupons list; removing a coupon posts that
                    // list again, which also reaches setNewData through the observer below.
                    viewModel.removeCoupon(position)
                    adapter.notifyDataSetChanged()
                }
                else -> {

                }
            }
        }

        binding.ticketList.adapter = ticketAdapter

        viewModel.couponsLiveData.observe(this, Observer {
            // N is 0 when the posted list is null; three coupons give 共3条.
            binding.countText.text = "共${it?.size ?: 0}条"
            ticketAdapter.setNewData(it)
        })

        binding.confirmButton.setOnClickListener {
            viewModel.settle()
        }

        viewModel.successLiveData.observe(this, Observer {
            // Returns the Boolean under SettleArgKeys.dataKey, the same key that brought the
            // pay-way bean in.
            setResult(RESULT_OK, Intent().putExtra(SettleArgKeys.dataKey, it))
            finish()
        })

    }

    override fun createViewModel(): SouvenirViewModel {

        // A missing amount or id defaults to 0, but the pay-way bean and the presettle string are
        // required: the !! fails creation if either is absent.
        needPayAmount = intent.getDoubleExtra(Companion.needPay, 0.0)
        pointId = intent.getLongExtra(Companion.pointIdKey, 0)
        bsId = intent.getLongExtra(Companion.bsidKey, 0)
        settlePayWay = intent.getParcelableExtra(SettleArgKeys.dataKey)!!
        presettleData = intent.getStringExtra(Companion.presettleKey)!!

        return ViewModelProviders.of(this, SouvenirViewModelFactory(needPayAmount, settlePayWay, pointId, bsId, presettleData))[SouvenirViewModel::class.java]
    }



    override fun onBackPressed() {
        checkExitConfirm()
    }

    /**
     * 检查退出确认
     */
    private fun checkExitConfirm() {
        // Only a non-empty coupon list opens the dialog, whose confirm finishes the screen;
        // cancelling keeps the verified coupons.
        if (viewModel.coupons?.isNotEmpty() == true && viewModel.coupons.size > 0) {
            val dialog = ConfirmCancelDialog.newInstance()
            dialog.setMessage("若关闭页面则需要重新查询券信息，是否确认关闭")
            dialog.setConfirmListener(View.OnClickListener { finish() })
            dialog.show(supportFragmentManager, "ConfirmCancelDialog")
        } else {
            finish()
        }
    }

    companion object {

        /**
         * Extra keys that launchers must use for the values read in createViewModel.
         */
        val needPay = "fete_need_pay"
        val pointIdKey: String = "point_id"
        val bsidKey: String = "bsid"
        val presettleKey: String = "presettledata"

    }


}
