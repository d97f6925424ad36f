/*
 * Retrofit converter factory that encrypts every request body and parses every response body as
 * plain JSON. One Gson instance is shared by all the converters it creates.
 */
package cn.com.pelribex.cy7.http.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {
    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    private final Gson gson;

    private JsonConverterFactory() {
        this.gson = new Gson();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // This never returns null, so the factory claims every body type. Retrofit uses the first
        // factory that accepts a type, so request factories added after this one are never
        // consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new EncryptedRequestConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Retrofit's built-in converters still handle ResponseBody and Void before this factory is
        // asked.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new JsonResponseConverter<>(gson, adapter);
    }
}
