/*
 * Retrofit interface for one batch order query: it POSTs a Gson-serialized BatchQueryRequest to an
 * absolute URL, which overrides the client's base URL, and emits the parsed BatchQueryResponse.
 */
package cn.com.pelribex.cy7.http.api2;

import cn.com.pelribex.cy7.http.bean.request.BatchQueryRequest;
import cn.com.pelribex.cy7.http.bean.response.BatchQueryResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BatchQueryApi {

    @POST("http://tpf.torderel.com/tpf/order/batchQueryV2.htm/43253545")
    Observable<BatchQueryResponse> queryBatch(@Body BatchQueryRequest request);
}
