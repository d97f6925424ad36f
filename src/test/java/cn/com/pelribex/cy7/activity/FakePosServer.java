package cn.com.pelribex.cy7.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.utils.AppPrefs;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The POS server for the screen tests of bills, kitchen and members: each path (last segment)
 * answers a fixed JSON body; the app is pointed at it through its own settings, and RxJava's io
 * work runs at once so a screen shows the answer after one idle of the main looper.
 */
public class FakePosServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    public final List<RecordedRequest> requests = new ArrayList<>();

    public FakePosServer answer(String lastSegment, String json) {
        answers.put(lastSegment, json);
        return this;
    }

    public FakePosServer start() throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.setDispatcher(this);
        server.start();
        AppPrefs.setUseRealmName(true);
        AppPrefs.setRealmName(server.url("/").toString());
        ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());
        return this;
    }

    public void stop() throws IOException {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getPath();
        String body = answers.get(path.substring(path.lastIndexOf('/') + 1));
        return new MockResponse().setBody(body != null ? body : "{\"result\":0,\"msg\":\"unknown " + path + "\"}");
    }

    public String sentPath(int i) {
        return requests.get(i).getPath();
    }

    /** Posts one call to the stand-in POS server as a device does (user 1) and returns its answer. */
    public static String post(posserver.PosServer server, String call, String params) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevices/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":1,\"params\":" + params + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (the app's io work may run on other threads), for up to 30 s (a loaded machine is slow). */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** Whether a TextView under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
