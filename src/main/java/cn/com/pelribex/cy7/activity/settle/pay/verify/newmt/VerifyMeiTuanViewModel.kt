/*
 * Checks a group-buy ticket code against the server, lets the user change how many tickets to
 * apply, and then verifies them as one payment method within a settlement. verifyCode posts the
 * check result and resets the quantity to 1. onIncrease and onDecrease change qty and re-check
 * with the new count, and priceLabel is recomputed whenever the response or qty changes.
 * confirmPayment needs a prior successful check: it fetches a token, builds the verify request
 * from the current LiveData values, and on success posts the ticket amount to selectedPayWay.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.view.View
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CheckMtTicketRequest
import cn.com.pelribex.cy7.http.bean.CheckMtTicketResponse
import cn.com.pelribex.cy7.http.bean.MtItem
import cn.com.pelribex.cy7.http.bean.VerifyMtTicketRequest
import cn.com.pelribex.cy7.http.bean.Voucher
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.error.ApiException2
import cn.com.pelribex.cy7.http.error.ValidationException
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.ToastUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.combine
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.map
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * need is the amount still due, sent with every check and compared in priceLabel. selectPayWay,
 * when not empty, is JSON for the pay ways chosen earlier, which are sent ahead of the ticket's
 * own pay way.
 */
class VerifyMeiTuanViewModel(
    application: Application,
    val bsId: Long,
    val pointId: Long,
    val need: Double,
    private val bsCode: String,
    private val lastTotal: Double,
    private val selectPayWay: String?
) : BaseViewModel(application) {

    /**
     * Read only by priceLabel for ticket types 1 and 2 and by buildVerifyRequest, which overwrites
     * its price with the label amount.
     */
    private var selectedItem: MtItem? = null
    /**
     * Reused by onIncrease and onDecrease, so calling either before any verifyCode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentCode: String
    /**
     * Upper bound for onIncrease, taken from the ticket count of the first check unless a caller
     * sets it lower.
     */
    private var maxCount: Int = 0
    private val voucherList = MutableLiveData<List<Voucher>>()
    val voucherVisibility: LiveData<Int> = voucherList.map { if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    val usedVoucherLabel = voucherList.map { "已核销券：（共${it.size}张）" }
    val ticketError = MutableLiveData<String>()
    val checkTicketResponse = MutableLiveData<CheckMtTicketResponse>()

    val qty = MutableLiveData<Int>()
    val needPay = MutableLiveData<String>()
    val overpaid = MutableLiveData<Boolean>()
    // Amount paid with the ticket(s), worked out by ticket type
    val priceLabel = checkTicketResponse.combine(qty) { checkResponse, quantity ->
        when {
            (checkResponse != null && checkResponse.ticketType == 1) || (checkResponse != null && checkResponse.ticketType == 2) -> {
                // For ticket types 1 and 2 the smallest of ticket value, amount due and selected
                // item price is taken; with no item selected only the ticket value and amount due
                // are compared.
                val value = doubleArrayOf(
                    checkResponse.ticketValue,
                    need,
                    selectedItem?.price ?: Double.MAX_VALUE
                )
                // Example: ticket value 50, need 80, no item selected gives [50, 80, MAX], so 50
                // is formatted. This branch leaves overpaid unchanged.
                value.sort()
                value[0].formatNumberTwoDecimals()
            }
            checkResponse != null && checkResponse.ticketType == 3 -> {
                var price = 0.0
                // Sums the item prices from the last non-empty item list returned by a check.
                itemList.forEach {
                    price += it.itemPrice
                }
                val value = doubleArrayOf(
                    checkResponse.ticketValue * quantity!!,
                    need,
                    price
                )
                value.sort()
                // Example: ticket value 30, quantity 2, need 100, items 70 gives [60, 70, 100], so
                // the label is 60, and overpaid is true because 70 − 60 > 0.
                if (price - checkResponse.ticketValue * quantity.toDouble() > 0) {
                    overpaid.postValue(true)
                } else {
                    overpaid.postValue(false)
                }
                value[0].formatNumberTwoDecimals()
            }
            else -> {
                // paid is null until a response exists, so the label falls back to need. Example:
                // need 100, value 40, quantity 2 gives paid 80, and since 100 − 80 > 0 the label
                // is 80 with overpaid true.
                val paid = checkResponse?.ticketValue?.times(quantity!!)
                if (paid != null && need - paid > 0) {
                    overpaid.postValue(true)
                    paid.formatNumberTwoDecimals() ?: ""
                } else {
                    overpaid.postValue(false)
                    need.formatNumberTwoDecimals()
                }
            }
        }
    }

    fun setMaxCount(max: Int) {
        maxCount = max
    }

    @JvmOverloads
    fun verifyCode(code: String, count: Int = 1, isQuantityChange: Boolean = false) {
        currentCode = code
        // The request is built only when the chain is subscribed, so a check error reaches the
        // same onError as a network error.
        buildCheckRequest(code, count)
            .flatMap(apiService::checkMtTicket)
            .applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<CheckMtTicketResponse>(
                compositeDisposable,
                loadingState
            ) {

                override fun onNext(t: CheckMtTicketResponse) {
                    super.onNext(t)
                    // A quantity re-check keeps the posted response, qty and maxCount, so the
                    // user's chosen count is not reset to 1.
                    if (!isQuantityChange) {
                        t.ticketCode = code
                        checkTicketResponse.postValue(t)
                        qty.postValue(1)
                        setMaxCount(t.count)
                    }
                    // An empty or null list keeps the previous items, so type-3 pricing still has
                    // a total.
                    t.itemList?.let {
                        if (it.isNotEmpty()) {
                            itemList = it
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is ApiException2) {
                        // Posts an empty string so observers can react to a rejected code; the
                        // message itself is left to the base observer.
                        ticketError.postValue("")
                    }
                }
            })
    }

    fun setSelectedItem(bean: MtItem) {
        selectedItem = bean
        // Posting qty makes priceLabel recompute, because selectedItem is a plain field and does
        // not trigger the combine on its own.
        qty.postValue(1)
    }

    var itemList = listOf<MtItem>()

    private fun buildCheckRequest(code: String, count: Int): Observable<BaseRequestParam<CheckMtTicketRequest>> {
        return Observable.create<BaseRequestParam<CheckMtTicketRequest>> {
            // Observable.create routes this exception to the observer's onError instead of
            // throwing to the caller.
            if (code.isEmpty()) {
                throw IllegalArgumentException("请输入券号")
            }
            val request = CheckMtTicketRequest(
                bsId, code, need, count
            )
            val baseRequestParam = BaseRequestParam<CheckMtTicketRequest>().apply {
                params = request
            }
            it.onNext(baseRequestParam)
            it.onComplete()
        }
    }

    val requestError = MutableLiveData<String>()
    val selectedPayWay = MutableLiveData<SelectPayWayBeanKt>()

    fun confirmPayment() {

        if (checkTicketResponse.value == null) {
            showMessage("券号不能为空")
            return
        }
        // Placed after the empty check so that a rejected tap is not counted as a click.
        if (ClickUtils.isFastClick(1000)) return

        apiService.getToken(BaseRequest())
            .flatMap(ResponseChecker::checkDataResponse)
            .flatMap {
                // The verify request is built here, after the token arrives, so it reads the
                // LiveData values current at that moment.
                apiService.verifyMtTicket(buildVerifyRequest(it))
            }
            .compose(RxTransformers().getStringTransformer())
            .subscribe(object :ToastLoadingObserver<String>(compositeDisposable,loadingState){
                override fun onNext(t: String) {
                    super.onNext(t)
                    // Safe to dereference only because confirmPayment returned early when no
                    // response was present.
                    val value = checkTicketResponse.value!!
                    selectedPayWay.postValue(SelectPayWayBeanKt().apply {
                        payMoney = value.ticketValue * qty.value!!
                        takeMoney = value.ticketValue * qty.value!!
                        setShowMoney(value.ticketValue * qty.value!!)
                    })
                }

                override fun onError(e: Throwable) {
                    // super.onError is not called, so loading is turned off here directly.
                    // Validation messages go to requestError for the screen, and other errors are
                    // shown as a toast.
                    loadingState?.postValue(false)
                    if (e is ValidationException) {
                        requestError.postValue(e.message)
                    } else {
                        ToastUtils.showShortToast(ErrorMessageMapper.handleException(e))
                    }
                }
            })
    }

    private fun buildVerifyRequest(token: String): BaseRequestParam<VerifyMtTicketRequest> {
        // Every value read with !! here must already be posted, including priceLabel and needPay.
        val ticketResponse = checkTicketResponse.value!!
        val verifyMtTicketRequest = BaseRequestParam<VerifyMtTicketRequest>()
        val request = VerifyMtTicketRequest(
            bsCode = bsCode,
            bsId = bsId,
            ticketCode = ticketResponse.ticketCode,
            ticketCount = qty.value!!,
            dealId = ticketResponse.dealId,
            giveChange = needPay.value!!.toDouble(),
            lastTotal = lastTotal,
            pointId = pointId,
            takeMoney = priceLabel.value!!.toDouble(),
            count = qty.value!!,
            tokenId = token.toLong()
        )
        selectedItem?.let {
            // Mutates the selected item so that its price matches the amount actually taken by the
            // ticket.
            it.price = priceLabel.value!!.toDouble()
            request.itemList.add(it)
        }
        if (!selectPayWay.isNullOrEmpty()) {
            val selectPayWayHolder = Gson()
                .fromJson(selectPayWay, SettleViewMode.PayWayListHolder::class.java)
            // With the setting on, earlier pay ways are renumbered 1..n in list order.
            selectPayWayHolder.payWayList?.forEachIndexed { index, selectPayWayBeanKt ->
                if (ConfigStore.clearPreSettleEnabled())
                    selectPayWayBeanKt.sort_order = index + 1
            }
            request.paywayList.addAll(selectPayWayHolder.payWayList)
        }
        // Example: two earlier pay ways with the setting on gives the ticket pay way sort_order 3;
        // with the setting off it is always 1.
        val index = if (ConfigStore.clearPreSettleEnabled()) request.paywayList.size + 1 else 1
        SelectPayWayBeanKt().also { mtPayWay ->
            mtPayWay.paywayId = 9
            mtPayWay.payway_name = "美团点评团购"
            mtPayWay.paywayTypeId = 509
            mtPayWay.isDeposit = 0
            mtPayWay.sort_order = index
            mtPayWay.takeMoney = priceLabel.value!!.toDouble()
            mtPayWay.payMoney = priceLabel.value!!.toDouble()
            mtPayWay.give_change = needPay.value!!.toDouble()

            request.paywayList.add(mtPayWay)
        }

        verifyMtTicketRequest.appVersion = "7.6.1"
        verifyMtTicketRequest.params = request
        return verifyMtTicketRequest
    }

    fun onIncrease() {
        // The limit is checked against both the ticket's own count and maxCount before anything is
        // posted.
        val count = qty.value!! + 1
        if (count > checkTicketResponse.value!!.count) {
            showMessage("券使用张数超出可使用张数")
            return
        }
        if (count > maxCount) {
            showMessage("已足够支付了，请确认团购券张数")
            return
        }
        qty.postValue(count)
        // Re-checks with the new count but passes true so that the response and quantity are kept.
        verifyCode(currentCode, count, true)
    }

    fun onDecrease() {
        // The quantity never goes below 1.
        if (qty.value!! > 1) {
            val count = qty.value!! - 1
            qty.postValue(count)
            verifyCode(currentCode, count, true)
        }
    }

    init {
        // Gives buildVerifyRequest a needPay value before any other code sets it.
        needPay.postValue(need.toString())
        qty.postValue(1)
    }

    /**
     * Shows the count from the latest posted check response.
     */
    val guestCountLabel = checkTicketResponse.map { "顾客共有${it.count}张券可验证" }
}
