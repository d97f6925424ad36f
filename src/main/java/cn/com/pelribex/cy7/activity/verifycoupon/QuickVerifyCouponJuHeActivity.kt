/*
 * Verifies one coupon code. The user types or scans a code, the view model queries it, and the
 * ticketBean observer fills the coupon card and the item list. In ticketPayMode the list shows the
 * items the coupon can be used for, cut to the chosen quantity. Otherwise the user picks one
 * redeemable row, possibly after setting it up in the meal or item page screens, and that screen's
 * result is stored as the shopCardBean of the row at editingPosition. The verify button calls
 * submitVerify, and the view model answers through verifyRequired (sign dialog), verifyResult
 * (success, then finish with RESULT_OK) or ticketResultEvent (offer to verify as a cash coupon).
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import cn.com.pelribex.cy7.AppConstants
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.RemarkActivity
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.addorder.quick.SignPlateDialog
import cn.com.pelribex.cy7.activity.addorder.quick.SignSubmitListener
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.CouponShowItem
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.QuickVerifyCouponBinding
import cn.com.pelribex.cy7.http.bean.JuHeCanAddItem
import cn.com.pelribex.cy7.http.bean.JuHeUseItem
import cn.com.pelribex.cy7.http.bean.QueryJuHeTicketData
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import cn.com.pelribex.cy7.views.InputDialog
import com.google.gson.Gson

class QuickVerifyCouponJuHeActivity : BaseBindingActivityKt<QuickVerifyCouponBinding, QuickVerifyCouponJuHeViewModel>(R.layout.activity_quick_verify_coupon_juhe) {

    /**
     * Keys that newViewModel reads from the launching intent; itemPageRequestCode links
     * onActivityResult back to openItemPage.
     */
    companion object {
        val bsidKey = "bsid";
        val pointIdKey = "pointId";
        val needKey = "need";
        val lastTotalKey = "last_total";
        val payWayListKey = "paywayList";
        private val itemPageRequestCode = 100;
    }


    /**
     * Starts empty; loadTicketItems replaces its rows through setNewData whenever a ticket or
     * quantity arrives.
     */
    private val detailAdapter: VerifyJuHeSelectItemAdapter by lazy { VerifyJuHeSelectItemAdapter(mutableListOf()) };
    /**
     * Index into detailAdapter.data of the row whose setup screen was opened last; it is set
     * before launching and read when the result returns, so applyShopCard depends on it being set
     * first. It stays -1 until a setup screen has been opened.
     */
    private var editingPosition = -1;

    override fun createViewModel(): QuickVerifyCouponJuHeViewModel = newViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            viewModel = mModel
            backImage.setOnClickListener { onBackPressed() }
            scanImage.setOnClickListener {

                val intent = Intent(this@QuickVerifyCouponJuHeActivity,ScanActivity::class.java)
                IntentExtras.putExtras(arrayOf<Pair<String, Any?>>(), intent)
                // The callback shows the scanned code and queries it at once, so no search tap is
                // needed; the !! operators mean a null result intent or a missing "scan_code"
                // extra throws.
                SmartJump.of(this@QuickVerifyCouponJuHeActivity).startForResult(intent) { intent ->
                    val scanCode = intent!!.getStringExtra("scan_code");
                    etInput.setText(scanCode);
                    mModel.queryTicket(scanCode!!);
                }
            }

            clearImage.setOnClickListener { etInput.setText("") }
            searchText.setOnClickListener {

                mModel.queryTicket(etInput.text.toString())
            }

            // A cl_item tap selects the row, while btn_request always reopens its setup screen
            // even if the row is already selected; both are ignored in ticketPayMode and for
            // sold-out items.
            detailAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = detailAdapter.data[position];
                when(view.id) {
                    R.id.cl_item -> {
                        if(mModel.ticketPayMode||item.canAddItem?.ifSellout==true) return@setOnItemChildClickListener;
                        // Tapping the already selected row is ignored, so the shopCardBean it
                        // carries is not cleared.
                        if(detailAdapter.selectedPosition == position) return@setOnItemChildClickListener
                        if(item.canAddItem?.itemType == 1) {
                            //套餐券
                            openAddMeal(item, position);
                        } else {
                            // Rows with required methods must be set up on the item page first.
                            // The others are selected directly with no card; clearShopCards drops
                            // any earlier setup, then refreshQty recalculates for the new
                            // selection.
                            if(item.canAddItem?.haveRequiredMethod==true) {
                                openItemPage(item, position)
                            } else {
                                clearShopCards()
                                detailAdapter.selectedPosition = position
                                mModel.selectedItem = detailAdapter.data[position]
                                detailAdapter.notifyDataSetChanged()
                                mModel.refreshQty()
                            }
                        }
                    }
                    R.id.btn_request -> {
                        if(mModel.ticketPayMode||item.canAddItem?.ifSellout==true) return@setOnItemChildClickListener;
                        if(item.canAddItem?.itemType == 1) {
                            //套餐券
                            openAddMeal(item, position);
                        } else {
                            openItemPage(item, position)
                        }
                    }
                }
            }
            rvItems.adapter = detailAdapter;
            // Taps within 1000 ms of the last one are dropped, which keeps a double tap from
            // submitting the verification twice.
            ClickUtils.throttleClicks(btVerify, 1000).subscribe {
                if(mModel.ticketPayMode) {
                    mModel.submitVerify()
                } else {
                    mModel.submitVerify()
                }
            };


            // A typed quantity is kept only if it parses as Int, BigDecimalUtils.isFloat accepts
            // it and checkQtyValid passes; otherwise the old value stays silently. For example
            // "2.5" gives a null toIntOrNull and is rejected.
            quantityText.setOnClickListener {
                val dialog = InputDialog();

                dialog.setTitle("请输入使用数量");
                dialog.setDefaultValue(mModel.qtyLiveData.value.toString());
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.setCallback { it->
                    val qty = it.toIntOrNull()
                    if (BigDecimalUtils.isFloat(it) && qty != null && mModel.checkQtyValid(qty)) {
                        // Setting the LiveData triggers the quantity observer below, which
                        // recalculates the total.
                        mModel.qtyLiveData.value = qty;
                    }
                }
                dialog.show(supportFragmentManager,"InputDialog");
            }
            clRemark.setOnClickListener {
                val intent = Intent(this@QuickVerifyCouponJuHeActivity, RemarkActivity::class.java)
                IntentExtras.putExtras(arrayOf<Pair<String, Any?>>("remark" to mModel.remarks), intent)
                // The remarks list comes back from RemarkActivity; when getRemarkText is empty,
                // the label falls back to the full_remark string.
                SmartJump.of(this@QuickVerifyCouponJuHeActivity).startForResult(intent,{intent->
                    mModel.remarks = intent.getParcelableArrayListExtra("remark")
                    remarkText.text = mModel.getRemarkText().let { if (it.isEmpty()) getString(R.string.full_remark) else it }
                })
            }
        }
        // Applies the viewModel binding now, before the observers below start writing into the
        // same views.
        mBinding.executePendingBindings()


        // A null bean hides the content and the verify button; a non-null bean rebuilds the whole
        // card and item list.
        mModel.ticketBean.observe(this) { bean ->
            if (bean != null) {
                if (mModel.ticketPayMode) {
                    mBinding.clNeedPay.visibility = View.VISIBLE
                } else {
                    mBinding.clNeedPay.visibility = View.GONE
                }
                if (mModel.groupCoupon) {
                    mBinding.rlRv.visibility = View.VISIBLE
                } else {
                    mBinding.rlRv.visibility = View.GONE
                }
                mBinding.llContent.visibility = View.VISIBLE
                mBinding.btVerify.visibility = View.VISIBLE

                mBinding.tvName.text = bean.name
                mBinding.couponBackground.setBackgroundResource(mModel.getCouponIconRes())
                mBinding.tvThreshold.text = mModel.getCouponTypeName()
                mBinding.tvCouponSource.text = getString(R.string.coupon_source) + bean.channelName
                mBinding.tvCouponSource.setTypeface(null, Typeface.BOLD);
                mBinding.tvMoney.text = "￥" + bean.discount.formatNumberTwoDecimals();
                mBinding.tvCanUseNumber.text = "可使用券数：" + mModel.ticketResponse.value?.data?.canUseMaxCount?.formatNumberTwoDecimals()
                if (!mModel.ticketPayMode && mModel.ticketResponse.value?.data?.ifSupportRemarkAndUnprint == true) {
                    mBinding.clRemark.visibility = View.VISIBLE;
                } else {
                    mBinding.clRemark.visibility = View.GONE;
                }
                // Times cards replace the money and count lines with total money over total uses
                // and remaining over total uses, and show the single-use price and the maximum
                // count, which falls back to 0 when missing.
                if (mModel.couponType != AppConstants.COUPON_TYPE_TIMES_CARD) {//非计次券
                    mBinding.tvMoney.text = "￥" + bean.discount.formatNumberTwoDecimals();
                    mBinding.tvCanUseNumber.text = "可使用券数：" + mModel.ticketResponse.value?.data?.canUseMaxCount?.formatNumberTwoDecimals()
                    mBinding.tvSingletimeMoney.visibility = View.GONE;
                    mBinding.tvCanuseMax.visibility = View.GONE;
                } else {
                    mBinding.tvMoney.text = "￥" + mModel.ticketResponse.value?.data?.allTimesMoney?.formatNumberTwoDecimals() + "/" + mModel.ticketResponse.value?.data?.allTimes + "次";
                    mBinding.tvCanUseNumber.text = "剩余数/总数：" + mModel.ticketResponse.value?.data?.remainTimes?.formatNumberTwoDecimals() + "/" + mModel.ticketResponse.value?.data?.allTimes?.formatNumberTwoDecimals();
                    mBinding.tvSingletimeMoney.visibility = View.VISIBLE;
                    mBinding.tvCanuseMax.visibility = View.VISIBLE
                    mBinding.tvSingletimeMoney.text = "单次：￥" + mModel.ticketResponse.value?.data?.singleTimeMoney?.formatNumberTwoDecimals();
                    mBinding.tvCanuseMax.text = "最大可用次数：" + (mModel.ticketResponse.value?.data?.canUseMaxCount ?: 0)
                }

                // Runs after the earlier getCouponIconRes call, so this groupCoupon choice is the
                // background that is shown.
                if (mModel.groupCoupon) {
                    mBinding.couponBackground.setBackgroundResource(R.drawable.ic_tuancanquan)
                } else {
                    mBinding.couponBackground.setBackgroundResource(R.drawable.ic_daijinjuan)
                }
                // A new ticket resets the selection and every configured card before the list is
                // rebuilt, so nothing chosen for the previous coupon carries over.
                detailAdapter.selectedPosition = -1
                mModel.selectedItem = null
                clearShopCards()
                loadTicketItems(mModel.ticketResponse.value?.data)
            } else {
                mBinding.llContent.visibility = View.INVISIBLE
                mBinding.btVerify.visibility = View.INVISIBLE
            }
            // Moves the cursor to the end of the code text.
            mBinding.etInput.setSelection(mBinding.etInput.text.toString().length)
        }
        // In ticketPayMode the list is rebuilt here because loadTicketItems cuts the usable items
        // to the current quantity.
        mModel.qtyLiveData.observe(this) {
            mBinding.quantityText.text = it?.formatNumberTwoDecimals().toString()
            mModel.calcTotalMoney();


            if (mModel.ticketPayMode) {
                loadTicketItems(mModel.ticketResponse.value?.data)

            }
        }

        mModel.totalMoney.observe(this) {
            mBinding.hasPayText.text = it?.formatNumberTwoDecimals()?:""
        }

        // Any emission shows the success dialog, and confirming it finishes with RESULT_OK.
        mModel.verifyResult.observe(this) {
            showConfirm(getString(R.string.writeoff_success), View.OnClickListener { finishWithResult() })
        }

        // Asks whether to verify as a cash coupon. Confirming passes the response and the current
        // input text to applyTicketResult, and cancelling does nothing here.
        mModel.ticketResultEvent.observe(this) { response ->
            val dialog = ConfirmCancelDialog.newInstance()
            dialog.setMessage("该券未设置对应品项信息，是否按照代金券进行核销？");
            dialog.setConfirmListener(View.OnClickListener {
                mModel.applyTicketResult(response!!, mBinding.etInput.text.toString())
            });
            dialog.show(supportFragmentManager, "ConfirmCancelDialog")
        }

        mModel.verifyRequired.observe(this) {
            showSignPlateDialog();
        }
    }


    /**
     * Only payWayKey, bsId, couponCode, denominationMoney and verifyCode go to verifyTicketNew;
     * pointId and denominationYn are not passed on.
     */
    private fun showSignPlateDialog() {
        val dialog = SignPlateDialog();
        dialog.setSubmitListener(object : SignSubmitListener {
            override fun onSubmit(payWayKey: String, bsId: Int, pointId: Int, denominationYn: Boolean, couponCode: String, denominationMoney: Long?, verifyCode: String) {
                mModel.verifyTicketNew(payWayKey, bsId, couponCode, denominationMoney, verifyCode);
            }
        });
        dialog.show(supportFragmentManager, "SignPlateDialog");
    }

    /**
     * Unless skipLimitCheck is set, a limited item whose limitCount is 0 or less is refused with a
     * message and no screen opens. A missing limitCount counts as 1.0 and passes.
     */
    private fun openAddMeal(item: CouponShowItem, position: Int) {
        if(!mModel.skipLimitCheck) {
            if (item.canAddItem?.ifLimit == true) {
                val limit = item.canAddItem?.limitCount ?: 1.0;
                if(limit <= 0) {
                    mModel.showMessage("该菜品限量"+limit.formatNumberTwoDecimals())
                   return;
                }
            }
        }

        // An existing card is reused so the meal screen opens with the earlier choices; otherwise
        // a fresh one is built from canAddItem.
        var itemJson = item.shopCardBean ?: mModel.buildPkgCardBean(item.canAddItem)

        editingPosition = position;
        val intent = Intent(this, AddMealActivityKt::class.java)
        IntentExtras.putExtras(arrayOf<Pair<String, Any?>>("Item" to itemJson, "pointId" to 0), intent)
        // The returned "Item" extra becomes the row's card; the !! means a result without it
        // throws.
        SmartJump.of(this).startForResult(intent) { data ->
            val result = data.getParcelableExtra<ShopCardBean>("Item");
            applyShopCard(result!!);
        }
    }

    /**
     * When buildItemJson returns null nothing opens and editingPosition is left unchanged; the
     * result comes back through onActivityResult under itemPageRequestCode.
     */
    private fun openItemPage(item: CouponShowItem, position: Int) {
        val bean = mModel.buildItemJson(item);

        if (bean != null) {
            editingPosition = position;
            ItemPageActivity.startWithJson(this@QuickVerifyCouponJuHeActivity, bean, itemPageRequestCode)
        }
    }

    /**
     * Null data leaves the current list. Pay-mode rows carry only a name and no canAddItem. With 5
     * usable items and quantity 2, only the first 2 rows are shown, and a null quantity keeps them
     * all.
     */
    private fun loadTicketItems(data: QueryJuHeTicketData?) {
        data?.let { ticketData ->
            var items = mutableListOf<CouponShowItem>();
            if (mModel.ticketPayMode) {
                if (ticketData.canUseItems != null) {
                    items.addAll(ticketData.canUseItems?.map {
                        CouponShowItem(buildUseItemName(it))
                    }.orEmpty())
                }
                mModel.qtyLiveData.value?.let {
                    items = items.take(it).toMutableList()
                }

            } else {
                if (ticketData.canAddItem != null) {
                    items.addAll(ticketData.canAddItem?.map {
                        CouponShowItem(buildCanAddItemName(it), it)
                    }.orEmpty());
                }
            }

            detailAdapter.setNewData(items)
        }
    }

    /**
     * Missing extras default to 0, 0.0 or null. ViewModelProviders keeps one instance per activity
     * across configuration changes, so the factory is used only when none exists yet.
     */
    protected fun newViewModel(): QuickVerifyCouponJuHeViewModel {
        val bsid = intent.getLongExtra(bsidKey, 0);
        val pointId = intent.getLongExtra(pointIdKey, 0);
        val need = intent.getDoubleExtra(needKey, 0.0);
        val lastTotal = intent.getDoubleExtra(lastTotalKey, 0.0);
        val payWayList = intent.getStringExtra(payWayListKey);
        return ViewModelProviders.of(this, QuickVerifyCouponJuHeViewModel.ViewModelFactory(bsid, pointId, need, lastTotal ,payWayList)).get(QuickVerifyCouponJuHeViewModel::class.java);
    }

    private fun finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The size prefix is added first and the package marker is prepended last. For example "Rice"
     * with size "Large" and pkgFlg 1 becomes "(套)(Large)Rice".
     */
    fun buildUseItemName(item: JuHeUseItem): String {
        var itemName = item.itemName

        if (!item.itemSizeName.isNullOrEmpty()) {
            itemName = "(" + item.itemSizeName + ")" + itemName
        }
        if (item.pkgFlg == 1) {
            itemName = "(套)" + itemName
        }
        return itemName
    }

    /**
     * itemType 0 uses the item name with an optional size prefix, and 1 uses the package name with
     * the package marker; any other type gives an empty string.
     */
    fun buildCanAddItemName(item: JuHeCanAddItem): String {
        var itemName = ""

        if (item.itemType == 0) {
            itemName = if (item.itemSizeName != null && item.itemSizeName!!.isNotEmpty()) {
                "(" + item.itemSizeName + ")" + (item.item?.name ?: "")
            } else {
                item.item?.name ?: ""
            }
        } else if (item.itemType == 1) {
            itemName = "(套)" + (item.pkgBaseInfo?.name ?: "")

        }

        return itemName
    }

    /**
     * The item page returns its selection as JSON under getRespResultKey. Any exception, such as a
     * parse failure or an editingPosition outside the list, is logged and the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == itemPageRequestCode && resultCode == RESULT_OK && data != null) {
            try {
                val result = Gson().fromJson(data.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)

                val item = detailAdapter.data[editingPosition]

                applyShopCard(mModel.buildShopCardBean(item, result))
            } catch (e: Exception) {
                Log.e("errors",e.toString())
            }
        }
    }

    /**
     * Every card is cleared first so at most one row holds a setup. The result then goes on the
     * editing row, which also becomes the view model's selection, and refreshQty runs only when
     * the highlighted row actually changes.
     */
    private fun applyShopCard(result: ShopCardBean) {
        clearShopCards()
        detailAdapter.data[editingPosition].shopCardBean = result;

        mModel.selectedItem = (detailAdapter.data[editingPosition])
        if (detailAdapter.selectedPosition != editingPosition) {
            detailAdapter.selectedPosition = editingPosition
            mModel.refreshQty()
        }
        detailAdapter.notifyDataSetChanged()
    }

    /**
     * Only the cards are cleared; selectedPosition and the view model's selectedItem are left as
     * they are.
     */
    private fun clearShopCards() {
        detailAdapter.data.forEach { it.shopCardBean = null }
    }

}
