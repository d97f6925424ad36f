/*
 * Lazily builds one shared Retrofit client with Gson conversion, an RxJava2 call adapter,
 * 30-second timeouts and a request interceptor. insertSn fills a Request with the device model,
 * the bean's app value and the device serial. It sends the request on the io scheduler and handles
 * the reply on the Android main thread. A return code of 1 calls onSuccess with the serial that
 * was sent. Any other code calls onError with the server's error text, and a transport or
 * conversion failure calls onError with the exception message.
 */
package cn.com.pelribex.shangmisn;

import cn.com.pelribex.shangmisn.bean.Request;
import cn.com.pelribex.shangmisn.bean.Response;
import cn.com.pelribex.shangmisn.bean.SunMiBean;
import cn.com.pelribex.shangmisn.interceptor.RequestInterceptor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SunMiClient {

    private static String BASE_URL = "http://pos-server.example:9002";
    private static SunMiClient instance;
    Retrofit retrofit;
    /**
     * Applied to the connect, read and write timeouts when the constructor builds the client, so
     * changing it later has no effect.
     */
    int TIMEOUT_SECONDS = 30;
    private SunMiApi api;

    private SunMiClient() {
        OkHttpClient.Builder builder = createOkHttpBuilder();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        api = retrofit.create(SunMiApi.class);
    }

    private OkHttpClient.Builder createOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Every request passes through RequestInterceptor before it is sent.
        builder.addInterceptor(new RequestInterceptor());
        return builder;
    }

    public static SunMiClient getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from creating two clients.
        if (instance == null) {
            synchronized (SunMiClient.class) {
                if (instance == null) {
                    instance = new SunMiClient();
                }
            }
        }
        return instance;
    }

    public void insertSn(SunMiBean sunMiBean, final SunMiCallback callback) {
        final Request request = new Request();
        request.setModel(DeviceInfo.getModel());
        request.setApp(sunMiBean.getApp());
        request.setSn(DeviceInfo.getSerial());
        getApi().insertSn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response res) {
                        // With a null callback, responses and errors are dropped silently.
                        if (callback != null) {
                            // Only return code 1 counts as success, and the callback gets the
                            // serial from the request, not a value from the response.
                            if (res.getReturnCode() == 1) {
                                callback.onSuccess(request.getSn());
                            } else {
                                callback.onError(res.getErrorText());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public SunMiApi getApi() {
        return api;
    }

}
