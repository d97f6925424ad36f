/*
 * Runs a scan-code payment for part or all of an order's remaining balance. submitPreSettle must
 * run first. It records the order id, the ceiling need and the presettle response, whose
 * pageSerialNo and tsPaywayId go into the later requests. submitMoney checks and sends an amount,
 * and only on success stores it as currentAmount, which payByBarcode charges and isFullPayment
 * compares with need. manualPay and forceSettle end the flow, and their results reach the page
 * through the LiveData aliases at the bottom.
 */
package cn.com.pelribex.cy7.activity.settle.pay.morescan

import android.annotation.SuppressLint
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.settle.pay.ScanPayViewModelKt
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.MessageExtractor
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.PresettleResponse
import cn.com.pelribex.cy7.http.bean.UpdateScanPayMoney
import cn.com.pelribex.cy7.http.bean.request.ForceSettleRequest
import cn.com.pelribex.cy7.http.bean.request.ManualPayRequest
import cn.com.pelribex.cy7.http.bean.request.PayBarcodeRequest
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.error.DataException
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.createBaseRequestParam
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import kotlin.properties.Delegates

open class MoreScanPayViewModelKt(application: Application) : ScanPayViewModelKt(application) {

    lateinit var selectedPayWay: SettlePayWayBean

    /**
     * Delegates.notNull makes reading need or bsid before submitPreSettle assigns them throw
     * IllegalStateException, so every request builder here depends on that call having run.
     */
    var need: Double by Delegates.notNull()
    var bsid: Long by Delegates.notNull()

    private val moneyInput: ObservableField<String> = ObservableField()
    val money: ObservableField<String> get() = moneyInput
    /**
     * Turned off after a barcode payment goes through, so the amount cannot be edited once it has
     * been charged.
     */
    val inputEnabled: ObservableField<Boolean> = ObservableField(true)
    // 延迟事实信号（第一次访问时才创建）
    val successSignal: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val failureSignal: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val limitText: ObservableField<String> = ObservableField()
    /**
     * Holds the last amount the server accepted in submitMoney, and stays 0.0 until then; the
     * amount field itself is never charged directly.
     */
    private var currentAmount: Double = 0.0

    fun setCurrentAmount(v: Double) { currentAmount = v }
    fun getCurrentAmount(): Double = currentAmount

    fun submitPreSettle(queryOrderAllResponse: QueryOrderAllResponse,
                        paywaysBeans: List<SelectPayWayBeanKt>?,
                        need: Double,
                        orderCode: String?,
                        saleTypeId: Int?,
                        pointId: Long,
                        payWay: SettlePayWayBean) {
        selectedPayWay = payWay
        bsid = queryOrderAllResponse.bsId
        this.need = need
        // The ceiling shown to the user is the same need value that submitMoney later enforces.
        limitText.set("上限" + formatNumberTwoDecimals(need) + "元")
        val req = buildPresettleRequest(queryOrderAllResponse, paywaysBeans, need, pointId, orderCode, saleTypeId, payWay)
                .flatMap { apiService.preSettle(it) }
        req.applyDataSchedulers().subscribe(object : LogLoadingObserver<PresettleResponse>(
                disposables, loadingState
        ) {
            override fun onNext(response: PresettleResponse) {
                // Kept so that submitMoney, payByBarcode, manualPay and forceSettle can copy its
                // pageSerialNo and tsPaywayId into their requests.
                presettleResponse = response
                refundTokenId = response.refundTokenId
                toastMessage.postValue("")
            }

            override fun onError(e: Throwable) {
                hideLoading()
                // A DataException is reported through paySuccess instead of as an error; any other
                // failure becomes toast text.
                when (e) {
                    is DataException -> paySuccess.postValue(true)
                    else -> {
                        toastMessage.postValue(ErrorMessageMapper.handleException(e))
                    }
                }
            }
        })
    }

    //更新
    fun submitMoney() {
        var amount = 0.0
        val req = createBaseRequestParam {
            val moneyStr = moneyInput.get() ?: ""
            require(!TextUtils.isEmpty(moneyStr)) { getString(R.string.hint_input_money) }
            require(moneyStr.toDouble() <= need) { getString(R.string.input_amount_exceeded_remaining) }
            require(moneyStr.toDouble() > 0) { getString(R.string.error_input_right_pay_money) }
            amount = moneyStr.toDouble()
            // The !! means submitMoney needs a successful submitPreSettle first; otherwise
            // building the request throws NullPointerException.
            UpdateScanPayMoney(bsid, presettleResponse!!.pageSerialNo, presettleResponse?.tsPaywayId.toString(), amount)
        }.flatMap { apiService.updateScanCodePayMoney(it) }
        req.applyNullSchedulers().subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
            override fun onNext(response: String) {
                super.onNext(response)
                // The amount sent in this request, not the field, which may have been edited or
                // cleared while the request was in flight.
                val tempResult = amount
                // currentAmount changes only here, after the server has accepted the amount, so
                // payByBarcode charges the confirmed value.
                setCurrentAmount(tempResult)
                successSignal.postValue(true)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun payByBarcode(pointId: Long?, payWay: SettlePayWayBean?, barcode: String?) {
        val req = createBaseRequestParam {
            // The charge uses getCurrentAmount(), not the text field. A null pointId or payWay
            // throws when the request is built.
            PayBarcodeRequest(
                bsid,
                pointId!!,
                payWay!!.id,
                getCurrentAmount(),
                barcode
            ).apply {
                // 为了避免 this 与闭包参数歧义，明确使用当前实例引用
                val thisVm = this@MoreScanPayViewModelKt
                pageSerialNo = thisVm.presettleResponse?.pageSerialNo
                // Here tsPaywayId is sent as a string, while manualPay and forceSettle pass it
                // unconverted.
                tsPaywayId = thisVm.presettleResponse?.tsPaywayId?.toString()
            }
        }.flatMap { apiService.payBarcode(it) }
        // MessageExtractor turns the response into a message string before the io and ui
        // schedulers are applied by hand.
        req.flatMap(MessageExtractor())
            .subscribeOn(preferences.io())
            .observeOn(preferences.ui())
            .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(response: String) {
                    inputEnabled.set(false)
                    failureSignal.postValue(true)
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    // As in submitPreSettle, a DataException counts as a paid order; other errors
                    // go to barcodeError, not to the toast.
                    if (e is DataException) {
                        paySuccess.postValue(true)
                    } else {
                        barcodeError.postValue(ErrorMessageMapper.handleException(e))
                    }
                }
            })
    }

    /**
     * <p>全额付款关单</p>
     */
    fun isFullPayment(): Boolean {
        // Uses exact Double equality. With need 50.0, a confirmed 50.0 closes the bill if the
        // config switch is on, while 49.99 does not.
        return currentAmount == need && ConfigStore.instance.payEnoughWithScanCodeToCloseBill()
    }

    //选择支付方式
    fun manualPay(bsCode: String?, paywayId: Long) {
        // Clears the tracked subscriptions and the separate disposable before sending, so earlier
        // requests no longer deliver results to their observers.
        disposables.clear()
        disposable?.dispose()
        val req = createBaseRequestParam {
            ManualPayRequest(bsid, bsCode, paywayId).apply {
                pageSerialNo = presettleResponse?.pageSerialNo
                tsPaywayId = presettleResponse?.tsPaywayId
            }
        }.flatMap { apiService.manualPay(it) }
        req.applyNullSchedulers().subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
            override fun onNext(response: String) {
                super.onNext(response)
                autoRefundFlag.postValue(true)
            }

            override fun onError(e: Throwable) {
                hideLoading()
                // A failed manual pay first asks the settle page to reload the order, then shows
                // the mapped error text.
                refreshOrder(bsid)
                contentLiveData.postValue(ErrorMessageMapper.handleException(e))
            }
        })
    }

    /**
     * <p>强制结算</p>
     */
    fun forceSettle(authCode: String?, orderCode: String?, queryOrderAllBean: QueryOrderAllResponse) {
        // A full payment goes through the inherited force path with the current pageSerialNo; the
        // branch below only handles partial payments.
        if (isFullPayment()) {
            force(
                authCode,
                orderCode,
                queryOrderAllBean,
                presettleResponse?.pageSerialNo
            )
        } else {
            // Only this partial branch clears disposables; the full-payment branch leaves them as
            // they are.
            disposables.clear()
            val req = createBaseRequestParam {
                ForceSettleRequest().apply {
                    bsCode = queryOrderAllBean.bsCode
                    bsId = queryOrderAllBean.bsId
                    pageSerialNo = presettleResponse?.pageSerialNo
                    this.authCode = authCode
                    this.orderCode = orderCode
                    tsPaywayId = presettleResponse?.tsPaywayId
                }
            }.flatMap { apiService.fastEnforceSettle(it) }
            req.applyNullSchedulers().subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(response: String) {
                    hideLoading()
                    autoRefundFlag.postValue(true)
                }

                override fun onError(e: Throwable) {
                    // The base handling runs first. An ApiException then posts false to
                    // refundFailed, and any other error becomes content text.
                    super.onError(e)
                    when (e) {
                        is ApiException -> refundFailed.postValue(false)
                        else -> contentLiveData.postValue(ErrorMessageMapper.handleException(e))
                    }
                }
            })
        }
    }

    // the names ScanMorePayFragment observes: the page closes after a manual or forced settle
    // (autoRefundFlag), tips go out as payError, a failed manual pay asks the settle page to reload
    val closeSignal: MutableLiveData<Boolean> get() = autoRefundFlag
    val tipMessage: MutableLiveData<String> get() = payError
    val payHelperSignal = MutableLiveData<Boolean>()
    /**
     * The bsid argument is not used; this only posts true to payHelperSignal, which the page
     * watches to reload the order.
     */
    private fun refreshOrder(bsid: Long) = payHelperSignal.postValue(true)
}
