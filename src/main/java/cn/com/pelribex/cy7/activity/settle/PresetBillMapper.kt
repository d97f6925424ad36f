/*
 * Checks a wrapped preset-bill response and turns it into an Observable that either emits the data
 * once and completes or fails. The checks run only when the Observable is subscribed. Any
 * exception thrown inside create reaches subscribers as onError.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.http.bean.request.QueryPresetRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.print.PresetBillResponse
import cn.com.pelribex.cy7.http.error.NetworkException
import io.reactivex.Observable
import io.reactivex.functions.Function

class PresetBillMapper(private val parameter: QueryPresetRequest) :
		Function<BaseResponse<PresetBillResponse>, Observable<PresetBillResponse>> {

	override fun apply(response: BaseResponse<PresetBillResponse>): Observable<PresetBillResponse> {
		return Observable.create { e ->
			// deviceType 为 0 时不处理数据, 直接以服务端消息报错
			if (parameter.deviceType == 0) {
				// The device type check runs before result is read, so when deviceType is 0 even a
				// successful response fails.
				throw Exception(response.msg)
			}

			if (response.result == 1) {
				if (response.data != null) {
					e.onNext(response.data)
					e.onComplete()
				} else {
					throw Exception(response.msg)
				}
			} else {
				// Only errorCode 415 becomes a NetworkException; any other or null code falls to a
				// plain Exception.
				if (response.errorCode != null && response.errorCode == 415) {
					throw NetworkException(response.msg)
				} else {
					throw Exception(response.msg)
				}
			}
		}
	}
}
