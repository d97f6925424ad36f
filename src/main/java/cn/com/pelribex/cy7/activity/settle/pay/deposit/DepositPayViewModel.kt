/*
 * Loads the deposit slips for one bill when its lifecycle is created and lets the user apply the
 * selected slips to the amount still due (`need`), or cancel a slip. `loadDeposit` fills
 * `depositResponses`. `chooseDepositPayWay` and `selectDeposit` read the entries whose
 * `selectedState` is set and post one outcome: a payment-way result, a take-money amount, a refund
 * amount or a message. `cancelDeposit` fetches a token, sends the cancel request, then posts the
 * server text and a locally built detail record. The selection logic reads the local deposit pay
 * way, so it needs a loaded slip list.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import android.view.View

import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.DepositInfo
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.DepositRequest
import cn.com.pelribex.cy7.http.bean.DepositResponse
import cn.com.pelribex.cy7.http.bean.PaywayDTO
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CancelDepositRequest
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.request.PayWayDto
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam

import com.orhanobut.logger.Logger

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * `need` is the bill's amount still due. A positive `selectPayWay` makes `chooseDepositPayWay`
 * refuse deposit use.
 */
class DepositPayViewModel(val bsId: Long, private val need: Double, private val selectPayWay: Int) : BaseViewModelKt(MyApplication.getInstance()) {

    val depositResponses = MutableLiveData<List<DepositResponse>>()
    /**
     * True when any loaded slip has state 1. An empty list gives false.
     */
    val depositEnabled = ObservableField<Boolean>()
    private val refundEnabled = ObservableField<Boolean>()
    val payWayResult = MutableLiveData<SelectPayWayBeanKt>()
    val takeMoney = MutableLiveData<BigDecimal>()
    val refundMoney = MutableLiveData<BigDecimal>()
    val detailItem = MutableLiveData<DepositDetailItem>()

    fun getDepositVisibility(): Int {
        if (AppPrefs.allowsRegDeposit()) {
            return View.VISIBLE
        } else {
            return View.GONE
        }
    }

    val isDepositAllowed: Boolean
        get() = AppPrefs.hasCancelDepositAuth()

    /**
     * Sums `payMoney` of the selected slips as BigDecimal and reports what is left after `need`.
     * For example, slips of 300 and 200 with `need` 450 give 500 and 50.
     */
    val depositHint: String
        get() {
            var takeFreeMoney = depositResponses.value?.filter { it.selectedState }
                    ?.fold(0.toBigDecimal()) { sum, response ->
                        sum + response.payMoney.toBigDecimal()
                    } ?: 0.0.toBigDecimal()
            var freeMoney = takeFreeMoney - need.toBigDecimal()
            return "押金金额${takeFreeMoney.formatNumberTwoDecimals()}元，大于账单待付金额${need.formatNumberTwoDecimals()}元，使用后剩余${freeMoney.formatNumberTwoDecimals()}元,请选择原路返回的押金单"
        }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE, and again from `selectDeposit(false)`.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun loadDeposit() {
        launchOnlyResult(block = {
            ordererReceiveApi.deposit(toRequestParam { DepositRequest(bsId) })
        }, success = { responseList ->
            depositResponses.postValue(responseList)
            depositEnabled.set(responseList.firstOrNull { it.state == 1 } != null)
            Logger.d(depositEnabled.get())
        })
    }

    /**
     * Deposits can only be applied when a deposit pay way exists locally and no other settlement
     * method is already chosen.
     */
    fun chooseDepositPayWay() {
        var send = getmDatabase().payWayDao().depositPayWays
        if (send == null) {
            showMessage("不存在押金支付方式")
            return
        }
        if (selectPayWay > 0) {
            showMessage("请先删除结算方式，再使用押金")
            return
        }
        val selectedList = depositResponses.value?.filter { it.selectedState }
        val takeFreeMoney = selectedList
                ?.fold(0.toBigDecimal()) { sum, response ->
                    sum + response.payMoney.toBigDecimal()
                } ?: 0.0.toBigDecimal()

        // The excess of the selected total over `need` is what would have to go back to the
        // customer. A shortfall is clamped to 0, so every selected slip is taken in full.
        var refund = (takeFreeMoney - need.toBigDecimal())
        if (refund <= 0.toBigDecimal()) {
            refund = 0.toBigDecimal()
        } else {
            // With registration deposits allowed and an excess, no pay way result is posted. One
            // slip posts the excess to `takeMoney`. Several slips post it to `refundMoney` only if
            // it is smaller than every slip. For example, `need` 450 with slips 300 and 200 gives
            // 50 < 200, so 50 is posted. `need` 150 with slips 300 and 100 gives 250, so the
            // message is shown instead.
            if (AppPrefs.allowsRegDeposit()) {
                if (selectedList?.size == 1) {
                    takeMoney.postValue(refund)
                    return
                }
                var sizeMores = selectedList?.size
                if (sizeMores!! > 1) {
                    val isSatisfactory = selectedList?.all { refund < it.payMoney.toBigDecimal() }
                    if (isSatisfactory == true) {
                        refundMoney.postValue(refund)
                    } else {
                        messageLiveData.postValue("待退款金额大于押金单金额，请先退款")
                    }
                }
                return
            }
        }

        // Reached when there is no excess, or when registration deposits are off. Then `payMoney`
        // equals the total minus the excess. For example, a total of 300 against 450 pays 300, and
        // a total of 500 against 450 pays 450.
        val selectPayWayResult = SelectPayWayBeanKt()
        selectPayWayResult.name = send?.name
        selectPayWayResult.paywayId = send?.id
        selectPayWayResult.paywayTypeId = send?.typeId?.toLong()!!
        selectPayWayResult.takeMoney = takeFreeMoney.toDouble()
        selectPayWayResult.payMoney = (takeFreeMoney - refund).toDouble()
        selectPayWayResult.isDeposit = 1

        // Each slip's first `paywayDTOList` entry gives its pay way name, so that list must be
        // non-empty.
        selectedList?.forEach { depositResponse ->
            selectPayWayResult.depositList?.add(
                    DepositInfo(depositResponse.id,
                            depositResponse.code,
                            depositResponse.payMoney,
                            ((depositResponse.paywayDTOList?.get(0) as PaywayDTO).paywayName)))
        }

        payWayResult.postValue(selectPayWayResult)
    }

    /**
     * The token is fetched first and checked by `ResponseChecker` before its id is used in the
     * cancel call. On success the server's text is shown and a matching record is posted, so the
     * UI can show the cancellation.
     */
    fun cancelDeposit(useDeposit: Boolean, depositResponse: DepositResponse, decimal: BigDecimal?) {
        apiService.getToken(BaseRequest())
                .flatMap { ResponseChecker.checkDataResponse(it) }
                .flatMap { tokenId -> apiService.cancelDeposit(buildCancelRequestParam(tokenId, depositResponse, decimal)) }
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(response: String) {
                        super.onNext(response)
                        messageLiveData.postValue(response)
                        detailItem.postValue(buildDetailItem(depositResponse, decimal, useDeposit))
                    }
                })
    }

    /**
     * Builds the record on the client. State 2 is used as the cancelled state, the time is the
     * device's current time, the amount is rounded to two decimals and `z` becomes `isUseDeposit`.
     */
    fun buildDetailItem(bean: DepositResponse, decimal: BigDecimal?, z: Boolean): DepositDetailItem {
        val item = DepositDetailItem()
        item.state = 2
        item.code = bean.code
        item.operateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        item.operatorName = AppPrefs.getUserName()
        item.remark = bean.remark
        item.isUseDeposit = z
        item.payMoney = decimal?.formatNumberTwoDecimals()?.toDouble()
        // `paywayDTOList` on a new `DepositDetailItem` must already be non-null here, or the `!!`
        // throws.
        item.paywayDTOList!!.add(PayWayDto(paywayName = bean.paywayDTOList?.get(0)?.paywayName, payMoney = decimal?.formatNumberTwoDecimals()?.toDouble()))
        return item
    }

    private fun buildCancelRequestParam(tokenId: String, depositResponse: DepositResponse, decimal: BigDecimal?): BaseRequestParam<CancelDepositRequest> {
        val requestParam = CancelDepositRequest()
        requestParam.id = depositResponse.id
        requestParam.code = depositResponse.code
        // The slip code is sent both as `code` and as `linkData`.
        requestParam.linkData = depositResponse.code

        requestParam.cancelMoney = decimal?.formatNumberTwoDecimals()?.toBigDecimal()

        // The token string must parse as a Long, otherwise `NumberFormatException` ends the chain
        // with an error.
        requestParam.tokenId = tokenId.toLong() //从token接口获取

        // `refundTokenId` is copied only when the config flag is on and the slip carries one.
        if (ConfigStore.instance.refundTokenIdEnabled() && depositResponse.refundTokenId != null) {
            // 如果是A款，将取出的退款请求tokenId放进去
            requestParam.refundTokenId = depositResponse.refundTokenId
        }

        requestParam.bsId = depositResponse.bsId

        val baseRequestParam = BaseRequestParam<CancelDepositRequest>()
        baseRequestParam.params = requestParam

        return baseRequestParam
    }

    /**
     * Unlike `chooseDepositPayWay`, this path skips the `selectPayWay` check and the excess
     * handling. It posts `need` as both take and pay amounts, whatever the selected total is.
     */
    fun selectDeposit(useDeposit: Boolean) {
        if (useDeposit) {
            var send = getmDatabase().payWayDao().depositPayWays
            if (send == null) {
                showMessage("不存在押金支付方式")
                return
            }
            val selectedList = depositResponses.value?.filter { it.selectedState }

            val selectPayWayResult = SelectPayWayBeanKt()
            selectPayWayResult.name = send?.name
            selectPayWayResult.paywayId = send?.id
            selectPayWayResult.paywayTypeId = send?.typeId?.toLong()!!
            selectPayWayResult.takeMoney = need
            selectPayWayResult.payMoney = need
            selectPayWayResult.isDeposit = 1

            selectedList?.forEach { depositResponse ->
                selectPayWayResult.depositList?.add(
                        DepositInfo(depositResponse.id, depositResponse.code, depositResponse.payMoney, ((depositResponse.paywayDTOList?.get(0) as PaywayDTO).paywayName)))
            }

            (payWayResult.postValue(selectPayWayResult))
        } else {
            // Declining fetches the slip list again from the server, replacing `depositResponses`.
            loadDeposit()
        }

    }
}
