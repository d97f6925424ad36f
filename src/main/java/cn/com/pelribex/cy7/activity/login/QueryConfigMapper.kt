/*
 * Lets an RxJava flatMap unwrap a query-config reply by handing the whole BaseResponse to
 * ResponseChecker.checkDataResponse. LoginViewModel.loadQueryConfigData uses it before casting and
 * applying the config.
 */
package cn.com.pelribex.cy7.activity.login

import cn.com.pelribex.cy7.http.ResponseChecker
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt
import io.reactivex.Observable
import io.reactivex.functions.Function

object QueryConfigMapper : Function<BaseResponse<QueryConfigResponseKt>, Observable<QueryConfigResponseKt>> {
    override fun apply(response: BaseResponse<QueryConfigResponseKt>): Observable<QueryConfigResponseKt> {
        return ResponseChecker.checkDataResponse(response)
    }
}
