/*
 * Wraps a block with success, error and completion callbacks, like try/catch/finally around a
 * coroutine body.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

internal class Guarded(
    private val onSuccess: suspend (CoroutineScope, Any?) -> Unit,
    private val block: suspend (CoroutineScope) -> Any?,
    private val onComplete: suspend (CoroutineScope) -> Unit,
    private val onError: suspend (CoroutineScope, Throwable) -> Unit
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        try {
            // onSuccess runs inside the try, so an exception it throws also reaches onError.
            onSuccess(scope, block(scope))
        } catch (ex: Throwable) {
            // Catching Throwable also sends CancellationException to onError.
            onError(scope, ex)
        } finally {
            // onComplete runs after either path, even if onError throws.
            onComplete(scope)
        }
    }
}
