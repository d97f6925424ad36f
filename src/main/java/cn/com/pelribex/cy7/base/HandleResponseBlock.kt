package cn.com.pelribex.cy7.base

import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.utils.handleResponseData
import kotlinx.coroutines.CoroutineScope

/** Unpacks the response and passes its data to the result handler. */
internal class HandleResponseBlock(
    private val resultHandler: (Any?) -> Unit
) {
    /**
     * handleResponseData decides whether and with what data the inner handler is called.
     */
    suspend fun invoke(scope: CoroutineScope, response: BaseResponse<*>) {
        (response as BaseResponse<Any?>).handleResponseData { HandleResponseInner(resultHandler).invoke(this, it) }
    }
}
