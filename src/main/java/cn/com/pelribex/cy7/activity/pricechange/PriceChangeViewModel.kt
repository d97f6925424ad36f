/*
 * Holds the state of a price-change screen for one bsId and pointId: it loads the item list when
 * created, keeps it, and later submits only the rows whose price was edited. Loading runs query,
 * response check, conversion to view items and a scheduler switch, then stores the list in items
 * and posts it to itemsLiveData. Submitting reads that same stored list and compares each row's
 * editLastPrice with lastPrice, so edits must land on those objects and a load must have succeeded
 * first.
 */
package cn.com.pelribex.cy7.activity.pricechange

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.ChangeItem
import cn.com.pelribex.cy7.http.bean.request.ChangePriceRequest
import cn.com.pelribex.cy7.http.bean.request.ChangePriceViewItem
import cn.com.pelribex.cy7.http.bean.request.QueryChangePriceRequest
import cn.com.pelribex.cy7.http.bean.request.QueryChangePriceResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import io.reactivex.Observable

class PriceChangeViewModel(application: Application,
                           val bsId: Long,
                           val pointId: Long
) : BaseViewModel(application) {
    val itemsLiveData = MutableLiveData<List<ChangePriceViewItem>>()

    /**
     * Null until the first load succeeds; buildChangeRequest reads it when submitting.
     */
    var items: List<ChangePriceViewItem>? = null

    init {
        loadItems()
    }

    fun loadItems() {
        val request = BaseRequestParam<QueryChangePriceRequest>().apply {
            params = QueryChangePriceRequest(bsId = bsId)
        }
        // If the check or the conversion fails, the chain ends with an error, onNext is not
        // called, and items and itemsLiveData keep their earlier values.
        apiService.queryChangePrice(request)
                .flatMap(ResponseUnwrapper)
                .flatMap { response ->
                    buildItemsObservable(response)
                }
                .compose(RxTransformers().getSchedulerTransformer())
                .subscribe(object : ToastLoadingObserver<List<ChangePriceViewItem>>(disposables, loadingState) {
                    override fun onNext(t: List<ChangePriceViewItem>) {
                        super.onNext(t)
                        // Kept beside the LiveData so that submitPriceChange can read the list
                        // directly.
                        this@PriceChangeViewModel.items = t
                        itemsLiveData.postValue(t)
                    }
                })
    }

    private fun buildItemsObservable(
            response: QueryChangePriceResponse): Observable<List<ChangePriceViewItem>> {
        return Observable.create(ItemListEmitter(response))
    }


    fun submitPriceChange(authCode: String) {
        // Set before the request is built, so the loading state also covers the local check below.
        loadingState.value = true
        buildChangeRequest(authCode)
                .flatMap { apiService.changePrice(it) }
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(result: String) {
                        super.onNext(result)
                        textLiveData.postValue(result)
                    }
                })
    }

    /**
     * The request is built inside Observable.create, so each exception thrown here reaches the
     * subscriber as an error instead of escaping submitPriceChange.
     */
    private fun buildChangeRequest(authCode: String): Observable<BaseRequestParam<ChangePriceRequest>>
            = Observable.create<BaseRequestParam<ChangePriceRequest>> { emitter ->
        if (items == null || items!!.isEmpty()) {
            throw Exception("无变价品项")
        }
        val changeItems = ArrayList<ChangeItem>()
        // only items whose price was edited are sent
        items!!.forEach { item ->
            val i = item.item!!
            // Example: a row loaded at 12.0 and edited to 10.0 is sent with price 12.0 and
            // changePrice 10.0, while a row left at 12.0 is skipped.
            if (i.lastPrice != item.editLastPrice) {
                changeItems.add(ChangeItem(scId = i.scId, itemId = i.itemId,
                        itemSizeId = i.itemSizeId, itemSmallClassId = i.smallClassId,
                        price = i.lastPrice, changePrice = item.editLastPrice))
            }
        }
        // If every row still has its loaded price, nothing is sent and the same error is raised.
        if (changeItems.size == 0) {
            throw Exception("无变价品项")
        }
        val changeRequest = ChangePriceRequest(bsId = bsId, pointId = pointId, authCode = authCode,
                itemList = changeItems)
        val param = BaseRequestParam<ChangePriceRequest>().apply {
            params = changeRequest
        }
        emitter.onNext(param)
        emitter.onComplete()
    }

}
