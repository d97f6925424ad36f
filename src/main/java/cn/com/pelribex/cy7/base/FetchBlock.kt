package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the request block on the IO dispatcher and returns its result. */
internal class FetchBlock(
    private val block: suspend (CoroutineScope) -> Any
) {
    /**
     * The request block runs on the IO dispatcher; the result returns to the caller's dispatcher
     * after withContext.
     */
    suspend fun invoke(scope: CoroutineScope): Any = withContext(Dispatchers.IO) {
        FetchIoBlock(block).invoke(this)
    }
}
