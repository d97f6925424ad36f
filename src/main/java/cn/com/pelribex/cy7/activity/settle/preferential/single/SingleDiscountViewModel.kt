/*
 * Loads the per-item discount list for a bill and turns the entered ratios into discount request
 * items. loadBsItems queries by bill id and optional point id and posts the list to bsItemsData.
 * buildDiscountItems reads the current value of bsItemsData, so it returns null until a load has
 * been posted. It also returns null after showing a tip when any ratio is above 1.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.single

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest
import cn.com.pelribex.cy7.http.bean.request.DisCountItem
import cn.com.pelribex.cy7.http.bean.response.BsItem
import cn.com.pelribex.cy7.http.bean.response.SingleDiscResponse
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.toRequestParam

class SingleDiscountViewModel(application: Application) : BaseViewModelKt(application) {
    val bsItemsData = MutableLiveData<List<BsItem>>()

    fun loadBsItems(bsId: Long, pointId: Long?) {


        ordererReceiveApi.querySingleDiscList(
            toRequestParam {
                BsidAndPointRequest(
                    bsId,
                    (pointId)
                )
            }
        )
            .applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<SingleDiscResponse>(disposables, loadingState) {
                override fun onNext(t: SingleDiscResponse) {
                    super.onNext(t)
                    // Items whose is_can_discount is false are dropped, so they are neither shown
                    // nor sent.
                    bsItemsData.postValue(t.bsItems.filter { it.is_can_discount })
                }
            })
    }

    fun buildDiscountItems(): List<DisCountItem>? {
        // value is null before the first post arrives, and the elvis branch then returns null.
        bsItemsData.value?.let { bsItems ->
            if (bsItems.any { it.disc_scale > 1 }) {
                // A single item above 1 rejects the whole list, not just that item.
                showCode(R.string.singDiscountTip)
                return null
            }




            // Ratios are scaled to a percentage, e.g. a disc_scale of 0.85 becomes about 85.
            return bsItems.map { DisCountItem(it.id, it.disc_scale * 100) }
        } ?: return null
    }

}
