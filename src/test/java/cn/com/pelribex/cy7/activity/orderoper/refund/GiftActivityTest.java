/*
 * Drives the gift screen under Robolectric against a PosServer started for each test. The bill is
 * opened and ordered by posting straight to the server. The screen then selects every dish, picks
 * a reason and confirms. The result is checked in the server's bill and again in a second gift
 * screen. Setup has to run before open(), because the screen reads the bill from whatever address
 * pointAt last set.
 */
package cn.com.pelribex.cy7.activity.orderoper.refund;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import posserver.PosServer;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;

/** Dishes of the bill are given (赠菜) with a reason from the table functions' gift screen. */
@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {

    /**
     * One server per test, started in start and stopped in tearDown, so bills posted by one test
     * never reach another.
     */
    private PosServer standIn;

    @Before
    public void start() throws Exception {
        standIn = new PosServer(0).start();
        // The app's requests are aimed at this server's base URL, with a trailing slash, before
        // any screen is built.
        pointAt(standIn.baseUrl() + "/");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        FakePosServer.await(done);
    }

    /** Both dishes of A01 given with the reason 老顾客: the stand-in's bill marks them given, and the screen opened again lists them as given. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void chosenDishIsGivenWithTheReason() throws Exception {
        // Reasons are stored before the screen opens, so the reason dialog has a row to pick.
        FakePosServer.storeReasons(standIn);
        // A01 (point 101) is opened for two and given two of item 1001 on the server, so the
        // screen has one line to give.
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        GiftActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // The dish name appearing shows the bill was fetched and drawn before anything is tapped.
        await(() -> FakePosServer.shows(root, "宫保鸡丁"));

        activity.findViewById(R.id.iv_check_all).performClick();
        // the reason row, which lists the reasons of the device's database
        FakePosServer.tap(root, "赠菜原因");
        // The reason list is a platform AlertDialog, found through Robolectric's record of the
        // latest dialog once one has been shown.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        // Picks the first reason row, which the test's doc names as 老顾客, then presses the dialog's
        // positive button.
        list.performItemClick(list.getChildAt(0), 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FakePosServer.settle();
        FakePosServer.tap(root, "确定");
        // The outcome appears as a ConfirmDialog fragment, and only its text tells success apart
        // from failure.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        DialogFragment answer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        assertTrue(FakePosServer.shows(answer.getDialog().getWindow().getDecorView(), "赠单/取消赠单成功"));

        // The first line of the server's bill is read back, and its discFlg and rzFreeId are
        // compared with what the server recorded for the gift.
        JsonObject line = JsonParser.parseString(post(standIn, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals(1001, line.get("itemId").getAsLong());
        assertEquals(1, line.get("discFlg").getAsInt());
        assertEquals(5, line.get("rzFreeId").getAsLong());
        // 赠单 again: the dish is under 已赠
        GiftActivity again = open();
        View shown = again.getWindow().getDecorView();
        FakePosServer.tap(shown, "已赠");
        // The 已赠 tab fills fl_gift asynchronously, so the wait checks the fragment's type, then
        // that its view exists, then the dish name; in that order a null view is never searched.
        await(() -> {
            Fragment given = again.getSupportFragmentManager().findFragmentById(R.id.fl_gift);
            return given instanceof HasGiftFragment && given.getView() != null && FakePosServer.shows(given.getView(), "宫保鸡丁");
        });
    }

    /** The gift screen as the bill's function 3 opens it for A01 (FunctionFragment.openGiftOrder). */
    private static GiftActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_order_operation", 0);
        // Point 101 and operation 0 are the extras the bill's function passes, and setup() takes
        // the activity through to resumed before it is returned.
        return Robolectric.buildActivity(GiftActivity.class, start).setup().get();
    }
}
