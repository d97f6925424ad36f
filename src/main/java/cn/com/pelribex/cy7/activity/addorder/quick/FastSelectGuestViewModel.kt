package cn.com.pelribex.cy7.activity.addorder.quick

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.FastArea
import cn.com.pelribex.cy7.http.bean.request.FastPoint
import cn.com.pelribex.cy7.http.bean.request.FastPointResponse
import cn.com.pelribex.cy7.http.bean.request.FindPointWithoutStateRequest
import cn.com.pelribex.cy7.utils.applyDataSchedulers

/**
 * Point picker of the quick mode (FastSelectGuestFragmentKt): areas and points come from the
 * server without their states (findPointWithoutState), filtered by area and search keyword.
 * fromPointId is the point the pick starts from.
 */
class FastSelectGuestViewModel(application: MyApplication, val fromPointId: Long) : BaseViewModel(application) {
    val searchText = ObservableField<String>("")
    val hasKeyword = ObservableField<Boolean>(false)
    val event = MutableLiveData<String>()
    val noResult = MutableLiveData<Boolean>()
    val points = MutableLiveData<List<FastPoint>>()
    val areas = MutableLiveData<List<FastArea>>()
    var keyword: String = ""
    var areaId: Long? = null

    init {
        queryPoints()
    }

    fun queryPoints() {
        keyword = searchText.get() ?: ""
        val param = BaseRequestParam<FindPointWithoutStateRequest>()
        param.params = FindPointWithoutStateRequest(areaId, keyword)
        apiService.findPointWithoutState(param)
            .applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<FastPointResponse>(disposables, loadingState) {
                override fun onNext(response: FastPointResponse) {
                    super.onNext(response)
                    // the area list comes with the first (unfiltered) query only
                    if (areas.value == null) areas.value = response.areas
                    points.value = response.pointListJson
                }
            })
    }

    // clear button: empties the search and lists the area again
    fun handleFirstAction(view: View?) {
        searchText.set("")
        queryPoints()
    }

    // confirm button
    fun handleSecondAction(view: View?) {
        event.value = "confirm"
    }
}
