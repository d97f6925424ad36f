package cn.com.pelribex.cy7.base

import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.utils.handleResponseMessage
import kotlinx.coroutines.CoroutineScope

internal class ResponseHandler(val outer: LaunchCoroutine) {
    /**
     * Declared as a CoroutineScope extension, so it needs a scope receiver to be called.
     */
    suspend fun CoroutineScope.invokeSuspend(response: BaseResponse<*>) {
        // On a successful response (result 1) its msg is handed to the outer resultHandler.
        response.handleResponseMessage { value ->
            ResponseMessageBody(this@ResponseHandler).invokeSuspend(this, value)
        }
    }
}
