/*
 * Adapts ResponseChecker.checkDataResponse to an RxJava Function so it can be passed straight to
 * flatMap, turning a wrapped seat-state response into an Observable of its payload. The private
 * constructor and companion instance give a single shared instance, which holds no fields.
 */
package cn.com.pelribex.cy7.activity.main

import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.SeatStateResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 *验证数据，返回一个值
 */
internal class ResponseUnwrapper private constructor() :
    Function<BaseResponse<SeatStateResponse>, Observable<SeatStateResponse>> {

    /**
     * 解析基础数据
     */
    private fun unwrap(response: BaseResponse<SeatStateResponse>):
            Observable<SeatStateResponse> {
        return ResponseChecker.checkDataResponse(response)
    }

    override fun apply(t: BaseResponse<SeatStateResponse>): Observable<SeatStateResponse> {
        return unwrap(t)
    }

    companion object {
        val instance = ResponseUnwrapper()
    }
}
