package cn.com.pelribex.cy7.activity.verfymeal;

import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.button;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.VerifyMealBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landicorp.android.eptapi.device.Printer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import posserver.PosServer;

/** A group-buy meal ticket is checked on the stand-in server, its package is shown from the local dish,
 *  and verifying orders the package onto the table's bill; the screen closes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VerifyMealTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // the archive's dish the ticket's package names, as the archive download stores it
        db().itemDao().insertAll(Collections.singletonList(dish(1001, "宫保鸡丁", 38.0, 10)));
    }

    @After
    public void stop() {
        server.stop();
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_item");
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }



    private interface Check { boolean ok() throws Exception; }

    private static void await(Check done) throws Exception {
        for (int i = 0; i < 500 && !done.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.ok());
    }


    /** The meal ticket 6600112233 checked and verified on the ordering screen of table 101's open bill. */
    private VerifyMealActivity verify(long bsId) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyMealActivity.class)
                .putExtra(VerifyMealActivity.Companion.getBSID(), bsId).putExtra(VerifyMealActivity.Companion.getPOINT_ID(), 101L);
        VerifyMealActivity activity = Robolectric.buildActivity(VerifyMealActivity.class, start).setup().get();
        VerifyMealBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_search));
        // a code the server does not know: its answer is shown
        b.etSearch.setText("6600999999");
        tap(content(activity), "查询");
        await(() -> "券码不存在".equals(ShadowToast.getTextOfLatestToast()));
        b.etSearch.setText("6600112233");
        tap(content(activity), "查询");

        // the ticket and its package (priced from the local dish) are shown
        await(() -> "宫保鸡丁单人餐".contentEquals(b.tvName.getText()));
        await(() -> "38".contentEquals(b.tvPriceTotal.getText()));

        tap(content(activity), "核销");
        return activity;
    }

    private long openBill() throws Exception {
        return JsonParser.parseString(post(server, "openbill", "{\"pointId\":101,\"peopleQty\":1}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
    }

    @Test
    public void checkedMealTicketOrdersItsPackageOntoTheBill() throws Exception {
        long bsId = openBill();
        VerifyMealActivity activity = verify(bsId);
        // "核销成功" confirmed
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        button(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView()).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // the package is on the table's bill at the ticket's meal total
        JsonArray items = JsonParser.parseString(post(server, "querybillbytotal", "{\"bsId\":" + bsId + "}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemList");
        assertEquals(1, items.size());
        JsonObject line = items.get(0).getAsJsonObject();
        assertEquals(1001L, line.get("itemId").getAsLong());
        assertEquals(38.0, line.get("subTotal").getAsDouble(), 0.001);
    }

    /** A ticket offering two packages (7700445566: 宫保鸡丁 or 拍黄瓜) lists both titles side by side; the second, tapped, is the package
     *  shown, at its price. */
    @Test
    public void theSecondPackageOfATicketIsShownAndPicked() throws Exception {
        db().itemDao().insertAll(Collections.singletonList(dish(2001, "拍黄瓜", 12.0, 20)));
        VerifyMealActivity activity = Robolectric.buildActivity(VerifyMealActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerifyMealActivity.class)
                .putExtra(VerifyMealActivity.Companion.getBSID(), openBill()).putExtra(VerifyMealActivity.Companion.getPOINT_ID(), 101L)).setup().get();
        VerifyMealBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_search));
        b.etSearch.setText("7700445566");
        tap(content(activity), "查询");
        await(() -> b.rvMealTitle.getChildCount() == 2);
        android.view.View second = b.rvMealTitle.getChildAt(1);
        assertTrue(second.getWidth() > 0 && second.getRight() <= b.rvMealTitle.getWidth());
        tap(second, "拍黄瓜");
        await(() -> "12".contentEquals(b.tvPriceTotal.getText()));
    }

    /** The meal ticket verified on the bill is listed under 已验券 when the verify screen is opened again (the stand-in's
     *  gbticketbill, its group-buy tickets): its name, code and value. */
    @Test
    public void verifiedMealTicketIsListedUnderVerified() throws Exception {
        long bsId = openBill();
        VerifyMealActivity first = verify(bsId);
        await(() -> first.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        button(first.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView()).performClick();
        await(first::isFinishing);

        VerifyMealActivity again = Robolectric.buildActivity(VerifyMealActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerifyMealActivity.class)
                .putExtra(VerifyMealActivity.Companion.getBSID(), bsId).putExtra(VerifyMealActivity.Companion.getPOINT_ID(), 101L)).setup().get();
        tap(content(again), "已验券");
        android.view.View shown = again.getWindow().getDecorView();
        await(() -> cn.com.pelribex.cy7.activity.FakePosServer.text(shown).contains("6600112233"));
        assertTrue(cn.com.pelribex.cy7.activity.FakePosServer.text(shown), cn.com.pelribex.cy7.activity.FakePosServer.text(shown).contains("宫保鸡丁单人餐")
                && cn.com.pelribex.cy7.activity.FakePosServer.text(shown).contains("38"));
    }

    /** On a terminal with a printer (Landi, device 14) the verified package's order slip is printed from the bill's print content. */
    @Test
    public void verifiedMealIsPrintedFromTheBill() throws Exception {
        AppPrefs.setDeviceType(14);
        Printer.clear();
        try {
            VerifyMealActivity activity = verify(openBill());
            await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null
                    && activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView() != null);
            // "核销成功，是否打印？" answered yes
            button(activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView(), "确定").performClick();
            // the order slip of the bill: its table on top, the package line with its quantity
            await(() -> Printer.lines().stream().anyMatch(l -> l.startsWith("(套)宫保鸡丁") && l.trim().endsWith("1")));
            assertTrue(Printer.lines().toString(), Printer.lines().contains("客位：A01"));
        } finally {
            AppPrefs.setDeviceType(0);
        }
    }
}
