/*
 * Unwraps the price query envelope so the chain goes on with the bare response, and leaves the
 * check to ResponseChecker.checkDataResponse. As an object, it can be passed straight to flatMap.
 */
package cn.com.pelribex.cy7.activity.pricechange

import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.request.QueryChangePriceResponse
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ResponseUnwrapper : Function<BaseResponse<QueryChangePriceResponse>, Observable<QueryChangePriceResponse>> {
    override fun apply(response: BaseResponse<QueryChangePriceResponse>): Observable<QueryChangePriceResponse> =
            ResponseChecker.checkDataResponse(response)
}
