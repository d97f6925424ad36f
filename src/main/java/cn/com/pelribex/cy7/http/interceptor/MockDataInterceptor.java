/*
 * OkHttp interceptor that, in demo mode, never contacts the network: it answers from a bundled
 * asset JSON file after a 500 ms delay, or with a fixed fallback JSON when the asset cannot be
 * read. Outside demo mode the request proceeds unchanged.
 */
package cn.com.pelribex.cy7.http.interceptor;

import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 离线演示模式：把请求替换为本地演示数据，文件名取URL最后一段
 */

public class MockDataInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response;
        if (AppPrefs.isDemo()) {
            // Example: ".../api/getMenu" gives last element "getMenu", read from asset
            // getMenu.json; a query string stays in that element, so ".../getMenu?id=1" looks for
            // "getMenu?id=1.json" and gets the fallback.
            String[] arr = request.url().toString().split("/");
            response = buildResponse(request, arr[arr.length - 1]);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e("errors", e.toString());
                // Restores the interrupt flag before converting to InterruptedIOException, which
                // OkHttp callers handle as an IOException.
                Thread.currentThread().interrupt();
                throw new InterruptedIOException(e.toString());
            }
            return response;
        } else {
            return chain.proceed(request);
        }
    }

    private Response buildResponse(Request request, String fileName) {
        // A URL ending in "/" yields an empty last segment, answered with a 500 and an empty body.
        if (TextUtils.isEmpty(fileName)) {
            return new Response.Builder()
                    .code(500)
                    .message("")
                    .protocol(Protocol.HTTP_1_0)
                    .request(request)
                    .body(ResponseBody.create(MediaType.parse("application/json"), ""))
                    .build();
        } else {
            String responseString = loadMockJson(fileName);
            return new Response.Builder()
                    .code(200)
                    .message(fileName)
                    .request(request)
                    .protocol(Protocol.HTTP_1_0)
                    .addHeader("Content-Type", "application/json")
                    .body(ResponseBody.create(MediaType.parse("application/json"), responseString))
                    .build();
        }
    }

    /**
     * 加载本地Assert文件模拟json返回
     */
    private String loadMockJson(String fileName) {
        String jsonStr;
        try {
            // Any failure to open or read, such as a missing asset, ends in the same fallback
            // JSON, so demo calls never throw here.
            jsonStr = readStream(MyApplication.getInstance().getAssets().open(fileName + ".json"));
        } catch (Exception e) {
            Log.e("errors", e.toString());
            jsonStr = "{\"result\":0,\"errorCode\":200,\"msg\":\"没有演示数据\"}";
        }
        return jsonStr;
    }

    /**
     * 读取文件流
     */
    private String readStream(InputStream is) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        byte[] b = new byte[4096];
        try {
            // Stops when read returns -1 at end of stream; the loop also stops on 0, which a
            // blocking stream returns only for a zero-length buffer.
            while ((i = is.read(b)) > 0) {
                bo.write(b, 0, i);
            }
            // Decodes as UTF-8, so assets must be saved in that encoding for non-ASCII text to
            // survive.
            return new String(bo.toByteArray(), "UTF-8");
        } catch (Exception e) {
            Log.e("errors", e.toString());
            return "{\"result\":0,\"errorCode\":200,\"msg\":\"没有演示数据\"}";
        } finally {
            // Runs on both the success and fallback paths, releasing the asset stream and buffer.
            IoUtils.closeQuietly(is, bo);
        }
    }
}
