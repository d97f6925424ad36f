/*
 * Holds the package templates for SelectPkgActivity in items and fills that list with one network
 * call in loadTempItems.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.response.TempBean
import cn.com.pelribex.cy7.http.bean.response.TempItemsResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.toRequestParam

class SelectPkgViewModel(application: Application) : BaseViewModelKt(application) {
    val items: MutableLiveData<List<TempBean>?>

    init {
        items = MutableLiveData<List<TempBean>?>()
    }

    fun loadTempItems() {
        val action: () -> Unit = {}
        // The response goes through the data transformer and a ToastLoadingObserver bound to the
        // base class's disposables and loadingState. onNext runs the base handling first, then
        // uses postValue, which can be called from any thread and delivers on the main thread.
        apiService.tempItems(toRequestParam(action))
            .compose(RxTransformers().getDataTransformer<TempItemsResponse>())
            .subscribe(object : ToastLoadingObserver<TempItemsResponse>(disposables, loadingState) {
                public override fun onNext(t: TempItemsResponse) {
                    super.onNext(t)
                    items.postValue(t.tempItems)
                }
            })
    }
}
