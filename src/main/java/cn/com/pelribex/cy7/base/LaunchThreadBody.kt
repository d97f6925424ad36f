/*
 * Calls the block inline; switches no thread or dispatcher.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.launchThreadBody(
        crossinline block: suspend CoroutineScope.() -> Unit
) {
    block()
}
