package cn.com.pelribex.cy7.activity.settle.pay.verify

import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import io.reactivex.Observable

internal object ResponseUnwrapper {

    /**
     * Yields the response's data (the token), or fails the stream when the response check rejects it.
     */
    fun unwrap(it: BaseResponse<String>): Observable<String> {
        return ResponseChecker.checkDataResponse(it)
    }
}
