/*
 * Declares the store-validity endpoint; RetrofitClient turns this interface into a proxy whose
 * call posts the request as a JSON body and emits the wrapped response as an Observable.
 */
package cn.com.pelribex.cy7.http.api3;

import cn.com.pelribex.cy7.http.bean.request.rsa.StoreValidDateRequest;
import cn.com.pelribex.cy7.http.bean.response.rsa.RsaStoreValidResponse;
import cn.com.pelribex.cy7.http.bean.response.rsa.StoreValidDateResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StoreApi {

    /**
     * 获取门店有效期
     */
    @POST("/nat/api/getStoreValidDate")
    Observable<RsaStoreValidResponse<StoreValidDateResponse>> getStoreValidDate(@Body StoreValidDateRequest storeValidDateRequest);

}
