package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

/**
 * Hides the loading state, then runs the caller's completion block.
 */
internal class LaunchFinally(
    private val viewModel: BaseViewModel,
    private val finallyBlock: () -> Unit
) {
    /**
     * Loading is hidden before the caller's block runs, so the block sees the settled state.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.hideLoading()
        finallyBlock()
    }
}
