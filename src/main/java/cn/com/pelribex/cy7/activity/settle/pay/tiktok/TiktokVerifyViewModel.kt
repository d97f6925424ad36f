/*
 * Checks and redeems ticket codes during settlement. checkTicket wraps a code in a request, sends
 * it, and on a non-empty reply stores the tickets and that code. verifyTicket needs a checked
 * ticket list and a positive count. It then fetches a token, sends a verify request built from
 * constructor values and current LiveData, and maps the reply to a message string. ticketCode
 * written by checkTicket and hasPay/needPay seeded in init are all read with !! while the verify
 * request is built. Success is signalled through selectedPayWay; failures go to message or a
 * toast.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.view.View

import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CheckTiktokTicketRequest
import cn.com.pelribex.cy7.http.bean.CheckTiktokTicketResponse
import cn.com.pelribex.cy7.http.bean.TiktokTicket
import cn.com.pelribex.cy7.http.bean.VerifyTiktokTicketRequest
import cn.com.pelribex.cy7.http.bean.VerifyTiktokTicketResponse
import cn.com.pelribex.cy7.http.bean.Voucher
import cn.com.pelribex.cy7.http.bean.request.BaseRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.error.ApiException2
import cn.com.pelribex.cy7.http.error.ValidationException
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.ToastUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.map

import com.google.gson.Gson

import io.reactivex.Observable

import java.util.Date

class TiktokVerifyViewModel(
        application: Application,
        val bsId: Long,
        val pointId: Long,
        val need: Double,
        private val lastTotal: Double,
        private val sort: Int,
        private val selectPayWay: String?,
        private val bsCode: String
) : BaseViewModel(application) {
    private val vouchers = MutableLiveData<List<Voucher>>()
    /**
     * Holds the code of the last check that returned tickets. It is cleared to an empty string on
     * ApiException2 and read with !! when the verify request is built.
     */
    var ticketCode = MutableLiveData<String>()
    private val checkResponse = MutableLiveData<CheckTiktokTicketResponse>()
    var tickets = MutableLiveData<List<TiktokTicket>>()

    val hasPay = MutableLiveData<String>()
    private val count = MutableLiveData<Int>()
    /**
     * Seeded from need, so a need of 12.5 gives "12.5"; it becomes give_change of the added
     * pay-way entry.
     */
    val needPay = MutableLiveData<String>()

    /**
     * Receives a fresh empty bean after a successful verify, acting as the success signal for
     * observers.
     */
    val selectedPayWay = MutableLiveData<SelectPayWayBeanKt>()
    /**
     * Receives the JSON text of a ValidationException raised during verify.
     */
    var message = MutableLiveData<String>()

    private val visibility = vouchers.map { if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }

    /**
     * postValue delivers on the main thread later, so reading .value on the same thread right
     * after construction can still give null.
     */
    init {
        needPay.postValue(need.toString())
        count.postValue(1)
        hasPay.postValue("0")
    }

    fun checkTicket(code: String) {
        getCheckRequest(code)
                .flatMap {
                    apiService.checkTiktokTicket(it)
                }
                .applyDataSchedulers()
                .subscribe(object : ToastLoadingObserver<CheckTiktokTicketResponse>(disposables, loadingState) {
                    override fun onNext(t: CheckTiktokTicketResponse) {
                        super.onNext(t)
                        // A null or empty ticket list leaves tickets and ticketCode as they were,
                        // so the values from an earlier check stay in place.
                        if (!t.douyinTickets.isNullOrEmpty()) {
                            tickets.postValue(t.douyinTickets)
                            ticketCode.postValue(code)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Only ApiException2 clears the code; other errors, such as the empty-code
                        // error from getCheckRequest, keep the previous code.
                        if (e is ApiException2) {
                            ticketCode.postValue("")
                        }

                    }
                })
    }

    /**
     * Throwing inside Observable.create routes the exception to the observer's onError, so an
     * empty code produces an error without any network call.
     */
    private fun getCheckRequest(code: String): Observable<BaseRequestParam<CheckTiktokTicketRequest>> {
        return Observable.create<BaseRequestParam<CheckTiktokTicketRequest>> {
            if (code.isEmpty()) {
                throw IllegalArgumentException("请输入券号")
            }

            val param = BaseRequestParam<CheckTiktokTicketRequest>()
            param.params = CheckTiktokTicketRequest(bsId, pointId, code, need)
            it.onNext(param)
            it.onComplete()

        }
    }

    fun verifyTicket(count: Int, json: String?) {
        // Shows the empty ticket message if no check has ever succeeded, since tickets starts with no value.
        if (tickets.value.isNullOrEmpty()) {
            showMessage("券信息不能为空")
            return
        }

        // count is the number of selected tickets and must be at least 1.
        if (count <= 0) {
            showMessage("请先选中券再进行操作")
            return
        }

        // The token call only gates the verify call after checkDataResponse passes; its value is
        // not passed into the verify request.
        apiService.getToken(BaseRequest())
                .flatMap {
                    ResponseChecker.checkDataResponse(it)
                }
                .flatMap {
                    // Runs after the token step, so buildVerifyRequest reads the LiveData values
                    // as they are at that moment.
                    apiService.verifyDouyinTicket(buildVerifyRequest(count, json))
                }
                .flatMap { baseRespone ->
                    Observable.create<String> { e ->
                        if (baseRespone.result == 1) {
                            if (!baseRespone.msg.isNullOrEmpty()) {
                                e.onNext(baseRespone.msg)
                            } else {
                                e.onNext("核销成功")
                            }
                            e.onComplete()
                        } else {
                            // errorCode -101 serializes the response data to JSON and wraps it in
                            // ValidationException, which onError posts to message instead of
                            // toasting.
                            if (baseRespone.errorCode == -101) {
                                val error = Gson().toJson(baseRespone.data)
                                throw ValidationException(error)
                            }
                            throw Exception(baseRespone.msg)
                        }
                    }
                }
                .subscribeOn(preferences.ioScheduler)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        selectedPayWay.postValue(SelectPayWayBeanKt())
                    }

                    override fun onError(e: Throwable) {
                        // super.onError is not called, so the loading flag is turned off here
                        // directly.
                        loadingState?.postValue(false)
                        if (e is ValidationException) {
                            this@TiktokVerifyViewModel.message.postValue(e.message)
                        } else {
                            ToastUtils.showShortToast(ErrorMessageMapper.handleException(e))
                        }
                    }
                })
    }

    private fun buildVerifyRequest(
            count: Int,
            json: String?
    ): BaseRequestParam<VerifyTiktokTicketRequest> {
        val param = BaseRequestParam<VerifyTiktokTicketRequest>()
        param.appVersion = "7.6.1"
        val verifyRequest = VerifyTiktokTicketRequest(
                bsId, pointId, need, lastTotal,
                ticketCode.value!!, sort
        )
        // With the setting off, paywayList is nulled and bsCode, count, takeMoney and modifyTime
        // stay unset.
        if (!ConfigStore.instance.clearPreSettleEnabled()) {
            verifyRequest.paywayList = null
        } else {
            verifyRequest.bsCode = bsCode
            verifyRequest.count = count
            verifyRequest.takeMoney = hasPay.value!!.toDouble()
            verifyRequest.modifyTime = Date().time

            // selectPayWay is JSON of a PayWayListHolder, and its entries are renumbered by list
            // order, e.g. three entries get sort_order 1, 2, 3.
            if (!selectPayWay.isNullOrEmpty()) {
                val payWayListHolder = Gson().fromJson(
                        selectPayWay,
                        SettleViewMode.PayWayListHolder::class.java
                )
                payWayListHolder.list?.apply {
                    this.forEachIndexed { index, selectPayWayBeanKt ->
                        selectPayWayBeanKt.sort_order = index + 1
                    }
                }
                verifyRequest.paywayList!!.addAll(payWayListHolder.list!!)
            }

            // 添加抖音支付方式
            val wayBeanKt = SelectPayWayBeanKt()
            wayBeanKt.paywayId = 749L
            wayBeanKt.payway_name = "抖音"
            wayBeanKt.paywayTypeId = 509L
            wayBeanKt.isDeposit = 0
            // Places the fixed entry after the copied ones, so with three copied entries it gets
            // 4. Its take and pay amounts come from hasPay and its give_change from needPay.
            wayBeanKt.sort_order = verifyRequest.paywayList!!.size + 1
            wayBeanKt.takeMoney = hasPay.value!!.toDouble()
            wayBeanKt.payMoney = hasPay.value!!.toDouble()
            wayBeanKt.give_change = needPay.value!!.toDouble()
            verifyRequest.paywayList!!.add(wayBeanKt)
        }

        // Tickets from a verify reply passed in as JSON are copied into a new list on the request;
        // null, empty or unparsable-to-null input adds nothing.
        if (!json.isNullOrEmpty()) {
            val response = Gson().fromJson(
                    json,
                    VerifyTiktokTicketResponse::class.java
            )
            if (response != null && !response.bizDouyinTickets.isNullOrEmpty()) {
                verifyRequest.bizDouyinTickets = ArrayList()
                verifyRequest.bizDouyinTickets!!.addAll(response.bizDouyinTickets!!)
            }
        }
        // Set in both branches, while count is only set when the pre-settle setting is on.
        verifyRequest.ticketCount = count
        param.params = verifyRequest
        return param
    }
}
