/*
 * Retrofit interface for the payment endpoints. Each method posts a body that the encrypting
 * converter turns into a form field, and returns an Observable of the decrypted, Gson-parsed
 * reply. Relative paths resolve against the base address chosen in ApiManager.
 */
package cn.com.pelribex.cy7.http.pay;

import cn.com.pelribex.cy7.http.bean.request.GetQrCodeRequest;
import cn.com.pelribex.cy7.http.bean.request.GetQrCodeResponse;
import cn.com.pelribex.cy7.http.bean.request.rsa.PayBarCode;
import cn.com.pelribex.cy7.http.bean.request.rsa.PayBarQuery;
import cn.com.pelribex.cy7.http.bean.response.rsa.PayBarQueryResponse;
import cn.com.pelribex.cy7.http.bean.response.rsa.RsaResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * An absolute URL here overrides the configured base address, for this call only.
     */
    @POST("http://o2oapi.pay-service.example/api/tcsl/GetQrCodeUrl.htm")
    Observable<GetQrCodeResponse> getQrCode(@retrofit2.http.Body GetQrCodeRequest body);

    @POST("tcsl/CommPayBarCode.htm")
    Observable<RsaResponse<Object>> commPayBarCode(@Body PayBarCode body);

    @POST("tcsl/CommPayOrderQuery.htm")
    Observable<RsaResponse<PayBarQueryResponse>> queryPayBar(@retrofit2.http.Body PayBarQuery body);

}
