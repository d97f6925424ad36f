package cn.com.pelribex.cy7.activity.settle;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.bill.chinese.SettledBillActivity;
import cn.com.pelribex.cy7.databinding.FragmentSettleBinding;
import cn.com.pelribex.cy7.http.bean.response.db.DbPayWayResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbReasonResponse;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.views.ConfirmDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import posserver.PosServer;

/**
 * The settle page of table 101 of the stand-in server with two dishes (76), opened with the Intent the table
 * functions build (FunctionFragment.openSettle), the archive's pay ways and reasons stored as the archive download
 * stores them; driven by taps as a person does.
 */
public final class SettlePage {

    public final PosServer server;
    public SettleActivity activity;
    public SettleViewMode model;
    public FragmentSettleBinding page;
    public long bsId;
    /** The table whose bill is settled. */
    public long pointId = 101;

    private final Thread.UncaughtExceptionHandler handler;

    /** The stand-in with the data file's entries named set to 1 (FakePosServer.standIn). */
    public SettlePage(String... entries) throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = FakePosServer.standIn(entries);
        pointAt(server.baseUrl() + "/");
        AppDataBase db = AppDataBase.getInstance();
        clearArchive();
        JsonElement payWays = JsonParser.parseString(post(server, "allpaywaylist", "{}")).getAsJsonObject().get("data");
        db.payWayDao().deleteAll();
        db.payWayDao().insertAll(new Gson().fromJson(payWays, DbPayWayResponse.class).getAllPaywayList());
        DbReasonResponse reasons = new Gson().fromJson(JsonParser.parseString(post(server, "reasonlist", "{}")).getAsJsonObject().get("data"), DbReasonResponse.class);
        db.treatReasonDao().insertAll(reasons.getTreatReasons());
        db.skipReasonDao().insertAll(reasons.getSkipReasons());
        db.chequeTypeDao().insertAll(reasons.getCheckReasons());
    }

    /** Opens the table (101) with two 宫保鸡丁 (76) and its settle page. */
    public SettlePage open() throws Exception {
        bsId = JsonParser.parseString(post(server, "openbill", "{\"pointId\":" + pointId + ",\"peopleQty\":2}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
        post(server, "addorder", "{\"pointId\":" + pointId + ",\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        return show();
    }

    /** The settle page of the table's open bill. */
    public SettlePage show() throws Exception {
        return show(new Intent(RuntimeEnvironment.getApplication(), SettleActivity.class)
                .putExtra("pointId", Long.valueOf(pointId)).putExtra("cardNo", (String) null)
                .putExtra("bsId", Long.valueOf(bsId)).putExtra("ssId_xb_source", (String) null));
    }

    /** The settle page the app started with this Intent, once it has loaded its bill. */
    public SettlePage show(Intent intent) throws Exception {
        pointId = intent.getLongExtra("pointId", 0);
        bsId = intent.getLongExtra("bsId", 0);
        activity = Robolectric.buildActivity(SettleActivity.class, intent).setup().get();
        model = ViewModelProviders.of(activity).get(SettleViewMode.class);
        await(() -> model.getOrderRef().get() != null);
        page = DataBindingUtil.getBinding(settleFragment().getView());
        return this;
    }

    public SettleFragment settleFragment() {
        return (SettleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    public void stop() {
        clearArchive();
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);   // as the test found it (the app sets its own)
    }

    /** The database outlives a test. */
    private static void clearArchive() {
        AppDataBase db = AppDataBase.getInstance();
        db.payWayDao().deleteAll();
        db.treatReasonDao().deleteAll();
        db.skipReasonDao().deleteAll();
        db.chequeTypeDao().deleteAll();
        db.realPayWayGroupDao().deleteAll();
    }

    /** Taps the pay way of the grid named so. */
    public void tapPayWay(String name) throws Exception {
        // taps less than a second after the last one are dropped (ClickUtils, FastClickUtil); their last tap times
        // outlive a test while the shadowed clock starts over
        resetClickTimes();
        tapPayWayAtOnce(name);
    }

    /** Taps the pay way of the grid named so as soon as it is found, the last tap times as the earlier taps left them. */
    public void tapPayWayAtOnce(String name) throws Exception {
        RecyclerView grid = page.rvItems;
        int[] swipes = {0};
        View[] cell = {null};
        await(() -> {
            cell[0] = showing(grid, name);
            if (cell[0] != null) return true;
            // the next page of the grid, as a person swipes (back to the first after a few)
            grid.scrollBy(++swipes[0] % 4 == 0 ? -3 * grid.getWidth() : grid.getWidth(), 0);
            return false;
        });
        FakePosServer.tap(cell[0], name);
    }

    /** 现金 tapped on the grid, the amount typed on the cash screen and its 确定 tapped; the cash goes back to the page. */
    public void payCash(String typed) throws Exception {
        tapPayWay("现金");
        cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity cash = payScreen(cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity.class);
        ((android.widget.EditText) cash.findViewById(R.id.et_input)).setText(typed);
        FakePosServer.tap(FakePosServer.content(cash), "确定");
        handBack(cash);
    }

    /** Taps the entry of the page's more items named so. */
    public void tapMore(String name) throws Exception {
        resetClickTimes();
        tapRow(page.rvMoreItems, name);
    }

    /** Taps the app takes as repeats (too soon after the last, by the real clock) count again. */
    public static void resetClickTimes() throws Exception {
        for (Class<?> c : new Class<?>[]{cn.com.pelribex.cy7.utils.ClickUtils.class, cn.com.pelribex.cy7.utils.FastClickUtil.class})
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == long.class) {
                    f.setAccessible(true);
                    f.setLong(null, 0L);
                }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The pay screen the page started for a result, created and shown as the system does. */
    public <A extends Activity> A payScreen(Class<A> c) {
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(c.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, started.intent).setup().get();
    }

    /** Taps the row of a list that shows the text, as drawn (the list must have drawn it inside the window). */
    public static void tapRow(RecyclerView list, String text) throws Exception {
        FakePosServer.tap(row(list, text), text);
    }

    /** The row of a list drawn with the text, once drawn. */
    public static View row(RecyclerView list, String text) throws Exception {
        View[] row = {null};
        await(() -> {
            // the list draws its rows in the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (row[0] = showing(list, text)) != null;
        });
        return row[0];
    }

    /** The row of a list drawn with the text, or null. */
    private static View showing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Presses the confirm button of the confirm dialog (ConfirmDialog or ConfirmCancelDialog) shown under the tag. */
    public static void confirm(android.support.v4.app.FragmentManager fragments, String tag) throws Exception {
        await(() -> {
            android.support.v4.app.Fragment shown = fragments.findFragmentByTag(tag);
            return shown instanceof ConfirmDialog && shown.getView() != null;
        });
        View shown = fragments.findFragmentByTag(tag).getView();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) shown).getChildAt(3);
        FakePosServer.tap(shown, ((TextView) buttons.getChildAt(buttons.getChildCount() - 1)).getText().toString());
    }

    /** The binding of a screen's layout. */
    public static <B extends android.databinding.ViewDataBinding> B binding(Activity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The pay screen is done: its result goes back to the page. */
    public void handBack(Activity screen) throws Exception {
        await(screen::isFinishing);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the chosen pay ways as drawn: "name price" each. */
    public String chosenRows() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        StringBuilder rows = new StringBuilder();
        RecyclerView chosen = page.rvSelected;
        for (int i = 0; i < chosen.getChildCount(); i++) {
            View row = chosen.getChildAt(i);
            rows.append(rows.length() == 0 ? "" : "; ").append(((TextView) row.findViewById(R.id.tv_name)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_price)).getText());
        }
        return rows.toString();
    }

    /** The settled bills as the drawer's 结账清单 (SettledBillActivity) lists them: the text of its rows. */
    public String settledList() throws Exception {
        RecyclerView rows = Robolectric.buildActivity(SettledBillActivity.class).setup().get().findViewById(R.id.rv_list);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows.getChildCount() > 0;
        });
        return FakePosServer.text(rows);
    }

    public int pointState(long pointId) {
        JsonObject points;
        try {
            points = JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        for (JsonElement p : points.getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == pointId) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    /** Taps 提交 and sees the bill settled: the table settled on the server, "结算成功" shown, the page closed once
     *  confirmed. Answers the pay ways the server settled it with. */
    public JsonArray commitAndSeeSettled() throws Exception {
        resetClickTimes();
        FakePosServer.tap(page.getRoot(), "提交");
        await(() -> {
            ConfirmDialog shown = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
            return shown != null && shown.getView() != null
                    && ((TextView) ((ViewGroup) shown.getView()).getChildAt(2)).getText().toString().equals("结算成功");
        });
        assertEquals(6, pointState(pointId));
        ConfirmDialog shown = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        FakePosServer.tap(shown.getView(), "确定");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return server.settledPayWaysOf(bsId);
    }
}
