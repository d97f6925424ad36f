/*
 * OkHttp interceptor that rebuilds each request with devid, producttype 1 and requesttype 1
 * headers, then passes it on down the chain.
 */
package cn.com.pelribex.cy7.http.interceptor;

import cn.com.pelribex.cy7.utils.AppPrefs;
import com.g.a.a.e.a_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceRequestTypeOneInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        // Uses header(), not addHeader(), so an existing header of the same name is replaced
        // rather than duplicated.
        builder.header("devid", AppPrefs.getDevId());
        builder.header("producttype", "1");
        builder.header("requesttype", "1");
        a_2.a("devid=" + AppPrefs.getDevId());
        a_2.a("producttype=1");
        a_2.a("requesttype=1");
        Request request = builder.build();
        return chain.proceed(request);

    }


}
