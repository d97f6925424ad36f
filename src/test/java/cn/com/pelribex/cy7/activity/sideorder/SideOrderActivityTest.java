/*
 * Drives SideOrderActivity under Robolectric, starting it with a ShopCardBean main dish passed in
 * the intent, then checks three things: the view model's error code, the JSON handed back on
 * commit, and the search page. The search tests first write a main dish and two side dishes into
 * the shared database from FakePosServer.db(), linking them through item-more-eat rows. They
 * delete those tables afterwards so later tests start empty. The process-wide default uncaught
 * exception handler is saved before each test and put back after it.
 */
package cn.com.pelribex.cy7.activity.sideorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.databinding.FragmentSideorderSearchBinding;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat;

/** The side-order page starts from the main dish, refuses a half portion of a dish without half portions, and hands the order back. */
@RunWith(RobolectricTestRunner.class)
public class SideOrderActivityTest {

    /**
     * The default handler seen before the test, so that any handler the activity installs while it
     * runs is undone in restoreHandler.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void saveHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void halfPortionIsRefusedAndTheOrderReturned() {
        // Gson fills only id, name, qty and price; the result JSON below is expected to carry this
        // qty 1 back as 1.0.
        ShopCardBean main = new Gson().fromJson("{\"id\":8,\"name\":\"牛肉面\",\"qty\":1,\"price\":18}", ShopCardBean.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SideOrderActivity.class).putExtra("shopCardBean", main);
        SideOrderActivity activity = Robolectric.buildActivity(SideOrderActivity.class, start).setup().get();
        // Runs the work that setup posted to the main looper, so the view model already holds the
        // main dish before its row is changed.
        shadowOf(Looper.getMainLooper()).idle();
        SideOrderViewModel viewModel = ViewModelProviders.of(activity).get(SideOrderViewModel.class);

        // Half a portion of row 0 is expected to be refused: codeLiveData gets
        // item_not_allowed_half and the quantity stays 1, as the result JSON shows below.
        viewModel.setItemQty(0, 0.5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.string.item_not_allowed_half), viewModel.codeLiveData.getValue());

        // performClick runs synchronously, so the result code and intent can be read right after
        // it without idling the looper.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String json = shadowOf(activity).getResultIntent().getStringExtra("ItemJson");
        // The JSON is passed as the failure message, so a failed check prints the whole payload.
        assertTrue(json, json.contains("\"name\":\"牛肉面\"") && json.contains("\"qty\":1.0"));
    }

    /** 宫保鸡丁 (1001) with its sides 米饭 (MF) and 可乐 (KL), as the archive's itemmoreeat stores them; its side-order page. */
    private SideOrderActivity openSidesOfKungPao() {
        // The pinyin initials MF and KL are what the capital-letter search below matches on.
        DbItemBean rice = FakePosServer.dish(3001, "米饭", 2.0, 20L), cola = FakePosServer.dish(3002, "可乐", 5.0, 20L);
        rice.setPinyin("MF");
        cola.setPinyin("KL");
        FakePosServer.db().itemDao().insertAll(Arrays.asList(FakePosServer.dish(1001, "宫保鸡丁", 38.0, 10L), rice, cola));
        // Each link row ties itemId 1001 to one side dish (moreEatId 3001 or 3002), with its id
        // set explicitly.
        DbItemMoreEat riceSide = new DbItemMoreEat(), colaSide = new DbItemMoreEat();
        riceSide.setId(1L);
        riceSide.setItemId(1001L);
        riceSide.setMoreEatId(3001L);
        colaSide.setId(2L);
        colaSide.setItemId(1001L);
        colaSide.setMoreEatId(3002L);
        FakePosServer.db().itemMoreEatDao().insertAll(Arrays.asList(riceSide, colaSide));
        // Id 1001 matches the itemId of both link rows, so the page offers 米饭 and 可乐 as its sides.
        ShopCardBean main = new Gson().fromJson("{\"id\":1001,\"name\":\"宫保鸡丁\",\"qty\":1,\"price\":38}", ShopCardBean.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SideOrderActivity.class).putExtra("shopCardBean", main);
        return Robolectric.buildActivity(SideOrderActivity.class, start).setup().get();
    }

    /** 搜索 tapped and the text typed into the search page's field; the search page's result list once it lists the dish. */
    private RecyclerView search(SideOrderActivity activity, String typed, String dish) throws Exception {
        FakePosServer.tap(activity.getWindow().getDecorView(), "搜索");
        FragmentSideorderSearchBinding page = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        page.editText.setText(typed);
        // Polls at most 100 times until the row appears. Each pass advances the looper clock by
        // 100 ms and sleeps 20 ms so background search work can post its result. If the dish never
        // shows, the list is still returned and the caller's check fails.
        for (int i = 0; i < 100 && FakePosServer.row(page.rvSearch, dish) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return page.rvSearch;
    }

    /**
     * Deletes every row of both tables, not only the ones inserted here.
     */
    private static void clearSides() {
        for (String table : new String[] {"tcb_item", "tcb_item_more_eat"}) {
            FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    /** The search keyboard types capitals: MF finds 米饭 by its initials. */
    @Test
    public void aSideIsFoundByItsInitialsInCapitals() throws Exception {
        // The finally block clears the tables even when the test fails.
        try {
            SideOrderActivity activity = openSidesOfKungPao();
            assertTrue(FakePosServer.row(search(activity, "MF", "米饭"), "米饭") != null);
        } finally {
            clearSides();
        }
    }

    /** 米饭 found by its name on the search page and added: back on the page, 可乐 is still offered. */
    @Test
    public void theOtherSidesStayOfferedAfterOneIsAddedFromTheSearch() throws Exception {
        try {
            SideOrderActivity activity = openSidesOfKungPao();
            RecyclerView found = search(activity, "米", "米饭");
            // Clicking the row's iv_splelling view adds the found dish as a side.
            FakePosServer.row(found, "米饭").findViewById(R.id.iv_splelling).performClick();
            // The detail list names an added side with the (配) prefix.
            FakePosServer.await("米饭 added as its side", () -> FakePosServer.row(activity.findViewById(R.id.rv_detail), "(配)米饭"));
            // Back leaves the search page for the side list; idling then lets that fragment change
            // run.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(FakePosServer.row(activity.findViewById(R.id.rv_items), "可乐") != null);
        } finally {
            clearSides();
        }
    }
}
