/*
 * Sends the order code update request and reports the outcome through two LiveData fields that
 * UpdateOrderCodeDialog observes. launchOnlyNullResult receives the request block, a success
 * handler and a failure handler.
 */
package cn.com.pelribex.cy7.activity.addorder.modifyordercode

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.UpdateOrderCodeRequest
import cn.com.pelribex.cy7.utils.toRequestParam

/**
 * ViewModel for [UpdateOrderCodeDialog].
 */
class UpdateOrderCodeViewModel(application: Application) : BaseViewModelKt(application) {

    /** Close Dialog signal, set true to close */
    val closeSignal = MutableLiveData<Boolean>()
    /** Error message */
    val errorMessage = MutableLiveData<String>()

    fun updateOrderCode(id: Long) {
        launchOnlyNullResult({
            val params = toRequestParam { UpdateOrderCodeRequest(id) }
            ordererReceiveApi.updateOrderCodeFloor(params)
        }, {
            // The dialog dismisses itself and triggers the bill refresh when it sees true.
            closeSignal.value = true
            tipLiveData.value = it
        }, {
            // The raw message goes to the dialog's text, while showMessage gets the mapped,
            // user-facing text.
            errorMessage.value = it.message
            showMessage(ErrorMessageMapper.handleException(it))
        })
    }
}
