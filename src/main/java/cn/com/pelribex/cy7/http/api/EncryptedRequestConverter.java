/*
 * Serializes a request object to JSON, encrypts it with AES under the session app key, and sends
 * it as a form body with "data" and "systype" fields. Retrofit calls convert, which casts the
 * value and delegates to toRequestBody. Outside demo mode, the outgoing fields are also logged and
 * reported.
 */
package cn.com.pelribex.cy7.http.api;

import android.util.Log;

import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.LoggerUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class EncryptedRequestConverter<T> implements Converter {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public Object convert(Object value) throws IOException {
        // This cast is unchecked, but JsonConverterFactory pairs each converter with the adapter
        // for the declared body type, so the value matches T.
        return toRequestBody((T) value);
    }


    EncryptedRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /*生成加密的RequestBody*/
    public RequestBody toRequestBody(T value) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        String json = adapter.toJson(value);
        String content = null;
        try {
            // A new AesCipher per request picks up the current session key. A malformed key throws
            // IllegalArgumentException, which the generic handler below catches.
            content = new AesCipher(SessionHolder.getInstance().getAppKey()).encrypt(json);
        } catch (InvalidKeyException e) {
             Log.e("errors", e.toString());
             throw new IOException(e);
        } catch (Exception e) {
             Log.e("errors", e.toString());
             // Wrapping the error as an IOException makes Retrofit fail the call, which reaches
             // the subscriber as onError.
             throw new IOException(e);
        }
        builder.add("data", content);
        builder.add("systype", SessionHolder.getInstance().getSysType());


        if (!AppPrefs.isDemo()) {
            // Only the plaintext length is logged, not the JSON itself, together with the
            // ciphertext and systype.
            StringBuffer stringBuffer = new StringBuffer();

            stringBuffer.append("\n");
            stringBuffer.append("[json length]");
            stringBuffer.append(json.length());
            stringBuffer.append("\n");
            stringBuffer.append("[data]");
            stringBuffer.append(content);
            stringBuffer.append("\n");
            stringBuffer.append("[systype]");
            stringBuffer.append(SessionHolder.getInstance().getSysType());

            String log = stringBuffer.toString();
            Log.e(EncryptedRequestConverter.class.getName(), log);

            LoggerUtils.logAndReport(log);
        }

        return builder.build();
    }


}
