/*
 * Retrofit converter factory that ignores the declared types and annotations for requests and
 * gives every body the same encrypting converter. For replies, it passes the expected type to a
 * decrypting converter so Gson can build it.
 */
package cn.com.pelribex.cy7.http.pay;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EncryptConverterFactory extends Converter.Factory{

	public static EncryptConverterFactory create() {
		return new EncryptConverterFactory();
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
														  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
		// Because this factory answers for every type, no converter factory added after it is
		// consulted.
		return new RequestEncryptConverter<>();
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
															Annotation[] annotations, Retrofit retrofit) {

		return new ResponseDecryptConverter<>(type);
	}

}
