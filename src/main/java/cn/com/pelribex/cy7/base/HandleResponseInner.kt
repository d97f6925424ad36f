package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

/** Hands the unpacked response data to the result handler. */
internal class HandleResponseInner(
    private val resultHandler: (Any?) -> Unit
) {
    /**
     * The scope is ignored; the value is forwarded as is, including null.
     */
    suspend fun invoke(scope: CoroutineScope, value: Any?) {
        resultHandler.invoke(value)
    }
}
