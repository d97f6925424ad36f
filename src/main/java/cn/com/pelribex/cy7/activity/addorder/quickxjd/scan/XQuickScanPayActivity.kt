/*
 * Drives a barcode quick-pay screen. It reads a FastCashSettleRequest from the launching intent,
 * passes it to FastScanPayViewModel and reacts to the view model's LiveData events. A blank toast
 * message opens the scanner, and the scan result either pays by barcode or cancels the
 * pre-settlement. Payment success starts bill polling, and a settle result leads either to
 * printing through the view model or to finishing with RESULT_OK. Bill data is printed as a chain
 * of copies whose count comes from stored print settings.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.scan

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.scan.ScanActivity
import cn.com.pelribex.cy7.activity.settle.PrintFinishException
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.databinding.ActivityFastScanPayBinding
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.utils.ActivityUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.views.InputDialog
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import cn.com.pelribex.devices.print.bean.BasePrintItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observer as RxObserver

class XQuickScanPayActivity : BaseBindingActivity<ActivityFastScanPayBinding, FastScanPayViewModel>() {

    /**
     * Set only once cancellation succeeds; while it is false, onBackPressed asks for confirmation
     * instead of finishing.
     */
    private var paid = false
    /**
     * Holds the current print chain so onDestroy can dispose it; a retry replaces it with the new
     * subscription.
     */
    private var printDisposable: Disposable? = null
    lateinit var mPrinter: TcslPrinter

    override fun getLayoutId() = R.layout.activity_fast_scan_pay

    override fun createViewModel(): FastScanPayViewModel {
        // The intent must carry a parcelable under "request"; without it this throws
        // NullPointerException.
        val request: FastCashSettleRequest = intent.getParcelableExtra("request")!!
        return ViewModelProviders.of(this, FastScanPayViewModelFactory(request)).get(FastScanPayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPrinter = PrinterFactory.create(this)
        binding.viewModel = viewModel
        binding.back.setOnClickListener{
            onBackPressed()
        }
        binding.executePendingBindings()
        with(viewModel) {
            toastMessage.observe(this@XQuickScanPayActivity, Observer {
                // A blank message is the signal to scan, and request code 1 is matched in
                // onActivityResult; any other text is shown, and the screen closes when it is
                // confirmed.
                if (it.isNullOrBlank()) {
                    val intent = Intent(this@XQuickScanPayActivity, ScanActivity::class.java)
                    startActivityForResult(intent, 1)
                } else {
                    showConfirm(it, View.OnClickListener { finish() })
                }
            })
            // A failed refund asks for an authorization code and retries through forceSettle.
            refundFailed.observe(this@XQuickScanPayActivity, Observer { showAuthCodeDialog() })
            settleResult.observe(this@XQuickScanPayActivity, Observer {
                // Printing runs only when the stored device type supports a printer and the view
                // model allows fast pay; every other case returns RESULT_OK at once.
                if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                    if (supportsFastPay()) {
                        printSettledFastBill()
                    } else {
                        // 不允许快速支付，直接返回
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    // 无打印机，直接返回
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
            paySuccess.observe(this@XQuickScanPayActivity, Observer {
                pollBillState()
            })
            // Setting paid first makes the following onBackPressed finish instead of showing the
            // confirmation again.
            cancelSucceeded.observe(this@XQuickScanPayActivity, Observer {
                paid = true
                onBackPressed()
            })
            billData.observe(this@XQuickScanPayActivity, Observer {
                printBill(it)
            })
        }
    }

    private fun showAuthCodeDialog() {
        val dialog = InputDialog()
        dialog.setTitle(resources.getString(R.string.hint_auth_code))
        dialog.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        dialog.setCallback(object : InputDialog.InputCallback {
            override fun onConfirm(password: String) {
                viewModel.forceSettle(password)
            }
        })
        dialog.show(supportFragmentManager!!, "InputDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan for request code 1 pays; a cancelled scan or any other result
        // stops background work and cancels the pre-settlement.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val code = data!!.getStringExtra(ScanActivity.paramScanCode)
            viewModel.payByBarcode(code!!)
        } else {
            viewModel.clearDisposables()
            viewModel.stopPolling()
            viewModel.cancelPreSettle()
        }
    }

    override fun onBackPressed() {
        // Does nothing once the activity is finishing or destroyed.
        if (ActivityUtils.isFinishingOrDestroyed(this)) return
        if (!paid) {
            showConfirmCancelFull("请确认顾客是否支付成功", "去确认",null,"取消支付",
                    View.OnClickListener {
                        // Disposables and polling are cleared before cancelPreSettle; success
                        // comes back through cancelSucceeded, which sets paid and closes the
                        // screen.
                        viewModel.clearDisposables()
                        viewModel.stopPolling()
                        LoggerUtils.logAndReport(AppPrefs.getUserName() + "点击了取消支付（取消预结算），用户ID" + AppPrefs.getUserId())
                        viewModel.cancelPreSettle()
                    },false)
        } else {
            finish()
        }
    }

    private fun printBill(bill: FastBillResponse?) {
        // A positive print number selects buildFastBill for the first copy; zero or a negative
        // number selects buildFastBillV2.
        val printBill = if (AppPrefs.getPrintNumber() > 0) {
            PrintBillBuilder.buildFastBill(bill!!, viewModel.settleRequest.saleTypeId)
        } else {
            PrintBillBuilder.buildFastBillV2(bill!!, viewModel.settleRequest.saleTypeId)
        }
        printBill.flatMap { item -> mPrinter.print(item, null) }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Decides the second copy, where PrintFinishException carries the last print
                    // result and ends the chain as a normal finish: print number 1 without
                    // add-order, or 0, stops here; above 1 prints buildFastBill again; 1 with
                    // add-order prints buildFastBillV2.
                    if (AppPrefs.getPrintNumber()==1 && !AppPrefs.isPrintAddOrder()){
                        return@flatMap Observable.error<MutableList<BasePrintItem>>(PrintFinishException(it))
                    }else if (AppPrefs.getPrintNumber()==0){
                        return@flatMap Observable.error<MutableList<BasePrintItem>>(PrintFinishException(it))
                    }else if(AppPrefs.getPrintNumber()>1){
                        return@flatMap PrintBillBuilder.buildFastBill(bill, viewModel.settleRequest.saleTypeId)
                    }else{
                        return@flatMap PrintBillBuilder.buildFastBillV2(bill, viewModel.settleRequest.saleTypeId)
                    }

                }
                .flatMap {
                    // Waits 3 seconds between copies; the earlier observeOn(Schedulers.io()) keeps
                    // this sleep off the main thread.
                    Thread.sleep(3000)
                    mPrinter.print(it, null)
                }
                .flatMap {
                    // A third copy is printed only for print number 2 with add-order, which gives
                    // buildFastBill, buildFastBill, buildFastBillV2; a print number of 3 still
                    // stops after two copies.
                    if (AppPrefs.getPrintNumber()==2 && AppPrefs.isPrintAddOrder()){
                        return@flatMap PrintBillBuilder.buildFastBillV2(bill, viewModel.settleRequest.saleTypeId)
                    }else{
                        return@flatMap Observable.error<MutableList<BasePrintItem>>(PrintFinishException(it))
                    }
                }
                .flatMap {
                    Thread.sleep(3000)
                    mPrinter.print(it, null)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<String> {
                    override fun onSubscribe(d: Disposable) {
                        printDisposable = d
                        showLoading()
                    }

                    // Reached only after the third copy; its print result is shown before closing.
                    override fun onNext(t: String) {
                        hideLoading()
                        showShortToast(t)
                        finishWithResult()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // PrintFinishException is the normal early end, and NotSupportException
                        // closes after confirmation. Any other error offers a retry, which
                        // restarts printBill from the first copy, or closes the screen.
                        if (e is PrintFinishException) {
                            showShortToast(e.message)
                            finishWithResult()
                        } else if (e is NotSupportException) {
                            showConfirm(e.message, View.OnClickListener { finishWithResult() })
                        } else {
                            showConfirmCancel(e.message + "! 是否重试？", View.OnClickListener { printBill(bill) }, View.OnClickListener { finishWithResult() })
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending print chain from calling back into the destroyed activity.
        printDisposable?.dispose()
        mPrinter.unRegister()
    }
}
