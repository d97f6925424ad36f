/*
 * Passes each BaseResponse<String> to ResponseChecker.checkDataResponse and returns its
 * Observable, which makes it usable as a flatMap function.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import io.reactivex.functions.Function
import io.reactivex.Observable

private object ResponseUnwrapper : Function<BaseResponse<String>, Observable<String>> {
    override fun apply(response: BaseResponse<String>): Observable<String> =
        ResponseChecker.checkDataResponse(response)
}
