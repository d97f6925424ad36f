/*
 * Loads the seat for a point id from the local database when it is built, and asks the server for
 * a point's state on demand. queryPointState wraps the id in a BaseRequestParam, sends it through
 * ApiClient with applyDataSchedulers, and posts the returned pointState to stateLiveData, which
 * the dialog observes.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.JustQueryPointStateRequest
import cn.com.pelribex.cy7.http.bean.JustQueryPointStateResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import io.reactivex.Observable

class AddTempViewModel(application: Application,pointId: Long) : BaseViewModel(application) {
    private val observableName = ObservableField<String>()
    val stateLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Looked up once, when the view model is constructed; it may be null, and the dialog then
     * shows the empty-selection tip.
     */
    val seat = database.seatDao().getRealSeatById(pointId)

    fun queryPointState(pointId: Long){
        val param = JustQueryPointStateRequest(pointId)
        val requestParam = BaseRequestParam<JustQueryPointStateRequest>()
        requestParam.params = param
        val observable: Observable<BaseResponse<JustQueryPointStateResponse>> = ApiClient.getInstance().posApi.justQueryPointState(requestParam);
        observable.applyDataSchedulers()
            .subscribe(object : ToastLoadingObserver<JustQueryPointStateResponse>(disposables, showLoading) {
                override fun onNext(response: JustQueryPointStateResponse) {
                    // The loading flag is cleared before the state is posted, so the dialog reacts
                    // with the indicator already hidden.
                    showLoading.value = false
                    stateLiveData.postValue(response.pointState)
                }

            })
    }
}
