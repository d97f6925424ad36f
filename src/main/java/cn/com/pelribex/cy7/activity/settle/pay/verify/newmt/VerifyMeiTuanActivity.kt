/*
 * Verifies a ticket code that is typed or scanned, shows the returned ticket by its type, and
 * hands a payment entry back to the screen that started it. Intent extras build the view model.
 * The search button and the scan result both call verifyCode, and checkTicketResponse fills the
 * ticket card. Item clicks and the commit button then feed setSelectedItem and confirmPayment. A
 * selectedPayWay emission sets the result and finishes the screen, while requestError opens a
 * dialog whose confirm button retries confirmPayment.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.VerifyMeiTuanBinding
import cn.com.pelribex.cy7.http.bean.MtItem
import cn.com.pelribex.cy7.views.ReVerifyMeituanDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

/**
 * 描述：美团验证
 */
class VerifyMeiTuanActivity : BaseBindingActivity<VerifyMeiTuanBinding, VerifyMeiTuanViewModel>() {
    /**
     * Missing numeric extras fall back to 0 or 0.0, but bsCode is required: the !! throws if the
     * caller left it out. ViewModelProviders keeps one instance per activity store, so the
     * factory's arguments only take effect when that instance is first created.
     */
    override fun createViewModel(): VerifyMeiTuanViewModel {
        val bsid = intent.getLongExtra(bsidKey, 0)
        val pointId = intent.getLongExtra(pointIdKey, 0)
        val need = intent.getDoubleExtra(needKey, 0.0)
        val bsCode = intent.getStringExtra(bsCodeKey)
        val lastTotal = intent.getDoubleExtra(lastTotalKey, 0.0)
        val selectPayWay = intent.getStringExtra(selectPayWayKey)
        return ViewModelProviders.of(
            this,
            VerifyMeiTuanViewModelFactory(
                bsid,
                pointId,
                need,
                bsCode!!,
                lastTotal,
                selectPayWay
            )
        ).get(VerifyMeiTuanViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_verify_meituan

    /**
     * The list starts empty and is only replaced when a ticket response carries items.
     */
    val adapter = MeiTuanItemAdapter(emptyList())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            viewModel = this@VerifyMeiTuanActivity.viewModel
            ivBack.setOnClickListener { onBackPressed() }
            // The scanned code comes back through onActivityResult under scanRequestCode.
            ivScan.setOnClickListener { navigateForResult(ScanActivity::class.java, scanRequestCode) }
            ivClear.setOnClickListener { etInput.setText("") }
            tvSearch.setOnClickListener {
                // The raw input text is sent as it is, with no trimming or empty check here.
                this@VerifyMeiTuanActivity.viewModel.verifyCode(mBinding.etInput.text.toString())
            }
            // INVISIBLE keeps the card's layout space, and the response observer switches it to
            // VISIBLE.
            llContent.visibility = View.INVISIBLE
            tvVerified.setOnClickListener {
                // The fragment is added on top of ll_all and put on the back stack, so pressing
                // back removes it instead of closing this screen.
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.ll_all, VerifedMeiTuanFragment.newInstance(
                            this@VerifyMeiTuanActivity.viewModel.bsId,
                            this@VerifyMeiTuanActivity.viewModel.pointId,
                            0
                        )
                    )
                    .addToBackStack(null)
                    .commit()
            }

        }
        // The layout manager is built with the context held by UMSLEnvelopeBuild, not with this
        // activity.
        val layoutManager = FlexboxLayoutManager(UMSLEnvelopeBuild.mContext)

        layoutManager.setFlexDirection(0)

        layoutManager.setJustifyContent(0)

        mBinding.ticketInfo!!.rvItems.layoutManager = layoutManager
        mBinding.ticketInfo!!.rvItems.adapter = adapter
        adapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val data = this.adapter.data[position] as MtItem
                this.adapter.setSelectedPosition(position)
                viewModel.setSelectedItem(data)

            }

        // The outcome arrives later, through either selectedPayWay or requestError.
        mBinding.ticketInfo.btnCommit.setOnClickListener {
            viewModel.confirmPayment()
        }
        // This applies the viewModel variable to the layout before the observers start updating
        // views.
        mBinding.executePendingBindings()
        //验票结果，判断不同券类型对应ui显示
        viewModel.checkTicketResponse.observe(this, Observer {
            if (it != null) {
                mBinding.llContent.visibility = View.VISIBLE
                adapter.setSizeVisible(false)
                // Types 0 and 3 show the count section, and types 1 and 2 show the item list. Any
                // other value leaves the name, background and visibility from the previous ticket
                // unchanged.
                when (it.ticketType) {
                    0 -> {//代金券
                        mBinding.ticketInfo!!.tvTicketName.text = "代金券"
                        mBinding.ticketInfo!!.clTop.setBackgroundResource(R.drawable.ic_daijinjuan)
                        mBinding.ticketInfo!!.clCount.visibility = View.VISIBLE
                        mBinding.ticketInfo!!.clItem.visibility = View.GONE
                    }
                    1 -> {//套餐券

                        mBinding.ticketInfo!!.tvTicketName.text = "套餐券"
                        mBinding.ticketInfo!!.clTop.setBackgroundResource(R.drawable.ic_tuancanquan)
                        mBinding.ticketInfo!!.clCount.visibility = View.GONE
                        mBinding.ticketInfo!!.clItem.visibility = View.VISIBLE

                    }
                    2 -> {//单品--券
                        mBinding.ticketInfo!!.tvTicketName.text = "单品券"
                        mBinding.ticketInfo!!.clTop.setBackgroundResource(R.drawable.ic_tuancanquan)
                        mBinding.ticketInfo!!.clCount.visibility = View.GONE
                        mBinding.ticketInfo!!.clItem.visibility = View.VISIBLE
                        // Only type 2 turns sizeVisible on; every response turns it off first, so
                        // it does not carry over to later tickets within this screen.
                        adapter.setSizeVisible(true)
                    }
                    3 -> {//类别券
                        mBinding.ticketInfo!!.tvTicketName.text = "类别券"
                        mBinding.ticketInfo!!.clTop.setBackgroundResource(R.drawable.ic_daijinjuan)
                        mBinding.ticketInfo!!.clCount.visibility = View.VISIBLE
                        mBinding.ticketInfo!!.clItem.visibility = View.GONE
                    }
                }
                //设置券码和券名称
                mBinding.ticketInfo!!.tvName.text = it.ticketName
                // The code is written with toString, so its text depends on the field's type.
                mBinding.ticketInfo!!.tvId.text = it.ticketCode.toString()
                mBinding.ticketInfo!!.tvMoney.text = "￥${it.ticketValue}"


                // With a null or empty list, the adapter keeps its current data and the view model
                // keeps its current selection.
                if (!it.itemList.isNullOrEmpty()) {
                    // Preselects the first item for every ticket response, so the selection
                    // always belongs to the current ticket's item list.
                    adapter.setSelectedPosition(0)
                    // Position 0 is selected before setNewData replaces the list, so the highlight
                    // refers to the first entry of the new list.
                    viewModel.setSelectedItem(it.itemList[0] as MtItem)
                    adapter.setNewData(it.itemList)


                }


            }

        })
        viewModel.qty.observe(this, Observer {
            mBinding.ticketInfo!!.tvQty.text = it.toString()
        })
        //设置餐后买单已支付-可验票金额
        viewModel.priceLabel.observe(this, Observer {
            mBinding.ticketInfo!!.tvHasPay.text = it
        })
        viewModel.guestCountLabel.observe(this, Observer {
            mBinding.ticketInfo!!.tvCanCheck.text = it
        })
        //选择付款方式
        viewModel.selectedPayWay.observe(this, Observer {
            // The emitted object is changed in place: its name comes from the caller's name extra
            // and its two ids are fixed values. It is then returned under cashDataKey with
            // RESULT_OK. A null emission still finishes the screen, with a null extra.
            val intent = Intent()
            it?.name = this@VerifyMeiTuanActivity.intent.getStringExtra(nameKey)
            it?.paywayId = 9L
            it?.paywayTypeId = 509L
            intent.putExtra(cashDataKey, it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
        //验票结果错误
        viewModel.ticketError.observe(this, Observer {
            // A failed verification only clears the input, and any ticket card already shown stays
            // visible.
            mBinding.etInput.setText("")

        })
        viewModel.overpaid.observe(this, Observer {
            // The add button is looked up inside llContent. The !! on the emitted value throws if
            // a null is posted.
            val btnAdd = mBinding.llContent.findViewById<ImageView>(R.id.btn_add)
            btnAdd!!.isEnabled = it!!
        })
        viewModel.requestError.observe(this, Observer {
            // Each error emission builds and shows a new dialog, and its confirm button repeats
            // the same confirmPayment call.
            var dialog = ReVerifyMeituanDialog.newInstance()
            dialog.setOnConfirmListener(View.OnClickListener {
                viewModel.confirmPayment()
            })
            dialog!!.show(supportFragmentManager, "ConfirmCancelDialog")
        })
    }

    /**
     * A scan result fills the input and verifies straight away. The !! calls throw if the scanner
     * returns no intent or no scan_code extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            val code = data!!.getStringExtra("scan_code")
            mBinding.etInput.setText(code)
            viewModel.verifyCode(code!!)
        }
    }

    /**
     * These keys are the extra names that callers use to build the starting intent and to read the
     * returned cash data.
     */
    companion object {
        val scanRequestCode: Int = 1
        val selectPayWayKey = "selectPayWay"
        val cashDataKey = "Cash_data"
        val lastTotalKey = "lastTotal"
        val bsCodeKey = "bsCode"
        val needKey = "need"
        val pointIdKey = "pointId"
        val bsidKey = "bsid"
        val nameKey = "name"
    }
}
