/*
 * Holds the state of a quick cash settlement screen: the amount due and the amount paid as
 * editable strings, a derived change label, and two one-shot outputs for the screen to observe.
 * settle() validates the paid amount and copies it and the change into the shared
 * FastCashSettleRequest. It then sends that request through apiService and posts either the
 * returned print data to printBill or a success text to message. The request object is changed in
 * place on every settle call.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.cash

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.http.bean.response.print.FastCashSettlrResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.combine
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.retryWithDelay
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import cn.com.pelribex.devices.print.TcslPrinter
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * 收银码快捷现金vm
 */
class FastCashViewModel(application: Application, val settleRequest: FastCashSettleRequest) : BaseViewModel(application){
    val dueAmount = MutableLiveData<String>()

    val payAmount = MutableLiveData<String>()

    val message = MutableLiveData<String>()
    val printBill = MutableLiveData<FastBillResponse>()

    // 是否找零text
    val changeText:LiveData<String>

    init {
        dueAmount.postValue(settleRequest.lastTotal.toString())
        payAmount.postValue(settleRequest.lastTotal.formatNumberTwoDecimals())

        // Example: due "30.0" and pay "50.00" give "20.00", because BigDecimal subtraction keeps
        // the larger scale; a blank pay, or a pay not above due, gives "0元".
        changeText = dueAmount.combine(payAmount) { due, pay ->

            when {
                pay.isNullOrBlank() -> "0元"
                due!!.toDouble() >= pay.toDouble() -> "0元"
                else -> {
                    (BigDecimal(pay) - BigDecimal(due)).toString() //找零
                }
            }
        }
    }

    /**
     * buildRequest reads the current LiveData values on each call, so every tap checks the latest
     * input.
     */
    fun settle(){
        buildRequest()
                .flatMap {
                    apiService.cashFastSettle(it)
                }.retryWithDelay(2, 3)
                .applyDataSchedulers()
                .subscribe(object : ToastLoadingObserver<FastCashSettlrResponse>(disposables, loadingState) {
                    override fun onNext(result: FastCashSettlrResponse) {
                        super.onNext(result)
                        // When the settlement returns print data, the activity takes over
                        // printing; otherwise posting message makes the activity finish with
                        // RESULT_OK.
                        if (result.printData != null) {
                            printBill.postValue(result.printData)
                        } else {
                            message.postValue("结算成功")
                        }
                    }
                })
    }

    private fun buildRequest(): Observable<BaseRequestParam<FastCashSettleRequest>> {
        return toRequestParamObservable {
            val payAmount = payAmount.value
            val dueAmount = dueAmount.value
            require(!payAmount.isNullOrEmpty()) { "请输入支付金额" }
            require(BigDecimal(payAmount) >= BigDecimal(dueAmount!!)) { "支付金额不能小于还需支付金额" }

            // Example: due 58.5 and pay 100 give change 41.5, which passes; pay 200 gives 141.5,
            // which fails the check below.
            val change = (BigDecimal(payAmount) - BigDecimal(dueAmount)).toDouble()
            require(change < 100) { "请输入正确的支付金额" }
            settleRequest.giveChange = change //找零金额
            settleRequest.takeMoney = payAmount!!.toDouble()
            settleRequest.paywayList?.get(0)?.takeMoney = payAmount.toDouble()

            // Versions are compared component by component as numbers, so "1.2.10" sorts above
            // "1.2.3" and sets devicePrint.
            if (AppPrefs.getServerVersion() == "1.2.0.1" || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0) {
                settleRequest.devicePrint = TcslPrinter.isSupportPrint(AppPrefs.getDeviceType())
            }
            settleRequest
        }
    }
}
