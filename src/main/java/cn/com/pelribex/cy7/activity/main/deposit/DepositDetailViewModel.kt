/*
 * Sends deposit-slip requests to the server and reports the outcomes through LiveData. Each method
 * wraps its arguments in a request object inside a BaseRequestParam, applies the string
 * transformer and subscribes with an observer built on the shared disposables and loadingState.
 * Linking and unlinking a guest seat both post true to bindSuccess, so that value alone does not
 * tell which one succeeded, while printing only posts a message.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.LogLoadingObserver
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.http.bean.request.DepositWithPointRequest
import cn.com.pelribex.cy7.http.bean.request.PrintBuffetDepositRequest
import cn.com.pelribex.cy7.http.transform.RxTransformers

class DepositDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only ever set to true here, after a successful link or unlink, and posted so it can be set
     * from any thread.
     */
    private val bindSuccess = MutableLiveData<Boolean>()

    fun getBindSuccess(): MutableLiveData<Boolean> = bindSuccess

    /**
     * Links the deposit slip identified by id and code to the seat pointId, then sets the success
     * message and posts true to bindSuccess.
     */
    fun bindGuest(id: Long?, code: String?, pointId: Long) {
        val request = DepositWithPointRequest().apply {
            setId(id)
            setCode(code)
            setPointId(pointId)
        }
        val requestParam = BaseRequestParam<DepositWithPointRequest>().apply {
            params = request
        }
        // On an error the ToastLoadingObserver handles it, and onNext never runs, so bindSuccess
        // stays unchanged.
        ApiClient.getInstance().posApi.depositWithPoint(requestParam)
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {

                    override fun onNext(t: String) {
                        super.onNext(t)
                        messageLiveData.value = "关联客位成功"
                        bindSuccess.postValue(true)
                    }
                })
    }

    /**
     * Builds the same request as bindGuest but sends it to revokePoint, and reports success
     * through the same bindSuccess flag.
     */
    fun cancelBindGuest(id: Long?, code: String?, pointId: Long) {
        val request = DepositWithPointRequest().apply {
            setId(id)
            setCode(code)
            setPointId(pointId)
        }
        val requestParam = BaseRequestParam<DepositWithPointRequest>().apply {
            params = request
        }
        ApiClient.getInstance().posApi.revokePoint(requestParam)
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {

                    override fun onNext(t: String) {
                        super.onNext(t)
                        messageLiveData.value = "押金单撤销关联客位成功"
                        bindSuccess.postValue(true)
                    }
                })
    }

    /**
     * A null item sends a null id, and detailType is passed through as given, including null.
     */
    fun printBuffetDeposit(item: DepositDetailItem?, detailType: Int?) {
        val request = PrintBuffetDepositRequest().apply {
            setId(item?.id)
            setDetailType(detailType)
        }
        val requestParam = BaseRequestParam<PrintBuffetDepositRequest>().apply {
            params = request
        }
        // Goes through the inherited apiService with a LogLoadingObserver, and onNext posts only
        // the message without calling super.
        apiService.printBuffetDeposit(requestParam)
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : LogLoadingObserver<String>(disposables, loadingState) {

                    override fun onNext(str: String) {
                        messageLiveData.postValue("前台打印成功")
                    }
                })
    }
}
