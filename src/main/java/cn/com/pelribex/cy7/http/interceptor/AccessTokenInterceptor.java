/*
 * OkHttp interceptor that copies each outgoing request and sets an accessToken header plus devid,
 * producttype 1 and requesttype 0. When the stored server version compares at or above 1.1.8, it
 * also adds an accessKey header: a slice of the device id, chosen by the stored random digits,
 * AES-encrypted and Base64-encoded.
 */
package cn.com.pelribex.cy7.http.interceptor;

import android.util.Log;

import cn.com.pelribex.cy7.http.pay.Base64Util;
import cn.com.pelribex.cy7.utils.AesCrypto;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import com.g.a.a.e.a_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AccessTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder().header("accessToken", AppPrefs.getAccessToken());

        //add accessKey
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.8") >= 0) {
            // 首位数字是起始位置，其余数字是截取长度
            String devRandom = AppPrefs.getDevRandom();
            // Example: devRandom "312" gives startIndex 3 and length 12, so the slice is
            // devId.substring(3, 15); non-digit input throws NumberFormatException and a devId
            // shorter than 15 characters throws StringIndexOutOfBoundsException, both outside the
            // try.
            int startIndex = Integer.parseInt(devRandom.substring(0, 1));
            int length = Integer.parseInt(devRandom.substring(1));
            String datastr = AppPrefs.getDevId();
            datastr = datastr.substring(startIndex, startIndex + length);
            try {
                String accessKey = Base64Util.encode(AesCrypto.Companion.encrypt(datastr, "AES_KEY_16_BYTES"));
                builder.header("accessKey", accessKey);
            } catch (Exception e) {
                Log.e("errors", e.toString());
            }
        }
        // header() replaces any value of the same name already on the request, so these values
        // win.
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
