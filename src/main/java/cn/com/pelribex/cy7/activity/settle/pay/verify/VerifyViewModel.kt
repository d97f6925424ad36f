/*
 * Drives a ticket-verification screen. checkTicket checks a code through the API and stores the
 * response. The quantity methods adjust how many tickets to redeem, within limits taken from that
 * response. verifyTicket fetches a token, redeems the tickets and then posts payWay.
 * increaseQuantity dereferences the stored response, so it needs a successful checkTicket first.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CheckTicketRequest
import cn.com.pelribex.cy7.http.bean.CheckTicketResponse
import cn.com.pelribex.cy7.http.bean.VerifyTicketRequest
import cn.com.pelribex.cy7.http.bean.Voucher
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.error.ApiException2
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.combine
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.map
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * bsId goes into both the check and the verify requests, pointId only into verify, and need is the
 * amount due that bounds the ticket count and the shown money.
 */
class VerifyViewModel(
        application: Application,
        val bsId: Long,
        val pointId: Long,
        val need: Double
) : BaseViewModel(application) {

    private val vouchers = MutableLiveData<List<Voucher>>()
    private val emptyVisibility = vouchers.map(EmptyVouchersVisibility::toVisibility)
    private val voucherSummary = vouchers.map(VoucherSummary::toSummary)

    val tipText = MutableLiveData<String>()
    val checkTicketResponse = MutableLiveData<CheckTicketResponse>()
    val qty = MutableLiveData<Int>()
    /**
     * Shows the ticket value to charge, capped at need. With no response it shows need. With need
     * 100, marketPrice 30 and count 2 it shows 60. Count 4 gives 120, which is not below need, so
     * need is shown.
     */
    val moneyText = checkTicketResponse.combine(qty) { response, count ->
        val ticket = response?.ticket ?: return@combine need.formatNumberTwoDecimals()
        val ticketPrice = ticket.marketPrice * count!!
        if (need - ticketPrice > 0) {
            ticketPrice.formatNumberTwoDecimals() ?: ""
        } else {
            need.formatNumberTwoDecimals()
        }
    }
    val ticketCountText = checkTicketResponse.map(TicketCountHint::toHint)
    val needPay = MutableLiveData<String>()
    /**
     * This is the smallest ticket count whose total covers need. checkTicket sets it and
     * increaseQuantity uses it as an upper bound.
     */
    var needTicketCount = 0
    val payWay = MutableLiveData<SelectPayWayBeanKt>()


    /**
     * qty starts at 1 for the !! reads and moneyText, and needPay keeps need as text for the
     * verify request.
     */
    init {
        needPay.postValue(need.toString())
        qty.postValue(1)
    }

    /**
     * 增加券张数
     */
    fun increaseQuantity() {
        val number = qty.value!! + 1
        val currentResponse = checkTicketResponse.value!!
        // There are two upper bounds: the customer's ticketCount and needTicketCount. For example,
        // with 5 tickets held and needTicketCount 4, stepping from 4 to 5 shows the already-enough
        // message.
        if (number > currentResponse.ticketCount) {
            showMessage("券使用张数超出可使用张数")
        } else if (number <= needTicketCount) {
            qty.postValue(number)
        } else {
            showMessage("已足够支付了，请确认团购券张数")
        }
    }

    /**
     * 减少券张数
     */
    fun decreaseQuantity() {
        if (qty.value!! > 1) {
            qty.postValue(qty.value!! - 1)
        }
    }


    /**
     * 检查券码
     */
    fun checkTicket(code: String) {
        // An empty code fails in getCheckRequest and ticketType 1 fails in TicketTypeFilter, and
        // both reach onError like API failures.
        getCheckRequest(code)
                .flatMap { apiService.checkTicket(it) }
                .applyDataSchedulers()
                .observeOn(preferences.io())
                .map(TicketTypeFilter::filterTicket)
                .observeOn(preferences.ui())
                .subscribe(object : ToastLoadingObserver<CheckTicketResponse>(disposables, loadingState) {
                    override fun onNext(t: CheckTicketResponse) {
                        super.onNext(t)
                        t.ticketCode = code
                        checkTicketResponse.postValue(t)
                        // A new ticket restarts the count at 1. needTicketCount rounds need /
                        // marketPrice up via its decimal string, so need 100 at price 30 gives
                        // 3.33… and so 4.
                        qty.postValue(1)
                        //需要的团购券数量
                        //向上取整
                        needTicketCount = BigDecimal((need / t.ticket.marketPrice).toString()).setScale(0, BigDecimal.ROUND_UP).toInt()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Only ApiException2 clears tipText; other errors leave it as it was.
                        if (e is ApiException2) {
                            tipText.postValue("")
                        }
                    }
                })
    }

    /**
     * An exception thrown inside Observable.create is delivered to the subscriber as onError, so
     * an empty code never reaches the API.
     */
    private fun getCheckRequest(code: String) = Observable.create<BaseRequestParam<CheckTicketRequest>> {
        if (code.isEmpty()) {
            throw IllegalArgumentException("请输入券号")
        }
        val requestParam = BaseRequestParam<CheckTicketRequest>()
        requestParam.setParams(CheckTicketRequest(bsId, code))
        it.onNext(requestParam)
        it.onComplete()
    }

    /**
     *  核销验证
     */
    fun verifyTicket() {
        // Nothing is sent until a ticket has been checked, and a call is skipped when
        // ClickUtils.isFastClick(1000L) returns true.
        if (checkTicketResponse.value == null) {
            showMessage("券号不能为空")
        } else if (!ClickUtils.isFastClick(1000L)) {
            // The token response is unwrapped to its data string, which buildVerifyRequest parses
            // as a Long.
            apiService.getToken(BaseRequest())
                    .flatMap(ResponseUnwrapper::unwrap)
                    .flatMap { t ->
                        apiService.verifyTicket(buildVerifyRequest(t))
                    }
                    .compose(RxTransformers().stringTransformer)
                    .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {

                        override fun onNext(t: String) {
                            super.onNext(t)
                            val data = checkTicketResponse.value!!
                            // These amounts use the full marketPrice × qty and, unlike moneyText,
                            // are not capped by need: price 30 with qty 4 gives 120.
                            payWay.postValue(SelectPayWayBeanKt().apply {
                                payMoney = data.ticket.marketPrice * qty.value!!
                                takeMoney = data.ticket.marketPrice * qty.value!!
                                setShowMoney(data.ticket.marketPrice * qty.value!!)
                            })
                        }
                    })
        }
    }

    private fun buildVerifyRequest(token: String): BaseRequestParam<VerifyTicketRequest> {
        val responseData = checkTicketResponse.value!!
        val requestParam = BaseRequestParam<VerifyTicketRequest>()
        // token.toLong() throws on non-numeric data, which the enclosing flatMap turns into
        // onError. ticketAllPayMoney is null while moneyText holds no value.
        requestParam.setParams(VerifyTicketRequest(
                bsId,
                pointId,
                qty.value!!,
                token.toLong(),
                needPay.value!!.toDouble(),
                responseData.ticket.marketPrice,
                responseData.ticketCode!!,
                responseData.ticket.dealId,
                responseData.ticket.price).also { it.ticketAllPayMoney = moneyText.value?.toDouble() })
        return requestParam
    }
}
