/*
 * Builds one shared Retrofit setup and hands out the StoreApi proxy made from it. The first
 * getInstance call runs the constructor, which reads the domain from AppPrefs, falls back to a
 * fixed host when that is empty, and builds an OkHttp client with mock-data and logging
 * interceptors plus Gson and RxJava2 adapters. The base URL is read only at that first
 * construction, so a later change to the stored domain does not reach this instance.
 */
package cn.com.pelribex.cy7.http.api3;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.pelribex.cy7.http.interceptor.LoggingInterceptor;
import cn.com.pelribex.cy7.http.interceptor.MockDataInterceptor;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static volatile RetrofitClient instance = null;
    Retrofit retrofit;
    int connectTimeout = 15; // 连接超时，15s
    private static String baseUrl;

    private StoreApi apiService;

    private RetrofitClient() {
        initRetrofit();
    }

    private void initRetrofit() {
        OkHttpClient.Builder builder = createClientBuilder();

        baseUrl = AppPrefs.getDomainUrl();
        // TextUtils.isEmpty covers both null and "", and Retrofit.Builder.baseUrl rejects either,
        // so the fallback keeps the build from throwing.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://www.baidu.com";
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        // The proxy is created once here and the same object is returned by every getApiService
        // call.
        apiService = retrofit.create(StoreApi.class);
    }

    @NonNull
    private OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set; read and write timeouts stay at OkHttp's defaults.
        builder.connectTimeout( connectTimeout, TimeUnit.SECONDS);
        // 添加Mock Data拦截器
        builder.addInterceptor(new MockDataInterceptor());
        // 增加日志拦截器
        builder.addInterceptor(new LoggingInterceptor());
        // Application interceptors run in the order they were added, so MockDataInterceptor sees
        // each request before LoggingInterceptor.
        return builder;
    }

    public static RetrofitClient getInstance() {

        // Double-checked locking; instance is volatile, so the unlocked first check never sees a
        // partly built instance.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public StoreApi getApiService() {
        return apiService;
    }
}
