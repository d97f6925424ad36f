/*
 * Lets the cashier check and redeem TikTok coupons against a bill, then returns the redeemed
 * amount as a pay way to the caller. A code comes from typing or from ScanActivity and goes to
 * checkTicket. The tickets that come back fill the adapter, where each tap recalculates the
 * deducted amount in hasPay. Committing calls verifyTicket. A confirmation from messageLiveData
 * re-runs verifyTicket with that message, and a selectedPayWay result ends the activity with
 * RESULT_OK.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.pay.verify.newmt.VerifyMeiTuanActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.TiktokVerifyBinding
import cn.com.pelribex.cy7.http.bean.TiktokTicket
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.ReVerifyTiktokDialog

class TiktokVerifyActivity : BaseBindingActivity<TiktokVerifyBinding, TiktokVerifyViewModel>() {
    /**
     * Amount still owed on the bill, read from the needKey extra in initViewModel; it caps the
     * deducted amount shown in hasPay.
     */
    var needAmount = 0.00
        private set

    /**
     * Starts empty and is attached to the list only once the first non-rejected ticket list
     * arrives.
     */
    val adapter = TiktokTicketAdapter(ArrayList())
    //选择张数
    var selectedCount = 0
    override fun getLayoutId(): Int = R.layout.activity_tiktok_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            viewModel = mModel
            ivBack.setOnClickListener { onBackPressed() }
            //跳转相机
            ivScan.setOnClickListener {
                navigateForResult(ScanActivity::class.java, scanRequestCode)
            }
            ivClear.setOnClickListener { etInput.setText("") }
            tvSearch.setOnClickListener {
                mModel.checkTicket(mBinding.etInput.text.toString())
            }
            // The ticket area stays hidden until the tickets observer shows it.
            llContent.visibility = View.INVISIBLE
            // Opens the redeemed-coupon list over ll_all for this bill and point, and puts it on
            // the back stack so Back returns here.
            tvVerified.setOnClickListener {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.ll_all, TictokVerifedCouponFragment.newInstance(
                            mModel.bsId,
                            mModel.pointId, 0
                        )
                    )
                    .addToBackStack(null).commit()
            }
            // Redeems as many tickets as are currently ticked, with no confirmation message.
            ticketInfo!!.btnCommit.setOnClickListener {
                mModel.verifyTicket(selectedCount, null)
            }
            executePendingBindings()
        }
        mModel.apply {
            // Only the first ticket's grouponType is checked. A value of 3 rejects the whole list
            // with a toast and leaves the previous list untouched.
            tickets.observe(this@TiktokVerifyActivity, Observer {
                it?.let {
                    if (it[0].grouponType == 3) {
                        showShortToast("不支持抖音次卡")
                    } else {
                        mBinding.llContent.visibility = View.VISIBLE
                        mBinding.ticketInfo!!.rvItems.adapter = adapter
                        adapter.setNewData(it)
                    }
                }
            })
            // Unusable tickets only show a toast. Unticking is always allowed, because the
            // isSelect check runs first, while ticking needs validateUsage to pass.
            adapter.setOnItemClickListener { _adapter, view, position ->

                val item = _adapter.getItem(position) as TiktokTicket
                if (!item.canUse) {
                    showShortToast("账单中不存在该券对应的商品，请核实券信息！")
                } else if (adapter.data[position].isSelect || validateUsage()) {
                    adapter.data[position].isSelect = !adapter.data[position].isSelect
                    // The deducted amount is the ticked count times the tapped item's
                    // itemCostPrice, capped at needAmount. With need 100 and price 30, three
                    // tickets give 90.00; a fourth makes 100 − 120 ≤ 0, so 100.00 is shown.
                    selectedCount = adapter.data.count { it.isSelect }
                    /**抵扣金额不超过待支付金额*/
                    if (needAmount - selectedCount.toDouble().times(item.itemCostPrice) > 0
                    ) {
                        mModel.hasPay.value = (selectedCount * item.itemCostPrice).formatNumberTwoDecimals()
                    } else {
                        mModel.hasPay.value = needAmount.formatNumberTwoDecimals()
                    }
                    adapter.notifyItemChanged(position)
                }
            }
            hasPay.observe(this@TiktokVerifyActivity, Observer {
                mBinding.ticketInfo!!.tvHasPay.text = it
            })
            // Fills in the display name from the nameKey extra and fixed pay-way ids, hands the
            // object back under cashDataKey and closes the screen.
            selectedPayWay.observe(this@TiktokVerifyActivity, Observer {
                it?.apply {
                    name = intent.getStringExtra(nameKey)
                    paywayId = 749L
                    paywayTypeId = 509L
                }
                val intent = Intent().apply {
                    putExtra(cashDataKey, it)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            // A new ticketCode value clears the input box.
            ticketCode.observe(this@TiktokVerifyActivity, Observer {
                mBinding.etInput.setText("")
            })
            // Each message opens a dialog whose confirm button calls verifyTicket again with the
            // same ticked count plus that message.
            messageLiveData.observe(this@TiktokVerifyActivity, Observer { message ->
                var dialog = ReVerifyTiktokDialog.newInstance()
                dialog.setOnConfirmListener(View.OnClickListener {
                    mModel.verifyTicket(selectedCount, message)
                })
                dialog!!.show(supportFragmentManager, "ConfirmCancelDialog")
            })
        }
    }

    /**
     * Intent extra keys shared with callers, and the request code used for the scanner.
     */
    companion object {
        var bsIdKey = "bsid"
        var pointIdKey = "pointId"
        var needKey = "need"
        var lastTotalKey = "last_total"
        var sortKey = "sort"
        var cashDataKey = "Cash_data"
        var nameKey = "name"
        var selectPayWayKey = "selectPayWay"
        var scanRequestCode = 1
        var bsCodeKey = "bsCode"
    }

    override fun createViewModel(): TiktokVerifyViewModel {
        return initViewModel()
    }

    /**
     * Also sets needAmount as a side effect. ViewModelProviders returns the view model already
     * stored for this activity, so repeated calls do not create a new one.
     */
    protected fun initViewModel(): TiktokVerifyViewModel {
        val intent = intent
        val bsId = intent.getLongExtra(bsIdKey, 0)
        val pointId = intent.getLongExtra(pointIdKey, 0)
        needAmount = intent.getDoubleExtra(needKey, 0.0)
        val lastTotal = intent.getDoubleExtra(lastTotalKey, 0.0)
        val sort = intent.getIntExtra(sortKey, 0)
        // The bill code and pay-way extras are read under the keys the callers put them with.
        var bsCode = intent.getStringExtra(bsCodeKey)
        var selectPayWay = intent.getStringExtra(selectPayWayKey)
        return ViewModelProviders.of(
            this,
            TiktokVerifyViewModelFactory(bsId, pointId, needAmount, lastTotal, sort, selectPayWay, bsCode!!)
        ).get(TiktokVerifyViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanned text is shown in the input box and checked at once, just as a search tap
        // would do.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            val scanResult = data!!.getStringExtra("scan_code")
            mBinding.etInput.setText(scanResult)
            mModel.checkTicket(scanResult!!)
        }
    }

    /**
     * 已抵扣金额达到待支付金额时不允许再勾选
     */
    fun validateUsage(): Boolean {
        // Compares the current deducted amount with needAmount. Once it has reached the amount
        // owed, a tip is posted and further ticking is refused; an empty hasPay always passes.
        if (!initViewModel().hasPay.value.isNullOrEmpty()) {
            if (initViewModel().hasPay.value!!.toDouble() >= needAmount) {
                mModel.showTip.value = "最大使用数量不能超过待支付金额"
                return false
            }
        }
        return true
    }
}
