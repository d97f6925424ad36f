/*
 * Drives the coupon screen from its view model. The buttons and the scan result call queryTicket,
 * increaseQuantity, decreaseQuantity and verifyCoupon. Observers of ticket, quantity, payAmount,
 * verifyResult and ticketResult redraw the screen or close it. The dish list holds one
 * CouponShowItem per item the query allows, and choosing a row goes through select, which keeps a
 * cart line on that row alone and hands the row to the view model as couponItem. Dishes needing
 * more choices are finished on the meal page (through a SmartJump callback) or on ItemPageActivity
 * (through onActivityResult and editingPosition), and both paths end in select.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.bean.CouponShowItem
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.databinding.QuickVerifyCouponBinding
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketResponse
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import com.google.gson.Gson

/**
 * XJD settlement screen for an aggregated (JuHe) coupon, opened by SettleFragment with request 6:
 * query a typed or scanned code, pick the dish for an item coupon (or the number of coupons for a
 * money coupon), verify, and close with RESULT_OK so the settlement reloads. The bill comes in the
 * extras named by the companion; the layout is the quick-mode coupon screen.
 */
class XjdVerifyCouponJuHeActivity : BaseBindingActivityKt<QuickVerifyCouponBinding, XjdVerifyCouponJuHeViewModel>(R.layout.activity_quick_verify_coupon_juhe) {

    /**
     * Callers must put extras under these keys with matching types: BS_ID as a long, NEED_PAY and
     * LAST_TOTAL as doubles, and POINT_ID as a Serializable Long.
     */
    companion object {
        const val BS_ID = "bsid"
        const val POINT_ID = "pointId"
        const val NEED_PAY = "need"
        const val LAST_TOTAL = "last_total"
        const val ORDER_NO = "orderNo"
        /**
         * Used only for ItemPageActivity and matched in onActivityResult; the scan and meal pages
         * answer through SmartJump callbacks instead.
         */
        private const val itemPageRequestCode = 100

        // The key names XAddOrderActivity reads.
        fun getBsidKey() = BS_ID
        fun getPointIdKey() = POINT_ID
        fun getNeedKey() = NEED_PAY
        fun getLastTotalKey() = LAST_TOTAL
    }

    private val detailAdapter by lazy { VerifyJuHeSelectItemAdapter(mutableListOf()) }
    /**
     * The row whose dish is open on ItemPageActivity, read back in onActivityResult; -1 when none,
     * and reset whenever a new ticket arrives.
     */
    private var editingPosition = -1

    override fun createViewModel(): XjdVerifyCouponJuHeViewModel {
        // Reading it as a Serializable lets an absent or non-Long extra fall back to 0.
        val pointId = (intent.getSerializableExtra(POINT_ID) as? Long) ?: 0L
        val factory = XjdVerifyCouponJuHeViewModel.ViewModelFactory(
            intent.getLongExtra(BS_ID, 0), pointId,
            intent.getDoubleExtra(NEED_PAY, 0.0), intent.getDoubleExtra(LAST_TOTAL, 0.0), null)
        // ViewModelProviders keeps the view model across recreation, so the factory and these
        // extras are used only when it is first created.
        return ViewModelProviders.of(this, factory).get(XjdVerifyCouponJuHeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backImage.setOnClickListener { onBackPressed() }
        binding.clearImage.setOnClickListener { binding.etInput.setText("") }
        binding.searchText.setOnClickListener { viewModel.queryTicket(binding.etInput.text.toString()) }
        binding.scanImage.setOnClickListener {
            SmartJump.of(this).startForResult(Intent(this, ScanActivity::class.java), SmartJump.ResultCallback { data ->
                val code = data.getStringExtra(ScanActivity.paramScanCode) ?: return@ResultCallback
                binding.etInput.setText(code)
                viewModel.queryTicket(code)
            })
        }
        // the binding's first bind sets its own -/+ listeners, to the quick screen's view model it never gets here:
        // bind now, so these are the ones a tap reaches. leftImage (binding_3) is the + drawn, rightImage (binding_4) the -
        binding.executePendingBindings()
        binding.leftImage.setOnClickListener { viewModel.increaseQuantity() }
        binding.rightImage.setOnClickListener { viewModel.decreaseQuantity() }
        binding.btVerify.setOnClickListener { viewModel.verifyCoupon() }

        detailAdapter.setOnItemChildClickListener { _, _, position ->
            val item = detailAdapter.data[position]
            // Rows are locked for money coupons (payFlag) and for sold-out items, so a tap on them
            // does nothing.
            if (viewModel.payFlag || item.canAddItem?.ifSellout == true) return@setOnItemChildClickListener
            if (item.canAddItem?.itemType == 1) {
                // a package (套餐) is made up on the meal page, from the row's card or one built from the coupon's package
                val card: Parcelable = item.shopCardBean ?: viewModel.buildCardFromCanAdd(item.canAddItem)
                SmartJump.of(this).startForResult(Intent(this, AddMealActivityKt::class.java).putExtra(AddMealActivityKt.REQUEST_KEY, card), SmartJump.ResultCallback { data ->
                    item.shopCardBean = data.getParcelableExtra(AddMealActivityKt.REQUEST_KEY)
                    select(position, item)
                })
            } else if (item.canAddItem?.haveRequiredMethod == true) {
                // Items with required methods go through ItemPageActivity; if no JSON can be
                // built, the tap is ignored and nothing is selected.
                val json = viewModel.buildItemJson(item) ?: return@setOnItemChildClickListener
                // Set before starting the page so onActivityResult knows which row to update.
                editingPosition = position
                ItemPageActivity.startWithJson(this, json, itemPageRequestCode)
            } else {
                // Plain items are selected at once, with no cart line yet.
                select(position, item)
            }
        }
        binding.rvItems.adapter = detailAdapter

        viewModel.ticket.observe(this, Observer { bean ->
            if (bean == null) {
                binding.llContent.visibility = View.INVISIBLE
                binding.btVerify.visibility = View.INVISIBLE
                return@Observer
            }
            binding.llContent.visibility = View.VISIBLE
            binding.btVerify.visibility = View.VISIBLE
            binding.clNeedPay.visibility = if (viewModel.payFlag) View.VISIBLE else View.GONE
            // The dish list shows only for group-meal coupons that are not money coupons.
            binding.rlRv.visibility = if (viewModel.groupMeal && !viewModel.payFlag) View.VISIBLE else View.GONE
            binding.tvName.text = bean.name
            binding.couponBackground.setBackgroundResource(viewModel.getCouponIcon())
            binding.tvThreshold.text = viewModel.getCouponTypeName()
            binding.tvCouponSource.text = getString(R.string.coupon_source) + bean.channelName
            binding.tvMoney.text = "￥" + bean.discount.formatNumberTwoDecimals()
            // Falls back to 0 when the query result or its data is missing.
            binding.tvCanUseNumber.text = "可使用券数：" + (viewModel.queryResult.value?.data?.canUseMaxCount ?: 0)
            binding.couponCodeText.text = viewModel.priceField.get()
            editingPosition = -1
            viewModel.couponItem = null
            // A package named A shows as "(套)A"; other rows show the item name, or an empty name
            // when it is missing.
            val items = viewModel.queryResult.value?.data?.canAddItem.orEmpty().map {
                CouponShowItem(if (it.itemType == 1) "(套)" + (it.pkgBaseInfo?.name ?: "") else it.item?.name ?: "", it)
            }
            detailAdapter.setNewData(items.toMutableList())
        })
        // Each quantity change also recalculates the pay amount, which then reaches hasPayText
        // through the payAmount observer.
        viewModel.quantity.observe(this, Observer {
            binding.quantityText.text = (it ?: 0).toString()
            viewModel.recalcPayAmount()
        })
        viewModel.payAmount.observe(this, Observer { binding.hasPayText.text = it?.formatNumberTwoDecimals() ?: "" })
        // Any emission, whatever its value, shows the success dialog, and confirming it returns
        // RESULT_OK.
        viewModel.verifyResult.observe(this, Observer {
            showConfirm(getString(R.string.writeoff_success), View.OnClickListener {
                setResult(RESULT_OK)
                finish()
            })
        })
        // An item coupon with no usable items can still be verified as a cash coupon.
        viewModel.ticketResult.observe(this, Observer<QueryJuHeTicketResponse> { response ->
            val dialog = ConfirmCancelDialog.newInstance()
            dialog.setMessage("该券未设置对应品项信息，是否按照代金券进行核销？")
            dialog.setConfirmListener(View.OnClickListener {
                // Confirming hands the response and the typed code to applyPayTicket; cancelling
                // leaves the screen as it is.
                viewModel.applyPayTicket(response!!, binding.etInput.text.toString())
            })
            dialog.show(supportFragmentManager, "ConfirmCancelDialog")
        })
    }

    private fun select(position: Int, item: CouponShowItem) {
        // Only one row may hold a cart line, so switching rows discards the choices made on
        // earlier rows.
        detailAdapter.data.forEachIndexed { i, it -> if (i != position) it.shopCardBean = null }
        detailAdapter.selectedPosition = position
        viewModel.couponItem = item
        // A full refresh, since the old row, the new row and any dropped cards all change.
        detailAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only ItemPageActivity results that are OK and carry data are handled; a cancel leaves
        // the row unselected.
        if (requestCode == itemPageRequestCode && resultCode == RESULT_OK && data != null) {
            try {
                // The page returns its choices as JSON under its result key, parsed here into a
                // MultiReturnParameter.
                val result = Gson().fromJson(data.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                val item = detailAdapter.data[editingPosition]
                item.shopCardBean = viewModel.buildShopCard(item, result)
                select(editingPosition, item)
            } catch (e: Exception) {
                Log.e("errors", e.toString())
            }
        }
    }
}
