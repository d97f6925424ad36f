/*
 * Same test as SettledFlagFilter: result 1 with isSettled 1, or autoRefundFlg 1 even when result
 * is not 1. For example, result 0 with the flag set to 1 passes.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import io.reactivex.functions.Predicate

object SettledOrRefundFilter : Predicate<BaseResponse<SettleResponse>> {
    override fun test(it: BaseResponse<SettleResponse>): Boolean {
        return (it.result == 1 && it.data.isSettled?.toInt() == 1) || it.data.autoRefundFlg == 1
    }
}
