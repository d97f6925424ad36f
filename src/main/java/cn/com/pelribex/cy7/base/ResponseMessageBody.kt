/*
 * Passes a response message string on to the resultHandler of the LaunchCoroutine that owns its
 * ResponseHandler.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

internal class ResponseMessageBody(private val handler: ResponseHandler) {
    suspend fun invokeSuspend(scope: CoroutineScope, value: String) {
        handler.outer.resultHandler(value)
    }
}
