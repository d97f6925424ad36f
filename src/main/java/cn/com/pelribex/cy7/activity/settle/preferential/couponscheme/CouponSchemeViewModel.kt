/*
 * Fetches the discount detail for one coupon scheme entry and publishes it through couponDisc.
 * loadCouponScheme packs the bill id, the optional point id, the entry's id and its selection flag
 * into a request. It runs that request on the data schedulers with a ToastLoadingObserver tied to
 * the shared disposables and loadingState, and posts only the response's discountPlan.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.couponscheme

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.CouponDiscBean
import cn.com.pelribex.cy7.http.bean.QueryCouponDiscInfoRequest
import cn.com.pelribex.cy7.http.bean.QueryCouponDiscInfoResponse
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.toRequestParam

class CouponSchemeViewModel(application: Application) : BaseViewModelKt(application) {
    val couponDisc = MutableLiveData<CouponDiscBean>()
    fun loadCouponScheme(bsId: Long, pointId: Long?, item: DiscplanItem) {
        // A selected entry sends 1, while an unselected one sends null rather than 0, unlike the
        // fixed-discount request, which sends 0.
        val select = if (item.isSelect) 1 else null

        ordererReceiveApi.queryCouponDiscInfo(
            toRequestParam {
                QueryCouponDiscInfoRequest(
                    bsId,
                    pointId,
                    item.id,
                    select
                )
            }
        )
            .applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<QueryCouponDiscInfoResponse>(disposables, loadingState) {
                override fun onNext(t: QueryCouponDiscInfoResponse) {
                    super.onNext(t)
                    // postValue can be called from any thread, so observers of couponDisc get the
                    // plan asynchronously; the rest of the response is dropped.
                    couponDisc.postValue(t.discountPlan)
                }
            })
    }

}
