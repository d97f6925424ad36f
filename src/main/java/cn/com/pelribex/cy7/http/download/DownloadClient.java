/*
 * Builds an OkHttp client and a Retrofit instance for streaming downloads, wiring the given
 * ProgressListener in through a ProgressInterceptor. Each construction builds new ones and
 * overwrites the static client and Retrofit fields. getService returns the service created from
 * this instance's own Retrofit.
 */
package cn.com.pelribex.cy7.http.download;

import cn.com.pelribex.cy7.http.interceptor.DeviceRequestTypeOneInterceptor;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadClient {

    private static OkHttpClient httpClient;
    private DownloadService service;
    private static Retrofit retrofit;
    //超时30秒
    private int timeoutSeconds = 30;
    private final ProgressInterceptor progressInterceptor;

    public DownloadClient(ProgressListener listener) {
        progressInterceptor = new ProgressInterceptor(listener);
        // HEADERS level records headers but not bodies. Each logged line is handed to a JSON
        // parser, and syntax errors are dropped.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

                try {
                    new JsonParser().parse(message);
                } catch (JsonSyntaxException e) {
                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Interceptors run in the order they are added: logging, then progress, then device
        // request type. All three timeouts are 30 seconds.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addInterceptor(progressInterceptor)
                .addInterceptor(new DeviceRequestTypeOneInterceptor())
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://www.baidu.com/")
                .client(httpClient)
                .build();
        service = retrofit.create(DownloadService.class);
    }

    public DownloadService getService() {
        return service;
    }
}
