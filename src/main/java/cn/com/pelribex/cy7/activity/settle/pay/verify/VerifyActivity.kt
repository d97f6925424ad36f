/*
 * Screen for checking a ticket code and redeeming it toward an outstanding payment. The code is
 * typed in or comes back from a scan, and checkTicket on the view model looks it up. The view
 * model's LiveData outputs then fill the ticket info panel, which stays invisible until a lookup
 * result arrives. Committing calls verifyTicket. When payWay emits, the activity stamps it with
 * the passed name and fixed ids, returns it as RESULT_OK under cashDataKey and finishes.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.VerifyViewModelFactory
import cn.com.pelribex.cy7.activity.verfymeal.VerifedCouponFragment
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.VerifyTicketBinding

class VerifyActivity : BaseBindingActivity<VerifyTicketBinding, VerifyViewModel>() {

    companion object {
        val cashDataKey = "Cash_data"
        val bsidKey = "bsid"
        val pointIdKey = "pointId"
        val needKey = "need"
        val requestCodeScan = 1
        val nameKey = "name"
    }

    override fun createViewModel(): VerifyViewModel {
        // Missing extras fall back to 0 for both ids and to 150.0 for the amount still owed.
        val bsid = intent.getLongExtra(bsidKey, 0)
        val pointId = intent.getLongExtra(pointIdKey, 0)
        val need = intent.getDoubleExtra(needKey, 150.0)// 还需要付款的额度
        return ViewModelProviders.of(
            this,
            VerifyViewModelFactory(bsid, pointId, need)
        ).get(VerifyViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        //点击事件
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivScan.setOnClickListener {
            // The scanned code comes back through onActivityResult, matched by requestCodeScan.
            navigateForResult(ScanActivity::class.java, requestCodeScan)
        }
        binding.ivClear.setOnClickListener(ClearInputClickListener(binding))
        binding.tvSearch.setOnClickListener {
            viewModel.checkTicket(binding.etInput.text.toString())
        }
        // Invisible rather than gone, so its space stays reserved until checkTicketResponse
        // delivers a non-null result.
        binding.llContent.visibility = View.INVISIBLE
        binding.tvVerified.setOnClickListener {
            // Overlays the verified-coupon list on ll_all and puts it on the back stack, so Back
            // removes it before leaving the activity.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.ll_all, VerifedCouponFragment.newInstance(
                        viewModel.bsId, viewModel.pointId, 0
                    )
                ).addToBackStack(null)
                .commit()
        }
        // The included ticketInfo layout must be present in the binding, or the !! throws here and
        // in each observer below.
        binding.ticketInfo!!.btnCommit.setOnClickListener {
            viewModel.verifyTicket()
        }

        binding.executePendingBindings()

        viewModel.checkTicketResponse.observe(this, Observer {
            if (it != null) {
                binding.llContent.visibility = View.VISIBLE
                binding.ticketInfo!!.tvName.text = it.ticket.title
                binding.ticketInfo!!.tvId.text = "${it.ticketCode}"
                binding.ticketInfo!!.tvMoney.text = "￥${it.ticket.marketPrice}"
            }
        })
        viewModel.qty.observe(this, Observer {
            binding.ticketInfo!!.tvQty.text = "$it"
        })
        viewModel.moneyText.observe(this, Observer {
            binding.ticketInfo!!.tvHasPay.text = it
        })
        viewModel.ticketCountText.observe(this, Observer {
            binding.ticketInfo!!.tvCanCheck.text = it
        })
        // Fires once verification yields a pay way. A null value still finishes the screen with
        // RESULT_OK and a null extra.
        viewModel.payWay.observe(this, Observer {
            if (it != null) {
                it.name = intent.getStringExtra(nameKey)//设置名称
                //固定数值
                it.paywayId = 9
                it.paywayTypeId = 509
            }
            val data = Intent()
            data.putExtra(cashDataKey, it as Parcelable?)
            setResult(Activity.RESULT_OK, data)
            finish()
        })
        viewModel.tipText.observe(this, Observer {
            // Any tip emission clears the input, whatever its text, which is not displayed by this
            // activity.
            binding.etInput.setText("")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeScan && resultCode == RESULT_OK) {
            // Expects a scan result to carry data with a scan_code string. The same code is both
            // shown in the input and checked at once.
            val result = data!!.getStringExtra("scan_code")
            binding.etInput.setText(result)
            viewModel.checkTicket(result!!)
        }
    }
}
