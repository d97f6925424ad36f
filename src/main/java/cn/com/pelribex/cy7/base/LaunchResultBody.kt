/*
 * Runs a fetch block and passes its data to the handler on success, any Exception to the error
 * block, then always runs the finally block.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun <T> CoroutineScope.launchResultBody(
        crossinline fetchBlock: suspend CoroutineScope.() -> Response<T>,
        crossinline handleResponseBlock: suspend CoroutineScope.(T?) -> Unit,
        crossinline errorBlock: suspend CoroutineScope.(Exception) -> Unit,
        crossinline finallyBlock: suspend CoroutineScope.() -> Unit) {
    try {
        val response = fetchBlock()
        // Other statuses call neither the handler nor errorBlock.
        if (response.status === Response.STATUS_SUCCESS) {
            handleResponseBlock(response.data)
        }
    } catch (e: Exception) {
        errorBlock(e)
    } finally {
        finallyBlock()
    }
}
