package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

/** Calls the request block within the given scope. */
internal class FetchIoBlock(
    private val block: suspend (CoroutineScope) -> Any
) {
    /**
     * The scope passed in is the IO context from FetchBlock.
     */
    suspend fun invoke(scope: CoroutineScope): Any = block.invoke(scope)
}
