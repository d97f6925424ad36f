/*
 * Lazily built singleton that wires one Retrofit client for the payment service and hands out its
 * ApiService proxy. Building it reads the base address from AppPrefs once and uses a fixed address
 * when that is empty. The OkHttp client runs the mock-data, logging and header interceptors in
 * that order. EncryptConverterFactory encrypts every request body and decrypts every reply.
 * Because the address is read only on the first getInstance call, later changes to the stored
 * address do not reach the existing instance.
 */
package cn.com.pelribex.cy7.http.pay;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.cy7.http.interceptor.LoggingInterceptor;
import cn.com.pelribex.cy7.http.interceptor.MockDataInterceptor;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManager {
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ApiManager instance;
    private ApiService apiService;
    Retrofit retrofit;
    private static String baseUrl;
    int timeout = 15;


    private ApiManager() {
        initRetrofit();
    }

    private void initRetrofit() {
        OkHttpClient.Builder builder = createClientBuilder();
        baseUrl = AppPrefs.getOnlinePayUrl();
        // Retrofit.Builder.baseUrl cannot accept an empty address, so a fixed host is used when
        // none is stored.
        if (TextUtils.isEmpty(baseUrl))
            baseUrl = "http://www.baidu.com";
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(EncryptConverterFactory.create())//支付服务加密
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build()).build();
        apiService = retrofit.create(ApiService.class);
    }

    @NonNull
    private OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set here, so read and write timeouts keep the OkHttp
        // defaults.
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        // Interceptors run in the order added, so the mock interceptor sees each request before
        // logging and header injection.
        builder.addInterceptor(new MockDataInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        return builder;
    }

    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Adds a tcslKey header to every request, plus device id, product type and request type
     * headers. tcslKey carries the AES key joined to the current millisecond time by an
     * underscore, RSA-encrypted and then Base64-encoded.
     */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // tcslKey:base64(rsa(AES密钥_毫秒数))
            com.g.a.a.e.a_2.a("headerInterceptor");
            // For a time of 1234 ms, the plaintext is the key string followed by "_1234".
            String key = "ezBGRjFDNDU3LUZCMUMtNA==" +
                    "_" +
                    System.currentTimeMillis();

            try {
                key = Base64Util.encode(RsaCrypto.encrypt(key.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCOSPtAb+I1qFyYJupADUyVvcGLFM12FK1OnJPzOgthkejVao+olC6U5ORWxEFe5+BjFQx62LZ6YIpMSlDljr/CepQFQymCjvA7HTN8H6tDokJPkQET9iEpoKQmcs0zGsV/kJ87RXBw8dJnpI3f0HEWxHq2fjo1gCKJ/US7eeTUEwIDAQAB"));
            } catch (Exception e) {
                Log.e("errors", e.toString());
            }

            Request.Builder builder = chain.request().newBuilder()
                    .addHeader("tcslKey",key)
                    .addHeader("devid", AppPrefs.getDevId())
                    .addHeader("producttype", "1")//产品类型
                    .addHeader("requesttype", "0")
                    ;
            Request requestWithHeader = builder.build();

            return chain.proceed(requestWithHeader);
        }
    }
}
