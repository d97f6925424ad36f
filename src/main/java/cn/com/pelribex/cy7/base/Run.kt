/*
 * Wraps a suspend block so it can be invoked later with a given CoroutineScope.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

internal class Run(private val block: suspend (CoroutineScope) -> Unit) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        block(scope)
    }
}
