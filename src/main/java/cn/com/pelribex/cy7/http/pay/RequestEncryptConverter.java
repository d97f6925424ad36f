/*
 * Turns a request object into a form body with a single data field. That field holds the Base64
 * AES ciphertext of the object's Gson JSON. The JSON length and the ciphertext are then logged and
 * reported.
 */
package cn.com.pelribex.cy7.http.pay;

import android.util.Log;

import cn.com.pelribex.cy7.utils.LoggerUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class RequestEncryptConverter<T>
implements Converter {
	
	@Override
	public Object convert(Object value) throws IOException {
		// Unchecked cast: the raw Converter type means whatever body object was declared arrives
		// here.
		return encryptBody((T) value);
	}


	public RequestBody encryptBody(T request) throws IOException {
		Gson gson = new Gson();
		String temp = gson.toJson(request);
		FormBody.Builder builder = new FormBody.Builder();
		// Stays null if encryption throws. Any exception from adding the field or logging is
		// caught below, so a form body is still returned.
		String data = null;
		try {
			data = AesCrypto.encryptString(temp);
		} catch (Exception e) {
			Log.e("errors",e.toString());
		}
		try {
			builder.add("data", data);

			StringBuffer sb = new StringBuffer();
			sb.append("[request]")
					.append(temp.length())
					.append("[aseData]")
					.append(data);
			String value = sb.toString();
			LoggerUtils.logAndReport(value);
			Log.e(RequestEncryptConverter.class.getName(), value);


		} catch (Exception e) {
			Log.e("errors",e.toString());
		}
		return builder.build();
	}
}
