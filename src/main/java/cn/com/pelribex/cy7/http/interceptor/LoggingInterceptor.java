/*
 * OkHttp interceptor that builds one text record per call, with the URL, request time, POST body
 * and either the response body or the exception message, and hands it to LoggerUtils.logAndReport.
 * The response or exception passes through unchanged.
 */
package cn.com.pelribex.cy7.http.interceptor;

import cn.com.pelribex.cy7.utils.LoggerUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    /**
     * SimpleDateFormat is not thread-safe and calls can run on several threads, hence the
     * synchronized block below.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        HttpUrl httpUrl = request.url();
        StringBuffer sb = new StringBuffer();
        sb.append("[url]").append(httpUrl.toString()).append("\n");
        String requestTime;
        synchronized (dateFormat) {
            requestTime = dateFormat.format(new Date());
        }
        sb.append("[request-time]").append(requestTime).append("\n");
        if (request.method().equals("POST")) {
            okio.Buffer requestSink = new okio.Buffer();
            // Copies the body into a buffer to read it as UTF-8; only POST bodies are logged, and
            // an error here is thrown before the try, so it is not recorded.
            request.body().writeTo(requestSink);
            String requestStr = requestSink.readUtf8();
            sb.append("[request]").append(requestStr).append("\n");
        }

        try {
            response = chain.proceed(request);
            // peekBody reads up to 1 MiB without consuming the body, so the caller can still read
            // the full response.
            String responseStr = response.peekBody(1024 * 1024).string();
            sb.append("[response]").append(responseStr).append("\n");
            LoggerUtils.logAndReport(sb.toString());
            return response;
        } catch (Exception e) {
            if (e instanceof SocketTimeoutException) {
                sb.append("[SocketTimeoutException]" + e.getMessage());
            } else {
                sb.append("[Exception]" + e.getMessage());
            }
            LoggerUtils.logAndReport(sb.toString());
            // Rethrown after logging so callers see the original failure.
            throw e;
        }
    }
}
