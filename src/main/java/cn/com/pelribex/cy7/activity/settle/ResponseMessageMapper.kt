/*
 * Wraps ResponseChecker.checkMessageResponse as an RxJava Function, so any BaseResponse can
 * flatMap into a stream of String.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

object ResponseMessageMapper : Function<BaseResponse<Any>, Observable<String>> {
    override fun apply(response: BaseResponse<Any>): Observable<String> {
        return ResponseChecker.checkMessageResponse(response)
    }
}
