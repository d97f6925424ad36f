/*
 * Same as the type-one interceptor except requesttype is 0: sets devid and producttype 1 on a copy
 * of each request and proceeds with it.
 */
package cn.com.pelribex.cy7.http.interceptor;

import cn.com.pelribex.cy7.utils.AppPrefs;
import com.g.a.a.e.a_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceRequestTypeZeroInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        // Reads the device id from preferences on every call, so a changed id applies from the
        // next request on.
        builder.header("devid", AppPrefs.getDevId());

        builder.header("producttype", "1");
        builder.header("requesttype", "0");
        a_2.a("devid=" + AppPrefs.getDevId());
        a_2.a("producttype=1");
        a_2.a("requesttype=0");
        Request request = builder.build();
        return chain.proceed(request);
    }
}
