/*
 * Drives a screen that checks group-buy tickets against a bill and then redeems them. verifyTicket
 * sends the code and quantity to checkMtTicket and stores the reply in checkTicketResponse and
 * qty. hasPay derives from those two the amount the tickets cover, and it also sets
 * insufficientFlag. The quantity buttons re-run the check with a new count. submitVerify fetches a
 * token, sends the request from buildVerifyRequest and posts the ticket amount to payWayResult. A
 * code must be checked first, because the later methods read currentCode and checkTicketResponse
 * without null checks.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.view.View

import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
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
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.combine
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.map

import com.google.gson.Gson

import io.reactivex.Observable

class VerifyXjdMeiTuanViewModel(
    application: Application,
    val bsId: Long,
    val pointId: Long,
    val need: Double,
    private val bsCode: String,
    private val lastTotal: Double,
    private val selectPayWay: String?
) : BaseViewModel(application) {

    /**
     * Set only by verifyTicket; increaseQty and decreaseQty read it, so calling them before any
     * verifyTicket throws because the property is uninitialized.
     */
    private lateinit var currentCode: String
    private var selectedItem: MtItem? = null
    /**
     * Upper bound for increaseQty, taken from the response count on a first check or set through
     * setMaxUsableCount; quantity re-checks leave it unchanged.
     */
    private var maxUsableCount = 0
    private val vouchers = MutableLiveData<List<Voucher>>()
    val errorText = MutableLiveData<String>()
    val checkTicketResponse = MutableLiveData<CheckMtTicketResponse>()
    val qty = MutableLiveData<Int>()
    val needPay = MutableLiveData<String>()
    val insufficientFlag = MutableLiveData<Boolean>()
    val payWayResult = MutableLiveData<SelectPayWayBeanKt>()
    var itemList: List<MtItem> = emptyList()

    /**
     * Starts with the full amount due and one ticket, so the page has values before any check
     * returns.
     */
    init {
        needPay.postValue(need.toString())
        qty.postValue(1)
    }

    // 无券时返回 8（隐藏），否则返回 0（显示）
    private val voucherVisibilityFlag = vouchers.map { if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    /**
     * Counts the vouchers in the list for the summary label.
     */
    private val usedVoucherText = vouchers.map { "已核销券：（共${it.size}张）" }

    // 价格文本
    val hasPay = checkTicketResponse.combine(qty) { it, t ->
        if (it?.ticketType == 1 || it?.ticketType == 2){
            // Types 1 and 2 charge the smallest of the ticket value, the amount still due and the
            // selected item's price. With no item selected only the ticket value and the amount
            // due are compared.
            val needAmounts = doubleArrayOf(it.ticketValue, need, selectedItem?.price ?: Double.MAX_VALUE)
            // After sorting, index 0 is the minimum: ticket 50, due 80, item 60 gives 50.
            needAmounts.sort()
            needAmounts[0].formatNumberTwoDecimals()
        }else if (it?.ticketType == 3){
            // Type 3 caps the charge by the sum of every returned item price, not by the selected
            // item.
            var itemsTotal = 0.0
            itemList.forEach {
                itemsTotal += it.itemPrice
            }
            val tow = it.ticketValue*t!!
            // Positive when the items cost more than the tickets cover: value 30, qty 2 covers 60,
            // so items totalling 70 set the flag.
            val adds = itemsTotal - it.ticketValue*t.toDouble()
            if (adds>0){
                insufficientFlag.postValue(true)
            }else{
                insufficientFlag.postValue(false)
            }
            // With the same numbers and 100 due, the minimum of 60, 100 and 70 gives 60.
            val needAmounts = doubleArrayOf(it.ticketValue*t.toDouble(),need, itemsTotal)
            needAmounts.sort()
            needAmounts[0].formatNumberTwoDecimals()
        }else{
            val adds = it?.ticketValue?.times(t!!)
            // For any other type, tickets cover value times quantity when that is below the amount
            // due: due 100, value 40, qty 2 gives 80 and sets the flag; qty 3 covers 120, so the
            // whole 100 is charged. With no response, the null check skips this branch and the
            // full amount due is returned.
            if (adds != null && need - it?.ticketValue!! * t!! > 0){
                insufficientFlag.postValue(true)
                return@combine (it?.ticketValue!! * t!!).toDouble().formatNumberTwoDecimals() ?: ""
            }
            insufficientFlag.postValue(false)
            need.formatNumberTwoDecimals()
        }
    }

    val ticketCountText = checkTicketResponse.map { "顾客共有${it.count}张券可验证" }

    fun setMaxUsableCount(count: Int) {
        maxUsableCount = count
    }


    /**
     * 设置所选项目
     */
    fun setSelectedItem(bean: MtItem) {
        // Resetting qty to 1 means a new item always starts from a single ticket.
        selectedItem = bean
        qty.postValue(1)
    }

    /**
     * isInitial is passed as true by the quantity buttons; in that case the returned ticketCode is
     * kept as the server sent it and maxUsableCount keeps the earlier value.
     */
    fun verifyTicket(code: String,qty:Int=1,isInitial: Boolean = false) {
        currentCode = code
        getCheckRequest(code,qty)
                .flatMap { apiService.checkMtTicket(it) }
                .applyDataSchedulers()
                .subscribe(object : ToastLoadingObserver<CheckMtTicketResponse>(disposables, loadingState) {
                    override fun onNext(t: CheckMtTicketResponse) {
                        super.onNext(t)
                        if (!isInitial){
                            t.ticketCode = code
                            maxUsableCount = t.count
                        }
                        // A reply without items keeps the earlier list, so type 3 totals still
                        // have items to sum.
                        if (!t.itemList.isNullOrEmpty()){
                            itemList = t.itemList
                        }
                        checkTicketResponse.postValue(t)
                        // Quantity is posted only after a successful check, so a failed re-check
                        // leaves the shown count as it was.
                        this@VerifyXjdMeiTuanViewModel.qty.postValue(qty)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Only ApiException2 updates errorText; other errors get only the base
                        // observer's handling.
                        if (e is ApiException2) {
                            errorText.postValue("")
                        }
                    }
                })
    }

    /**
     * 获取美团验证券请求
     */
    private fun getCheckRequest(code: String,qty:Int): Observable<BaseRequestParam<CheckMtTicketRequest>> {
        // Building the request inside Observable.create turns an empty code into an onError for
        // the subscriber, so checkMtTicket is never called.
        return Observable.create {
            if (code.isEmpty()) throw IllegalArgumentException("请输入券号")
            val request = BaseRequestParam<CheckMtTicketRequest>().apply {
                params = CheckMtTicketRequest(bsId, code, need, qty)
            }
            it.onNext(request)
            it.onComplete()
        }
    }

    fun submitVerify() {
        if (checkTicketResponse.value == null){
            showMessage("券号不能为空")
            return
        }
        // Repeated taps within 1000 ms are ignored so the same tickets are not submitted twice.
        if (ClickUtils.isFastClick(1000)) return

        apiService.getToken(BaseRequest())
                .flatMap { token -> ResponseChecker.checkDataResponse(token) }
                .flatMap { apiService.verifyMtTicket(buildVerifyRequest(it)) }
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        val result = checkTicketResponse.value!!
                        val holder = SelectPayWayBeanKt().apply {
                            // The payment amounts are ticket value times quantity, not hasPay:
                            // value 40 and qty 2 give 80 even if less was due.
                            payMoney = result.ticketValue*qty.value!!.toDouble()
                            takeMoney = result.ticketValue*qty.value!!.toDouble()
                            setShowMoney(result.ticketValue*qty.value!!.toDouble())
                        }
                        payWayResult.postValue(holder)

                    }
                })
    }

    /**
     * Reads checkTicketResponse, qty, needPay and hasPay with !!, so it needs a checked ticket and
     * a computed hasPay.
     */
    private fun buildVerifyRequest(tokenId: String): BaseRequestParam<VerifyMtTicketRequest> {
        return BaseRequestParam<VerifyMtTicketRequest>().apply {
            val ticket = checkTicketResponse.value!!
            val request = VerifyMtTicketRequest(bsCode, bsId,
                    ticket.ticketCode, 0, 0, qty.value!!, ticket.dealId, 0, 0, needPay.value!!.toDouble(), null, lastTotal,
                    null, pointId, 0,
                    hasPay.value!!.toDouble(), qty.value!!, tokenId.toLong())
            // 拼接 item_list，将所选item加入验证请求中
            if (ticket.ticketType == 3){
                // Type 3 sends every returned item instead of the selected one.
                request.itemList.clear()
                request.itemList.addAll(ticket.itemList)
            }else{
                if (selectedItem != null) {
                    // Overwrites the selected item's own price with the charged amount before
                    // sending it.
                    selectedItem!!.price = hasPay.value!!.toDouble()
                    request.itemList.add(selectedItem!!)
                }
            }

            if (!selectPayWay.isNullOrEmpty()) {
                val payWayBeanArr = Gson().fromJson(selectPayWay, SettleViewMode.PayWayListHolder::class.java)
                payWayBeanArr.payWays?.forEachIndexed { index, holder ->
                    if (ConfigStore.clearPreSettleEnabled()) {
                        // With this setting on, the parsed pay ways are renumbered 1, 2 and so on
                        // in list order.
                        holder.sort_order = index + 1 //设置排序值，从 1 开始
                    }
                }
                request.paywayList.addAll(payWayBeanArr.payWays)
            }


            // The ticket pay way goes after the others when the setting is on: two existing pay
            // ways become 1 and 2 and this one 3; otherwise it is 1.
            val payWaySort = if (ConfigStore.clearPreSettleEnabled()) {
                request.paywayList.size + 1
            } else {
                1
            }


            request.paywayList.add(SelectPayWayBeanKt().apply {
                paywayId = 9L
                payway_name = "美团点评团购"
                paywayTypeId = 509L
                isDeposit = 0
                sort_order = payWaySort
                takeMoney=hasPay.value!!.toDouble()
                payMoney = hasPay.value!!.toDouble()
                give_change = needPay.value!!.toDouble()
            })

            params = request
        }
    }

    fun increaseQty() {
        val num = qty.value!!+1
        // First cap is the number of tickets the customer holds; second is the usable limit:
        // holding 5 with limit 3, going from 3 to 4 is refused by the second check.
        if (num>checkTicketResponse.value!!.count) {
            showMessage("券使用张数超出可使用张数")
            return
        }
        if (num>maxUsableCount){
            showMessage("已足够支付了，请确认团购券张数")
            return
        }
        verifyTicket(currentCode,num,true)
    }
    fun decreaseQty() {
        // Quantity never drops below one.
        if (qty.value!!>1) {
            val num = qty.value!!-1
            verifyTicket(currentCode,num,true)
        }
    }


}
