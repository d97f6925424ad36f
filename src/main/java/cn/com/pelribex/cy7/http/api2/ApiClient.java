/*
 * Builds and keeps one lazily created Retrofit client for the app's HTTP services. The client
 * points at the server domain read from AppPrefs and uses Gson conversion, RxJava2 call adapters
 * and an OkHttp client with three interceptors. Two service proxies are made as soon as the client
 * exists and are returned by getters. setBaseUrl rebuilds the client and both proxies when given a
 * different URL, and createService builds any other interface on whichever client is current.
 */
package cn.com.pelribex.cy7.http.api2;

import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.http.interceptor.AccessTokenInterceptor;
import cn.com.pelribex.cy7.http.interceptor.LoggingInterceptor;
import cn.com.pelribex.cy7.http.interceptor.MockDataInterceptor;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    int timeoutSeconds = 30;
    Retrofit retrofit;

    private static volatile ApiClient instance;
    private OrdererReceiveApi payApi;
    private MobileDeviceApi2 posApi;
    /**
     * Starts from AppPrefs.getIp() at class load, but the constructor overwrites it with the
     * server domain. setBaseUrl compares against it and skips rebuilding when the URL is
     * unchanged.
     */
    private static String baseUrl = AppPrefs.getIp();

    private ApiClient() {
        baseUrl = AppPrefs.getServerDomain();
        // A stored value that is only the scheme has no host, and Retrofit's baseUrl rejects such
        // a URL, so a fixed LAN address is used instead.
        if ("http://".equals(baseUrl)) {
            baseUrl = "http://192.168.0.1";
        }
        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build());

        retrofit = builder.build();
        createServices();
    }

    @NonNull
    private OkHttpClient.Builder createHttpClientBuilder() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);


        // OkHttp runs application interceptors in the order they are added, so the token
        // interceptor sees each request before logging and mock-data handling.
        httpClientBuilder.addInterceptor(new AccessTokenInterceptor());
        httpClientBuilder.addInterceptor(new LoggingInterceptor());
        httpClientBuilder.addInterceptor(new MockDataInterceptor());
        return httpClientBuilder;
    }

    /**
     * after setting, the baseUrl will take effect
     */
    public void setBaseUrl(String baseUrl) {
        if (!ApiClient.baseUrl.equals(baseUrl)) {
            OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder();
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClientBuilder.build());
            retrofit = builder.build();
            // Assigned only after the new Retrofit has been built, so a URL that fails to parse
            // throws and leaves the old client and URL in place. Proxies fetched earlier from the
            // getters stay bound to the old client.
            ApiClient.baseUrl = baseUrl;
            createServices();
        }
    }

    private void createServices() {
        posApi = retrofit.create(MobileDeviceApi2.class);
        payApi = retrofit.create(OrdererReceiveApi.class);
    }

    /**
     * Double-checked locking with volatile on instance.
     */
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

    public <T> T createService(final Class<T> service) {
        requireNonNull(service, "service is null");
        return retrofit.create(service);
    }

    private <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public MobileDeviceApi2 getPosApi() {
        return posApi;
    }

    public OrdererReceiveApi getPayApi() {
        return payApi;
    }
}
