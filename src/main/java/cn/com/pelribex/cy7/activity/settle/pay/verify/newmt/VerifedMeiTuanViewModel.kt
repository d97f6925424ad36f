/*
 * Holds the verified-ticket list for one bsId. Constructing the view model starts the request. The
 * response passes through the data transformer and a loading observer, and the ticket list is then
 * posted to tickets, which the fragment observes.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.GetMtTicketRequest
import cn.com.pelribex.cy7.http.bean.GetMtTicketResponse
import cn.com.pelribex.cy7.http.bean.MtTicket
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.transform.RxTransformers

open class VerifedMeiTuanViewModel(
    application: Application,
    private val bsId: Long,
    private val pointId: Long,
    private val type: Int
) : BaseViewModelKt(application) {
    val tickets = MutableLiveData<List<MtTicket>>()

    init {
        // Running in init means the request runs once per view model instance, not once per view
        // creation.
        loadTickets()
    }
    fun loadTickets() {
        val request = BaseRequestParam<GetMtTicketRequest>().apply {
            params = GetMtTicketRequest(bsId = bsId)
        }
        apiService.getMtTicket(request)
            .compose(RxTransformers().getDataTransformer<GetMtTicketResponse>())
            .subscribe(object : ToastLoadingObserver<Any>(disposables, loadingState) {
                override fun onNext(response: Any) {
                    handleResponse(response as GetMtTicketResponse)
                }

                private fun handleResponse(response: GetMtTicketResponse) {
                    // Passes the response to the base observer's onNext before the tickets are
                    // published.
                    super.onNext(response)
                    // postValue can be called from any thread. If several posts arrive before the
                    // main thread runs, only the last value is delivered.
                    tickets.postValue(response.ticket)
                }
            })
    }
}
