/*
 * Serializes a SavePadDataRequest with Gson and posts it to a fixed address through one shared
 * OkHttp client with 30-second connect and read timeouts. The call is asynchronous. A transport
 * failure, a non-2xx status and a parsed JSON reply all go through deliver, which hands the
 * outcome to the UploadCallback via the main-thread Handler.
 */
package cn.com.pelribex.uploaddevice;

import android.os.Handler;
import android.os.Looper;

import cn.com.pelribex.uploaddevice.bean.SavePadDataRequest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the device information to the maker's server as JSON and reports the answer on the main
 * thread: returnCode 1 is success (with the server's message), anything else a failure.
 */
public class DeviceUploader {
    private static final String URL = "http://pos-server.example:9002/cy7server/dbi/savepaddata";
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Created on the first getInstance call; the method is synchronized, so concurrent first calls
     * still produce one instance.
     */
    private static DeviceUploader instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized DeviceUploader getInstance() {
        if (instance == null) {
            instance = new DeviceUploader();
        }
        return instance;
    }

    public void upload(SavePadDataRequest request, final UploadCallback callback) {
        Request httpRequest = new Request.Builder()
                .url(URL)
                .post(RequestBody.create(JSON, gson.toJson(request)))
                .build();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, since string() consumes it, and a missing body becomes an
                // empty string.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    deliver(callback, false, "HTTP " + response.code());
                    return;
                }
                // Any RuntimeException while reading the reply becomes a failure carrying the
                // exception's message. This covers a body that is not a JSON object, an empty body
                // that Gson parses to null, and a non-numeric returnCode.
                try {
                    JsonObject json = gson.fromJson(body, JsonObject.class);
                    boolean ok = json.has("returnCode") && json.get("returnCode").getAsInt() == 1;
                    // The text is errorText when present and not JSON null, else the whole body.
                    // For example, {"returnCode":1} alone gives success with that raw body as
                    // text.
                    String text = json.has("errorText") && !json.get("errorText").isJsonNull()
                            ? json.get("errorText").getAsString() : body;
                    deliver(callback, ok, text);
                } catch (RuntimeException e) {
                    deliver(callback, false, e.getMessage());
                }
            }
        });
    }

    private void deliver(final UploadCallback callback, final boolean ok, final String text) {
        // A null callback drops the outcome silently, but the request has still been sent.
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (ok) {
                callback.onSuccess(text);
            } else {
                callback.onFail(text);
            }
        });
    }
}
