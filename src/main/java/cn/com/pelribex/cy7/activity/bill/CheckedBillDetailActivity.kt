/*
 * Shows the detail screen for one settled bill, built from the intent extras and from the detail
 * that CheckedBillDetailViewModel loads. The ids read from the intent in onCreate are sent to the
 * view model on every onResume, and the billDetail observer fills in the remark and point rows.
 * The more button opens a popup with three actions: reprint, resettle and chargeback. Each action
 * checks a permission or the loaded detail before it acts. Print items from the view model go to
 * the printer, and a failed print offers a retry.
 */
package cn.com.pelribex.cy7.activity.bill

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.bill.detail.CheckedDetailFragment
import cn.com.pelribex.cy7.activity.bill.detail.CheckedDocumentsFragment
import cn.com.pelribex.cy7.activity.orderoper.OrderOperActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.ActivityBillCheckedDetailBinding
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem

/**
 * The binding and view model are typed through BaseBindingActivity, and billViewModel and
 * billBinding cast mModel and mBinding back to those concrete types.
 */
class CheckedBillDetailActivity : BaseBindingActivity<ActivityBillCheckedDetailBinding, CheckedBillDetailViewModel>() {
    /**
     * Created in onCreate and used only by printBills.
     */
    private var printer: TcslPrinter? = null
    /**
     * The three ids stay -1 until onCreate reads them, and they keep -1 if the intent lacks that
     * extra.
     */
    private var pointId = -1L
    private var bsId = -1L
    private var cashierId = -1L

    override fun createViewModel(): CheckedBillDetailViewModel = obtainViewModel()
    private val billViewModel
        get() = mModel as CheckedBillDetailViewModel
    private val billBinding
        get() = mBinding as ActivityBillCheckedDetailBinding

    /**
     * Several aliases hold the same string as another key, so a value put under any alias is read
     * back through the original key.
     */
    companion object ExtraKeys {
        val EXTRA_ORDER_CODE = "ordercode"
        val pointIdKey = "pointid"
        val bsIdKey = "bsid"
        val bsCodeKey = "bsCode"
        val tsCodeKey = "tscode"
        val timeKey = "time"
        val totalKey = "total"
        val statusKey = "status"
        val cashierIdKey = "cashierId"
        val pointModifyTimeKey = "pointModifyTime"
        // The names the bill lists put their extras under.
        val pointNameKey = EXTRA_ORDER_CODE
        val orderCodeKey = EXTRA_ORDER_CODE
        val moneyKey = totalKey
        val keyOrderCode = EXTRA_ORDER_CODE
        val keyBsId = bsIdKey
        val keyBsCode = bsCodeKey
        val keyTsCode = tsCodeKey
        val keyTime = timeKey
        val keyMoney = totalKey
        val keyStatus = statusKey
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        printer = PrinterFactory.create(this)

        // These reads must run before onResume, which passes the three ids to loadBillDetail.
        pointId = intent.getLongExtra(pointIdKey, pointId)
        bsId = intent.getLongExtra(bsIdKey, bsId)
        cashierId = intent.getLongExtra(cashierIdKey, cashierId)

        with(billBinding) {
            vm = billViewModel

            val tableName = intent.getStringExtra(EXTRA_ORDER_CODE)
            // The label prefix depends on AppPrefs.isQuickModel(). Kotlin string concatenation
            // turns a null tableName into the text "null".
            tvOrderTable.text = (if (AppPrefs.isQuickModel()) "牌号:" else "客位名称:") + tableName
            // A missing total shows as 0.0 after two-decimal formatting.
            tvTotal.text = intent.getDoubleExtra(totalKey, .0).formatNumberTwoDecimals()
            tvTsCode.text = "结算流水:${intent.getStringExtra(tsCodeKey)}"

            var bsCode: String? = intent.getStringExtra(bsCodeKey)
            // When bsCode is null or empty, tvBsId keeps whatever visibility the layout gives it.
            if (!bsCode.isNullOrEmpty()) {
                tvBsId.visibility = View.VISIBLE
                tvBsId.text = "营业流水:$bsCode"
            }
            tvDate.text = intent.getStringExtra(timeKey)

            btnBack.setOnClickListener { onBackPressed() }
            // Each check replaces fl_checked with a new fragment instance, so switching tabs
            // rebuilds that tab.
            rgChecked.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.rb_checked_detail -> {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fl_checked, CheckedDetailFragment())
                                .commit()
                    }
                    R.id.rb_checked_documents -> {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fl_checked, CheckedDocumentsFragment())
                                .commit()
                    }
                }
            }
            // This check runs after the listener is attached, so it fires the listener and adds
            // the detail fragment when the screen opens.
            rgChecked.check(R.id.rb_checked_detail)

            btnMore.setOnClickListener { showBillPopup(tableName, this@CheckedBillDetailActivity) }

            executePendingBindings()
        }

        // Each list the view model posts to printItems is sent straight to the printer.
        billViewModel.printItems.observe(this, Observer { printBills(it) })

        // The observer runs again on every reload from onResume, so both rows are reset each time.
        billViewModel.billDetail.observe(this, Observer {
            val bill = billViewModel.billDetail.value

            // The remark row hides when the bill is null, the remark is null, or the remark is
            // empty. It is visible only for non-empty text.
            bill?.remark?.apply {
                if (isNotEmpty()) {
                    billBinding.tvRemark.visibility = View.VISIBLE
                    with(billBinding.tvRemark) {
                        text = "账单备注:${this@apply}"
                    }
                } else {
                    billBinding.tvRemark.visibility = View.GONE
                }
            } ?: run { billBinding.tvRemark.visibility = View.GONE }

            bill?.pointName?.apply {
                if (isNotEmpty()) {
                    billBinding.tvPointName.visibility = View.VISIBLE
                    with(billBinding.tvPointName) {
                        text = "客位:${this@apply}"
                    }
                } else {
                    billBinding.tvPointName.visibility = View.GONE
                }
            } ?: run { billBinding.tvPointName.visibility = View.GONE }
        })

    }

    private fun showBillPopup(tableName: String?, context: Context) {
        val popup = MoreBillPopupWindow(context)
        // Each menu entry's visibility comes from a view model flag. The permission checks happen
        // only when an entry is tapped.
        popup.makeUpVisibility = if (billViewModel.isNotTrialVersion) View.VISIBLE else View.GONE
        popup.resettleVisibility = if (billViewModel.isNotTrialAndVersion127Plus) View.VISIBLE else View.GONE
        popup.chargebackVisibility = if (billViewModel.isNewFeatureEnabled) View.VISIBLE else View.GONE
        popup.listener = (object : BillPopupListener {
            override fun onMakeUp() {
                if (!AppPrefs.hasPrintSettledAuth()) {
                    showShortToast("补打账单 无使用权限")
                } else {
                    billViewModel.printSettledBill()
                }
            }

            override fun onResettle() {
                if (!AppPrefs.hasReturnPointAndSettleAuth()) {
                    showShortToast("返位结算 无使用权限")
                } else {
                    showConfirmCancel("是否确认对${tableName}进行返位结算？"
                        , View.OnClickListener {
                            val paywayName = billViewModel.memberPaywayName
                            // If a member payment-method name exists and
                            // ConfigStore.noRefundDisabled() is true, a second confirmation must
                            // be accepted before the resettle dialog opens. Otherwise the dialog
                            // opens right after the first confirmation.
                            if (!paywayName.isNullOrBlank() && ConfigStore.instance.noRefundDisabled()) {
                                val dialog = ConfirmCancelDialog.newInstance()
                                dialog.setMessage("请注意，${tableName}的账单中结算方式包含【${paywayName}】，返位结算会进行撤销交易并且已付款" +
                                    "会退还给客户，虚谨慎操作，是否继续？")
                                dialog.setConfirmListener(View.OnClickListener {
                                    showResettleDialog(pointId, bsId)
                                })
                                dialog.setCancelListener(null)
                                dialog.show(supportFragmentManager, "confirmCancelDialog")
                            } else {
                                showResettleDialog(pointId, bsId)
                            }
                        },
                        null)
                }
            }

            override fun onChargeback() {
                val order = billViewModel.billDetail.value
                // A null bill and an empty item list both count as nothing to return, and both
                // show the tip instead of opening OrderOperActivity.
                if (order?.itemList.isNullOrEmpty()) {
                    billViewModel.showTip.value = "没有可退品项"
                } else {
                    val intent = Intent(this@CheckedBillDetailActivity, OrderOperActivity::class.java)
                    intent.putExtra("key_point_id", billViewModel.pointId)
                    intent.putExtra("key_order_operation", 1)
                    // The whole loaded bill is passed as a Parcelable, so OrderOperActivity
                    // receives this detail rather than fetching it again.
                    intent.putExtra("key_order_checked", billViewModel.billDetail.value as Parcelable?)
                    this@CheckedBillDetailActivity.startActivity(intent)
                }
            }
        })
        // Anchored under btnMore with no offset and aligned to its right edge.
        popup.showAsDropDown(billBinding.btnMore, 0, 0, Gravity.RIGHT)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the detail after the user returns from
        // OrderOperActivity or from a dialog.
        billViewModel.loadBillDetail(pointId, bsId, cashierId)
    }

    /**
     * Opens the dialog only when the loaded bill has at least one tsList entry. Otherwise it
     * toasts and returns.
     */
    private fun showResettleDialog(billId: Long, resettleId: Long) {
        val dialogBean = ResettleBean()
        // The !! throws if the EXTRA_ORDER_CODE extra is missing.
        dialogBean.reason = intent.getStringExtra(EXTRA_ORDER_CODE)!!
        dialogBean.billId = billId
        dialogBean.resettleId = resettleId
        billViewModel.billDetail.value?.tsList?.takeIf { it.isNotEmpty() }?.let {
            // Uses only the first tsList entry. A null tsId becomes 0.
            dialogBean.shopId = it[0].tsId?.toLong() ?: 0
            // Falls back to 0 when pointModifyTimeKey was not supplied.
            dialogBean.createTime = intent.getLongExtra(pointModifyTimeKey, 0)
            if (ConfigStore.instance.refundTokenIdEnabled()) {
                // Remarks are set only when ConfigStore.refundTokenIdEnabled() is true. Otherwise
                // they keep the ResettleBean default.
                dialogBean.remarks = billViewModel.billDetail.value?.refundTokenId
            }
            val dialog = ResettleDialog.newInstance(dialogBean)
            dialog.reasonCallback = (object : ResettleReasonCallback {
                override fun onReasonSelected(reasonBean: ResettleReasonBean?) {
                    // Once any reason is chosen, this screen reports RESULT_OK to its caller and
                    // closes.
                    setResult(RESULT_OK)
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "ResettleDialog")
        } ?: run {
            showShortToast("无订单详情信息")
            return
        }
    }

    /**
     * On failure the dialog offers a retry, and the retry calls this method again with the same
     * list. Each retry is a fresh subscription.
     */
    private fun printBills(list: List<BasePrintItem>?) {
        printer!!.print(list, null).compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<String>(null, billViewModel.loadingState) {
                    override fun onError(e: Throwable) {
                        hideLoading()
                        showConfirmCancel("${e.message}是否重试？", View.OnClickListener { printBills(list) }, null)
                    }
                })
    }

    /**
     * Goes through ViewModelProviders, so a configuration change returns the same view model
     * instance while the activity's scope lives.
     */
    protected fun obtainViewModel(): CheckedBillDetailViewModel {
        return ViewModelProviders.of(this, null).get(CheckedBillDetailViewModel::class.java)
    }

    /**
     * The layout whose generated binding class is ActivityBillCheckedDetailBinding.
     */
    override fun getLayoutId() = R.layout.activity_bill_checked_detail
}
