/*
 * Calls the block inline; no new coroutine is started.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.launchBlock(
        crossinline block: suspend CoroutineScope.() -> Unit
) {
    block()
}
