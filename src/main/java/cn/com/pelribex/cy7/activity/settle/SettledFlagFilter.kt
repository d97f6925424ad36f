/*
 * Passes when result is 1 and isSettled is 1, or when autoRefundFlg is 1 on its own. A null
 * isSettled fails the first test.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.SettleResponse
import io.reactivex.functions.Predicate

object SettledFlagFilter : Predicate<BaseResponse<SettleResponse>> {
	override fun test(it: BaseResponse<SettleResponse>): Boolean {
		return (it.result == 1 && it.data.isSettled?.toInt() == 1) || it.data.autoRefundFlg == 1
	}
}
