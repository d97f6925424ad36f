/*
 * Turns any error from a request chain into a short user-facing message, logging the error first
 * under the tag errors.
 */
package cn.com.pelribex.cy7.http;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessageMapper {
    public static String handleException(Throwable e) {
    	Log.e("errors", e.toString());
        String msg;
        // HTTP 401, 403, 404 and 408 share one fixed network-error text. Any other status, say
        // 500, gets the server-error text followed by the response's reason message.
        if (e instanceof HttpException) {
        	Log.e("handleException: code",""+((HttpException)e).code());
            switch (((HttpException) e).code()){
            	case 401:
            	case 404:
            	case 408:
            	case 403:
            		msg = "网络错误";
            		break;
            	default:
            		msg = "服务器异常"+((HttpException) e).message();
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            msg = "解析错误:" + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            msg = "连接超时。";
        } else {
            // Falls back to the exception's own message, which can be null.
            msg = e.getMessage();
        }
        return msg;
    }
}
