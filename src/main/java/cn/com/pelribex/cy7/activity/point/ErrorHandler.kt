/*
 * Handles uncaught coroutine exceptions for the point view model: it clears the loading flag, then
 * routes the error message according to the exception type.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.error.ApiException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: OpenPointViewModelKt) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.showLoading.value = false
        // A PointException without a message gets a fixed fallback toast; ApiException text goes
        // to messageLiveData instead of a toast.
        when(exception) {
            is OpenPointViewModelKt.PointException -> exception.message?.let { viewModel.showToast(it) } ?: viewModel.showToast("失败")
            is ApiException -> viewModel.messageLiveData.value = exception.message
            else -> viewModel.showToast("预订单下单失败："+exception.message)
        }
    }
}
