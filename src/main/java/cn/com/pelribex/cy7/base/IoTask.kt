/*
 * Moves the outer block onto Dispatchers.IO through IoBody and suspends the caller until its
 * result comes back.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IoTask(val outer: LaunchCoroutine) {
    suspend fun invokeSuspend(): Any? {
        // withContext returns the block's value and rethrows its exceptions to the caller.
        return withContext(Dispatchers.IO) {
            IoBody(this@IoTask).invokeSuspend(this)
        }
    }
}
