/*
 * Verifies a ticket code, typed or scanned, through the view model, renders the ticket it returns,
 * and hands a payment result back to the screen that launched it. obtainViewModel turns the
 * launching intent's extras into the view model. onCreate then wires clicks that call
 * verifyTicket, setSelectedItem and submitVerify, and registers observers that redraw the views
 * from the view model's LiveData. The adapter is shared by the item click listener and the ticket
 * observer, and both update the adapter's selected position and the view model's selected item
 * together. Once payWayResult emits, the screen sets RESULT_OK and finishes.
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
import cn.com.pelribex.cy7.databinding.VerifyXjdMeiTuanBinding
import cn.com.pelribex.cy7.http.bean.MtItem
import com.google.android.flexbox.FlexboxLayoutManager
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

/**
 * Couples the VerifyXjdMeiTuanBinding layout binding to a VerifyXjdMeiTuanViewModel that is built
 * from the launching intent's extras.
 */
class VerifyXjdMeiTuanActivity
    : BaseBindingActivity<VerifyXjdMeiTuanBinding, VerifyXjdMeiTuanViewModel>() {

    // Intent extra keys and the request code of the scan screen
    companion object {
        val cashDataKey = "Cash_data"
        val bsidKey = "bsid"
        val pointIdKey = "pointId"
        val needKey = "need"
        val scanRequestCode = 1
        val nameKey = "name"
        val bsCodeKey = "bsCode"
        val lastTotalKey = "lastTotal"
        val selectPayWayKey = "selectPayWay"
    }

    override fun createViewModel(): VerifyXjdMeiTuanViewModel = obtainViewModel()

    // Starts empty and receives data only when a ticket response carries a non-empty item list.
    val adapter = MeiTuanItemAdapter(emptyList())

    // Missing numeric extras fall back to 0 or 0.0. ViewModelProviders keeps one view model per
    // activity across configuration changes, so the factory's arguments count only when the view
    // model is first created.
    protected fun obtainViewModel() = run {
        val bsId = intent.getLongExtra(bsidKey, 0L)
        val pointId = intent.getLongExtra(pointIdKey, 0L)
        val need = intent.getDoubleExtra(needKey, 0.0)
        val bsCode = intent.getStringExtra(bsCodeKey)
        val lastTotal = intent.getDoubleExtra(lastTotalKey, 0.0)
        val selectedWay = intent.getStringExtra(selectPayWayKey)
        // The bsCode extra is required by the !!, and selectedWay is passed through as read.
        ViewModelProviders.of(this
            , VerifyXjdMeiTuanViewModelFactory(bsId, pointId, need,bsCode!!,lastTotal,selectedWay)
        ).get(VerifyXjdMeiTuanViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_xjd_verify_meituan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            viewModel = this@VerifyXjdMeiTuanActivity.viewModel
            backIcon.setOnClickListener {
                onBackPressed()
            }
            scanIcon.setOnClickListener {
                navigateForResult(ScanActivity::class.java, scanRequestCode)
            }
            clearIcon.setOnClickListener {
                codeEditText.setText("")
            }
            searchText.setOnClickListener {
                this@VerifyXjdMeiTuanActivity.viewModel.verifyTicket(codeEditText.text.toString())
            }
            // The ticket area stays hidden until the first non-null ticket response makes it
            // visible.
            contentLayout.visibility = View.INVISIBLE
            verifiedText.setOnClickListener {
                val transaction = supportFragmentManager.beginTransaction()
                // Adds the verified-tickets fragment over ll_all and puts it on the back stack, so
                // Back removes the fragment before it leaves this screen.
                val add = transaction.add(R.id.ll_all, VerifedMeiTuanFragment.newInstance(this@VerifyXjdMeiTuanActivity.viewModel.bsId, this@VerifyXjdMeiTuanActivity.viewModel.pointId, 0))
                        .addToBackStack(null)
                add.commit()
            }
            val flexboxLayoutManager = FlexboxLayoutManager(UMSLEnvelopeBuild.mContext)
            flexboxLayoutManager.setFlexDirection(0)

            flexboxLayoutManager.setJustifyContent(0)
            ticketBinding.rvItems.layoutManager = flexboxLayoutManager
            ticketBinding.rvItems.adapter = adapter
            // The cast expects the adapter data to hold MtItem entries. The tapped item is marked
            // in the adapter and passed to the view model, so the highlighted item and the
            // submitted item stay the same.
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.data[position] as MtItem
                adapter.setSelectedPosition(position)
                this@VerifyXjdMeiTuanActivity.viewModel.setSelectedItem(item)
            }
            ticketBinding.btnCommit.setOnClickListener {
                this@VerifyXjdMeiTuanActivity.viewModel.submitVerify()
            }
        }
        binding.executePendingBindings()
        // Null responses are ignored. ticketType 0 to 3 picks the title, the background and
        // whether the count section or the item section shows: types 0 and 3 show clCount, types 1
        // and 2 show clItem. Any other value keeps the previous layout.
        viewModel.checkTicketResponse.observe(this,
                Observer {
                    it ?: return@Observer
                    binding.contentLayout.visibility = View.VISIBLE
                    when(it.ticketType){
                        0 ->{
                            binding.ticketBinding.tvTicketTitle.text="代金券"
                            binding.ticketBinding.clTop.setBackgroundResource(R.drawable.ic_daijinjuan)
                            binding.ticketBinding.clCount.visibility= View.VISIBLE
                            binding.ticketBinding.clItem.visibility= View.GONE
                        }
                        1 ->{
                            binding.ticketBinding.tvTicketTitle.text="套餐券"
                            binding.ticketBinding.clTop.setBackgroundResource(R.drawable.ic_tuancanquan)
                            binding.ticketBinding.clCount.visibility= View.GONE
                            binding.ticketBinding.clItem.visibility= View.VISIBLE
                            adapter.setSizeVisible(false)
                        }
                        2 ->{
                            binding.ticketBinding.tvTicketTitle.text="单品券"
                            binding.ticketBinding.clTop.setBackgroundResource(R.drawable.ic_tuancanquan)
                            binding.ticketBinding.clCount.visibility= View.GONE
                            binding.ticketBinding.clItem.visibility= View.VISIBLE
                            // Only type 2 turns the size display on; type 1 turns it off again for
                            // a later ticket.
                            adapter.setSizeVisible(true)
                        }
                        3 ->{
                            binding.ticketBinding.tvTicketTitle.text="类别券"
                            binding.ticketBinding.clTop.setBackgroundResource(R.drawable.ic_daijinjuan)
                            binding.ticketBinding.clCount.visibility= View.VISIBLE
                            binding.ticketBinding.clItem.visibility= View.GONE
                        }
                    }
                    binding.ticketBinding.tvName.text=it.ticketName
                    // The string template turns ticketCode into text whatever its type.
                    binding.ticketBinding.tvId.text="${it.ticketCode}"
                    binding.ticketBinding.tvMoney.text="￥${it.ticketValue}"
                    // A null or empty item list leaves the adapter data and the selection
                    // unchanged.
                    it.itemList?.let {
                        if (it.isNotEmpty()) {
                            // The first item is preselected for every ticket response, so the
                            // selection always belongs to the current ticket's item list.
                            adapter.setSelectedPosition(0)
                            viewModel.setSelectedItem(it[0])
                            adapter.setNewData(it)
                        }
                    }
                })
        viewModel.qty.observe(this, Observer {
            binding.ticketBinding.tvQty.text = "$it"
        })
        viewModel.hasPay.observe(this, Observer {
            binding.ticketBinding.tvHasPay.text = it
        })
        viewModel.ticketCountText.observe(this, Observer {
            binding.ticketBinding.tvCanCheck.text =it
        })
        // Fills the result with the launching intent's name extra and fixed pay way ids, then
        // returns it under cashDataKey with RESULT_OK and closes the screen.
        viewModel.payWayResult.observe(this, Observer {
            it?.run {
                name = intent.getStringExtra(nameKey)
                paywayId = 9
                paywayTypeId = 509
            }
            val intent = Intent()
            intent.putExtra(cashDataKey, it)
            setResult(Activity.RESULT_OK, intent)
            finish()

        })
        // Every error emission clears the code field, so the next typed or scanned code starts
        // from an empty field.
        viewModel.errorText.observe(this, Observer {
            binding.codeEditText.setText("")
        })
        viewModel.insufficientFlag.observe(this, Observer {
            // insufficientFlag switches the add button inside the ticket area on or off.
            binding.contentLayout.findViewById<ImageView>(R.id.btn_add)!!.isEnabled=it!!
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan result is handled. The scanned code is shown in the field and
        // verified at once, with no tap on the search text needed.
        if (requestCode == scanRequestCode&&resultCode==Activity.RESULT_OK){
            val resultCode = data!!.getStringExtra("scan_code")
            binding.codeEditText.setText(resultCode)
            viewModel.verifyTicket(resultCode!!)
        }
    }
}
