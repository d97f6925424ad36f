/*
 * Reads a reply body as text, AES-decrypts it unless the app is in demo mode, logs and reports the
 * plain text, and lets Gson parse it into the type supplied by the factory.
 */
package cn.com.pelribex.cy7.http.pay;

import android.util.Log;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ResponseDecryptConverter<T>
		implements Converter {
	private Type type;

	@Override
	public Object convert(Object value) throws IOException {

		return parseBody((ResponseBody) value);
	}

	public ResponseDecryptConverter(Type type) {
		this.type = type;
	}

	public T parseBody(ResponseBody value) throws IOException {
		// string() consumes the body, so it can be read only once.
		String temp = value.string();

		// In demo mode, replies are parsed as they arrive, without decryption.
		if (!AppPrefs.isDemo()) {
			try {
				temp = AesCrypto.decryptString(temp);
			} catch (Exception e) {
				Log.e("errors", e.toString());
				// Rethrowing as IOException sends a decryption failure to the subscriber's onError
				// instead of parsing ciphertext.
				throw new IOException(e);
			}
		}
		String value1= "[response]" + temp;
		Log.e(ResponseDecryptConverter.class.getName(), value1);
		LoggerUtils.logAndReport(value1);

		Gson gson = new Gson();

		return gson.fromJson(temp, type);
	}
}
