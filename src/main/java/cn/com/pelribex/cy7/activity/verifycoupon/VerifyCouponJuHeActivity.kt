/*
 * Runs a coupon write-off screen: the user types or scans a coupon code, and the view model
 * queries it. The query result sets which panels are visible and fills the list of items the
 * coupon can cover. In item mode the user can pick a row, which may first need configuring on a
 * set-meal or item page. The returned shop card is attached to that row and made the view model's
 * couponItem, and at most one row holds a card. A throttled button then verifies the coupon, and
 * success finishes the screen with RESULT_OK. Launches store the row index in selectedPosition
 * first, because the result handlers read that index.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.Log
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.bean.CouponShowItem
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.VerifyCouponBinding
import cn.com.pelribex.cy7.http.bean.JuHeCanAddItem
import cn.com.pelribex.cy7.http.bean.JuHeUseItem
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketData
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.InputDialog
import com.google.gson.Gson

class VerifyCouponJuHeActivity : BaseBindingActivityKt<VerifyCouponBinding, VerifyCouponJuHeViewModel>(R.layout.activity_verify_coupon_juhe){
    companion object {

        /**
         * Intent extra names that buildViewModel reads, so callers starting this screen must use
         * these keys; paywayListKey stays private and is reached only through its getter.
         */
        const val bsidKey = "bsid";
        const val pointIdKey = "pointId"
        const val needKey = "need"
        const val lastTotalKey = "last_total"
        private const val paywayListKey = "paywayList"

        /**
         * Matched in onActivityResult for the ItemPageActivity launch; the scan and meal launches
         * get their results through SmartJump callbacks.
         */
        private val itemRequestCode = 100

        fun getBsidKey(): String {
            return bsidKey
        }

        fun getPointIdKey(): String {
            return pointIdKey
        }

        fun getNeedKey(): String {
            return needKey
        }

        fun getLastTotalKey(): String {
            return lastTotalKey
        }

        fun getPaywayListKey(): String {
            return paywayListKey
        }
    }
    /**
     * Starts empty; refreshSelectedItems replaces its data each time a ticket result or count
     * arrives.
     */
    private val detailAdapter by lazy { VerifyJuHeSelectItemAdapter(mutableListOf()) }
    /**
     * Row waiting for a child screen's result, separate from detailAdapter.selectedPosition, which
     * is the row shown as chosen; applyShopCard indexes with this value, so it must be set before
     * any launch.
     */
    private var selectedPosition = -1

    override fun createViewModel(): VerifyCouponJuHeViewModel = buildViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.setViewModel(mModel)
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.ivScan.setOnClickListener {
            val intent = Intent(this, ScanActivity::class.java)
            IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(), intent)
            // The scanned "scan_code" fills the input and is queried at once, so no tap on the
            // query button is needed.
            SmartJump.from(this).startForResult(intent) { data ->
                val scannedCode = data!!.getStringExtra("scan_code")
                mBinding.etInput.setText(scannedCode)
                mModel.queryTicket(scannedCode!!)
            }
        }
        mBinding.ivClear.setOnClickListener {
            mBinding.etInput.setText("")
        }


        // 按输入的券码查询
        mBinding.tvQuery.setOnClickListener {
            mModel.queryTicket(mBinding.etInput.text.toString())
        }



        // Rows react only when the coupon is not in pay-amount mode and the item is not sold out;
        // in every other case the clicks are ignored.
        detailAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = detailAdapter.data[position]

            when (view.id) {
                // The request button opens the configuration even for the selected row, so the
                // user can change an existing choice.
                R.id.btn_request -> {
                    if (!mModel.usePayAmount && item.canAddItem?.ifSellout != true)
                        if (item.canAddItem?.itemType == 1)
                            addMealForItem(item, position) // 套餐
                        else
                            openItemPage(item, position)
                }

                // Tapping the row that is already selected does nothing; only another row starts a
                // selection.
                R.id.cl_item -> {
                    if (!mModel.usePayAmount && item.canAddItem?.ifSellout != true)
                        if (detailAdapter.selectedPosition != position) {
                            // Set meals (itemType 1) and items with required methods must be
                            // configured first, while plain items are selected directly.
                            if (item.canAddItem?.itemType == 1)
                                addMealForItem(item, position) // 套餐
                            else if (item.canAddItem?.haveRequiredMethod == true)
                                openItemPage(item, position)
                            else {
                                // Drops other rows' configured choices, so the new selection is
                                // the only one carrying a shop card.
                                clearShopCards()

                                detailAdapter.selectedPosition = position
                                mModel.couponItem = detailAdapter.data[position]
                                detailAdapter.notifyDataSetChanged()
                                // Runs after couponItem is replaced, so the view model sees the
                                // new selection.
                                mModel.refreshCount()
                            }
                        }
                }

            }
        }

        mBinding.rvItems.adapter = detailAdapter
        // Only the first tap in each 1000 ms window reaches verifyTicket; both branches make the
        // same call.
        ClickUtils.throttleClicks(mBinding.btVerify, 1000L) // 解决快速双击问题
                .subscribe {
                    if (mModel.usePayAmount) {
                        mModel.verifyTicket()
                    } else {
                        mModel.verifyTicket()
                    }
                }


        mBinding.tvQty.setOnClickListener {
            // The typed quantity replaces the count only when isFloat accepts it and checkCount
            // approves it; for example, an approved "3" sets the count to 3, and rejected input
            // leaves the count unchanged.
            val dialog = InputDialog().apply {
                setTitle("请输入使用数量")
                setDefaultValue(mModel.countLive.value.toString())
                // 设置输入类型为纯数字
                setInputType(InputType.TYPE_CLASS_NUMBER)
                // 设置输入回调
                setCallback(object : InputDialog.InputCallback {
                    override fun onConfirm(input: String) {
                        if (BigDecimalUtils.isFloat(input)) {
                            if (mModel.checkCount(input.toInt()))
                                mModel.countLive.value = input.toInt()
                        }
                    }
                })
            }
            dialog.show(supportFragmentManager, "InputDialog")
        }


        // Flushes the bound view model into the views before the observers start pushing values.
        mBinding.executePendingBindings()

        // Each new ticket result shows or hides the pay and list panels by mode and clears any
        // earlier selection and shop cards before rebuilding the list; a null result hides the
        // content with INVISIBLE, which keeps its layout space.
        mModel.ticketLive.observe(this, Observer { juheTicketBean ->
            if (juheTicketBean != null) {


                if (mModel.usePayAmount) {
                    mBinding.clNeedPay.visibility = View.VISIBLE
                } else {
                    mBinding.clNeedPay.visibility = View.GONE
                }

                if (mModel.multiUse) {
                    mBinding.rlRv.visibility = View.VISIBLE
                } else {
                    mBinding.rlRv.visibility = View.GONE
                }

                mBinding.llContent.visibility = View.VISIBLE
                mBinding.btVerify.visibility = View.VISIBLE
                mBinding.tvName.text = juheTicketBean.name
                mBinding.clBgCoupon.setBackgroundResource(mModel.getCouponIconRes())
                mBinding.tvThreshold.text = mModel.getCouponTypeName()
                mBinding.tvMoney.text = "￥" + juheTicketBean.discount.formatNumberTwoDecimals()
                mBinding.tvCanUseNumber.text = "可使用券数：" + mModel.queryResultLive.value?.data?.canUseMaxCount?.formatNumberTwoDecimals()
                mBinding.tvCouponSource.text = getString(R.string.coupon_source) + juheTicketBean.channelName
                mBinding.tvCouponSource.setTypeface(null, Typeface.BOLD);
                if (mModel.multiUse)
                    mBinding.clBgCoupon.setBackgroundResource(R.drawable.ic_tuancanquan)
                else
                    mBinding.clBgCoupon.setBackgroundResource(R.drawable.ic_daijinjuan)
                detailAdapter.selectedPosition = -1
                mModel.couponItem = null
                clearShopCards()
                refreshSelectedItems(mModel.queryResultLive.value?.data)

            } else {
                mBinding.llContent.visibility = View.INVISIBLE
                mBinding.btVerify.visibility = View.INVISIBLE
            }
            // Keeps the cursor at the end of the input, for example after a scan has replaced the
            // text.
            mBinding.etInput.setSelection(mBinding.etInput.text.toString().length)
        })
        // A count change recomputes the pay amount, and in pay-amount mode it also rebuilds the
        // list; for example, a count of 2 with five usable items shows two rows.
        mModel.countLive.observe(this, Observer {
            mBinding.tvQty.text = it?.formatNumberTwoDecimals().toString()

            mModel.calcPayAmount()
            if (mModel.usePayAmount)
                refreshSelectedItems(mModel.queryResultLive.value?.data)
        })
        mModel.payAmountLive.observe(this, Observer {
            mBinding.tvHasPay.text = it?.formatNumberTwoDecimals() ?: ""
        })
        // Any emitted verify result shows the success dialog, and confirming it closes the screen
        // with RESULT_OK.
        mModel.verifyResultLive.observe(this, Observer {
            showConfirm(getString(R.string.writeoff_success), View.OnClickListener { finishWithResult() })
        })
    }

    /**
     * When limits apply, a missing limitCount counts as 1.0 and a limit of 0 or less blocks the
     * launch with a message. A row that already has a shop card reopens it for editing; otherwise
     * a package card is built from canAddItem.
     */
    private fun addMealForItem(item: CouponShowItem, position: Int) {
        if (mModel.noLimit.not() && item.canAddItem?.ifLimit == true) {
            val limitCount = item.canAddItem?.limitCount ?: 1.0
            if (limitCount <= 0) {
                mModel.showMessage("该菜品限量${limitCount.formatNumberTwoDecimals()}")
                return
            }
        }
        val bean = item.shopCardBean ?: mModel.buildPkgShopCard(item.canAddItem)
        selectedPosition = position

        val intent = Intent(this, AddMealActivityKt::class.java)
        IntentExtras.putExtras(arrayOf(Pair("Item", bean), Pair("pointId", 0)), intent)
        SmartJump.from(this).startForResult(intent) {
            // The meal screen returns the edited ShopCardBean under "Item", and it is attached to
            // the row stored in selectedPosition.
            applyShopCard(it.getParcelableExtra<Parcelable>("Item") as ShopCardBean)
        }
    }

    /**
     * When buildPrintText returns null, nothing opens and selectedPosition keeps its old value;
     * the item page answers through onActivityResult with itemRequestCode.
     */
    private fun openItemPage(item: CouponShowItem, position: Int) {
        val printBean = mModel.buildPrintText(item)
        printBean?.apply {
            selectedPosition = position
            ItemPageActivity.startWithJson(this@VerifyCouponJuHeActivity, this, itemRequestCode)
        }
    }

    /**
     * In pay-amount mode, rows are name-only entries from canUseItems, cut to the current count (a
     * larger count keeps them all). Otherwise, rows keep their canAddItem so clicks can configure
     * them. A null result leaves the list as it is.
     */
    private fun refreshSelectedItems(result: QueryJuHeTicketData?) {
        result?.apply {
            var items = mutableListOf<CouponShowItem>()

            if (mModel.usePayAmount) {
                items.addAll(canUseItems?.map { CouponShowItem(getName(it)) } ?: emptyList())
                mModel.countLive.value?.let { count ->
                    items = items.take(count).toMutableList()
                }
            } else {
                items.addAll(canAddItem?.map { CouponShowItem(getName(it), it) } ?: emptyList())
            }

            detailAdapter.setNewData(items)
        }
    }

    /**
     * Missing extras fall back to 0, 0.0 or a null payway list, and the factory passes them into
     * the view model's constructor.
     */
    private fun buildViewModel(): VerifyCouponJuHeViewModel {
        val bsid = intent.getLongExtra(bsidKey, 0L)
        val pointId = intent.getLongExtra(pointIdKey, 0L)
        val need = intent.getDoubleExtra(needKey, 0.00)
        val lastTotal = intent.getDoubleExtra(lastTotalKey, 0.00)
        val paywayList = intent.getStringExtra(paywayListKey)
        return ViewModelProviders.of(this, VerifyCouponJuHeViewModel.ViewModelFactory(bsid, pointId, need, lastTotal, paywayList)).get(VerifyCouponJuHeViewModel::class.java)
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The size goes in front first and the package mark in front of that; for example, name "Tea",
     * size "L" and pkgFlg 1 give "(套)(L)Tea".
     */
    fun getName(item: JuHeUseItem): String {
        var name = item.itemName
        if (item.itemSizeName?.isNotEmpty() == true)
            name = "(" + item.itemSizeName + ")" + name
        if (item.pkgFlg == 1) name = "(套)" + name
        return name
    }

    /**
     * Single items (itemType 0) use the item name with an optional size prefix, such as "(M)Rice";
     * packages use the package name; any other type gives an empty string.
     */
    fun getName(item: JuHeCanAddItem): String {
        var name = ""
        if (item.itemType == 0) {
            if (item.itemSizeName?.isNotEmpty() == true)
                name = "(" + item.itemSizeName + ")" + (item.item?.name ?: "")
            else
                name = item.item?.name ?: ""
        }
        //套餐
        else if (item.itemType == 1) {
            name = "(套)" + (item.pkgBaseInfo?.name ?: "")
        }
        return name
    }

    /**
     * Parses the item page's JSON reply and turns it into a shop card for the stored row; any
     * exception is logged, and the current selection stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == itemRequestCode && resultCode == Activity.RESULT_OK && data != null)
            try {
                val returnParameter = Gson().fromJson(data.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                val item = detailAdapter.data[selectedPosition]
                val shopCard = mModel.buildShopCard(item, returnParameter)
                applyShopCard(shopCard)
            } catch (e: Exception) {
                Log.e("errors", e.toString())
            }
    }

    /**
     * Clears every card and then attaches the new one to the stored row as couponItem.
     * refreshCount runs only when the selection moves, and the redraw always runs so the new card
     * shows.
     */
    private fun applyShopCard(shopCard: ShopCardBean) {
        clearShopCards()
        detailAdapter.data[selectedPosition].shopCardBean = shopCard
        mModel.couponItem = detailAdapter.data[selectedPosition]
        if (detailAdapter.selectedPosition != selectedPosition) {
            detailAdapter.selectedPosition = selectedPosition
            mModel.refreshCount()
        }
        detailAdapter.notifyDataSetChanged()
    }

    /**
     * Only removes the cards; neither selection index is changed here.
     */
    private fun clearShopCards() {
        detailAdapter.data.forEach {
            it.shopCardBean = null
        }
    }
}
