/*
 * Drives a scan-to-pay settlement screen: it turns an order (QueryOrderAllResponse) and the chosen
 * pay ways into request beans, sends them through apiService with RxJava, and reports each outcome
 * through LiveData and ObservableField values the UI observes. submitPresettle saves the presettle
 * response and refund token. cancelPreSettle, forceSettleWithBean and startPolling later read them
 * for tsPaywayId, refundTokenId and pageSerialNo. parBarCode writes the pointId field, and
 * startPolling then sends it as paywayId. Request subscriptions share the base disposables set,
 * which manualPay and forceSettleWithBean clear first. Polling keeps its own disposable. In most
 * handlers a DataException counts as paid and posts paySuccess true.
 */
package cn.com.pelribex.cy7.activity.settle.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.graphics.Bitmap
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.MessageExtractor
import cn.com.pelribex.cy7.http.bean.BsStateResponse
import cn.com.pelribex.cy7.http.bean.PresettleResponse
import cn.com.pelribex.cy7.http.bean.UpdateScanPayMoney
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CancelPreSettleRequest
import cn.com.pelribex.cy7.http.bean.request.ForceSettleRequest
import cn.com.pelribex.cy7.http.bean.request.ManualPayRequest
import cn.com.pelribex.cy7.http.bean.request.PayBarcodeRequest
import cn.com.pelribex.cy7.http.bean.request.QueryQrRequest
import cn.com.pelribex.cy7.http.bean.request.SettleRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.PayBarcodeResponse
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.error.DataException
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DensityUtils
import cn.com.pelribex.cy7.utils.QrCodeUtils
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.toApiException
import cn.com.pelribex.cy7.utils.toRequestParam
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import com.google.zxing.WriterException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Open, and payByQrCode, force and forceSettleWithBean are open too, so a subclass can replace
 * those flows. The public vars below carry state from one call to the next.
 */
open class ScanPayViewModelKt(application: Application): BaseViewModel(application) {
    /**
     * Set only by submitPresettle, and only when scan presettle is enabled and the pay way id is
     * 25 or 170. Every reader uses safe calls, so it may stay null.
     */
    var presettleResponse: PresettleResponse? = null
    /**
     * Taken from any PresettleResponse. cancelPreSettle sends it only when the refund-token config
     * is on and the value is not empty.
     */
    var refundTokenId: String? = null
    /**
     * Holds only the polling subscription. It is never added to disposables, so manualPay and
     * forceSettleWithBean clearing that set leaves polling running; only stopPolling or a new
     * startPolling ends it.
     */
    protected var disposable: Disposable? = null
    /**
     * After a successful barcode payment, parBarCode stores the pay way bean's id here, not its
     * pointId argument, and startPolling sends it as paywayId.
     */
    var pointId: Long ?=null
    @JvmField
    val toastMessage = MutableLiveData<String>()
    /**
     * Posted true on success and also for a DataException. cancelPreSettle skips the server only
     * when the value is exactly false; a null value that was never posted still sends the cancel.
     */
    @JvmField
    val paySuccess = MutableLiveData<Boolean>()
    @JvmField
    val settleResult = MutableLiveData<SettleResponse>()
    @JvmField
    val refundFailed = MutableLiveData<Boolean>()
    @JvmField
    val cancelSucceeded = MutableLiveData<Boolean>()
    @JvmField
    val payDescribe = ObservableField<String>()
    @JvmField
    val qrCodeBitmap = ObservableField<Bitmap>()
    @JvmField
    val barcodeError = MutableLiveData<String>()
    @JvmField
    val payError = MutableLiveData<String>()
    /**
     * Posted instead of settleResult when auto refund applies, and by startPolling when a poll
     * passes without the auto-refund flag.
     */
    val autoRefundFlag = MutableLiveData<Boolean>()
    val autoRefundMessage = MutableLiveData<String>()

    /**
     * Does nothing if the order is null. A response whose result is not 1 becomes an ApiException.
     * Otherwise it emits data, or msg when data is null, so onNext may receive a PresettleResponse
     * or a message.
     */
    fun submitPresettle(queryOrderAllResponse: QueryOrderAllResponse?, selectPayWays: List<SelectPayWayBeanKt>?,
                                pay: Double, orderCode: String?, saleTypeId: Int?, pointId: Long, bean: SettlePayWayBean) {
        queryOrderAllResponse ?: return
        buildPresettleRequest(queryOrderAllResponse, selectPayWays, pay,pointId,orderCode,saleTypeId,bean)
                .flatMap { apiService.preSettle(it) }
                .map {
                    if (it.result != 1) {
                        throw it.toApiException()
                    }
                    it.data ?: it.msg
                }
                .applySchedulers()
                .subscribe(object : LogLoadingObserver<Any>(disposables, loadingState) {
                    override fun onNext(response: Any) {
                        if (response is PresettleResponse){
                            // Only pay way ids 25 and 170 keep the full response, and only with
                            // scan presettle enabled; refundTokenId below is saved for any
                            // PresettleResponse.
                            if (ConfigStore.instance.isScanPresettleEnabled() && ((bean.id == 25L) || bean.id == 170L)) {
                                presettleResponse = response
                            }
                            refundTokenId = response.refundTokenId
                        }
                        // An empty toast is posted on every result, whether or not it was a
                        // PresettleResponse.
                        toastMessage.postValue("")
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // A DataException is treated as paid, with no message; payByQrCode and
                        // parBarCode follow the same rule.
                        if (e is DataException) {
                            paySuccess.postValue(true)
                        } else {
                            toastMessage.postValue(ErrorMessageMapper.handleException(e))
                        }
                    }
                })
    }

    /**
     * Copies the caller's pay ways into a new list, so the argument is not changed, then appends
     * one entry for bean. Example: one cash entry of 30.0 plus pay 20.0 gives two entries, the
     * second with takeMoney = payMoney = 20.0. The request's own takeMoney and lastTotal both come
     * from the order's lastTotal, with giveChange 0.
     */
    protected fun buildPresettleRequest(response: QueryOrderAllResponse,
                                                selectPayWays: List<SelectPayWayBeanKt>?,
                                                pay: Double, pointId: Long, orderCode:String?, saleTypeId: Int?,bean: SettlePayWayBean)
            : Observable<BaseRequestParam<SettleRequest>> {
        return toRequestParamObservable {
            SettleRequest().let {
                it.bsId = response.bsId
                //使用付款方式列表 payMoney takeMoney均为pay
                val list = arrayListOf<SelectPayWayBeanKt>()
                if (selectPayWays !=null){
                    list.addAll(selectPayWays)
                }
                val payWay = SelectPayWayBeanKt()
                payWay.name = bean.name
                payWay.paywayId = bean.id
                payWay.paywayTypeId = bean.typeId.toLong()
                payWay.takeMoney = pay
                payWay.payMoney = pay
                list.add(payWay)
                it.paywayList = list
                it.takeMoney = response.lastTotal
                it.giveChange = 0.0
                it.pointId=pointId
                // The same saleTypeId fills both saleTypeId and saleType.
                it.saleTypeId=saleTypeId
                it.saleType=saleTypeId
                it.orderCode=orderCode
                it.lastTotal=response.lastTotal
                val buffetDeposit = response.getBuffetDeposit()
                // The deposit is sent only when the config is on, the deposit is above 0 and not
                // editable; a null or 0 deposit leaves depositTotal unset.
                if (ConfigStore.instance.depositSetEnabled() && buffetDeposit != null && buffetDeposit > 0 && !response.isBuffetDepositEdit){
                    it.depositTotal = buffetDeposit
                }
                return@toRequestParamObservable it
            }
        }
    }

    /**
     * Builds the QR request, fetches the pay URL, and DataExtractor unwraps a PayBarcodeResponse.
     * onNext shows describe and draws payUrl as a QR bitmap. Loading is shown on subscribe and
     * hidden on complete or error.
     */
    open fun payByQrCode(response: QueryOrderAllResponse,selectPayWays: List<SelectPayWayBeanKt>?,
                           pay: Double, pointId: Long ,bean: SettlePayWayBean){
        buildQrPayRequest(response, pay, pointId,bean,selectPayWays)
                .flatMap { apiService.getQrCodeUrl(it) }
                .flatMap(DataExtractor<PayBarcodeResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(payBarcodeResponse: Any) {
                        payBarcodeResponse as PayBarcodeResponse
                        payDescribe.set(payBarcodeResponse.describe)
                        // If encoding throws WriterException, qrCodeBitmap keeps its old value,
                        // yet paySuccess below still posts true.
                        try {
                            // The bitmap side is 200 dp converted to pixels for this device.
                            qrCodeBitmap.set(QrCodeUtils.createQrBitmap(payBarcodeResponse.payUrl, DensityUtils.dpToPx(200)))
                        } catch (e: WriterException) {
                            e.printStackTrace()
                        }

                        paySuccess.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        if (e is DataException) {
                            paySuccess.postValue(true)
                        } else {
                            payError.postValue(ErrorMessageMapper.handleException(e))
                        }
                    }

                    override fun onComplete() {
                        hideLoading()
                    }
                })
    }
    /**
     * Sets takeMoney to the order's lastTotal. Each earlier pay way becomes a QrPayWay with
     * payMoney and ids only. A null paywayId or paywayTypeId there makes the !! throw a
     * NullPointerException.
     */
    private fun buildQrPayRequest(response: QueryOrderAllResponse,
                                          pay: Double, pointId: Long ,payWayInfo: SettlePayWayBean,selectPayWays: List<SelectPayWayBeanKt>?)
            : Observable<BaseRequestParam<QueryQrRequest>> {

        return toRequestParamObservable {
            QueryQrRequest().let {

                it.bsId = response.bsId
                it.lastTotal = response.lastTotal
                it.pointId=pointId
                it.takeMoney = it.lastTotal

                val list = arrayListOf<QueryQrRequest.QrPayWay>()

                if (selectPayWays !=null){
                    for (item in selectPayWays) {
                        val bean=QueryQrRequest.QrPayWay()
                        bean.payMoney = item.payMoney
                        bean.paywayId =item.paywayId!!
                        bean.paywayTypeId =item.paywayTypeId!!
                        list.add(bean)
                    }
                }

                // The last entry is the QR pay way itself and carries the amount still to pay.
                val bean = QueryQrRequest.QrPayWay()
                bean.payMoney = pay
                bean.paywayId = payWayInfo.id
                bean.paywayTypeId = payWayInfo.typeId.toLong()
                list.add(bean)
                it.paywayList = list
                return@toRequestParamObservable it
            }
        }
    }

    /**
     * pointId!! throws before any request if pointId is null. pageSerialNo is set only when one is
     * given. MessageExtractor emits the server message string.
     */
    fun parBarCode( billId: Long, remainingPayAmount: Double, pointId: Long?,bean: SettlePayWayBean,authCode:String? , pageSerialNo: String? = null) {
        val request = PayBarcodeRequest(billId, pointId!!,bean.id, remainingPayAmount,authCode)
        if (pageSerialNo !=null){
            request.pageSerialNo=pageSerialNo
        }
        val param = BaseRequestParam<PayBarcodeRequest>().apply { params = request }

        apiService.payBarcode(param)
                .flatMap(MessageExtractor())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : LogLoadingObserver<Any>(disposables,loadingState){
                    override fun onNext(t: Any) {
                        (t as String).let {
                            paySuccess.postValue(true)
                            // The qualifier is needed because the pointId parameter shadows the
                            // field; bean.id is stored so startPolling can send it.
                            this@ScanPayViewModelKt.pointId = bean.id
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        if (e is DataException) {
                            paySuccess.postValue(true)
                        } else {
                            barcodeError.postValue(ErrorMessageMapper.handleException(e))
                        }
                    }
                })
    }

    /**
     * Clearing disposables first disposes any request still in flight; polling is untouched. When
     * auto refund is enabled, success posts autoRefundFlag instead of the settle result.
     */
    fun manualPay(billId: Long, memo: String?, payWayId: Long) {
        disposables.clear()
        val request = ManualPayRequest(billId, memo, payWayId)
        val param = BaseRequestParam<ManualPayRequest>().apply { params = request }
        apiService.manualPay(param)
                .flatMap(DataExtractor<SettleResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(o: Any) {
                        o as SettleResponse
                        hideLoading()
                        if (ConfigStore.instance.isAutoRefundEnabled()){
                            autoRefundFlag.postValue(true)
                        }else {
                            settleResult.postValue(o)
                        }
                    }

                    // Both paySuccess true and the mapped message are posted on any error,
                    // including non-DataException ones.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        e.printStackTrace()
                        paySuccess.postValue(true)
                        contentLiveData.postValue(ErrorMessageMapper.handleException(e))

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Passes a null bean, so tsPaywayId is never set and a success always goes to settleResult.
     */
    open fun force(authCode: String?, orderCode: String?, response: QueryOrderAllResponse,pageSerialNo: String?=null) {
        forceSettleWithBean(authCode, orderCode, response,pageSerialNo,null)
    }


    /**
     * Clears pending requests, then builds the force-settle call. tsPaywayId is copied from the
     * saved presettle response only when auto refund is on and bean id is 25 or 170; it stays null
     * if no presettle was saved.
     */
    open fun forceSettleWithBean(authCode: String?, orderCode: String?, response: QueryOrderAllResponse,pageSerialNo:String?,bean:SettlePayWayBean?) {
        disposables.clear()
        val forceSettleRequest = ForceSettleRequest()
        forceSettleRequest.pageSerialNo=pageSerialNo
        forceSettleRequest.bsCode = response.bsCode
        forceSettleRequest.bsId = response.bsId
        forceSettleRequest.authCode = authCode
        forceSettleRequest.orderCode = orderCode
        if (ConfigStore.instance.isAutoRefundEnabled()){
            if (bean!= null && (bean.id == 25L || bean.id == 170L)){
                forceSettleRequest.tsPaywayId = presettleResponse?.tsPaywayId
            }
        }

        val param = BaseRequestParam<ForceSettleRequest>().apply { params = forceSettleRequest }
        apiService.fastEnforceSettle(param)
                .flatMap(DataExtractor<SettleResponse>())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        showLoading()
                    }

                    override fun onNext(o: Any) {
                        o as SettleResponse
                        hideLoading()
                        // Uses the same id and config check as the request, so only those pay ways
                        // post autoRefundFlag instead of settleResult.
                        if (ConfigStore.instance.isAutoRefundEnabled() && bean!= null && (bean.id == 25L || bean.id == 170L)){
                            autoRefundFlag.postValue(true)
                        }else {
                            settleResult.postValue(o)
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        e.printStackTrace()
                        // An ApiException posts refundFailed false; any other error shows its
                        // mapped message through contentLiveData.
                        if (e is ApiException) {
                            refundFailed.postValue(false)
                        } else {
                            contentLiveData.postValue(ErrorMessageMapper.handleException(e))

                        }
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * If paySuccess was explicitly false, it reports success at once with no request. Otherwise it
     * sends the order totals with the saved tsPaywayId and refund token when present.
     */
    fun cancelPreSettle(order: QueryOrderAllResponse, pointId: Long?,orderCode:String?, saleTypeId: Int?) {
        if (paySuccess.value == false){
            cancelSucceeded.postValue(true)
            return
        }
        val request = CancelPreSettleRequest()
        request.bsId=order.bsId
        request.lastTotal=order.lastTotal
        request.orderCode=orderCode
        request.pointId=pointId
        request.takeMoney=order.lastTotal
        if (null != presettleResponse)request.tsPaywayId=presettleResponse?.tsPaywayId
        if (ConfigStore.instance.isRefundTokenEnabled() && !refundTokenId.isNullOrEmpty()){
            request.refundTokenId=refundTokenId
        }
        val param = BaseRequestParam<CancelPreSettleRequest>().apply { params = request }
        apiService.cancelPreSettle(param)
                .flatMap(MessageExtractor())
                .subscribeOn(preferences.io())
                .observeOn(preferences.ui())
                .subscribe(object : LogLoadingObserver<Any>(disposables,loadingState){
                    override fun onNext(t: Any) {
                        t as String
                        cancelSucceeded.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs LogLoadingObserver's own error handling before the
                        // mapping below; errors are split the same way as in forceSettleWithBean.
                        super.onError(e)
                        if (e is ApiException) {
                            refundFailed.postValue(false)
                        } else {
                            contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                        }
                    }
                })
    }

    /**
     * Polls bill state every 3 seconds, starting at once, until a poll passes the filter. Any
     * earlier polling subscription is disposed first so only one loop runs. A failed poll is
     * skipped and the next one runs on schedule.
     */
    fun startPolling(billId: Long) {
        with(disposable) { this?.dispose() }
        // The first poll runs at 0 s, then at 3 s, 6 s and so on. flatMap lets a slow poll overlap
        // the next one, so replies may arrive out of order.
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .flatMap {
                    // Each poll sends billId, the saved presettle pageSerialNo (null if none) and
                    // the pointId field as paywayId. A DataException still ends the loop through
                    // onError; other errors are skipped.
                    apiService.queryBsState(toRequestParam { UpdateScanPayMoney(billId,presettleResponse?.pageSerialNo,paywayId=pointId) })
                            .onErrorResumeNext { e: Throwable -> if (e is DataException) Observable.error(e) else Observable.empty() }
                }
                // paid, or the order was refunded automatically
                .filter {
                    // Example: result 1 with state 1 passes; autoRefundFlg 1 passes whatever the
                    // result is; result 1 with state 0 and no flag is dropped. Both passing cases
                    // need non-null data, which onNext relies on.
                    if (it.result == 1 && it.data?.state == 1) {
                        true
                    } else if (it.data?.autoRefundFlg == 1) {
                        true
                    } else {
                        false
                    }
                }
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                        println("走了onComplete")
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Stored so that stopPolling, or the next startPolling, can end this loop.
                        disposable=d
                    }

                    override fun onError(e: Throwable) {
                        // A DataException ends polling and counts as paid; other errors are only
                        // printed.
                        if (e is DataException) {
                            stopPolling()
                            paySuccess.postValue(true)
                        }
                        e.printStackTrace()
                    }

                    // Stops after the first match. If autoRefundFlg is not 1 (the paid case),
                    // autoRefundFlag is posted true. If it is 1, autoRefundMsg is posted, or an
                    // empty string when there is none.
                    override fun onNext(response: Any) {
                        response as BaseResponse<BsStateResponse>
                        stopPolling()
                        if (null==response.data.autoRefundFlg || response.data.autoRefundFlg!=1){
                            autoRefundFlag.postValue(true)

                        }else{
                            autoRefundMessage.postValue(response.data.autoRefundMsg ?: "")

                        }
                    }
                })
    }
    /**
     * Disposing an already disposed subscription has no further effect, so onNext, onError and the
     * screen may all call this.
     */
    fun stopPolling() {
        with(disposable) { this?.dispose() }
    }
}
