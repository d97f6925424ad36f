/*
 * Logs each HTTP exchange that passes through an OkHttp chain. It records the URL and a
 * millisecond timestamp, forwards the request, then appends the response body and passes the text
 * to LoggerUtils.logAndReport. On failure it appends the exception message instead, reports that
 * text and rethrows, so callers still receive the error.
 */
package cn.com.pelribex.cy7.http.qz;

import cn.com.pelribex.cy7.utils.LoggerUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class QzLoggerInfoInterceptor implements Interceptor {
	public static final String POST = "POST";

	/**
	 * "SSS" is milliseconds, so the time reads like 12:30:05.123.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Response response = null;
		HttpUrl url = request.url();

		StringBuffer sb = new StringBuffer();
		sb.append("[url]").append(url.toString()).append("\n");

		String time;
		// SimpleDateFormat is not thread-safe and intercept can run on several OkHttp threads at
		// once, so formatting on the shared instance is locked.
		synchronized (sdf) { time = sdf.format(new Date()); }
		sb.append("[request-time]").append(time).append("\n");

		try {
			response = chain.proceed(request);
			// peekBody copies at most 1024 * 1024 bytes without consuming the body, so the caller
			// can still read the full response; longer bodies are cut off in the log.
			String responseString = response.peekBody(1024 * 1024).string();
			sb.append("[response]").append(responseString).append("\n");

			LoggerUtils.logAndReport(sb.toString());
		} catch (Exception e) {
			// 不论发生什么错误，都记录日志
			if (e instanceof SocketTimeoutException) {
				sb.append("[SocketTimeoutException]" + e.getMessage());
			} else {
				sb.append("[Exception]" + e.getMessage());
			}
			LoggerUtils.logAndReport(sb.toString());
			throw e; // 将错误再次抛出
		}

		return response;
	}

}
