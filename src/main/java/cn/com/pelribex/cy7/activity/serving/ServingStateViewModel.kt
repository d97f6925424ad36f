/*
 * Tracks the serving state of one point. On resume it requests the serving situation for pointId,
 * stores kitchenMode and publishes the sc list. isServingComplete judges each Sc against that
 * stored mode, so its answer depends on a load having finished first. Both actions send a
 * ServingRequest through the same service call and post the reply text to messageLiveData.
 */
package cn.com.pelribex.cy7.activity.serving

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.Sc
import cn.com.pelribex.cy7.http.bean.ServingSituationRequest
import cn.com.pelribex.cy7.http.bean.ServingSituationResponse
import cn.com.pelribex.cy7.http.bean.request.ServingItemRequest
import cn.com.pelribex.cy7.http.bean.request.ServingRequest
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.toRequestParamObservable
import java.math.BigDecimal

@Suppress("UNCHECKED_CAST")
class ServingStateViewModel(application: Application, val pointId: Long) : BaseViewModelKt(application) {

    /**
     * Stays 0 until the first load returns, so isServingComplete uses its else branch before then.
     */
    var kitchenMode: Int = 0
    val scList = MutableLiveData<List<Sc>>()


    /**
     * Runs on each ON_RESUME once this model is registered as a lifecycle observer. The request
     * body is built lazily inside the observable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadServeState() {
        {
            ServingSituationRequest(pointId)
        }
            .toRequestParamObservable()
            .flatMap {
                service.servingSituation(it)
            }
            .applyDataSchedulers()
            .subscribe(object :
                ToastLoadingObserver<ServingSituationResponse>(disposables, loadingState) {
                override fun onNext(t: ServingSituationResponse) {
                    super.onNext(t)
                    // kitchenMode is set here, before the posted list reaches observers, so any
                    // reaction to the list sees the matching mode.
                    kitchenMode = t.kitchenMode
                    scList.postValue(t.scList)
                }
            })
    }

    /**
     * Complete means the quantity in progress plus one other quantity, chosen by mode, equals
     * lastQty exactly. For example, mode 1 with servingPty 1.5, serveFinishQty 0.5 and lastQty 2
     * gives 2 against 2, which is true. The values are built from toString and compared with
     * compareTo, so 2.0 and 2 count as equal.
     */
    fun isServingComplete(sc: Sc): Boolean {
        return when (kitchenMode) {
            2, 1 -> {
                (BigDecimal(sc.servingPty.toString()) + BigDecimal(sc.serveFinishQty.toString())).compareTo(BigDecimal(
                    sc.lastQty.toString()
                )) == 0
            }
            3 -> {
                (BigDecimal(sc.servingPty.toString()) + BigDecimal(sc.prepareFinishQty.toString())).compareTo(BigDecimal(
                    sc.lastQty.toString()
                )) == 0
            }
            else -> {
                // In any other mode the quantities are checked only when showWait is set, and
                // callUpQty is the one added. Otherwise the item counts as complete.
                if (sc.showWait) {
                    (BigDecimal(sc.servingPty.toString()) + BigDecimal(sc.callUpQty.toString())).compareTo(BigDecimal(
                        sc.lastQty.toString()
                    )) == 0
                } else {
                    true
                }
            }
        }
    }

    fun submitServings(items: List<ServingItemRequest>) {
        {
            // Sends all the given items in one request, with 2 as the second argument.
            ServingRequest(pointId, 2)
                .also {
                    it.servings = items
                }
        }.toRequestParamObservable()
            .flatMap { service.serving(it) }
            .applyNullSchedulers()
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    messageLiveData.postValue(t)
                }
            })
    }

    fun revokeServing(item: Sc) {
        {
            // Wraps the single Sc as one item that carries its full lastQty with times set to -1.
            // It is sent with 3 as the second argument.
            ServingRequest(pointId, 3)
                .also {
                    it.servings =
                        listOf(
                            ServingItemRequest(
                                item.scId,
                                item.itemId,
                                item.itemSizeId,
                                item.lastQty
                            ).also { req -> req.setTimes(-1) })
                }
        }.toRequestParamObservable()
            .flatMap { service.serving(it) }
            .applyNullSchedulers()
            .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    messageLiveData.postValue(t)
                }
            })
    }

    /**
     * Server version 1.3.9 or later, compared part by part as numbers.
     */
    fun isVersionSupported() = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0
}
