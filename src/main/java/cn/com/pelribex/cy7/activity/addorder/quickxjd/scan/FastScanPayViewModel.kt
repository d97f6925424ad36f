/*
 * Drives the scan-to-pay screen for a fast cash bill. Each action builds a request from the shared
 * settleRequest through createBaseRequestParam and sends it through service. It reports back by
 * posting to LiveData such as paySuccess, settleResult, toastMessage, contentLiveData,
 * cancelSucceeded and billData. scanfastpresettle is tied to the owner's ON_CREATE event.
 * pollBillState keeps its subscription in disposable, which forceSettle, manualPay and onCleared
 * end before or instead of continuing. The other requests hand disposables and loadingState to
 * their observers.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.scan

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.BillStateRequest
import cn.com.pelribex.cy7.http.bean.request.CancelPreSettleRequest
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest
import cn.com.pelribex.cy7.http.bean.request.ForceSettleRequest
import cn.com.pelribex.cy7.http.bean.request.ManualPayRequest
import cn.com.pelribex.cy7.http.bean.request.PayBarcodeRequest
import cn.com.pelribex.cy7.http.bean.request.QueryQrRequest
import cn.com.pelribex.cy7.http.bean.request.SettledFastBillRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.PayBarcodeResponse
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.error.DataException
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.DensityUtils
import cn.com.pelribex.cy7.utils.QrCodeUtils
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.createBaseRequestParam
import com.google.zxing.WriterException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * settleRequest is read by every request builder, and createPreSettleRequest also changes its
 * takeMoney fields in place.
 */
class FastScanPayViewModel(application: Application, val settleRequest:FastCashSettleRequest): ScanPayViewModelKt(application) {
    /**
     * Posted only by printSettledFastBill.
     */
    val billData=MutableLiveData<FastBillResponse>()

    /**
     * Pays with a scanned barcode using only the first payway. The !! checks throw while the
     * request is built if pointId, paywayList or that payway's paywayId is null.
     */
    fun payByBarcode(barcode:String){
        createBaseRequestParam {
            PayBarcodeRequest(settleRequest.bsId, settleRequest.pointId!!
                ,settleRequest.paywayList!![0].paywayId!!,settleRequest.lastTotal,barcode)
        }.flatMap {
            service.payBarcode(it)
        }.applyNullSchedulers().subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
            override fun onNext(t: String) {
                super.onNext(t)
                paySuccess.postValue(true)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A DataException posts paySuccess true, the same as onNext; any other error
                // becomes toast text.
                if (e is DataException) {
                    paySuccess.postValue(true)
                } else {
                    toastMessage.postValue(ErrorMessageMapper.handleException(e))
                }
            }
        })
    }


    fun cancelPreSettle() {
        // If paySuccess already holds false, cancellation is reported without a server call. A
        // null or true value goes on to send the cancel request.
        if (paySuccess.value != null && !paySuccess.value!!) {
            cancelSucceeded.postValue(true)
            return
        }

        createBaseRequestParam {
            val body = CancelPreSettleRequest()
            body.bsId = settleRequest.bsId
            body.takeMoney = settleRequest.lastTotal
            body.takeMoney = settleRequest.lastTotal
            body.pointId = settleRequest.pointId
            body.orderCode = settleRequest.orderCode
            body.saleType = settleRequest.saleTypeId
            body
        }.flatMap {
            service.cancelPreSettle(it)
        }.applyNullSchedulers().subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
            override fun onNext(t: String) {
                super.onNext(t)
                cancelSucceeded.postValue(true)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Failures here go to contentLiveData, not toastMessage.
                contentLiveData.postValue(ErrorMessageMapper.handleException(e))
            }
        })
    }

    /**
     * 预结算
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun scanfastpresettle(){
        createPreSettleRequest()
            .flatMap {
                service.scanCodePayFastPreSettle(it)
            }
            .applyNullSchedulers()
            .subscribe(object : LogLoadingObserver<String>(disposables,loadingState){
                override fun onNext(t: String) {
                    super.onNext(t)
                    // Success posts an empty string rather than a message.
                    toastMessage.postValue("")
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if(e is DataException){
                        paySuccess.postValue(true)
                    }else{
                        toastMessage.postValue(ErrorMessageMapper.handleException(e))
                    }

                }

            })
    }

    /**
     * Sends settleRequest itself after setting both its takeMoney and the first payway's takeMoney
     * to lastTotal. For example, lastTotal 58.00 makes both 58.00. Later requests that read
     * settleRequest see these values.
     */
    private fun createPreSettleRequest(): Observable<BaseRequestParam<FastCashSettleRequest>> = createBaseRequestParam {
        settleRequest.takeMoney = settleRequest.lastTotal
        val paywayList = settleRequest.paywayList
        paywayList?.let {
            it[0]?.takeMoney = settleRequest.lastTotal
        }
        settleRequest
    }


    /**
     * Stops polling first, so a polled result cannot also post to settleResult. apiCode is sent as
     * authCode.
     */
    fun forceSettle(apiCode: String?) {
        stopPolling()

        createBaseRequestParam {
            val request = ForceSettleRequest()
            request.bsId = settleRequest.bsId
            request.bsCode = settleRequest.bsCode
            request.authCode = apiCode
            request.orderCode = settleRequest.orderCode
            request
        }.flatMap {
            service.fastEnforceSettle(it)
        }.applyDataSchedulers()
            .subscribe(object : LogLoadingObserver<SettleResponse>(disposables, loadingState) {
                override fun onNext(response: SettleResponse) {
                    super.onNext(response)
                    settleResult.postValue(response)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // An ApiException posts false to refundFailed; other errors go to
                    // contentLiveData.
                    if (e is ApiException) {
                        refundFailed.postValue(false)
                    }else{
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                    }
                }
            })
    }

    fun manualPay(){
        stopPolling()
        // Clears disposables before this request's observer registers its own subscription there.
        disposables.clear()
        createBaseRequestParam {
            ManualPayRequest(settleRequest.bsId,settleRequest.bsCode
                ,settleRequest.paywayList!![0].paywayId!!)
        }.flatMap {
            service.manualPay(it)
        }.applyDataSchedulers()
            .subscribe(object : LogLoadingObserver<SettleResponse>(disposables, loadingState) {
                override fun onNext(response: SettleResponse) {
                    super.onNext(response)
                    settleResult.postValue(response)

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure, paySuccess is set to true and the mapped error message is also
                    // shown.
                    paySuccess.postValue(true)
                    contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                }
            })
    }

    /**
     * Stopping first keeps only one poll running. Observable.interval first emits after 3 seconds
     * and then every 3 seconds, and each tick requests the bill state. SettledFilter drops
     * unsettled responses, so the first settled one stops polling and posts its data. Any request
     * error ends the stream, and polling does not restart by itself. No schedulers are applied, so
     * this runs on RxJava's computation scheduler, which is why results use postValue.
     */
    fun pollBillState(){
        stopPolling()
        Observable.interval(3, TimeUnit.SECONDS)
            .flatMap {
                service.getBillSettleState(BillStateRequest(settleRequest.bsId))
            }.filter(SettledFilter)
            .subscribe(object : Observer<BaseResponse<SettleResponse>> {
                override fun onNext(response: BaseResponse<SettleResponse>) {
                    stopPolling()
                    settleResult.postValue(response.data)
                }

                override fun onSubscribe(d: Disposable) {
                    // Keeps the handle so stopPolling and onCleared can end the poll.
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                }

                override fun onComplete() {
                    println("走了onComplete")
                }

            })
    }

     override fun onCleared() {
        super.onCleared()
        // Ends the poll when the ViewModel is cleared.
        disposable?.dispose()
    }

    /**
     * True only when the server version either equals the first literal or compares at or above
     * the second. Printing must also be enabled, either by a print number above 0 or by the
     * add-order print flag.
     */
    fun supportsFastPay()=
        (AppPrefs.getServerVersion() == "1.2.0.1" || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0)
                &&(AppPrefs.getPrintNumber() > 0 || AppPrefs.isPrintAddOrder())

    /**
     * Fetches print data for the settled bill and posts it to billData.
     */
    fun printSettledFastBill() {
        createBaseRequestParam {
            SettledFastBillRequest(settleRequest.bsId)
        }.flatMap {
            service.printSettledFastBill(it)
        }.applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<FastBillResponse>(disposables, loadingState) {
                override fun onNext(response: FastBillResponse) {
                    super.onNext(response)

                    billData.postValue(response)
                }
            })
    }

    fun loadQr() {
        createQrRequest().flatMap {
            service.getQrCodeUrl(it)
        }.applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<PayBarcodeResponse>(disposables, loadingState) {
                override fun onNext(response: PayBarcodeResponse) {
                    super.onNext(response)

                    // These two fields are set directly rather than through postValue.
                    payDescribe.set(response.describe)

                    try {
                        // The bitmap size is 200 dp converted to pixels.
                        qrCodeBitmap.set(QrCodeUtils.createQrBitmap(response.payUrl,DensityUtils.dpToPx(200)))
                    } catch (e: WriterException) {
                        e.printStackTrace()
                    }
                    paySuccess.postValue(true)
                }

                override fun onError(e: Throwable) {
                    // Loading is hidden here directly because super.onError is not called.
                    hideLoading()
                    // As in payByBarcode, a DataException counts as success.
                    if (e is DataException) {
                        paySuccess.postValue(true)
                    } else {
                        toastMessage.postValue(ErrorMessageMapper.handleException(e))

                    }
                }

            }
            )

    }
    /**
     * Copies every payway into a new list, and each !! throws if payMoney, paywayId or
     * paywayTypeId is null. A null paywayList yields an empty list. takeMoney and lastTotal both
     * carry lastTotal.
     */
    private fun createQrRequest():Observable<BaseRequestParam<QueryQrRequest>> = createBaseRequestParam{
        val request = QueryQrRequest()
        request.bsId = settleRequest.bsId
        request.lastTotal = settleRequest.lastTotal
        request.pointId =  settleRequest.pointId!!
        request.takeMoney = settleRequest.lastTotal
        val paywayList:ArrayList<QueryQrRequest.QrPayWay> = ArrayList()
        settleRequest.paywayList?.let {
            it.forEach {
                val way= QueryQrRequest.QrPayWay()
                way.payMoney = it.payMoney!!
                way.paywayId = it.paywayId!!
                way.paywayTypeId = it.paywayTypeId!!
                paywayList.add(way)
            }
        }
        request.paywayList = paywayList


        request
    }
}
