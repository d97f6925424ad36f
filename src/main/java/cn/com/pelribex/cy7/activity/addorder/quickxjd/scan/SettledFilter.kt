/*
 * Used by the bill-state poll to let through only responses reporting a settled bill.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.scan

import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import io.reactivex.functions.Predicate

/**
 *  只放行已结账的账单状态
 */
internal object SettledFilter : Predicate<BaseResponse<SettleResponse>> {
    override fun test(t: BaseResponse<SettleResponse>): Boolean {
        // Passes only when result is 1 and isSettled is 1; a null isSettled gives false.
        return t.result == 1 && t.data.isSettled?.let {
            it == 1
        }?:false
    }
}
