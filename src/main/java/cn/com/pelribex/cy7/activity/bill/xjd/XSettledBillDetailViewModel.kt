/*
 * Loads one settled bill's detail lines and payment methods into LiveData, and asks the server to
 * print a fast bill and to confirm the device print for that same bill. loadDetail stores the bsId
 * that both print calls send later, so it has to run before them; until it does, they send 0.
 * Results reach observers through detailItems, payWays, fastBillResult and the base class's
 * messageLiveData, and each call shows progress through loadingState.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.view.View

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QuerySettledBillDetailRequest
import cn.com.pelribex.cy7.http.bean.request.QueryXSettledBillDetailResponse
import cn.com.pelribex.cy7.http.bean.request.SettledFastBillRequest
import cn.com.pelribex.cy7.http.bean.response.SettledDetailItem
import cn.com.pelribex.cy7.http.bean.response.SettledPayWay
import cn.com.pelribex.cy7.http.bean.response.print.FastBillResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.createBaseRequestParam

class XSettledBillDetailViewModel(application: Application) : BaseViewModel(application) {

    val detailItems= MutableLiveData<List<SettledDetailItem>>()

    val payWays= MutableLiveData<List<SettledPayWay>>()

    private var bsId:Long = 0

    val fastBillResult = MutableLiveData<FastBillResponse>()
    fun loadDetail(bsId:Long){
        this.bsId = bsId

        var param = BaseRequestParam<QuerySettledBillDetailRequest>()
        var request= QuerySettledBillDetailRequest()
        request.setBsId(bsId)
        param.setParams(request)

        ApiClient.getInstance().getPosApi().querySettledDetailsByXjd(param)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<QueryXSettledBillDetailResponse>(disposables, loadingState) {
                    override fun onNext(response: QueryXSettledBillDetailResponse) {
                        super.onNext(response)

                        // These use value, which must be set on the main thread; the print
                        // callbacks below use postValue, which works from any thread.
                        detailItems.value=response.itemList
                        payWays.value= response.paywayList
                    }
                })
    }

    /**
     * 打小票
     */
    fun printFastBill(view: View) {
        // Wraps the stored bsId in a base request param and sends it to printSettledFastBill; the
        // response is published through fastBillResult.
        var observable = createBaseRequestParam { SettledFastBillRequest(bsId) }
                .flatMap { apiService.printSettledFastBill(it) }

        observable.applyDataSchedulers()
                .subscribe(object : ToastLoadingObserver<FastBillResponse>(disposables, loadingState) {
                    override fun onNext(t: FastBillResponse) {
                        super.onNext(t)
                        fastBillResult.postValue(t)
                    }
                })
    }

    /**
     * 小票打印成功
     */
    fun printDevicePrint() {
        // Tells the server that the device printed the ticket for the same bsId; the returned
        // string is posted to messageLiveData.
        var observable = createBaseRequestParam { SettledFastBillRequest(bsId) }
                .flatMap { apiService.devicePrintSucceed(it) }

        observable.applyNullSchedulers()
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        messageLiveData.postValue(t)
                    }
                })
    }

    fun isNewVersion(): Boolean {
        return AppPrefs.getServerVersion() == "1.2.0.1" || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.3") >= 0
    }
}
