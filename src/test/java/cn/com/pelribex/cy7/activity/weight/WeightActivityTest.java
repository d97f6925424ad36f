/*
 * Two weight-entry paths are tested against a PosServer that each test starts and points the app
 * at. The first test opens table 101's bill with two dishes over HTTP and launches WeightActivity
 * from the bill's 称重 function. It first confirms with no weight typed, then with 1.5 typed, and
 * polls the server's bill until the fish line is confirmed. The second test seeds the local
 * database with one class and one dish, adds the dish on the ordering screen and sets its count
 * through InputWeightDialog. tearDown stops whichever server the test stored in standIn and
 * empties the tables the tests fill.
 */
package cn.com.pelribex.cy7.activity.weight;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.views.InputWeightDialog;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;

import org.robolectric.shadows.ShadowToast;

/** From the bill's 称重, the weighing screen lists the dishes the stand-in holds unweighed, and a weight typed is confirmed on the bill. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    /**
     * Set only inside a test, so it stays null if a test fails before starting its server.
     */
    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        // The null check keeps tearDown from throwing when no server was started.
        if (standIn != null) standIn.stop();
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        // The second test inserts into tcb_item_class and tcb_item; deleting these tables keeps
        // such rows from reaching later tests that share this database.
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_solid", "tcb_seat"}) {
            FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    /** 称重 on the bill of A01 (function 7, under 更多): the weight typed for 活鱼 and confirmed becomes the line's quantity on the stand-in. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void weightTypedOnTheBillIsConfirmed() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        AppPrefs.setServerVersion("1.3.9");
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        // Two dishes are ordered, yet the await below expects exactly one listed row showing 活鱼,
        // so the screen has to leave item 1001 out of the weighing list.
        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1},{\"itemId\":4001,\"qty\":1}]}");

        WeightActivity weight = Robolectric.buildActivity(WeightActivity.class, FakePosServer.billFunction("称重")).setup().get();
        RecyclerView items = weight.findViewById(R.id.rv_items);
        FakePosServer.await(() -> items.getChildCount() == 1 && FakePosServer.shows(items.getChildAt(0), "活鱼"));
        // no weight typed: nothing is chosen to confirm
        FakePosServer.tap(weight.getWindow().getDecorView(), "确认称重");
        assertEquals("没有选择称重品项", ShadowToast.getTextOfLatestToast());
        EditText typed = items.getChildAt(0).findViewById(R.id.et_weight);
        typed.requestFocus();
        typed.setText("1.5");
        Thread.sleep(250);   // the footer drops a second tap within 200 ms of the first (BindingAdapters.setDebouncedClick), as a person's is not
        FakePosServer.tap(weight.getWindow().getDecorView(), "确认称重");

        // The await retries until the bill's second line, the second item ordered (4001), has
        // quantity 1.5 and hasConfirmWeigh true; an IOException from the post counts as not yet.
        FakePosServer.await(() -> {
            try {
                JsonObject fish = JsonParser.parseString(post(standIn, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                        .getAsJsonObject("data").getAsJsonArray("itemList").get(1).getAsJsonObject();
                return fish.get("quantity").getAsDouble() == 1.5 && fish.get("hasConfirmWeigh").getAsBoolean();
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    /** On the ordering screen the count of a dish in the cart opens the quantity (weight) dialog: the quantity typed and confirmed is the dish's count. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void quantityTypedInTheDialogIsTheDishsCount() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        long bsId = FakePosServer.openTable101(standIn);
        FakePosServer.db().itemClazzDao().insertAll(Collections.singletonList(FakePosServer.dishClass(10L, "热菜")));
        FakePosServer.db().itemDao().insertAll(Collections.singletonList(FakePosServer.dish(1001L, "宫保鸡丁", 38.0, 10L)));
        AddOrderActivity order = FakePosServer.orderingScreen(bsId);
        View root = order.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, "宫保鸡丁"));
        // Adding the dish puts it in the cart; settle() lets the row update before its count view
        // is clicked.
        dishRow(root).findViewById(R.id.btn_add).performClick();
        FakePosServer.settle();
        dishRow(root).findViewById(R.id.tv_num).performClick();
        // A one-element array lets the lambda hand the dialog it found back out, since a lambda
        // may only capture effectively final locals.
        InputWeightDialog[] dialog = new InputWeightDialog[1];
        FakePosServer.await(() -> (dialog[0] = inputDialog(order.getSupportFragmentManager())) != null);

        View window = dialog[0].getDialog().getWindow().getDecorView();
        ((EditText) window.findViewById(R.id.et_input)).setText("3");
        FakePosServer.tap(window, "确定");
        // contentEquals compares the TextView's CharSequence directly, passing once the count
        // reads exactly 3.
        FakePosServer.await(() -> "3".contentEquals(((TextView) dishRow(root).findViewById(R.id.tv_num)).getText()));
    }

    /** The menu's row of 宫保鸡丁. */
    private static View dishRow(View root) {
        // The search climbs from the view showing the dish name to the RecyclerView's direct
        // child, which is the whole row holding btn_add and tv_num.
        View v = FakePosServer.withText(root, "宫保鸡丁");
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search through the manager's fragments and each one's child manager; a dialog
     * counts only once getDialog() is non-null, and null is returned otherwise so the await keeps
     * polling.
     */
    private static InputWeightDialog inputDialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof InputWeightDialog && ((InputWeightDialog) f).getDialog() != null) return (InputWeightDialog) f;
            InputWeightDialog d = inputDialog(f.getChildFragmentManager());
            if (d != null) return d;
        }
        return null;
    }
}
