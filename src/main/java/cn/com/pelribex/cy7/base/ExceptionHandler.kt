/*
 * A coroutine exception handler that passes every uncaught exception to showError on parameter.
 * The context key comes from the caller.
 */
package cn.com.pelribex.cy7.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineContext.Key<*>, private val parameter: Any) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * parameter is cast to BaseViewModelKt on each call, so any other type throws
     * ClassCastException here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (parameter as BaseViewModelKt).showError(exception)
    }
}
