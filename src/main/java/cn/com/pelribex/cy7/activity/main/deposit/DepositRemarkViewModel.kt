/*
 * Holds the remark being edited and the target deposit id, and sends both to the POS API's
 * update-deposit call when updateRemark runs. setDepositId must be called first, or the id goes
 * out as null. On a reply it shows a confirmation message and posts true to saveSuccess, which the
 * screen observes in order to close.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.UpdateDepositRequest
import cn.com.pelribex.cy7.http.bean.request.UpdateDepositResponse
import cn.com.pelribex.cy7.http.transform.RxTransformers

/**
 * 编辑押金备注 ViewModel
 * 
 * 通过接口更新押金备注
 */
class DepositRemarkViewModel(application: Application) : BaseViewModel(application) {

    // 备注内容
    val remark = ObservableField("")
    private var depositId: Long? = null
    // 保存成功
    val saveSuccess = MutableLiveData<Boolean>()

    init {
        remark.set("")
    }

    fun setDepositId(id: Long) {
        depositId = id
    }

    /**
     * 修改备注
     */
    fun updateRemark() {
        val requestDto = UpdateDepositRequest()
        requestDto.setId(depositId)
        requestDto.setRemark(remark.get())

        val requestParams = BaseRequestParam<UpdateDepositRequest>()
        requestParams.setParams(requestDto)

        // Only onNext is overridden here, so saveSuccess is set only when a response arrives.
        ApiClient.getInstance().getPosApi()
                .updateDeposit(requestParams)
                .compose(RxTransformers().getDataTransformer())
                .subscribe(object : ToastLoadingObserver<UpdateDepositResponse>(disposables, loadingState) {
                    override fun onNext(response: UpdateDepositResponse) {
                        super.onNext(response)
                        messageLiveData.value = "修改备注成功"
                        saveSuccess.postValue(true)
                    }
                })
    }
}
