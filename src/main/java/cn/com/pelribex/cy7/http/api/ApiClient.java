/*
 * Builds one lazily created Retrofit client for the CRM API and exposes its CrmService. The base
 * URL comes from AppPrefs on first use, requests pass through three OkHttp interceptors, bodies go
 * through JsonConverterFactory, and calls come back as RxJava 2 Observables.
 */
package cn.com.pelribex.cy7.http.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.pelribex.cy7.http.interceptor.DeviceRequestTypeZeroInterceptor;
import cn.com.pelribex.cy7.http.interceptor.LoggingInterceptor;
import cn.com.pelribex.cy7.http.interceptor.MockDataInterceptor;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    /**
     * Volatile so that the double-checked lock in getInstance lets other threads see a fully built
     * client.
     */
    private static volatile ApiClient instance;
    private CrmService service;
    Retrofit retrofit;
    int timeoutSeconds = 15;
    private static String baseUrl;

    private ApiClient() {

        initRetrofit();
    }

    private void initRetrofit() {

        OkHttpClient.Builder okhttpBuilder = createClientBuilder();
        Retrofit.Builder builder = new Retrofit.Builder();

        // Read once, when the singleton is built, so later preference changes do not reach the
        // existing instance.
        baseUrl = AppPrefs.getCrm6BaseUrl();

        if (TextUtils.isEmpty(baseUrl)) {

            // Fallback so that Retrofit, which rejects an empty base URL, can still be built.
            baseUrl = "http://www.baidu.com";
        }

        retrofit = builder.baseUrl(baseUrl)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okhttpBuilder.build())
                .build();
        service = retrofit.create(CrmService.class);
    }

    @NonNull
    private OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Only the connect timeout is set, so reads and writes keep OkHttp's defaults.
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        //此处添加拦截器
        builder.addInterceptor(new MockDataInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        // Application interceptors see the request in the order they are added: mock, then
        // logging, then device request type.
        builder.addInterceptor(new DeviceRequestTypeZeroInterceptor());
        return builder;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }


    public CrmService getService() {
        return service;
    }
}
