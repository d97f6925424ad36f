/*
 * Drives the JuHe coupon screens under Robolectric against a PosServer that each test starts and
 * stops. Each test first builds a bill on table 101 through the server's HTTP interface. It then
 * types a code into the screen, taps 查询, taps 核销 and confirms the ConfirmDialog. It waits until
 * the activity is finishing and checks the result code. Last, it posts straight to the server to
 * confirm the coupon's or the bill's new state. The app's requests reach the same server because
 * start() points it there with pointAt, so requests from the screen and from the helper post() act
 * on one shared state.
 */
package cn.com.pelribex.cy7.activity.verifycoupon;

import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.shows;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.openTable101;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.ClassFragmentKt;
import cn.com.pelribex.cy7.databinding.FragmentAddOrderClazzBinding;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.QuickVerifyCouponBinding;
import cn.com.pelribex.cy7.databinding.VerifyCouponBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import posserver.PosServer;

/** On the ordering screen and the XJD settle screen: an aggregated (JuHe) coupon is queried and verified on the stand-in server
 *  for an open bill; the screen closes with RESULT_OK once the write-off is confirmed, and the used coupon is refused after. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class XjdVerifyCouponJuHeTest {

    /**
     * Created fresh in start() and stopped in stop(), so no bill or used coupon carries over
     * between tests.
     */
    private PosServer server;
    /**
     * The default uncaught-exception handler as it was before the test, so stop() can put it back.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Started with 0 and then addressed only through baseUrl(), so no test depends on a fixed
        // port.
        server = new PosServer(0).start();
        // The trailing slash is kept because the app's relative call paths are joined onto this
        // base.
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        // Restores the saved handler so one that was installed while the test ran does not reach
        // later tests in the same JVM.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Posts a raw JSON body to one ordererreceive call and returns the reply as UTF-8 text. The
     * status is not checked, but HttpURLConnection throws on an error status when the input stream
     * is read, so a refused call fails the test.
     */
    private String post(String call, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Closing the output stream finishes the request body before the response is read below.
        try (OutputStream os = c.getOutputStream()) {
            os.write(params.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens table 101 for two and orders itemId 1001 (宫保鸡丁, 38) qty times on it; the bill's id. */
    private long billAtTable101(int qty) throws Exception {
        openTable101(server);
        return JsonParser.parseString(post("mobiledevices/addorder", "{\"userId\":1,\"params\":{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":" + qty + "}]}}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
    }

    @Test
    public void cashCouponIsVerifiedForTheBillAndThenUsedUp() throws Exception {
        // Two dishes at 38 each, so 76 is owed.
        long bsId = billAtTable101(2);

        // NEED_PAY and LAST_TOTAL are both set, which opens the screen in its settling role with
        // 76 to cover.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), XjdVerifyCouponJuHeActivity.class)
                .putExtra(XjdVerifyCouponJuHeActivity.BS_ID, bsId).putExtra(XjdVerifyCouponJuHeActivity.POINT_ID, 101L)
                .putExtra(XjdVerifyCouponJuHeActivity.NEED_PAY, 76d).putExtra(XjdVerifyCouponJuHeActivity.LAST_TOTAL, 76d);
        XjdVerifyCouponJuHeActivity activity = Robolectric.buildActivity(XjdVerifyCouponJuHeActivity.class, start).setup().get();
        // The binding is found from a view inside the layout, which lets the test set the input
        // and read fields directly.
        QuickVerifyCouponBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_name));
        b.etInput.setText("8800123456");
        tap(content(activity), "查询");

        // the coupon the stand-in holds for this code is shown with its channel
        await(() -> "50元代金券".contentEquals(b.tvName.getText()));
        // Only the end of the text is checked, because the source field carries a label before the
        // channel name.
        assertTrue(b.tvCouponSource.getText().toString().endsWith("抖音"));

        tap(content(activity), "核销");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        Fragment confirm = activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        tap(confirm.getView(), "确定");
        // The shadow is what reports the result code that the activity set before finishing.
        ShadowActivity shadow = shadowOf(activity);
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        // the verified coupon is used up on the server
        String again = post("mobiledevices/onlineticketqueryticket", "{\"couponCode\":\"8800123456\",\"bsId\":" + bsId + "}");
        // A code of 0 from the ticket query is how the server answers for the code once it has
        // been written off.
        assertEquals(0, JsonParser.parseString(again).getAsJsonObject().getAsJsonObject("data").get("code").getAsInt());
    }

    /** XJD settling's coupon screen for 76 owed: three 20元 uses are offered (60); - twice and + once leave 2 drawn, 40 taken off,
     *  and 2 of the coupon's 3 uses are written off (1 left on the server). */
    @Test
    public void countTappedIsTheCountWrittenOff() throws Exception {
        // The same 76-owed bill as the first test.
        long bsId = billAtTable101(2);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), XjdVerifyCouponJuHeActivity.class)
                .putExtra(XjdVerifyCouponJuHeActivity.BS_ID, bsId).putExtra(XjdVerifyCouponJuHeActivity.POINT_ID, 101L)
                .putExtra(XjdVerifyCouponJuHeActivity.NEED_PAY, 76d).putExtra(XjdVerifyCouponJuHeActivity.LAST_TOTAL, 76d);
        XjdVerifyCouponJuHeActivity activity = Robolectric.buildActivity(XjdVerifyCouponJuHeActivity.class, start).setup().get();
        QuickVerifyCouponBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_name));
        b.etInput.setText("8800333333");
        tap(content(activity), "查询");
        // Both the name and the count are awaited, because the count is filled in from the same
        // query reply.
        await(() -> "20元代金券".contentEquals(b.tvName.getText()) && "3".contentEquals(b.quantityText.getText()));
        assertEquals("可使用券数：3", b.tvCanUseNumber.getText().toString());
        // couponCodeText holds the amount still owed here, 76.
        assertEquals("76", b.couponCodeText.getText().toString());   // 还需支付
        // Three uses at 20 each: 3 × 20 = 60.
        assertEquals("60", b.hasPayText.getText().toString());

        // the - and + beside the count (the layout's binding_4 and binding_3)
        assertTrue(b.rightImage.getGlobalVisibleRect(new android.graphics.Rect()) && b.leftImage.getGlobalVisibleRect(new android.graphics.Rect()));
        // rightImage lowers the count and leftImage raises it: 3 → 2 → 1, then back to 2.
        b.rightImage.performClick();
        b.rightImage.performClick();
        b.leftImage.performClick();
        // Runs any work posted to the main looper, so the count and amount texts are updated
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", b.quantityText.getText().toString());
        // Two uses at 20 each: 2 × 20 = 40.
        assertEquals("40", b.hasPayText.getText().toString());

        tap(content(activity), "核销");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        tap(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "确定");
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        String again = post("mobiledevices/onlineticketqueryticket", "{\"couponCode\":\"8800333333\",\"bsId\":" + bsId + "}");
        // The reply nests a second data object; 3 uses − 2 written off = 1 left.
        assertEquals(1, JsonParser.parseString(again).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("data").get("canUseMaxCount").getAsInt());
    }

    /** XJD ordering's coupon screen (no amount due, so the coupon is used for its dishes): the set-meal coupon's package row opens the
     *  meal page on the package's card. */
    @Test
    public void setMealCouponsPackageOpensTheMealPage() throws Exception {
        // One dish, and no NEED_PAY or LAST_TOTAL extras, so the screen opens in its ordering
        // role.
        long bsId = billAtTable101(1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), XjdVerifyCouponJuHeActivity.class)
                .putExtra(XjdVerifyCouponJuHeActivity.BS_ID, bsId).putExtra(XjdVerifyCouponJuHeActivity.POINT_ID, 101L);
        XjdVerifyCouponJuHeActivity activity = Robolectric.buildActivity(XjdVerifyCouponJuHeActivity.class, start).setup().get();
        QuickVerifyCouponBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_name));
        b.etInput.setText("8800654321");
        tap(content(activity), "查询");
        await(() -> "自选套餐券".contentEquals(b.tvName.getText()));
        await(() -> shows(b.rvItems, "1.(套)自选套餐"));

        tap(content(activity), "1.(套)自选套餐");
        // The row tap starts the meal page; Robolectric records that intent instead of launching
        // the activity.
        Intent meal = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMealActivityKt.class.getName(), meal.getComponent().getClassName());
        // The package's card travels in the intent under REQUEST_KEY; its id, name and price come
        // from the coupon's package.
        ShopCardBean card = meal.getParcelableExtra(AddMealActivityKt.REQUEST_KEY);
        assertEquals(5001L, card.getId());
        assertEquals("自选套餐", card.getName());
        assertEquals(48.0, card.getPrice(), 0.001);
    }

    /** From the ordering screen's more menu (聚合验券, a server of 1.4.6 and the JuHe right; nothing owed): the dishes are offered for group-meal and
     *  single-item coupons (a cash coupon pays a bill owed, from settling); the single-item coupon's dish is tapped and written off with it:
     *  the dish is on the table's bill, paid by the coupon. */
    @Test
    public void singleItemCouponPutsItsDishOnTheBill() throws Exception {
        // Both settings are stored before the ordering screen is built, so its more menu can offer
        // 聚合验券.
        AppPrefs.setServerVersion("1.4.6");
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"juHeAuth\":1}", SysConfigResponseKt.class));
        long bsId = openTable101(server);
        AddOrderActivity order = FakePosServer.orderingScreen(bsId);
        // Clicks ivLeft in each class fragment on the ordering screen, which opens the more menu
        // as a popup window.
        for (Fragment f : order.getSupportFragmentManager().getFragments())
            if (f instanceof ClassFragmentKt) ((FragmentAddOrderClazzBinding) DataBindingUtil.getBinding(f.getView())).ivLeft.performClick();
        // The popup belongs to no single view, so it is reached as the application's latest popup
        // window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "聚合验券");
        Intent start = shadowOf(order).getNextStartedActivity();
        assertEquals(VerifyCouponJuHeActivity.class.getName(), start.getComponent().getClassName());
        // The screen is built from the exact intent the menu started, so it receives the same
        // extras the ordering screen supplies.
        VerifyCouponJuHeActivity activity = Robolectric.buildActivity(VerifyCouponJuHeActivity.class, start).setup().get();
        VerifyCouponBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_name));
        b.etInput.setText("8800765432");
        tap(content(activity), "查询");

        await(() -> "宫保鸡丁单品券".contentEquals(b.tvName.getText()) && shows(b.rvItems, "1.宫保鸡丁"));
        tap(content(activity), "1.宫保鸡丁");
        tap(content(activity), "核销");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        tap(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "确定");
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // the bill has the coupon's dish, and holds the coupon (pay way 839) for its 38
        JsonObject bill = JsonParser.parseString(post("mobiledevices/querybillbytotal", "{\"userId\":1,\"params\":{\"bsId\":" + bsId + "}}"))
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject line = bill.getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("宫保鸡丁", line.get("itemName").getAsString());
        assertEquals(1.0, line.get("quantity").getAsDouble(), 0.001);
        JsonObject paid = bill.getAsJsonArray("preSettlePaywayList").get(0).getAsJsonObject();
        assertEquals(839L, paid.get("paywayId").getAsLong());
        assertEquals(38.0, paid.get("payMoney").getAsDouble(), 0.001);
        // The single-item coupon is used up after the write-off, as the code 0 shows.
        String again = post("mobiledevices/onlineticketqueryticket", "{\"couponCode\":\"8800765432\",\"bsId\":" + bsId + "}");
        assertEquals(0, JsonParser.parseString(again).getAsJsonObject().getAsJsonObject("data").get("code").getAsInt());
    }
}
