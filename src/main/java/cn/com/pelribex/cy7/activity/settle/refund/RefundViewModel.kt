/*
 * Sends a partial online refund for one payment and reports success through refundLiveData. refund
 * builds an OnlineRefundRequest, wraps it into request params, calls onlinePayRefund, and maps the
 * reply to its message or an error. rfOrderId carries the refund order id from a failed reply into
 * the next attempt.
 */
package cn.com.pelribex.cy7.activity.settle.refund

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.OnlineRefundRequest
import cn.com.pelribex.cy7.http.bean.OnlineRefundResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import cn.com.pelribex.cy7.utils.toApiException

class RefundViewModel(application: Application) : BaseViewModelKt(application) {

    val refundLiveData = MutableLiveData<Boolean>()
    /**
     * Set from each failed reply, possibly to null, and sent with the next refund request from
     * this view model.
     */
    var rfOrderId: String? = null

    fun refund(
        bean: SelectPayWayBeanKt,
        detailId: String,
        amount: Double,
        bsCode: Long
    ) {

            toRequestParamObservable {
                OnlineRefundRequest(
                    bsId = bsCode,
                    tsPaywayId = bean.tsPaywayId!!,
                    money = amount,
                    refundDetail = detailId,
                    rfOrderId = rfOrderId,
                    orderId = bean.wuuorderid,
                    refundTokenId = bean.refundTokenId
                )
            }.flatMap { t: BaseRequestParam<OnlineRefundRequest> ->
                apiService.onlinePayRefund(
                    t
                )
            }.map {
                // Only result 1 counts as success. Any other value throws, so onNext is skipped
                // and the error goes to the observer.
                if (it.result != 1) {
                    rfOrderId = (it.data as OnlineRefundResponse?)?.rfOrderId
                    throw it.toApiException()
                } else {
                    it.msg
                }
            }.applySchedulers()
        .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
            override fun onNext(t: String) {
                super.onNext(t)
                refundLiveData.postValue(true)
            }
        })
    }

}
