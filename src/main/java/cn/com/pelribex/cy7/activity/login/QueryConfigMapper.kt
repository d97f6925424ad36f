package cn.com.pelribex.cy7.activity.login

import cn.com.pelribex.cy7.http.ResponseHandler
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Unwraps the query config payload from the base response, so the subscriber receives
 * QueryConfigResponseKt directly.
 */
object QueryConfigMapper : Function<BaseResponse<QueryConfigResponseKt>, Observable<QueryConfigResponseKt>> {
    override fun apply(response: BaseResponse<QueryConfigResponseKt>): Observable<QueryConfigResponseKt> {
        return ResponseHandler.handleResponse(response)
    }
}
