package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import d.a.d.h
import d.a.n

/**
 * Converts a wrapped server response into a stream of its data string, leaving error handling to
 * ResponseChecker.
 */
private object ResponseUnwrapper : h<BaseResponse<String>, n<String>> {
    override fun apply(response: BaseResponse<String>): n<String> =
        ResponseChecker.checkDataResponse(response)
}
