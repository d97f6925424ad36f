package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

/** Forwards a failure to the caller's error block. */
internal class ErrorBlock(
    private val errorBlock: suspend (CoroutineScope, Throwable) -> Unit
) {
    /**
     * Any exception thrown by the error block propagates to the caller of this handler.
     */
    suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        errorBlock.invoke(scope, error)
    }
}
