/*
 * Runs one scan-code payment step of a settlement. It reads the chosen pay way from its arguments,
 * shares order, amount and pay state through the activity-scoped SettleViewMode, and handles its
 * own requests and results through ScanPayViewModelKt. An empty toastMessage opens ScanActivity;
 * the scanned code goes to parBarCode, and paySuccess then either starts polling or finishes
 * settlement. isValid keeps the user on the page with confirm or cancel dialogs until
 * paymentFinished is set. The force-settle, manual-pay and cancel paths call releasePayState so
 * the shared pay state is reset and polling stops.
 */
package cn.com.pelribex.cy7.activity.settle.pay

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.activity.settle.pay.alinfc.AliNfcManager
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.FragmentScanPayBinding
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.Checkable
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.views.CancelSettleDialog
import cn.com.pelribex.cy7.views.ConfirmDialog
import cn.com.pelribex.cy7.views.InputDialog

/**
 * isValid returns true whenever it has shown a dialog or ActivityUtils handled the press, and
 * returns false only when neither applies and paymentFinished is true.
 */
class ScanPayFragment : BaseBindingFragment<FragmentScanPayBinding, ScanPayViewModelKt>(), Checkable {

    private lateinit var baseModel: SettleViewMode
    private var autoRefundDialog: ConfirmDialog? = null

    private lateinit var bean: SettlePayWayBean
    /**
     * Most handlers set this to true just before mActivity.onBackPressed(), so isValid lets that
     * back press through instead of showing the cancel-payment dialog again.
     */
    private var paymentFinished = false
    /**
     * Set once a code has been sent to parBarCode. Together with backNoRefundEnabled, it makes
     * isValid show CancelSettleDialog instead of the cancel-payment dialog.
     */
    private var scanning = false
    val payController = AliNfcManager()
    private val scanPayViewModel get() = viewModel

    companion object {
        /**
         * The bean is parcelled under "data", and initView reads it back with !!. A fragment
         * created without this factory throws on initView.
         */
        fun newInstance(bean: SettlePayWayBean): ScanPayFragment {
            val bundle = Bundle()
            bundle.putParcelable("data", bean)
            val fragment = ScanPayFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        bean = arguments!!.getParcelable<SettlePayWayBean>("data")!!
        bean?.let {
            LoggerUtils.logAndReport("进入扫码支付页面ScanPayFragment__结算方式名称:${bean.name}__code:${bean.code}")
        } ?: LoggerUtils.logAndReport("进入扫码支付页面ScanPayFragment")

        // Scoped to mActivity, not to this fragment, so the order, needPay, pointId and pay state
        // seen here are the ones the hosting activity holds.
        baseModel = ViewModelProviders.of(mActivity).get(SettleViewMode::class.java)
        mBinding.viewModel = baseModel
        mBinding.executePendingBindings()

        // An empty message means presettlement is ready and scanning should start. A non-empty
        // message is an outcome shown to the user, after which the page closes.
        scanPayViewModel.toastMessage.observe(this, Observer {
            if (TextUtils.isEmpty(it)) {
                // NFC reader path: only in the "alinfc" scan mode and for pay ways 10 and 37
                if ("normal" == "alinfc"
                        && (bean.id == 10L || bean.id == 37L)) {
                    payController.scanBarCode(
                            baseModel.needPay,
                            baseModel.orderNo.toString(),
                            { subCode, subMsg ->
                                showToast("识别barcode错误：[$subCode]$subMsg")
                            },
                            { barCode, tradeNo ->
                                scanning = true
                                scanPayViewModel.parBarCode(
                                        baseModel.orderRef.get()!!.bsId,
                                        baseModel.needPay,
                                        baseModel.pointId,
                                        bean,
                                        barCode
                                )
                            }
                    )
                } else {
                    // Request code 0x1 is the one onActivityResult matches to accept a scanned
                    // code.
                    startPageForResult(ScanActivity::class.java, 0x1)
                }
            } else {
                showConfirmDialog(it) {
                    paymentFinished = true
                    mActivity.onBackPressed()
                }
            }
        })
        // When backNoRefundEnabled is on, the page closes and the pre-settlement is kept.
        // Otherwise the pre-settlement is cancelled, and the cancelSucceeded observer closes the
        // page.
        scanPayViewModel.barcodeError.observe(this, Observer {
            showConfirmDialog(it) {
                if (ConfigStore.backNoRefundEnabled()){
                    baseModel.clearDisposables()
                    releasePayState()
                    LoggerUtils.logAndReport(AppPrefs.getUserName()+"返回不取消预结payBarError--ScanPayFragment")
                    paymentFinished = false
                    mActivity.onBackPressed()
                    return@showConfirmDialog
                }
                baseModel.clearDisposables()
                releasePayState()
                LoggerUtils.logAndReport(AppPrefs.getUserName()+"取消预结算payBarError--ScanPayFragment")
                scanPayViewModel.cancelPreSettle(baseModel.orderRef.get()!!, baseModel.pointId,
                        baseModel.orderNo, baseModel.saleType
                )
            }
        })

        // Force settlement is sent first with an empty auth code. If refundFailed then fires,
        // showAuthCodeInput sends force again with the code the user types.
        mBinding.forceSettleButton.setOnClickListener {
            releasePayState()
            baseModel.clearDisposables()
            scanPayViewModel.force(
                    "", baseModel.orderNo,
                    baseModel.orderRef.get()!!
            )
        }
        mBinding.manualPayButton.setOnClickListener {
            releasePayState()
            scanPayViewModel.manualPay(
                    baseModel.orderRef.get()!!.bsId,
                    baseModel.orderRef.get()!!.bsCode,
                    bean.id
            )
        }
        mBinding.backButton.setOnClickListener { mActivity.onBackPressed() }

        // Observed with the fragment as owner, so this observer lives as long as
        // the fragment.
        scanPayViewModel.refundFailed.observe(this, Observer {
            showAuthCodeInput()
        })
        // Forwarded with postValue into the activity-level LiveData, so the settleResultLive
        // observer registered below is reached as well.
        scanPayViewModel.settleResult.observe(this, Observer {
            baseModel.settleResultLive.postValue(it)
        })
        // With xjdJuHeEnabled the result is confirmed by polling on the order's bsId, and
        // releasePayState stops that polling. Without it, settlement finishes at once.
        scanPayViewModel.paySuccess.observe(this, Observer {
            if (ConfigStore.xjdJuHeEnabled()) {
                scanPayViewModel.startPolling(
                        baseModel.orderRef.get()!!.bsId
                )
            } else {
                baseModel.finishSettle()
            }
        })
        // The page closes before the order refresh is requested, and paymentFinished is set so
        // that back press is not intercepted.
        scanPayViewModel.cancelSucceeded.observe(this, Observer {
            hideLoading()
            paymentFinished = true
            mActivity.onBackPressed()
            baseModel.refreshOrder(needRefresh = true)
        })
        scanPayViewModel.autoRefundFlag.observe(this, Observer {
            hideLoading()
            paymentFinished = true
            mActivity.onBackPressed()
            // Same exit as cancelSucceeded, but the three-flag form of refreshOrder is called.
            baseModel.refreshOrder(true, true, true)
        })
        scanPayViewModel.autoRefundMessage.observe(this, Observer {
            showAutoRefundDialog(it)
        })
        baseModel.settleResultLive.observe(this,Observer {
            if ("normal" == "alinfc"
                    && (bean.id == 10L || bean.id == 37L)) {
                payController.playVoice(baseModel.needPay)
            }
        })
        // Runs last, after every observer above is registered, so its results reach them.
        // pointId must be non-null here or this throws.
        scanPayViewModel.submitPresettle(
                baseModel.orderRef.get(),
                baseModel.selectedPayWays.value,
                baseModel.needPay,
                baseModel.orderNo,
                baseModel.saleType,
                baseModel.pointId!!,
                bean
        )
    }

    /**
     * Shown at most once per fragment, because autoRefundDialog is never cleared. Later messages are
     * ignored.
     */
    private fun showAutoRefundDialog(text: String?) {
        if (autoRefundDialog == null) {
            autoRefundDialog = ConfirmDialog.newInstance()
            autoRefundDialog!!.setMessage(text)
            autoRefundDialog!!.show(childFragmentManager, "autoRefundDialog")
        }
    }

    /**
     * Password input type keeps the typed auth code masked on screen.
     */
    private fun showAuthCodeInput() {
        val dialog = InputDialog()
        dialog.setTitle(resources.getString(R.string.hint_auth_code))
        dialog.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        dialog.setCallback { text ->
            scanPayViewModel.force(
                    text,
                    baseModel.orderNo,
                    baseModel.orderRef.get()!!
            )
        }
        // Each refundFailed event builds and shows a new dialog, unlike the single auto-refund
        // dialog.
        dialog.show(fragmentManager, "InputDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 0x1 continues payment. A cancelled scan, or any
        // other request code, clears disposables, resets pay state and cancels the pre-settlement.
        if (requestCode == 0x1 && resultCode == Activity.RESULT_OK) {
            // If orderRef holds no order, the scanned code is dropped and scanning stays
            // unchanged.
            baseModel.orderRef?.get()?.let {
                scanning = true
                scanPayViewModel.parBarCode(
                        baseModel.orderRef.get()!!.bsId,
                        baseModel.needPay,
                        baseModel.pointId,
                        bean,
                        data?.getStringExtra("scan_code")
                )
            }
        } else {
            baseModel.clearDisposables()
            releasePayState()
            LoggerUtils.logAndReport(AppPrefs.getUserName()+"取消预结算onActivityResult")
            baseModel.orderRef?.get()?.let {
                scanPayViewModel.cancelPreSettle(
                        baseModel.orderRef.get()!!,
                        baseModel.pointId,
                        baseModel.orderNo,
                        baseModel.saleType
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentScanPayBinding {
        return FragmentScanPayBinding.inflate(inflater)
    }

    override fun createViewModel(): ScanPayViewModelKt {
        return ViewModelProviders.of(this).get(ScanPayViewModelKt::class.java)
    }

    override fun isValid(): Boolean {
        // ActivityUtils gets the first chance to consume the press; if it does, none of the
        // dialogs below are shown.
        if (ActivityUtils.handleBackPressed(this)) {
            return true
        }
        // Applies only after a code was scanned. Confirming closes the page and refreshes the
        // order without cancelling the pre-settlement, leaving manual confirm or force settle to
        // the user.
        if (ConfigStore.backNoRefundEnabled() && scanning && !paymentFinished){
            val cancelSettleDialog = CancelSettleDialog()
            cancelSettleDialog.setContent("如果确认顾客手机已经支付成功，可以关闭弹窗，根据情况通过［手动确认］或［强制结算］完成付款确认")
            cancelSettleDialog.setOnConfirmListener {
                releasePayState()
                paymentFinished = true
                mActivity.onBackPressed()
                baseModel.refreshOrder(needRefresh = true)
            }
            cancelSettleDialog.show(fragmentManager, "CancelSettleDialog")
            return true
        }
        if (!paymentFinished) {
            LoggerUtils.logAndReport("弹出了取消支付对话框")
            // Only the "取消支付" button has an action: it cancels the pre-settlement when an order is
            // present. The page closes later, through cancelSucceeded.
            showCustomConfirmCancelDialog("请确认顾客是否支付成功", "去确认", null, "取消支付", View.OnClickListener {
                baseModel.clearDisposables()
                releasePayState()
                LoggerUtils.logAndReport(AppPrefs.getUserName() + "点击了取消支付（取消预结算），用户ID" + AppPrefs.getUserId())
                if (baseModel.orderRef?.get() != null ) {
                    scanPayViewModel.cancelPreSettle(
                            baseModel.orderRef.get()!!,
                            baseModel.pointId,
                            baseModel.orderNo,
                            baseModel.saleType
                    )
                }
            }, false)
            return true
        }
        return false
    }

    /**
     * Resets the shared pay state in SettleViewMode first, then stops any polling started by the
     * paySuccess observer.
     */
    private fun releasePayState() {
        baseModel.resetPayState()
        scanPayViewModel.stopPolling()
    }
}
