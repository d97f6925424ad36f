/*
 * Fetches the online order list with an empty QueryWuuOrderRequest and publishes it in orders. The
 * data transformer unwraps the response before ToastLoadingObserver gets it. That observer is
 * given disposables and loadingState, which ReserveActivity observes for its loading indicator.
 */
package cn.com.pelribex.cy7.activity.reserve

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QueryWuuOrderRequest
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers

/**
 * 预点订单: the online orders waiting at the shop.
 */
class ReserveViewModel(application: Application) : BaseViewModel(application) {
    val orders = MutableLiveData<MutableList<CheckWuuOrderListResponse.WuuOrderItem>>()

    fun loadOrders() {
        val param = BaseRequestParam<QueryWuuOrderRequest>()
        param.params = QueryWuuOrderRequest()
        apiService.queryWuuOrder(param)
                .compose(RxTransformers().getDataTransformer<CheckWuuOrderListResponse>())
                .subscribe(object : ToastLoadingObserver<CheckWuuOrderListResponse>(disposables, loadingState) {
                    override fun onNext(t: CheckWuuOrderListResponse) {
                        super.onNext(t)
                        // Null bills become an empty list, so the adapter is cleared instead of
                        // keeping old rows; otherwise a new mutable copy of bills is published.
                        orders.value = t.bills?.toMutableList() ?: mutableListOf()
                    }
                })
    }
}
