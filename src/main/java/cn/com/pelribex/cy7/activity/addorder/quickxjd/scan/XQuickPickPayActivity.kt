/*
 * Runs the payment screen for a quick-settle request. onCreate subscribes to the view model's
 * LiveData events: a blank toastMessage loads the QR code, paySuccess starts bill polling,
 * settleResult either asks the view model to print or finishes, and billData drives printBill.
 * printBill chains up to three printer jobs on an RxJava pipeline and ends the activity with
 * RESULT_OK. The back key asks for confirmation until cancelSucceeded sets paymentDone, and
 * onActivityResult feeds a scanned code into payByBarcode.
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
import cn.com.pelribex.cy7.activity.settle.PrintFinishException
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.databinding.FastScanPayBinding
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
import io.reactivex.ObservableSource
import io.reactivex.Observer as RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class XQuickPickPayActivity : BaseBindingActivity<FastScanPayBinding, FastScanPayViewModel>() {
    /**
     * Set only by the cancelSucceeded observer. While false, onBackPressed shows a confirmation
     * instead of finishing.
     */
    private var paymentDone = false
    /**
     * Holds the running print chain so onDestroy can dispose it. A retry of printBill replaces it.
     */
    private var printDisposable: Disposable? = null
    /**
     * Created in onCreate before any observer is registered, because the billData observer prints
     * through it. Unregistered in onDestroy.
     */
    lateinit var mPrinter: TcslPrinter

    override fun getLayoutId(): Int
    { return R.layout.activity_fast_pic_pay }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        mPrinter = PrinterFactory.create(this)
        val activityFastPayBinding = mBinding
        activityFastPayBinding.setViewModel(viewModel)
        activityFastPayBinding.backImage.setOnClickListener(View.OnClickListener { onBackPressed() })
        // Applies the bindings at once, before the observers below start emitting.
        mBinding.executePendingBindings()
        val vm = viewModel
        vm.toastMessage.observe(this, Observer { message ->
            if (message.isNullOrBlank()) { //没有错误信息，加载二维码就好
                viewModel.loadQr()
            } else {
                // A non-blank message closes the screen once the user confirms it.
                showConfirm(message, View.OnClickListener { finish() })
            }
        })
        // The auth code typed into the dialog goes to forceSettle.
        vm.refundFailed.observe(this, Observer { showAuthCodeDialog() })
        vm.settleResult.observe(this, Observer {
            //成功了，打印账单
            if (TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())) {
                if (viewModel.supportsFastPay()) {
                    viewModel.printSettledFastBill()
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        vm.paySuccess.observe(this, Observer { viewModel.pollBillState() })
        // paymentDone is set first so the following onBackPressed finishes instead of prompting
        // again.
        vm.cancelSucceeded.observe(this, Observer {
            paymentDone = true
            onBackPressed()
        })
        vm.billData.observe(this, Observer { bill -> printBill(bill) })
        // Shows the remaining amount taken from the request that built the view model.
        mBinding.tvNeed.text = "还需支付:￥" + viewModel.settleRequest.lastTotal
    }

    /**
     * 输入授权码的对话框
     */
    private fun showAuthCodeDialog() {
        val inputDialog = InputDialog()
        inputDialog.setTitle(resources.getString(R.string.hint_auth_code))
        // The password variation masks the code as it is typed.
        inputDialog.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        inputDialog.setCallback(object : InputDialog.InputCallback {
            override fun onConfirm(s: String) {
                viewModel.forceSettle( s)
            }
        })
        inputDialog.show(supportFragmentManager!!, "InputDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK carries the scanned code in the "scan_code" extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.payByBarcode(data!!.getStringExtra("scan_code")!!)
        } else {
            // Any other result stops the work in progress: subscriptions are cleared and polling
            // stopped before the pre-settlement is cancelled.
            viewModel.clearDisposables()
            viewModel.stopPolling()
            viewModel.cancelPreSettle()
        }
    }

    override fun onBackPressed() {
        // Avoids opening a dialog on an activity that is already going away.
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return
        }
        if (!paymentDone) {
            // Only the "取消支付" button has a listener. It stops polling and cancels the
            // pre-settlement. Success comes back through cancelSucceeded, which sets paymentDone
            // and returns here to finish.
            showConfirmCancelFull("请确认顾客是否支付成功", "去确认", null, "取消支付", View.OnClickListener { //取消支付的逻辑=取消预结算
                viewModel.clearDisposables()
                viewModel.stopPolling()
                LoggerUtils.logAndReport(AppPrefs.getUserName() + "点击了取消支付（取消预结算），用户ID" + AppPrefs.getUserId())
                viewModel.cancelPreSettle()
            }, false)
        } else {
            finish()
        }
    }


    /**
     * The number of copies depends on getPrintNumber and isPrintAddOrder. For example, 0 prints
     * one V2 bill; 1 without add-order prints one fast bill; 1 with add-order prints a fast bill
     * and then a V2 bill; 2 with add-order prints fast, fast, V2; 3 prints two fast bills. Each
     * stop is signalled by PrintFinishException rather than by completion.
     */
    private fun printBill(bill: FastBillResponse?) {
        val obLabelPage: Observable<List<BasePrintItem>>
        if (AppPrefs.getPrintNumber() > 0) {
            obLabelPage = PrintBillBuilder.buildFastBill(bill!!, viewModel.settleRequest.saleTypeId)
        } else {
            obLabelPage = PrintBillBuilder.buildFastBillV2(bill!!, viewModel.settleRequest.saleTypeId)
        }
        //打印逻辑
        obLabelPage.flatMap(object : Function<List<BasePrintItem>,Observable<String>>{
            override fun apply(basePrintItems: List<BasePrintItem>): Observable<String> {
                return mPrinter.print(basePrintItems, null)
            }
        })
                .observeOn(Schedulers.io())
                .flatMap(object :Function<String,ObservableSource<List<BasePrintItem>>>{
                    override fun apply(response: String): ObservableSource<List<BasePrintItem>> {
                        //打印成功
                        var obLabelPage: Observable<List<BasePrintItem>>
                        // The response string of the print just done becomes the exception
                        // message, which is later shown as the toast.
                        if (AppPrefs.getPrintNumber() == 1 && !AppPrefs.isPrintAddOrder()) {
                            return Observable.error(PrintFinishException(response))
                        } else if (AppPrefs.getPrintNumber() == 0) {
                            return Observable.error<List<BasePrintItem>>(PrintFinishException(response))
                        } else if (AppPrefs.getPrintNumber() > 1) {
                            obLabelPage = PrintBillBuilder.buildFastBill(bill, viewModel.settleRequest.saleTypeId)
                        } else {
                            obLabelPage = PrintBillBuilder.buildFastBillV2(bill, viewModel.settleRequest.saleTypeId)
                        }
                        return obLabelPage
                    }
                })
                //第二次打印
                .flatMap(object : Function<List<BasePrintItem>, Observable<String>> {
                    override fun apply(basePrintItems: List<BasePrintItem>): Observable<String> {
                        // Waits 3000 ms between consecutive print jobs.
                        Thread.sleep(3000)
                        return mPrinter.print(basePrintItems, null)
                    }
                })
                .flatMap(object : Function<String, Observable<List<BasePrintItem>>> {
                    override fun apply(response: String): Observable<List<BasePrintItem>> {
                        //第二次打印成功
                        if (AppPrefs.getPrintNumber() == 2 && AppPrefs.isPrintAddOrder()) {
                            return PrintBillBuilder.buildFastBillV2(bill, viewModel.settleRequest.saleTypeId)
                        } else {
                            return Observable.error(PrintFinishException(response))
                        }
                    }
                })
                //第三次打印
                .flatMap(object : Function<List<BasePrintItem>,Observable<String> >{
                    override fun apply(basePrintItems: List<BasePrintItem>): Observable<String>{
                        Thread.sleep(3000)
                        return mPrinter.print(basePrintItems, null)
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : RxObserver<String> {
                    override fun onSubscribe(disposable: Disposable) {
                        printDisposable = disposable
                        showLoading()
                    }

                    // Reached only after the third print. Shorter runs end in onError with
                    // PrintFinishException.
                    override fun onNext(res: String) {
                        hideLoading()
                        //第三次打印成功
                        showShortToast(res)
                        finishWithSuccess()
                    }

                    override fun onError(throwable: Throwable) {
                        hideLoading()
                        // PrintFinishException is the normal end of printing, not a failure.
                        if (throwable is PrintFinishException) {
                            showShortToast(throwable.message)
                            finishWithSuccess()
                        } else if (throwable is NotSupportException) {
                            // When the printer reports it is unsupported, the message is shown and
                            // the screen still finishes successfully.
                            showConfirm(throwable.message, View.OnClickListener { finishWithSuccess() })
                        }else {
                            // A retry restarts printBill from the first copy, so copies already
                            // printed are printed again. Declining a retry still returns
                            // RESULT_OK, because payment has already settled.
                            showConfirmCancel(throwable.message + "! 是否重试？",
                                    View.OnClickListener { printBill(bill) },
                                    View.OnClickListener { finishWithSuccess() })

                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * 结束activity，返回成功结果。
     */
    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops print callbacks from reaching a destroyed activity.
        printDisposable?.dispose()
        mPrinter.unRegister()
    }

    /**
     * 工厂方法，创建需要的Activity级别的ViewModel
     * 注意返回具体的类型
     */
    override fun createViewModel(): FastScanPayViewModel { //直接把FastCashSettleRequest作为参数传进去
        // The caller must put a FastCashSettleRequest parcelable under "request". The factory
        // passes it into the view model, and ViewModelProviders keeps the same instance across
        // configuration changes.
        val request: FastCashSettleRequest = intent.getParcelableExtra("request")!!
        val factory = FastScanPayViewModelFactory(request)
        return ViewModelProviders.of(this, factory).get(FastScanPayViewModel::class.java)
    }
}
