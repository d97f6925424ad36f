/*
 * Loads the item list of a fixed discount plan and turns the rows back into request items.
 * loadDiscountPlan sends the bill id, the optional point id, the plan id and a 0/1 selection flag.
 * It posts the whole response to discountPlan through a ToastLoadingObserver tied to the shared
 * disposables and loadingState. toDisCountItems maps the rows for the follow-up request, and
 * checkAll holds a select-all state that starts as true.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.fixed

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.DiscountItemResponse
import cn.com.pelribex.cy7.http.bean.QueryDisctypeDiscountPlanRequest
import cn.com.pelribex.cy7.http.bean.QueryDisctypeDiscountPlanResponse
import cn.com.pelribex.cy7.http.bean.request.DisCountItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.toRequestParam

class FixedDiscountViewModel(application: Application) : BaseViewModelKt(application) {
    val discountPlan = MutableLiveData<QueryDisctypeDiscountPlanResponse>()

    var checkAll = true
    fun loadDiscountPlan(bsId: Long, pointId: Long?, item: DiscplanItem) {
        // Unlike the coupon-scheme request, an unselected plan sends 0 here, not null.
        val select = if (item.isSelect) 1 else 0

        ordererReceiveApi.queryDisctypeDiscountPlan(
            toRequestParam {
                QueryDisctypeDiscountPlanRequest(
                    bsId,
                    pointId,
                    item.id,
                    select
                )
            }
        )
            .applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<QueryDisctypeDiscountPlanResponse>(disposables, loadingState) {
                override fun onNext(t: QueryDisctypeDiscountPlanResponse) {
                    super.onNext(t)
                    // The full response is posted rather than a single field, so observers get
                    // every part of it.
                    discountPlan.postValue(t)
                }
            })
    }

    fun toDisCountItems(items: MutableList<DiscountItemResponse>): List<DisCountItem> {
        // Every row is mapped, checked or not, because checkFlg travels with each item; e.g. two
        // rows with one unchecked give two items, one carrying false.
        return items.map { DisCountItem(it.id, it.sale_price, it.checkFlg, it.last_qty) }
    }

}
