/*
 * Runs one request through the view model's runInCoroutineScope with four steps: IoTask produces
 * the response, ResponseHandler consumes it, LaunchErrorHandler forwards failures, and
 * LaunchFinally hides loading before the caller's completion block.
 */
package cn.com.pelribex.cy7.base

import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the request, response, error and completion steps to the view model.
 */
internal class LaunchCoroutine(
    private val viewModel: BaseViewModel,
    val block: suspend (CoroutineScope) -> Any?,
    val resultHandler: (Any?) -> Unit,
    private val errorBlock: suspend (CoroutineScope, Throwable) -> Unit,
    private val finallyBlock: () -> Unit
) {
    /**
     * The viewModel must be a BaseViewModelKt, or the cast throws ClassCastException before any
     * step runs.
     */
    suspend fun invoke(scope: CoroutineScope) {
        (viewModel as BaseViewModelKt).runInCoroutineScope<Any>(
            { IoTask(this@LaunchCoroutine).invokeSuspend() as BaseResponse<Any> },
            { with(ResponseHandler(this@LaunchCoroutine)) { invokeSuspend(it) } },
            { LaunchErrorHandler(errorBlock).invoke(this, it) },
            { LaunchFinally(viewModel, finallyBlock).invoke(this) }
        )
    }
}
