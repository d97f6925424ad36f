/*
 * Runs the quick cash screen: it reads the settlement request from the launching intent, binds
 * FastCashViewModel to the layout, and calls settle() when the commit button is pressed. A plain
 * success from the view model finishes with RESULT_OK. Returned print data starts an RxJava chain
 * that prints up to three slips on the io thread, three seconds apart. SettleException is thrown
 * on purpose to end that chain early as a normal finish, so only real printer failures reach the
 * retry dialog.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.cash

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.SettleException
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.print.PrintBillBuilder
import cn.com.pelribex.cy7.print.PrinterFactory
import cn.com.pelribex.cy7.databinding.FastCashBinding
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.devices.NotSupportException
import cn.com.pelribex.devices.print.TcslPrinter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class XQuickCashActivity : BaseBindingActivity<FastCashBinding, FastCashViewModel>(){

    lateinit var mPrinter: TcslPrinter

    /**
     * Kept so onDestroy can stop a print chain that is still running.
     */
    private var printDisposable: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mPrinter = PrinterFactory.create(this)

        val mBinding = binding as FastCashBinding
        mBinding.viewModel = viewModel as FastCashViewModel
        mBinding.amountInput.selectAll()

        binding.executePendingBindings()
        mBinding.backImage.setOnClickListener { finish() }
        mBinding.commitButton.setOnClickListener {
            (viewModel as FastCashViewModel).settle()
        }

        (viewModel as FastCashViewModel).message.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })

        (viewModel as FastCashViewModel).printBill.observe(this, Observer { printBill(it)})
    }

    /**
     * Copy counts follow the AppPrefs settings, traced: print number 0 prints one V2 slip; 1
     * without add-order prints one full slip; 1 with add-order prints full then V2; 2 with
     * add-order prints full, full, V2; 2 without add-order, or 3 and above, prints full twice.
     */
    private fun printBill(response: FastBillResponse?) {
        (if (AppPrefs.getPrintNumber() > 0) {
            PrintBillBuilder.buildFastBill(response!!, (viewModel as FastCashViewModel).settleRequest.saleTypeId)
        } else {
            PrintBillBuilder.buildFastBillV2(response!!, (viewModel as FastCashViewModel).settleRequest.saleTypeId)
        }).flatMap {
            mPrinter.print(it, null)
        }.observeOn(Schedulers.io())
                .flatMap {
                    if (AppPrefs.getPrintNumber() == 1 && !AppPrefs.isPrintAddOrder()) {
                        Observable.error(SettleException(it))
                    } else {
                        if (AppPrefs.getPrintNumber() == 0) {
                            Observable.error(SettleException(it))
                        } else {
                            if (AppPrefs.getPrintNumber() > 1) {
                                PrintBillBuilder.buildFastBill(response!!, (viewModel as FastCashViewModel).settleRequest.saleTypeId)
                            } else {
                                PrintBillBuilder.buildFastBillV2(response!!, (viewModel as FastCashViewModel).settleRequest.saleTypeId)
                            }
                        }
                    }
                }.flatMap {
                    // Blocks the io thread, not the main thread, to give the printer three seconds
                    // between slips.
                    Thread.sleep(3000)
                    mPrinter.print(it, null)
                }.flatMap {
                    if (AppPrefs.getPrintNumber() == 2 && AppPrefs.isPrintAddOrder()) {
                        PrintBillBuilder.buildFastBillV2(response!!, (viewModel as FastCashViewModel).settleRequest.saleTypeId)
                    } else {
                        Observable.error(SettleException(it))
                    }
                }.flatMap {
                    Thread.sleep(3000)
                    mPrinter.print(it, null)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        printDisposable = d
                        showLoading()
                    }

                    // Reached only after the third slip, because every shorter path ends in
                    // SettleException.
                    override fun onNext(t: String) {
                        hideLoading()
                        showShortToast(t)
                        setResultAndFinish()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        when(e){
                            is SettleException -> {
                                showShortToast(e.message)
                                setResultAndFinish()
                            }
                            is NotSupportException ->{
                                // The activity stays open until the user confirms the dialog.
                                showConfirm(e.message, View.OnClickListener { setResultAndFinish() })
                            }
                            else -> {
                                // Retrying calls printBill again, which rebuilds and prints from
                                // the first copy, not from the slip that failed.
                                val confirm = View.OnClickListener { printBill(response) }
                                val cancel = View.OnClickListener { setResultAndFinish() }
                                showConfirmCancel("${e.message}! 是否重试？", confirm, cancel)
                            }
                        }
                    }

                    override fun onComplete() {}

                })
    }

    private fun setResultAndFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // Stops a pending print chain so its callbacks do not run against a destroyed activity.
        printDisposable?.dispose()
        super.onDestroy()
    }

    override fun createViewModel(): FastCashViewModel {

        // The launching intent must carry the request under "request", otherwise !! throws here;
        // the factory is used only when the provider has no existing view model for this activity.
        val settleRequest = intent.getParcelableExtra<FastCashSettleRequest>("request")!!
        return ViewModelProviders.of(this, FastCashViewModelFactory(settleRequest)).get(FastCashViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_fast_cash
}
