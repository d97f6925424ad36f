/*
 * Requests the merged bill view for a point and a bsid, then flattens the returned items into a
 * single display list. It posts that list to itemsLiveData and a formatted total string to
 * totalLiveData. The request goes through the shared transformer and a ToastLoadingObserver, which
 * is given the base disposables and loadingState.
 */
package cn.com.pelribex.cy7.activity.checkaccount

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CheckBillResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.MergeBillViewItem
import cn.com.pelribex.cy7.http.bean.request.MergeBillViewRequest
import cn.com.pelribex.cy7.http.bean.request.MergeBillViewResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class CheckedAccountViewModel(application: Application) : BaseViewModelKt(application) {

    private val billLiveData = MutableLiveData<CheckBillResponse>()
    val itemsLiveData = MutableLiveData<List<MergeBillViewItem>>()
    val totalLiveData = MutableLiveData<String>()

    fun loadMergeBill(pointId: Long, bsid: Long) {
        val param = BaseRequestParam<MergeBillViewRequest>()
        param.params = MergeBillViewRequest(pointId, bsid)
        apiService.mergeBillView(param)
            .compose(RxTransformers().getDataTransformer())
            .subscribe(object : ToastLoadingObserver<MergeBillViewResponse>(disposables, loadingState) {
                // The response is handled only in onNext. Both LiveData values are set with
                // postValue, which can be called from any thread.
                override fun onNext(t: MergeBillViewResponse) {
                    super.onNext(t)
                    itemsLiveData.postValue(flattenItems(t.itemList))
                    // The total is formatted to two decimals and prefixed with the currency sign,
                    // for example ￥12.50.
                    totalLiveData.postValue("￥" + formatNumberTwoDecimals(t.lastTotal))
                }
            })
    }

    /**
     * Each top-level item gets a 1-based position and is followed directly by its pkgList entries,
     * which are marked isPkgDetal = 1 and get no position. For example, A with a1 and a2, followed
     * by B, becomes A(1), a1, a2, B(2). A null itemList gives an empty list, and the response
     * objects are modified in place.
     */
    private fun flattenItems(itemList: List<MergeBillViewItem>?): List<MergeBillViewItem> {
        val list = ArrayList<MergeBillViewItem>()
        var position = 0
        itemList?.forEach { item ->
            item.position = ++position
            list.add(item)
            item.pkgList?.forEach { sub ->
                sub.isPkgDetal = 1
                list.add(sub)
            }
        }
        return list
    }
}
