package cn.com.pelribex.cy7.base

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
     * Each step is wrapped in its own handler object; the view model decides the order and the
     * coroutine each one runs in.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.runInCoroutineScope(
            IoTask(this)::invoke,
            ResponseHandler(this)::invoke,
            LaunchErrorHandler(errorBlock)::invoke,
            LaunchFinally(viewModel, finallyBlock)::invoke
        )
    }
}
