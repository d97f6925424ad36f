/*
 * Requests the checked-ticket bill for bsId and pointId as soon as it is constructed. It copies
 * either the voucher list or the group-dinner list into vouchers, depending on type.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.TicketCheckedRequest
import cn.com.pelribex.cy7.http.bean.TicketCheckedResponse
import cn.com.pelribex.cy7.http.bean.Voucher
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.transform.RxTransformers

open class VerifedCouponViewModel(
    application: Application, private val bsId: Long, private val pointId: Long, val type: Int
) : BaseViewModelKt(application) {

    /**
     * Backing field; vouchers returns this same object.
     */
    private val voucherLiveData = MutableLiveData<List<Voucher>>()
    val vouchers: MutableLiveData<List<Voucher>>
        get() = voucherLiveData

    /**
     * Runs once per instance, so the request is made once per ViewModelProviders scope.
     */
    init {
        loadVouchers()
    }

    fun loadVouchers() {
        val data = BaseRequestParam<TicketCheckedRequest>().apply {
            params = TicketCheckedRequest(bsId, pointId)
        }
        apiService.gbTicketBill(data).compose(RxTransformers().getDataTransformer())
            .subscribe(object : ToastLoadingObserver<TicketCheckedResponse>(disposables, loadingState) {
                override fun onNext(t: TicketCheckedResponse) {
                    super.onNext(t)
                    val list = mutableListOf<Voucher>()
                    // Type 0 selects voucherList and any other value selects groupDinnerList. A
                    // null list leaves the result empty, so observers still receive a list of size
                    // 0.
                    if (type == 0) {
                        t.voucherList?.let {
                            list.addAll(it)
                        }
                    } else {
                        t.groupDinnerList?.let {
                            list.addAll(it)
                        }
                    }
                    // postValue hands the list to the main thread, whatever thread onNext runs on.
                    vouchers.postValue(list)
                }
            })
    }
}
