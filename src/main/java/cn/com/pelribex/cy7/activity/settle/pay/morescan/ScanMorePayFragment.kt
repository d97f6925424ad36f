/*
 * Lets a cashier collect all or part of an order's remaining amount by scanning a customer's
 * payment code, and keeps the host activity's settlement state in step. initView reads the pay way
 * from the arguments and takes the activity-scoped SettleViewMode. It then wires the buttons to
 * MoreScanPayViewModelKt, observes that view model's LiveData signals, prefills the amount and
 * requests a pre-settlement. Each signal ends in a dialog, a barcode payment, polling, an order
 * refresh or leaving the page. isValid intercepts back presses unless `finishing` is set, so every
 * path that leaves on purpose sets `finishing` before calling onBackPressed.
 */
package cn.com.pelribex.cy7.activity.settle.pay.morescan

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.activity.settle.pay.alinfc.AliNfcManager
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.FragmentMoreScanPayBinding
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.Checkable
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.showAuthCodeDialog
import cn.com.pelribex.cy7.views.CancelSettleDialog
import cn.com.pelribex.cy7.views.ConfirmDialog

/**
 * Implements Checkable through isValid. A true result means the fragment has handled the back
 * press itself, by showing a dialog or ignoring a fast repeat, instead of letting the page close.
 */
class ScanMorePayFragment : BaseBindingFragment<FragmentMoreScanPayBinding, MoreScanPayViewModelKt>(), Checkable {
    /**
     * Set in initView from the "data" argument. Every click handler and observer reads it
     * afterwards.
     */
    private lateinit var payWayBean: SettlePayWayBean

    private var confirmDialog: ConfirmDialog? = null
    /**
     * 用来区别是否扫码(扫码后返回时才弹出取消结算提示)
     */
    private var scanning: Boolean = false
    /**
     * 是否正在退出本页面
     */
    private var finishing: Boolean = false

    /**
     * Activity-scoped, so it is the same instance the parent page uses. Order reference, order
     * number, point id and amount due all come from it.
     */
    private lateinit var settleModel: SettleViewMode

    companion object {
        /**
         * Stores the pay way under "data", the key initView reads back.
         */
        fun newInstance(settlePayWayBean: SettlePayWayBean): ScanMorePayFragment {
            return ScanMorePayFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", settlePayWayBean)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMoreScanPayBinding {
        return FragmentMoreScanPayBinding.inflate(inflater)
    }

    override fun createViewModel(): MoreScanPayViewModelKt {
        return ViewModelProviders.of(this).get(MoreScanPayViewModelKt::class.java)
    }

    /**
     * Narrows the base class's viewModel to this fragment's concrete type.
     */
    private val payViewModel: MoreScanPayViewModelKt
        get() = viewModel as MoreScanPayViewModelKt

    val payHelper = AliNfcManager()


    override fun initView() {
        // Throws if the fragment was created without the Bundle that newInstance builds.
        payWayBean = arguments!!.getParcelable<SettlePayWayBean>("data") as SettlePayWayBean
        if (payWayBean != null) {
            LoggerUtils.logAndReport("进入多次支付扫码页面ScanMorePayFragment__结算方式名称:${payWayBean.name}__code:${payWayBean.code}")
        } else {
            LoggerUtils.logAndReport("进入多次支付扫码页面ScanMorePayFragment")
        }

        //获取父Activity的ViewModel(父页面的viewmodel)
        settleModel = ViewModelProviders.of(requireActivity()).get(SettleViewMode::class.java)
        val binding = binding as FragmentMoreScanPayBinding
        binding.viewModel = viewModel as MoreScanPayViewModelKt

        binding.ivBack.setOnClickListener {
            mActivity.onBackPressed()
        }
        binding.btnSubmit.setOnClickListener {
            // Ignores taps within 500 ms of the previous one so the amount is not submitted twice.
            if (ClickUtils.isFastClick(500)) return@setOnClickListener
            payViewModel.submitMoney()
        }
        binding.btnCheck.setOnClickListener {
            // For a full payment, shared pay state and polling are reset before manual
            // confirmation, and bsId is sent along with bsCode. A partial payment sends only
            // bsCode.
            if (payViewModel.isFullPayment()) {
                resetPayment()
                payViewModel.manualPay(
                    settleModel.orderRef.get()!!.bsId,
                    settleModel.orderRef.get()!!.bsCode, payWayBean.id
                )
            } else {
                payViewModel.manualPay(settleModel.orderRef.get()!!.bsCode, payWayBean.id)
            }
        }
        // Starts with an empty auth code. If the view model reports refundFailed, the observer
        // below retries with the code the cashier enters.
        binding.btnForce.setOnClickListener {
            if (payViewModel.isFullPayment()) {
                resetPayment()
                settleModel.clearDisposables()
            }
            payViewModel.forceSettle(
                "", settleModel.orderNo,settleModel.orderRef.get()!!
            )
        }
        binding.executePendingBindings()

        // The dialog's click handler sets finishing before onBackPressed, so isValid lets the
        // press through.
        payViewModel.toastMessage.observe(this, Observer {
            if (!TextUtils.isEmpty(it)){
                showConfirmDialog(it, View.OnClickListener {
                    finishing=true
                    mActivity.onBackPressed()
                })
            }
        })

        // Both branches clear disposables and reset payment first. With backNoRefundEnabled the
        // page is left directly, with finishing false, so isValid still runs its checks. Otherwise
        // cancelPreSettle is requested, and leaving happens later through cancelSucceeded.
        payViewModel.barcodeError.observe(this,
                Observer {
                    fun init() {
                        if (ConfigStore.instance.backNoRefundEnabled()) {
                            settleModel.clearDisposables()
                            resetPayment()
                            LoggerUtils.logAndReport(AppPrefs.getUserName() + "返回不取消预结payBarError--ScanMorePayFragment")
                            finishing = false
                            mActivity.onBackPressed()
                        } else {
                            settleModel.clearDisposables()
                            resetPayment()
                            LoggerUtils.logAndReport(AppPrefs.getUserName() + "取消预结算payBarError--ScanMorePayFragment")
                            payViewModel.cancelPreSettle(settleModel.orderRef.get()!!,settleModel.pointId,settleModel.orderNo,settleModel.saleType)
                        }
                    }
                    showConfirmDialog(it, View.OnClickListener {
                        init()
                    })
                }
        )
        payViewModel.successSignal.observe(this, Observer {
            if ("normal" == "alinfc" && (payWayBean.id == 10L || payWayBean.id == 37L)) {
                payHelper.scanBarCode(payViewModel.getCurrentAmount(),
                        settleModel.orderNo.toString(), { subCode: String, subMsg: String ->
                    showToast("识别barcode错误：[$subCode]$subMsg")
                }) { barCode, tradeNo ->
                    scanning = true
                    payViewModel.payByBarcode(settleModel.pointId, payWayBean, barCode)
                }
            } else {
                // Opens the scanner and pays with the "scan_code" extra from its result. A null
                // result, such as the cashier backing out of the scanner, leaves the page as it
                // is.
                val intent = Intent(context, ScanActivity::class.java)
                IntentExtras.putExtras(arrayOf(), intent)
                SmartJump.from(this).startForResult(intent, object : SmartJump.Callback {
                    override fun onResult(data: Intent?) {
                        if (data != null) {
                            // Marks that a code was scanned, so a later back press with
                            // backNoRefundEnabled shows CancelSettleDialog.
                            scanning = true
                            payViewModel.payByBarcode(settleModel.pointId, payWayBean, data.getStringExtra("scan_code"))
                        }
                    }
                })
            }
        })
        payViewModel.payHelperSignal.observe(this, Observer {
            settleModel.refreshOrder(needRefresh = true)
        })
        // A full payment just refreshes the order. A partial one polls by bsId until resetPayment
        // stops it.
        payViewModel.failureSignal.observe(this, Observer {
            if (payViewModel.isFullPayment()) {
                settleModel.refreshOrder(needRefresh = true)
            } else {
                payViewModel.startPolling(settleModel.orderRef.get()!!.bsId)
            }
        })
        // Leaves the page, then asks the shared model to refresh with all three flags set.
        payViewModel.closeSignal.observe(this, Observer {
            if ("normal" == "alinfc" && (payWayBean.id == 10L || payWayBean.id == 37L)) {
                payHelper.playVoice(payViewModel.getCurrentAmount())
            }
            dismissConfirmCancelDialog()
            finishing = true
            mActivity.onBackPressed()
            settleModel.refreshOrder(true, true, true)
        })
        settleModel.settleResultLive.observe(this, Observer {
            if ("normal" == "alinfc" && (payWayBean.id == 10L || payWayBean.id == 37L)) {
                payHelper.playVoice(payViewModel.getCurrentAmount())
            }
        })

        payViewModel.tipMessage.observe(this, Observer {
            showConfirmDialog(it)
        })
        // This observer is bound to the fragment's lifecycle, like this fragment's other
        // observers.
        payViewModel.refundFailed.observe(this, Observer {
            //需要输入授权码
            showAuthCodeDialog(childFragmentManager) { authcode ->
                payViewModel.forceSettle(
                    authcode,
                    settleModel.orderNo,
                    settleModel.orderRef.get()!!
                )
            }
        })
        // Same exit as closeSignal, but the refresh passes only two flags.
        payViewModel.settleResult.observe(this, Observer {
            dismissConfirmCancelDialog()
            finishing = true
            mActivity.onBackPressed()
            settleModel.refreshOrder(true, true)
        })
        // Here the order refresh is requested before the back press, unlike the other two exit
        // paths.
        payViewModel.cancelSucceeded.observe(this, Observer {
            dismissConfirmCancelDialog()
            finishing = true
            settleModel.refreshOrder(needRefresh = true)
            mActivity.onBackPressed()
        })

        // Prefills the amount due with two decimals, which the cashier can lower for a split
        // payment.
        binding.etMoney.setText(settleModel.needPay.formatNumberTwoDecimals())

        // Pre-settlement is requested only when an order exists. pointId must then be non-null, or
        // the !! throws.
        if(settleModel.orderRef.get()!=null){
        payViewModel.submitPreSettle(settleModel.orderRef.get()!!,settleModel.selectedPayWays.value,settleModel.needPay,settleModel.orderNo,settleModel.saleType,
            settleModel.pointId!!,payWayBean)
        }

        showKeyboard(binding.etMoney)
    }

    /**
     * 确认窗口
     */
    private fun showConfirmDialog(msg: String?) {
        // Only one confirm dialog is shown at a time. A new one is created once the previous one
        // is no longer added.
        if (confirmDialog == null || !confirmDialog!!.isAdded) {
            // The dialog is created, given its message and shown in this order, hosted by the
            // child fragment manager.
            confirmDialog = ConfirmDialog.newInstance()
            confirmDialog!!.setMessage(msg)
            confirmDialog!!.show(childFragmentManager, "ConfirmDialog")
        }
    }

    /**
     * Returns true to consume the back press and false to let it proceed. Once finishing is set,
     * it always returns false.
     */
    override fun isValid(): Boolean{
        if (ActivityUtils.handleBackPressed(this)) return true
        return if (!finishing) {
            // A second back press within 500 ms is swallowed.
            if (ClickUtils.isFastClick(500)) return true

            if (ConfigStore.instance.backNoRefundEnabled() && scanning && !finishing) {
                val cancelSettleDialog = CancelSettleDialog()
                cancelSettleDialog.setContent("如果确认顾客手机已经支付成功，可以关闭弹窗，根据情况通过［手动确认］或［强制结算］完成付款确认")
                // Closing the dialog resets payment, sets finishing and leaves without cancelling
                // the pre-settlement, then refreshes the order.
                cancelSettleDialog.setOnCloseListener(View.OnClickListener {
                    resetPayment()
                    finishing = true
                    mActivity.onBackPressed()
                    settleModel.refreshOrder(needRefresh = true)
                })
                cancelSettleDialog.show(fragmentManager, "CancelSettleDialog")
                return true
            }

            // Without a fragment manager the press is consumed rather than passed on.
            val fragmentManager = fragmentManager ?: return true
            val backStackEntryCount = fragmentManager.backStackEntryCount
            if (backStackEntryCount > 0) {
                val topEntry = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
                // The cancel prompt appears only when this fragment is the top back-stack entry
                // and the pre-settle response carries tsPaywayId. Every other case falls through
                // to false.
                if ("ScanMorePayFragment" == topEntry.name) {
                    if (payViewModel.presettleResponse?.tsPaywayId != null){
                        LoggerUtils.logAndReport("弹出了取消支付对话框")
                        // "去确认" only closes the dialog. "取消支付" clears disposables, resets payment
                        // and requests cancelPreSettle, whose success signal then leaves the page.
                        showCustomConfirmCancelDialog("请确认顾客是否支付成功", "去确认", null, "取消支付", View.OnClickListener {
                            settleModel.clearDisposables()
                            resetPayment()
                            LoggerUtils.logAndReport(
                                AppPrefs.getUserName() + "点击了取消支付（取消预结算），用户ID" + AppPrefs.getUserId()
                            )
                            payViewModel.cancelPreSettle(settleModel.orderRef.get()!!,settleModel.pointId,settleModel.orderNo ,settleModel.saleType)
                        }, false)
                        return true
                    }else{
                        LoggerUtils.logAndReport("返回——tsPaywayId为空")
                    }
                }else{
                    LoggerUtils.logAndReport("返回——栈顶非ScanMorePayFragment")
                }
            }else{
                LoggerUtils.logAndReport("返回——backStackEntryCount小于0")
            }

            false
        } else {
            false
        }
    }

    /**
     * Pairs resetting the shared pay state with stopping the polling started on failureSignal, so
     * no poll outlives a reset.
     */
    private fun resetPayment() {
        settleModel.resetPayState()
        payViewModel.stopPolling()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
