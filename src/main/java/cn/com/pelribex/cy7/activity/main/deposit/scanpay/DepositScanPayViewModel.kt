/*
 * Drives a deposit payment by scanned code: pre-registration, submitting the bar code, manual
 * reconciliation, forced confirmation and polling of the pay state. scanPay stores the request and
 * bar code in fields, and checkPayResult and confirmScanPay later read them back, so scanPay has
 * to run first. Results reach the screen only through LiveData: payDone when a submit or reconcile
 * finishes, confirmMessage when the server asks for a second confirmation, payState when
 * confirmation or polling succeeds, and errorMessage otherwise. startPayPolling fires
 * queryPayState on a three-second timer until a query succeeds and stopRotate cancels the timer.
 */
package cn.com.pelribex.cy7.activity.main.deposit.scanpay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.graphics.Bitmap
import android.util.Log
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.DepositScanCodeCheckandSettleResponse
import cn.com.pelribex.cy7.http.bean.request.DepositScancodePayRequest
import cn.com.pelribex.cy7.http.bean.request.DepositScancodePaystate
import cn.com.pelribex.cy7.http.bean.request.PreRegistDepositRequest
import cn.com.pelribex.cy7.http.bean.request.RegistDepositRequest
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import cn.com.pelribex.cy7.http.error.DataException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.toRequestParam
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

open class DepositScanPayViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Only scanPay sets registRequest and barCode. checkPayResult reads both, and confirmScanPay
     * reads barCode, so calling either before scanPay sends null fields.
     */
    private var registRequest: RegistDepositRequest? = null
    private var barCode: String? = null
    @JvmField
    val preRegistResult = MutableLiveData<String>()
    @JvmField
    val payDone = MutableLiveData<Boolean>()
    @JvmField
    val settleResult = MutableLiveData<SettleResponse>()
    @JvmField
    val showLoading = MutableLiveData<Boolean>()
    @JvmField
    val finished = MutableLiveData<Boolean>()

    @JvmField
    val tipText = ObservableField<String>() //提示
    @JvmField
    val qrCode = ObservableField<Bitmap>() //二维码

    @JvmField
    val errorMessage = MutableLiveData<String>()
    @JvmField
    val confirmMessage = MutableLiveData<String>()
    val payState = MutableLiveData<Boolean>()
    /**
     * Set to the request id only after the scan-pay call emits a result.
     */
    var stateId: Long? = null

    /**
     * payMoney is sent as text here, but as a BigDecimal in the three scan-pay requests below.
     */
    fun preRegist(bean: RegistDepositRequest) {
        val params = PreRegistDepositRequest().apply {
            id = bean.id
            code = bean.code
            depositType = bean.depositType
            payMoney = bean.payMoney.toString()
            peopleQty = bean.peopleQty
            relationPointId = bean.relationPointId
            remark = bean.remark
        }
        val requestParam = BaseRequestParam<PreRegistDepositRequest>()
        requestParam.params = params
        ApiClient.getInstance().posApi.preRegistDeposit(requestParam)
                .compose(RxTransformers().getStringTransformer())
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // Observers get an empty string, so only the arrival of a value carries
                        // meaning.
                        preRegistResult.postValue("")
                    }
                })
    }


    /**
     * 押金扫码支付
     */
    fun scanPay(bean: RegistDepositRequest, barCode: String?) {
        registRequest = bean
        this.barCode = barCode
        val params = DepositScancodePayRequest().apply {
            linkData = bean.code
            payMoney = bean.payMoney?.toBigDecimal()
            this.barCode = barCode
            id = bean.id
        }
        val requestParam = BaseRequestParam<DepositScancodePayRequest>()
        requestParam.params = params

        apiService.depositScancodePay(requestParam)
                .compose(RxTransformers().getStringTransformer())
                .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(payBarcodeResponse: String) {
                        payDone.postValue(true)
                        stateId = bean.id
                    }

                    override fun onError(e: Throwable) {
                        // This override does not call super.onError, so loading is hidden
                        // explicitly here.
                        hideLoading()
                        // A DataException still counts as a finished payment and posts payDone.
                        // Every other failure becomes an error message instead.
                        if (e is DataException) {
                            payDone.postValue(true)
                        } else {
                            errorMessage.postValue(ErrorMessageMapper.handleException(e))
                        }
                    }
                })
    }

    //手动对账
    fun checkPayResult() {
        val params = DepositScancodePayRequest().apply {
            linkData = registRequest?.code
            payMoney = registRequest?.payMoney?.toBigDecimal()
            this.barCode = this@DepositScanPayViewModel.barCode
            id = registRequest?.id
        }
        val requestParam = BaseRequestParam<DepositScancodePayRequest>()
        requestParam.params = params

        apiService.depositScanCodeCheckAndSettle(requestParam)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : LogLoadingObserver<DepositScanCodeCheckandSettleResponse>(disposables, loadingState) {
                    override fun onNext(response: DepositScanCodeCheckandSettleResponse) {
                        // If resultCode converts to -1, the server's msg goes to confirmMessage.
                        // Any other value, including null, posts payDone. Unlike the postValue
                        // calls elsewhere, setValue delivers at once and must run on the main
                        // thread.
                        if (response.resultCode?.toInt() == -1) {
                            confirmMessage.setValue(response.msg)
                        } else {
                            payDone.postValue(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        errorMessage.postValue(ErrorMessageMapper.handleException(e))
                    }
                })
    }

    /**
     * 押金支付二次确认
     */
    open fun confirmScanPay(request: RegistDepositRequest?) {
        // The request comes in as an argument, but the bar code is still the one stored by the
        // last scanPay.
        val params = DepositScancodePayRequest().apply {

            linkData = request?.code
            payMoney = request?.payMoney?.toBigDecimal()
            this.barCode = this@DepositScanPayViewModel.barCode
            id = request?.id
        }
        val requestParam = BaseRequestParam<DepositScancodePayRequest>()
        requestParam.params = params

        apiService.depositScanCodeEnforce(requestParam)
                .compose(RxTransformers().getStringTransformer())
                .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(payBarcodeResponse: String) {
                        // This is the same signal a successful poll posts, so observers cannot
                        // tell which path completed.
                        payState.postValue(true)
                    }
                })
    }

    /**
     * Holds the interval timer subscription, so stopRotate cancels the polling.
     */
    protected var timerDisposable: Disposable? = null
    fun startPayPolling(payStateId: Long?) {
        Log.i("TAG", "checkPayState: ")
        // Cancels any earlier timer first, because onSubscribe overwrites timerDisposable and
        // would otherwise lose the only handle to it.
        stopRotate()
        // Ticks at 0 s, 3 s, 6 s and so on. Each tick starts a new query without waiting for the
        // previous one, so slow responses can overlap.
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribe(object : LogLoadingObserver<Long>(disposables, null) {
                    override fun onNext(l: Long) {
                        super.onNext(l)
                        queryPayState(payStateId)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // super.onSubscribe runs first, then the handle is kept so stopRotate can
                        // cancel this timer.
                        timerDisposable = d
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        LoggerUtils.logAndReport("押金预付轮训中断${e.message}")
                        // Restarts with the same id. The stopRotate call at the start of the
                        // restart disposes the failed subscription's handle.
                        startPayPolling(payStateId)
                    }

                })
    }

    fun queryPayState(payStateId: Long?) {
        apiService.queryDepositScancodePayState(toRequestParam {
            DepositScancodePaystate(payStateId)
        }).compose(RxTransformers().getStringTransformer())
                .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(response: String) {
                        // The first successful query stops the timer. A query already in flight is
                        // not cancelled and can still post payState again.
                        stopRotate()
                        payState.postValue(true)
                    }

                    override fun onComplete() {
                        println("走了onComplete")
                    }

                    // The query is only registered with the others; the timer handle stays on the
                    // interval, and no loading is shown for a background poll.
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                })

    }

    /**
     * Disposes only the timer; queries already started stay alive in disposables. The field is not
     * cleared, and disposing an already disposed Disposable does nothing.
     */
    fun stopRotate() {
        Log.i("TAG", "stopRotate: ")
        timerDisposable?.dispose()
    }


}
