/*
 * Applies the same checks as for preset bills to a deposit response. The data is emitted once and
 * the stream completes, or the stream fails with the server's message.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.http.bean.request.QueryPresetRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.print.PrintDepositResponse
import cn.com.pelribex.cy7.http.error.NetworkException
import io.reactivex.Observable
import io.reactivex.functions.Function

class PrintDepositMapper(private val parameter: QueryPresetRequest) : Function<BaseResponse<PrintDepositResponse>, Observable<PrintDepositResponse>> {

    override fun apply(response: BaseResponse<PrintDepositResponse>): Observable<PrintDepositResponse> {
        return Observable.create { e ->
            // deviceType 为 0 时不处理数据, 直接以服务端消息报错
            if (parameter.deviceType == 0) {
                // This runs before result is read, so deviceType 0 fails even a successful
                // response.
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
                // Only errorCode 415 becomes a NetworkException. A null or any other code gives a
                // plain Exception; for example, result 0 with a null errorCode fails that way.
                if (response.errorCode != null && response.errorCode == 415) {
                    throw NetworkException(response.msg)
                } else {
                    throw Exception(response.msg)
                }
            }
        }
    }
}
