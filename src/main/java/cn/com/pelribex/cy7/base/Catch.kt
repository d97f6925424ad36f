/*
 * Forwards a caught throwable to the optional onError callback, or drops it when the callback is
 * null.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.flow.FlowCollector

internal class Catch(private val onError: ((Throwable) -> Unit)?) {
    suspend fun createWith(collector: FlowCollector<Any>, throwable: Throwable) {
        onError?.invoke(throwable)
    }
}
