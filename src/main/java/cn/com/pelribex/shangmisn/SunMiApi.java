/*
 * Retrofit endpoint that posts a Request as the body and emits the parsed Response through an
 * RxJava Observable.
 */
package cn.com.pelribex.shangmisn;

import cn.com.pelribex.shangmisn.bean.Request;
import cn.com.pelribex.shangmisn.bean.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SunMiApi {

    @POST("/cy7server/sunmi/insertsn")
    Observable<Response> insertSn(@Body Request request);
}
