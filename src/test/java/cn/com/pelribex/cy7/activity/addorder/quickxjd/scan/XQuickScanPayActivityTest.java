package cn.com.pelribex.cy7.activity.addorder.quickxjd.scan;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillActivity;
import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillDetailActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest;
import cn.com.pelribex.cy7.http.bean.request.Payway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import posserver.PosServer;

/** XJD quick mode, scan pay: the fast bill is pre-settled when the screen opens, the scanner
 *  is opened, the scanned code pays the bill, and the screen closes with RESULT_OK once polling sees
 *  the bill settled; the settled list shows it under its plate, its detail the scanned payment once. */
@RunWith(RobolectricTestRunner.class)
public class XQuickScanPayActivityTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Appends the call name to the mobile-device path and wraps params as
     * {"userId":1,"params":...} before posting. The reply is read as UTF-8 and parsed. An error
     * status makes getInputStream throw, which fails the test.
     */
    private JsonObject post(String call, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevices/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":1,\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Scans the point list for the id and returns its pointState. It gives 0 when the id is
     * absent, a value none of the waits here accept.
     */
    private int pointState(long id) throws Exception {
        for (JsonElement p : post("querypointlist", "{}").getAsJsonObject("data").getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    private interface Check { boolean ok() throws Exception; }

    /**
     * Up to 500 rounds of 20 ms gives 10 s of sleep, enough to span more than three of the
     * screen's 3 s polls.
     */
    private static void await(Check done) throws Exception {
        for (int i = 0; i < 500 && !done.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.ok());
    }

    @Test
    public void scannedCodeSettlesTheFastBill() throws Exception {
        JsonObject order = post("fastaddorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}").getAsJsonObject("data");
        long bsId = order.get("bsId").getAsLong();
        // The total is taken from the server's reply and not computed here. With two of item 1001
        // on the order, the list is later expected to show ￥76.
        double lastTotal = order.get("lastTotal").getAsDouble();
        Payway wechat = new Payway(bsId, lastTotal, 3L, 507L, null, "微信支付");
        // "31" is the plate the settled list must later show as 牌号：31, and 101L is the point whose
        // state is polled.
        FastCashSettleRequest request = new FastCashSettleRequest(bsId, null, null, false, null, new ArrayList<>(), lastTotal,
                "31", Collections.singletonList(wechat), 1, 101L, null, null, 1, null, null, null, "BS" + bsId, null);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), XQuickScanPayActivity.class).putExtra("request", request);
        XQuickScanPayActivity activity = Robolectric.buildActivity(XQuickScanPayActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // pre-settled on the server, then the scanner was opened
        await(() -> pointState(101) == 3);
        // peek leaves the started intent queued while waiting. The get call on the next line then
        // removes it.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        // Hands the scanner's result back to the activity as ScanActivity would, with the code
        // under paramScanCode, and this starts the payment.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanActivity.paramScanCode, "286512345678"));
        // the poll asks every 3 s; the settled bill closes the screen (no printer on this device)
        await(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(6, pointState(101));
        // the XJD settled list shows it under its plate (牌号) at what was paid
        XSettledBillActivity list = Robolectric.buildActivity(XSettledBillActivity.class).setup().get();
        RecyclerView bills = list.findViewById(R.id.rv_list);
        // A RecyclerView creates no child rows until it is measured and laid out. This is redone
        // on every poll because the list fills in later.
        await(() -> {
            bills.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            bills.layout(0, 0, 600, 2000);
            return text(bills).contains("牌号：31 ");
        });
        // Passing the list text as the message shows what was listed if the amount is missing.
        assertTrue(text(bills), text(bills).contains("￥76 "));
        // its detail lists the scanned payment once
        FakePosServer.tap(bills, "结算流水号：TS" + bsId);
        // The intent the list started on the tap is used to build the detail screen directly.
        RecyclerView paid = Robolectric.buildActivity(XSettledBillDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get().findViewById(R.id.rv_settle);
        await(() -> paid.getAdapter() != null);
        // Exactly one row is expected: the scanned payment appears once and is not repeated.
        assertEquals(text(paid), 1, paid.getAdapter().getItemCount());
    }
}
