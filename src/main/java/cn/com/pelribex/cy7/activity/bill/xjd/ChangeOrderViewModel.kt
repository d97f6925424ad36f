/*
 * Holds the original order code and the target plate number, and sends the change request.
 * `submit` checks the plate: a null plate produces a tip instead of a request. Otherwise it wraps
 * `bsid`, the order code and the plate in `BaseRequestParam` and posts it with `updateOrderCode`.
 * On success it hides loading, shows a toast and signals `successLiveData`.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.ChangeOrderCodeRequest
import cn.com.pelribex.cy7.http.transform.RxTransformers

/**
 * bsid
 * 订单号
 */
class ChangeOrderViewModel(application: Application, orderCode: String, bsid: Long) : BaseViewModel(application) {

    /**
     * 原来的订单号
     */
    val orderCodeField = ObservableField<String>()

    /**
     * 修改后的牌号
     */
    val plateNumberField = ObservableField<String>()


    /**
     * `successLiveData` is observed by the dialog to close itself. `tipLiveData` is the validation
     * message that triggers the shake.
     */
    val successLiveData = MutableLiveData<Boolean>()
    val tipLiveData = MutableLiveData<String>()

    private val bsid: Long

    init {
        this.orderCodeField.set(orderCode)
        this.bsid = bsid
    }

    fun submit() {
        // The dialog's listener leaves the plate null for empty or out-of-range input, so this
        // branch covers both cases.
        if (plateNumberField.get() == null) {
            tipLiveData.value = "请输入目标牌号"
        } else {
            val request = ChangeOrderCodeRequest(bsid,
                orderCodeField.get().toString(), plateNumberField.get().toString())
            val requestParam = BaseRequestParam<ChangeOrderCodeRequest>()
            requestParam.params = request
            ApiClient
                .getInstance()
                .posApi
                .updateOrderCode(requestParam)
                .compose(RxTransformers().stringTransformer)
                .subscribe(object : ToastLoadingObserver<String>(disposables, showLoading) {

                    override fun onNext(str: String) {
                        // Loading is switched off here by hand, while the observer was handed the
                        // same `showLoading` for the start and error paths.
                        showLoading.setValue(false)
                        showTip.value = "修改牌号成功"
                        successLiveData.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        // The base error handling runs first, and then the exception's message
                        // becomes the shown tip.
                        super.onError(e)
                        e.printStackTrace()
                        showTip.value = e.message
                    }
                })
        }
    }
}
