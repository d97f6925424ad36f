/*
 * Exercises the deposit screens (the manage list, the register form, a deposit's detail, the
 * remark editor, scan pay and the guest picker) under Robolectric against a PosServer started for
 * each test. Every test sets up or changes a deposit, either through the screens or by posting to
 * the server directly, and then checks what the screens show or what the server reports from
 * querydepositdetail. The start method saves the default uncaught-exception handler, starts the
 * server, points the app at it and logs in, and stop undoes these. Most asynchronous work is
 * waited out with await, and one test sleeps in real time.
 */
package cn.com.pelribex.cy7.activity.main.deposit;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import cn.com.pelribex.cy7.activity.FakePosServer;
import java.time.Duration;
import cn.com.pelribex.cy7.activity.main.deposit.fragment.DepositRegisterFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.databinding.DepositManageBinding;
import cn.com.pelribex.cy7.databinding.DepositRegisterBinding;
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem;

import com.google.gson.Gson;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import posserver.PosServer;
import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestActivity;
import cn.com.pelribex.cy7.activity.main.deposit.scanpay.DepositScanPayActivity;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import android.widget.PopupWindow;
import cn.com.pelribex.cy7.databinding.DepositDetailBinding;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import java.nio.charset.StandardCharsets;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.HttpURLConnection;

/** A deposit registered from the deposit manage screen (登记押金), paid in cash or by the guest's scanned code, is kept by the server and listed there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DepositRegisterTest {

    /**
     * A new server per test, created in start and stopped in stop, so each test builds its state
     * on this server.
     */
    private PosServer server;
    /**
     * The process-wide default handler as it was before the test, put back in stop so a handler
     * replaced during one test does not carry into the next.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        // Saved before anything else runs, so the handler restored afterwards is the one from
        // before this test.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        // Done before any activity is built, so screens created later in the test send their
        // requests to this server.
        pointAt(server.baseUrl() + "/");
        FakePosServer.login(server);
    }

    @After
    public void stop() {
        FakePosServer.logout();
        server.stop();
        // Restored last, after the logout and the server stop, so any handler in place during
        // teardown is replaced as well.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    /**
     * Posts one call straight to the server's mobiledevicesbill endpoint, bypassing the UI, and
     * returns the response body as UTF-8 text. The params are pasted unescaped into a wrapper, so
     * callers must pass valid JSON. For example, post("canceldeposit",
     * "{\"code\":\"YJ0001\",\"cancelMoney\":30}") sends
     * {"userId":1,"params":{"code":"YJ0001","cancelMoney":30}}. An HTTP error status makes
     * getInputStream throw, which fails the test.
     */
    private String post(String call, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevicesbill/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The output stream is closed before the response is read, so the whole body has been
        // written by the time the reply is requested.
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":1,\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The field of the form whose hint is this (what a person reads in it). */
    private static EditText field(View v, String hint) {
        // A depth-first search of the view tree, visiting children in index order. The first
        // EditText whose hint matches wins, and null comes back when none does. contentEquals is
        // used because getHint returns a CharSequence, not a String.
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText f = field(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) return f;
            }
        return null;
    }


    /** What the list draws (laid out on a 1080 x 1920 screen). */
    private static String text(RecyclerView rv) {
        // A RecyclerView creates and binds its rows during layout. Measuring and laying it out at
        // exactly 1080 x 1920 makes rows exist for that area before their text is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return FakePosServer.text(rv);
    }

    /**
     * Fetches the server's current deposit list on every call and turns its first entry into a
     * DepositDetailItem with Gson. The tests that use it have registered a single deposit, so
     * index 0 is that deposit. An empty list throws IndexOutOfBoundsException.
     */
    private DepositDetailItem listed() throws Exception {
        JsonArray all = JsonParser.parseString(post("querydepositdetail", "{}")).getAsJsonObject().getAsJsonArray("data");
        return new Gson().fromJson(all.get(0), DepositDetailItem.class);
    }

    /** 关联桌台 on a registered deposit's detail: the table tapped in the guest picker is bound to it. */
    @Test
    public void depositIsBoundToThePickedTable() throws Exception {
        // Registers YJ0001 at the server for 2 people, with 100 paid in full through pay way 1.
        post("registdeposit", "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":100,\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":100}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DepositDetailActivity.class)
                .putExtra(DepositDetailActivity.Companion.getExtraKey(), listed());
        DepositDetailActivity detail = Robolectric.buildActivity(DepositDetailActivity.class, start).setup().get();
        DepositDetailBinding binding = DataBindingUtil.getBinding(content(detail));
        FakePosServer.tap(binding.getRoot(), "更多");
        // The more menu is a PopupWindow, so it is found through the application's shadow rather
        // than in the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The associated-seat entry is tapped by the text its own view shows, so the test does not
        // depend on the label wording.
        FakePosServer.tap(popup.getContentView(), ((TextView) popup.getContentView().findViewById(R.id.tv_associated_seat)).getText().toString());
        // Robolectric records started activities instead of launching them, so the picker's intent
        // is taken from the shadow and built by hand below.
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(DepositSelectGuestActivity.class.getName(), picker.getComponent().getClassName());
        // the picker lists the tables in use (A01 is open at the server): A01 tapped in its grid, 确定
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The picker reads tables from the local database. Seat id 101 matches the pointId of the
        // openbill call and the relation id asserted at the end.
        app.getDatabase().areaDao().insertAll(java.util.Collections.singletonList(new DbArea(1, "大厅")));
        DbSeat seat = new DbSeat();
        seat.setId(101L);
        seat.setCode("A01");
        seat.setName("A01");
        seat.setDisplayName("A01");
        seat.setAreaId(1);
        seat.setPointState(1);
        app.getDatabase().seatDao().insert(seat);
        // Opens a bill on point 101 at the server, so A01 counts as a table in use.
        post("openbill", "{\"pointId\":101,\"peopleQty\":2}");
        try {
            DepositSelectGuestActivity chooser = Robolectric.buildActivity(DepositSelectGuestActivity.class, picker).setup().get();
            RecyclerView tables = chooser.findViewById(R.id.rv_main);
            await(() -> FakePosServer.text(tables).contains("A01"));
            FakePosServer.tap(content(chooser), "A01");
            FakePosServer.tap(content(chooser), "确定");
            // Robolectric does not pass results between activities, so the chooser's result code
            // and intent are handed to the detail screen here.
            shadowOf(detail).receiveResult(picker, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        } finally {
            // The cleanup runs in finally, so the seat and area rows are removed even when a
            // picker step fails.
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_area");
        }
        // The detail screen finishes once the binding is done, and only then is the relation read
        // back from the server.
        await(detail::isFinishing);
        assertEquals(Long.valueOf(101), listed().getRelationPointId());
        assertEquals("A01", listed().getRelationPointName());
    }

    /** A registered deposit's detail screen (the list's row), opened as the manage screen opens it. */
    private DepositDetailActivity detail() throws Exception {
        // Builds a new detail screen from the deposit's current state at the server. Reopening it
        // after a change shows the updated deposit.
        return Robolectric.buildActivity(DepositDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), DepositDetailActivity.class)
                .putExtra(DepositDetailActivity.Companion.getExtraKey(), listed())).setup().get();
    }

    /** The detail's more menu (its top-left entry) and the entry of it showing text. */
    private static void menu(DepositDetailActivity detail, String text) {
        // The popup used is the latest one shown, which is the menu opened by the tap on 更多 just
        // before.
        FakePosServer.tap(content(detail), "更多");
        FakePosServer.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** A registered deposit's detail shows who registered it and when; 打印, 修改备注 and 退押金 on it: the front desk prints it, the server keeps the new remark and refunds it all. */
    @Test
    public void depositIsPrintedRemarkedAndRefundedFromItsDetail() throws Exception {
        post("registdeposit", "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":100,\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":100}]}");
        DepositDetailActivity detail = detail();
        String shown = FakePosServer.text(content(detail));   // who registered it (the login, 王经理) and when
        // (?s) lets the dots match across line breaks in the gathered text. The time must have the
        // yyyy-MM-dd HH:mm:ss shape, and the operator must be the logged-in name.
        assertTrue(shown, shown.matches("(?s).*操作时间 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d 操作员 王经理 .*"));
        menu(detail, "打印");   // no printer on this device: the front desk prints it
        // The print shows up as the deposit's code in the server's record of printed deposits.
        await(() -> server.printedDeposits().contains("YJ0001"));

        menu(detail, "修改备注");
        // The remark editor is a separate activity, built from the intent the detail screen tried
        // to start.
        Intent next = shadowOf(detail).getNextStartedActivity();
        DepositRemarkActivity remark = Robolectric.buildActivity(DepositRemarkActivity.class, next).setup().get();
        field(content(remark), "请输入备注").setText("靠窗两位");
        FakePosServer.tap(content(remark), "确定");
        await(remark::isFinishing);
        assertEquals("靠窗两位", listed().getRemark());

        // Reopened so the refund starts from the deposit as the server now holds it, with the new
        // remark.
        detail = detail();
        FakePosServer.tap(content(detail), "退押金");   // the whole 100 left is offered
        // The first refund dialog lives in the child fragment manager of the
        // DepositRegisterFragment page. The confirmation that follows lives in the activity's own
        // fragment manager.
        android.support.v4.app.Fragment page = detail.getSupportFragmentManager().getFragments().stream()
                .filter(DepositRegisterFragment.class::isInstance).findFirst().get();
        FakePosServer.tap(page.getChildFragmentManager().findFragmentByTag("CancelDepositDialog").getView(), "确定");
        // "是否退YJ0001押金，退款金额100.00元" confirmed
        FakePosServer.tap(detail.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView(), "确定");
        // listed throws a checked exception, which the lambda cannot pass on. A failed query
        // counts as not done yet, so the wait carries on. Refunding all 100 leaves 0.
        await(() -> { try { return listed().getRemainingSum() == 0d; } catch (Exception e) { return false; } });
        assertEquals("3", listed().getDepositLabel());
    }

    /** A deposit of 100 refunded 30 (its refund has no pay way of its own): its detail opens with the refund's page (退款订单) showing 30. */
    @Test
    public void partlyRefundedDepositsDetailShowsItsRefund() throws Exception {
        post("registdeposit", "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":100,\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":100}]}");
        // Takes 30 back from the 100 with no paywayDTOList, which leaves 70 on the deposit.
        post("canceldeposit", "{\"code\":\"YJ0001\",\"cancelMoney\":30}");
        DepositDetailActivity detail = detail();
        android.support.v4.app.Fragment refund = detail.getSupportFragmentManager().getFragments().stream()
                .filter(cn.com.pelribex.cy7.activity.main.deposit.fragment.DepositCancelFragment.class::isInstance).findFirst().get();
        // The trailing space ends the amount, so a longer number that only starts with 30, such as
        // 300, does not pass.
        assertTrue(FakePosServer.text(refund.getView()), FakePosServer.text(refund.getView()).contains("30 "));
    }

    /** A registered deposit's detail, turned with the device (the activity recreated): the screen comes back with its page. */
    @Test
    public void depositDetailSurvivesBeingRecreated() throws Exception {
        post("registdeposit", "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":100,\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":100}]}");
        ActivityController<DepositDetailActivity> detail = Robolectric.buildActivity(DepositDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepositDetailActivity.class)
                        .putExtra(DepositDetailActivity.Companion.getExtraKey(), listed())).setup();
        // recreate destroys the activity and builds a new one from its saved state. The check then
        // looks for the page in the new instance.
        detail.recreate();
        assertTrue(detail.get().getSupportFragmentManager().getFragments().stream().anyMatch(DepositRegisterFragment.class::isInstance));
    }

    @Test
    public void registeredDepositIsListed() throws Exception {
        ActivityController<DepositManageActivity> manage = Robolectric.buildActivity(DepositManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepositManageActivity.class)).setup();
        DepositManageBinding list = DataBindingUtil.getBinding(content(manage.get()));
        // Tapping 登记押金 on the manage screen only records the start of the register form, and the
        // test builds that form itself from the intent.
        FakePosServer.tap(content(manage.get()), "登记押金");
        Intent next = shadowOf(manage.get()).getNextStartedActivity();
        assertEquals(DepositRegisterActivity.class.getName(), next.getComponent().getClassName());

        DepositRegisterActivity register = Robolectric.buildActivity(DepositRegisterActivity.class, next).setup().get();
        DepositRegisterBinding form = DataBindingUtil.getBinding(content(register));
        // The form loads its next code from the server. On this fresh server the first code is
        // YJ0001.
        await(() -> "YJ0001".contentEquals(form.tvCode.getText()));
        field(form.getRoot(), "请输入就餐人数").setText("5");
        field(form.getRoot(), "请输入金额").setText("300");
        // The pay ways arrive asynchronously, so the test waits for 现金 to be drawn before tapping
        // it.
        await(() -> FakePosServer.text(form.rvPayWay).contains("现金"));
        FakePosServer.tap(form.getRoot(), "现金");
        FakePosServer.tap(form.getRoot(), "提交");
        await(register::isFinishing);

        // Pausing and resuming makes the manage screen go through the same steps as when the
        // register form closes over it and then returns.
        manage.pause().resume();
        await(() -> list.rvList.getAdapter() != null && list.rvList.getAdapter().getItemCount() == 1);
        DepositDetailItem row = ((DepositManageAdapter) list.rvList.getAdapter()).getItem(0);
        assertEquals("YJ0001", row.getCode());
        // The row carries the people count as a String, so it is compared with "5" and not with 5.
        assertEquals("5", row.getPeopleQty());
        assertEquals(300d, row.getPaywayDTOList().get(0).getPayMoney(), 0.001);
        assertEquals("现金", row.getPaywayDTOList().get(0).getPaywayName());
    }

    /** Scan pay (微信支付, type 507) on 登记押金's form (5 people, 200): the scan pay page pre-registers the deposit and asks for
     *  the guest's code; the code scanned, the server charges it, the page sees the deposit paid and closes, and the deposit is
     *  registered paid by 微信支付 200. */
    @Test
    public void depositIsPaidByTheGuestsScannedCode() throws Exception {
        DepositRegisterActivity register = Robolectric.buildActivity(DepositRegisterActivity.class).setup().get();
        DepositRegisterBinding form = DataBindingUtil.getBinding(content(register));
        await(() -> "YJ0001".contentEquals(form.tvCode.getText()));
        field(form.getRoot(), "请输入就餐人数").setText("5");
        field(form.getRoot(), "请输入金额").setText("200");
        await(() -> FakePosServer.text(form.rvPayWay).contains("微信支付"));
        FakePosServer.tap(form.getRoot(), "微信支付");
        // Tapping 微信支付 starts the scan pay page instead of leaving the payment on the form.
        Intent pay = shadowOf(register).getNextStartedActivity();
        assertEquals(DepositScanPayActivity.class.getName(), pay.getComponent().getClassName());
        DepositScanPayActivity page = Robolectric.buildActivity(DepositScanPayActivity.class, pay).setup().get();
        // pre-registered, the page asks for the guest's code: the scanner, and the code it reads
        Intent scanner = FakePosServer.await("the scanner", () -> shadowOf(page).peekNextStartedActivityForResult() == null ? null
                : shadowOf(page).getNextStartedActivityForResult().intent);
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner's reply is delivered by hand as RESULT_OK with the code under the extra
        // scan_code, as ScanActivity would return it.
        shadowOf(page).receiveResult(scanner, android.app.Activity.RESULT_OK, new Intent().putExtra("scan_code", "134567890123456789"));
        await(page::isFinishing);
        // The page's result is passed back to the register form, which then finishes.
        shadowOf(register).receiveResult(pay, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(register::isFinishing);
        DepositDetailItem paid = listed();
        assertEquals("YJ0001", paid.getCode());
        assertEquals("微信支付", paid.getPaywayDTOList().get(0).getPaywayName());
        assertEquals(200d, paid.getPaywayDTOList().get(0).getPayMoney(), 0.001);
    }

    /** Scan pay as above: once the deposit is seen paid and the page closes, it asks the server for the pay state no more
     *  (it polled every 3 seconds). */
    @Test
    public void paidDepositIsNoLongerPolled() throws Exception {
        DepositRegisterActivity register = Robolectric.buildActivity(DepositRegisterActivity.class).setup().get();
        DepositRegisterBinding form = DataBindingUtil.getBinding(content(register));
        await(() -> "YJ0001".contentEquals(form.tvCode.getText()));
        field(form.getRoot(), "请输入就餐人数").setText("5");
        field(form.getRoot(), "请输入金额").setText("200");
        await(() -> FakePosServer.text(form.rvPayWay).contains("微信支付"));
        FakePosServer.tap(form.getRoot(), "微信支付");
        DepositScanPayActivity page = Robolectric.buildActivity(DepositScanPayActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        Intent scanner = FakePosServer.await("the scanner", () -> shadowOf(page).peekNextStartedActivityForResult() == null ? null
                : shadowOf(page).getNextStartedActivityForResult().intent);
        shadowOf(page).receiveResult(scanner, android.app.Activity.RESULT_OK, new Intent().putExtra("scan_code", "134567890123456789"));
        await(page::isFinishing);
        // the pay-state queries the stand-in gets from now on
        java.util.concurrent.atomic.AtomicInteger polls = new java.util.concurrent.atomic.AtomicInteger();
        // Registers a gate for depositscancodepaystate calls. Its overridden await adds one to the
        // count on every call and returns true at once, so nothing is held back while the calls
        // are counted.
        server.gates.put("depositscancodepaystate", new java.util.concurrent.CountDownLatch(0) {
            @Override
            public boolean await(long timeout, java.util.concurrent.TimeUnit unit) {
                polls.incrementAndGet();
                return true;
            }
        });
        // Four seconds of real time is longer than the 3-second poll interval, so a poll still
        // running would have been counted by now.
        Thread.sleep(4000);
        assertEquals(0, polls.get());
    }

    /** The search box: typing YJ0002 lists the server's answer for YJ0002, not the list shown before. */
    @Test
    public void typedCodeListsItsDeposit() throws Exception {
        // Registers two deposits with no id, so the search can tell YJ0002 apart from YJ0001.
        for (String code : new String[] {"YJ0001", "YJ0002"})
            post("registdeposit", "{\"code\":\"" + code + "\",\"peopleQty\":2,\"payMoney\":100,\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":100}]}");
        DepositManageActivity manage = Robolectric.buildActivity(DepositManageActivity.class).setup().get();
        DepositManageBinding list = DataBindingUtil.getBinding(content(manage));
        // Both codes must show before the search, so the later check proves the list changed
        // instead of never having held YJ0001.
        await(() -> text(list.rvList).contains("YJ0001") && text(list.rvList).contains("YJ0002"));
        list.etInput.setText("YJ0002");
        // The main looper is paused, so the delayed search only runs once its clock is moved
        // forward. Here it moves 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));   // the search waits for typing to pause
        await(() -> text(list.rvList).contains("YJ0002") && !text(list.rvList).contains("YJ0001"));
    }
}
