/*
 * Requests the tickets for one bsId as soon as the view model is built. It publishes them, merged
 * by ticket code, through the tickets LiveData that the fragment observes.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CheckTiktokTicketRequest
import cn.com.pelribex.cy7.http.bean.CheckTiktokTicketResponse
import cn.com.pelribex.cy7.http.bean.TiktokTicket
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.transform.RxTransformers

import java.util.ArrayList

open class TictokVerifedCouponViewModel (application: Application, private val bsId: Long, private val pointId: Long, private val type: Int) : BaseViewModelKt(application) {
    val tickets = MutableLiveData<List<TiktokTicket>>()

    init {
        // The request is sent once for each new instance. ViewModelProviders returns the same
        // instance while the fragment's store lives, so it is not sent again on rebinding.
        requestTickets()
    }

    fun requestTickets() {
        val baseRequestParam = BaseRequestParam<CheckTiktokTicketRequest>()
        baseRequestParam.params = CheckTiktokTicketRequest(bsId, null, null, null)
        apiService.checkTiktokTicket(baseRequestParam)
            .compose(RxTransformers().getDataTransformer())
            .subscribe(object : ToastLoadingObserver<CheckTiktokTicketResponse>(disposables,loadingState) {
                override fun onNext(t: CheckTiktokTicketResponse) {
                    super.onNext(t)
                    // A null or empty ticket list posts nothing, so tickets keeps its earlier
                    // value, or none, and the observer is not called.
                    t.douyinTickets?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        // one ticket per ticket code, its count set to how many share that code
                        ArrayList<TiktokTicket>().run {
                            // groupBy keeps codes in the order they first appear, so codes A, B, A
                            // give [A with count 2, B with count 1]. The first ticket of each
                            // group is changed in place and the others are dropped.
                            it.groupBy {
                                it.ticketCode
                            }.entries.forEach {
                                it.value[0].apply { count = it.value.size }.let {
                                    add(it)
                                }
                            }
                            // postValue hands the list to the main thread, so this also works when
                            // the callback runs on another thread.
                            tickets.postValue(this)
                        }
                    }

                }
            })
    }
}
