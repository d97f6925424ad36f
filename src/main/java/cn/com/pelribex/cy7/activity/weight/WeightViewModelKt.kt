/*
 * Holds the weighable items for one point and bsId. It fetches them from the server when the
 * caller passes none, and sends the checked items back as a confirmation. loadItems stores the two
 * ids that both the query and the confirmation read, so it must run first. confirmWeighing and
 * toggleSelectAll read weightItems.value, which only loadItems or the query set. Results reach the
 * UI through weightItems, submitResult and the base messageLiveData and loadingState.
 */
package cn.com.pelribex.cy7.activity.weight

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.view.View

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.ConfirmWeightRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.QueryWeightRequest
import cn.com.pelribex.cy7.http.bean.response.QueryWeightResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.toRequestParamObservable

import io.reactivex.Observable

class WeightViewModelKt(application: Application) : BaseViewModel(application) {
    /** 称重选择列表 */
    @JvmField
    var weightItems = MutableLiveData<List<WeightSelection>>()

    /** 当前bsId */
    private var bsId: Long = 0L
    private var pointId: Long = 0

    /** 提交结果 */
    @JvmField
    var submitResult = MutableLiveData<String>()

    @JvmField
    var info = MutableLiveData<String>()

    /**
     * A null or empty list triggers a server query. Otherwise the given list is posted unchanged,
     * and postValue delivers it to observers later on the main thread.
     */
    fun loadItems(pointId: Long, bsId: Long, list: List<WeightSelection>?) {
        this.pointId = pointId
        this.bsId = bsId
        if (list.isNullOrEmpty()) {
            queryWeightItems()
        } else {
            weightItems.postValue(list)
        }
    }

    /**
     * Builds the request from the stored ids, lets ResponseChecker unwrap the data and maps it to
     * selections. On success the new list replaces weightItems, and disposables and loadingState
     * are handed to ToastLoadingObserver.
     */
    fun queryWeightItems() {
        val observable =
            toRequestParamObservable<QueryWeightRequest> {
                QueryWeightRequest(
                    pointId,
                    bsId
                )
            }.flatMap {
                apiService.queryWeighItems(it)
            }.flatMap {
                ResponseChecker.checkDataResponse(it)
            }.map { convertItems(it) }
        observable.applySchedulers()
            .subscribe(object : ToastLoadingObserver<List<WeightSelection>>(disposables, loadingState) {
                override fun onNext(t: List<WeightSelection>) {
                    super.onNext(t)
                    weightItems.value = t
                }
            })
    }

    /**
     * Each server item gets a fresh selection whose quantity starts from lastQty and whose
     * auxiliary quantity and unit come from the item. A null items list yields an empty result.
     */
    private fun convertItems(response: QueryWeightResponse): List<WeightSelection> {
        val list = ArrayList<WeightSelection>()
        response.items?.forEach {
            val item = WeightSelection()
            item.weightItem = (it)
            item.price = it.lastQty
            item.auxQuantity = it.auxiliaryUnitQty
            item.setAuxUnitId(it.auxiliaryUnitId)
            list.add(item)
        }
        return list
    }

    /**
     * Errors from confirmRequest also arrive in onError. A WeightValidationException shows its own
     * message, and any other error gets a failure prefix.
     */
    fun confirmWeighing(view: View?) {
        val observable: Observable<BaseResponse<String>> =
            confirmRequest.flatMap { apiService.confirmWeightItems(it) as Observable<BaseResponse<String>> }
        observable.applyNullSchedulers().subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
            override fun onNext(t: String) {
                super.onNext(t)
                submitResult.value = "提交成功"
            }

            override fun onError(e: Throwable) {
                e.printStackTrace();
                loadingState.value = (false);
                if (e is WeightValidationException) {
                    messageLiveData.setValue(e.message);
                } else {
                    messageLiveData.setValue("提交失败：" + e.message);
                }
            }
        })
    }

    /**
     * Each subscription rebuilds the request from the current weightItems and adds only checked
     * items, sending price as qty. Auxiliary unit fields are added only when the server version
     * compares at or above 1.2.4 and the item's auxiliary unit id is nonzero. With nothing
     * checked, the stream errors instead of emitting.
     */
    private val confirmRequest: Observable<BaseRequestParam<ConfirmWeightRequest>>
        get() = Observable.create { emitter ->
            val params = ConfirmWeightRequest()
            val baseParam = BaseRequestParam<ConfirmWeightRequest>()
            baseParam.setParams(params)
            params.bsId = (bsId)
            params.pointId = (pointId)
            params.items = (ArrayList())
            weightItems.value!!.forEach { item ->
                if (item.isChecked) {
                    val req = ConfirmWeightRequest.ConfirmWeightItem()
                    req.itemId = (item.weightItem.itemId)
                    req.qty = (item.price)
                    req.scId = item.weightItem.id
                    if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
                        if (item.weightItem.auxiliaryUnitId != 0L) {
                            req.auxiliaryUnitId = (item.weightItem.auxiliaryUnitId)
                            req.auxiliaryUnitName = (item.weightItem.auxiliaryUnitName)
                            req.auxiliaryUnitQty = (item.auxQuantity)
                        }
                    }
                    params.items.add(req);
                }
            }
            if (params.items.size == 0) {
                emitter.onError(WeightValidationException("没有选择称重品项"));
            } else {
                emitter.onNext(baseParam);
            }
        }

    /**
     * The view's selected flag serves as the select-all state: if it is selected, every item is
     * cleared, and if not, every item is checked. An empty list only flips the flag.
     */
    fun toggleSelectAll(view: View) {
        val src: List<WeightSelection>? = weightItems.value
        if (src == null) {
            messageLiveData.postValue("无称重品项");
            return
        }

        if (view.isSelected) {
            view.isSelected = (false)
            for (item in src) {
                item.isChecked = (false)
            }
        } else {
            view.isSelected = (true)
            if (src.size == 0) {
                return
            }
            for (item in src) {
                item.isChecked = (true)
            }
        }
        // The items were changed in place, so reassigning the same list is what notifies
        // observers.
        weightItems.value = (src)
    }

    class WeightValidationException(message: String) : Exception(message) {

    }
}
