/*
 * Converts an RsaStoreValidResponse into an Observable of its StoreValidDateResponse through
 * StoreValidTransformer.toObservable. LoginViewModel.checkStoreValidDate applies it with flatMap
 * before storing remaining days and valid date.
 */
package cn.com.pelribex.cy7.activity.login

import cn.com.pelribex.cy7.http.bean.response.rsa.RsaStoreValidResponse
import cn.com.pelribex.cy7.http.bean.response.rsa.StoreValidDateResponse
import cn.com.pelribex.cy7.http.pay.StoreValidTransformer
import io.reactivex.Observable
import io.reactivex.functions.Function

object StoreValidDateMapper: Function<RsaStoreValidResponse<StoreValidDateResponse>, Observable<StoreValidDateResponse>> {
    override fun apply(response: RsaStoreValidResponse<StoreValidDateResponse>): Observable<StoreValidDateResponse> {
        return StoreValidTransformer.toObservable(response)
    }
}
