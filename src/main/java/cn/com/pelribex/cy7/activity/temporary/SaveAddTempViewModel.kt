/*
 * Sends the seat state query for SavaAddTempDialog and passes the returned state code back through
 * pointStateLiveData, which the dialog observes.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.JustQueryPointStateRequest
import cn.com.pelribex.cy7.http.bean.JustQueryPointStateResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.utils.applyDataSchedulers

class SaveAddTempViewModel(application: Application) : BaseViewModel(application) {
    //查询到的点位状态
    val pointStateLiveData = MutableLiveData<Int>()


    /**
     * 查询当前选择的这个桌位状态
     *
     */
    fun queryPointState(pointId: Long) {
        val request = JustQueryPointStateRequest(pointId)
        val requestParam = BaseRequestParam<JustQueryPointStateRequest>()
        requestParam.params = request
        // The observer receives the base class's disposables and showLoading.
        ApiClient.getInstance().posApi.justQueryPointState(requestParam)
            .applyDataSchedulers()
            .subscribe(
                object : ToastLoadingObserver<JustQueryPointStateResponse>(disposables, showLoading) {
                    override fun onNext(response: JustQueryPointStateResponse) {
                        showLoading.value = false
                        // postValue may be called off the main thread. Every response notifies the
                        // observer, so pressing add twice on one seat triggers two reactions.
                        pointStateLiveData.postValue(response.pointState)
                    }
                }
            )
    }

}
