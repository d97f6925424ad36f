/*
 * Fetches the list of temporary cooking methods from the server and publishes it as MakeMethod
 * objects through the methods LiveData. The request runs once, from the initializer. The response
 * is passed through ResponseChecker, mapped to MakeMethod, moved onto the schedulers from
 * RxTransformers, and finally delivered to a ToastLoadingObserver tied to the view model's
 * disposables and loading state.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodRequest
import cn.com.pelribex.cy7.http.bean.UpdateTempMethodResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.http.transform.RxTransformers
import io.reactivex.Observable
import io.reactivex.functions.Function

class TempViewModel(application: Application) : BaseViewModel(application) {

    private val methodName = ObservableField<String>()

    private val methodCode = ObservableField<String>()

    //请求做法集合
    val methods = MutableLiveData<List<MakeMethod>>()

    /**
     * The fetch starts as soon as the view model is constructed: page 1, with no name or price, so
     * those request fields stay null.
     */
    init {
        updateTempMethod(1)
    }

    private fun updateTempMethod(pageNo: Int, name : String?=null, price : Double? = null) {

        val param = BaseRequestParam<UpdateTempMethodRequest>()
        param.params = UpdateTempMethodRequest(pageNo, name, price)
        // Order matters: unwrap the BaseResponse first, then convert its payload, then switch
        // schedulers before subscribing.
        apiService.updateTempMethod(param)
                .flatMap(ResponseUnwrapper)
                .map(MethodMapper)
                .compose(RxTransformers().getSchedulerTransformer<List<MakeMethod>>())
                .subscribe(object : ToastLoadingObserver<List<MakeMethod>>(disposables, loadingState) {
                    override fun onNext(t: List<MakeMethod>) {
                        // The base observer's handling runs before the list is published to
                        // observers of methods.
                        super.onNext(t)
                        methods.postValue(t)
                    }
                })
    }


    /**
     * Whatever Observable the checker returns replaces the wrapped response in the stream, so an
     * error it emits goes to the observer instead of reaching MethodMapper.
     */
    private object ResponseUnwrapper : Function<BaseResponse<UpdateTempMethodResponse>, Observable<UpdateTempMethodResponse>> {
        @Throws(Exception::class)
        override fun apply(res: BaseResponse<UpdateTempMethodResponse>): Observable<UpdateTempMethodResponse> {
            return ResponseChecker.checkDataResponse(res)
        }
    }

    private object MethodMapper : Function<UpdateTempMethodResponse, List<MakeMethod>> {
        @Throws(Exception::class)
        override fun apply(res: UpdateTempMethodResponse): List<MakeMethod> {


            // A null or empty methodList yields an empty list rather than an error.
            var methodList  : MutableList<MakeMethod> = mutableListOf()
            res?.methodList?.forEach {
                // Each entry keeps its id, name and fee, starts at quantity 1.0, and has its code
                // and pinyin blanked.
                MakeMethod(it.id, it.name, it.fee).apply {
                    qty =1.0
                    // Only a raw value of exactly 1 counts as true; 0, 2 or any other number gives
                    // false.
                    isRelaCount = it.isRelaCount() ==1
                    code =""
                    pinyin =""
                    methodList.add(this)
                }

            }

            return methodList
        }
    }

}
