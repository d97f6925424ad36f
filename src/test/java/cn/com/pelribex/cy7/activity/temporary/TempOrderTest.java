package cn.com.pelribex.cy7.activity.temporary;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.pelribex.cy7.activity.FakePosServer;
import java.time.Duration;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.ClassFragmentKt;
import cn.com.pelribex.cy7.activity.addorder.OrderListFragment;
import cn.com.pelribex.cy7.activity.changeitem.SelectGuestActivity;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.util.List;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import posserver.PosServer;

/** Temporary orders: a new one started from the temp-order list takes a dish, is held with its remark through the
 *  save dialog, and the list shows it back with its quantity and money. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TempOrderTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // a cart another test left saved (tcb_solid) would be restored into this one
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_solid");
        db().itemClazzDao().insertAll(Collections.singletonList(dishClass(10, "热菜")));
        db().itemDao().insertAll(Collections.singletonList(dish(1002, "鱼香肉丝", 32.0, 10)));
        DbSeat a01 = new DbSeat();
        a01.setId(101L);
        a01.setCode("A01");
        a01.setName("A01");
        a01.setAreaId(1);
        db().seatDao().insertAll(Collections.singletonList(a01));
    }

    @After
    public void stop() {
        server.stop();
        AppPrefs.setDeviceType(0);
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_solid", "tcb_seat"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }



    private static <V extends View> V find(View v, Class<V> c, String text) {
        if (c.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) return c.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), c, text);
                if (f != null) return f;
            }
        return null;
    }

    private static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), TextView.class, text) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /** Whether the list's loads (each a coroutine of its view model's job, drawing its answer as it ends) have all ended. */
    private static boolean loadsEnded(TempOrderActivity list) {
        try {
            java.lang.reflect.Field job = cn.com.pelribex.cy7.base.BaseViewModel.class.getDeclaredField("job");
            job.setAccessible(true);
            return !((kotlinx.coroutines.Job) job.get(android.arch.lifecycle.ViewModelProviders.of(list).get(TempOrderViewModel.class))).getChildren().iterator().hasNext();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Held orders found by their remark (备注 chosen, text typed), and one deleted from its row: the list shows what the server keeps. */
    @Test
    public void heldOrdersAreFoundByRemarkAndDeleted() throws Exception {
        for (String remark : new String[] {"靠窗", "包间客人"})
            FakePosServer.post(server, "addsctemp", "{\"items\":[{\"itemId\":1002,\"qty\":1}],\"tempRemark\":\"" + remark + "\"}");
        TempOrderActivity list = Robolectric.buildActivity(TempOrderActivity.class).setup().get();
        RecyclerView held = list.findViewById(R.id.rv_list);
        await("both held orders", () -> row(held, "包间客人") != null && row(held, "靠窗") != null ? true : null);

        FakePosServer.tap(list.getWindow().getDecorView(), "备注");
        // the loads the list starts as it opens and the one 备注 starts all draw both orders, and whichever answer comes last
        // is drawn: the search is typed once they are all in, not while one may still land after the search's
        FakePosServer.await(() -> loadsEnded(list));
        find(list.getWindow().getDecorView(), EditText.class, null).setText("包间");
        await("only the one with that remark", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the search waits for typing to pause
            return row(held, "靠窗") == null && row(held, "包间客人") != null ? true : null;
        });

        FakePosServer.tap(row(held, "包间客人"), "删除");
        await("the deleted order gone", () -> row(held, "包间客人") == null && loadsEnded(list) ? true : null);   // and the list reloaded
        assertTrue(!FakePosServer.post(server, "querysctemplist", "{}").contains("包间客人"));
    }

    @Test
    public void aHeldOrderIsListedWithItsRemark() throws Exception {
        ActivityController<TempOrderActivity> screen = Robolectric.buildActivity(TempOrderActivity.class).setup();
        TempOrderActivity list = screen.get();
        FakePosServer.tap(list.getWindow().getDecorView(), "新建");
        Intent next = await("the ordering screen", () -> shadowOf(list).getNextStartedActivity());
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, next).setup().get();

        RecyclerView dishes = order.findViewById(R.id.rv_detail);
        await("the dish", () -> row(dishes, "鱼香肉丝")).findViewById(R.id.btn_add).performClick();
        FakePosServer.tap(order.getWindow().getDecorView(), "确定");
        SavaAddTempDialog dialog = await("the save dialog", () -> {
            for (Fragment f : order.getSupportFragmentManager().getFragments())
                if (f instanceof SavaAddTempDialog && f.getView() != null) return (SavaAddTempDialog) f;
            return null;
        });
        find(dialog.getView(), EditText.class, null).setText("3号桌客人");
        FakePosServer.tap(dialog.getView(), "保存");
        await("the order held", () -> dialog.isAdded() ? null : true);

        // back on the list, which reloads on resume
        order.finish();
        screen.pause().resume();
        RecyclerView held = list.findViewById(R.id.rv_list);
        View line = await("the held order listed", () -> loadsEnded(list) ? row(held, "3号桌客人") : null);
        assertEquals("1", ((TextView) line.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("32", ((TextView) line.findViewById(R.id.tv_money)).getText().toString());
    }

    /** The temp-order list holding 靠窗 (one 鱼香肉丝, for table A01) and 包间 (one 鱼香肉丝, no table). */
    private ActivityController<TempOrderActivity> heldList() throws Exception {
        FakePosServer.post(server, "addsctemp", "{\"pointId\":101,\"items\":[{\"itemId\":1002,\"qty\":1}],\"tempRemark\":\"靠窗\"}");
        FakePosServer.post(server, "addsctemp", "{\"items\":[{\"itemId\":1002,\"qty\":1}],\"tempRemark\":\"包间\"}");
        return Robolectric.buildActivity(TempOrderActivity.class).setup();
    }

    /** The held order of this remark tapped on the list: the ordering screen it opens, showing its line. */
    private AddOrderActivity openHeld(TempOrderActivity list, String remark) throws Exception {
        RecyclerView held = list.findViewById(R.id.rv_list);
        FakePosServer.tap(await("the held order", () -> row(held, remark)), remark);
        Intent next = await("the ordering screen", () -> shadowOf(list).getNextStartedActivity());
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, next).setup().get();
        RecyclerView lines = order.findViewById(R.id.rlItems);
        await("its line", () -> row(lines, "鱼香肉丝"));
        return order;
    }

    /** Table 101's bill lines at the stand-in, once the order has landed on it. */
    private JsonArray billOf101() throws Exception {
        return await("the order on the table's bill", () -> {
            try {
                JsonArray a = JsonParser.parseString(FakePosServer.post(server, "querybillbytotal", "{\"pointId\":101}"))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemList");
                return a.size() > 0 ? a : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static <T extends Fragment> T shown(AddOrderActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return type.cast(f);
        return null;
    }

    /** A held order opened from the list is ordered to its table (提交, the open table's state checked, 确定): the
     *  table's bill has its dish, and the list has it under 已下单, no longer under 未下单. */
    @Test
    public void aHeldOrderIsOrderedToATable() throws Exception {
        FakePosServer.post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        ActivityController<TempOrderActivity> screen = heldList();
        AddOrderActivity order = openHeld(screen.get(), "靠窗");

        FakePosServer.tap(order.getWindow().getDecorView(), "提交");
        AddTempDialog dialog = await("the table dialog", () -> shown(order, AddTempDialog.class));
        assertTrue(FakePosServer.shows(dialog.getView(), "A01-A01"));
        FakePosServer.tap(dialog.getView(), "确定");
        JsonArray bill = billOf101();
        assertEquals(1002L, bill.get(0).getAsJsonObject().get("itemId").getAsLong());
        await("the ordering screen closing", () -> order.isFinishing() ? true : null);

        screen.pause().resume();
        TempOrderActivity list = screen.get();
        RecyclerView held = list.findViewById(R.id.rv_list);
        // the list the resume reloads shows first, 靠窗 now ordered (its loads run side by side, and the last answer is drawn);
        // its search field searches its first, empty, text 400 ms after the list opened, with the filter of that moment:
        // a person taps the filters later than that, once its loads are all in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        await("both held orders listed, 靠窗 as ordered", () -> row(held, "靠窗") != null && FakePosServer.text(row(held, "靠窗")).contains("已下单")
                && row(held, "包间") != null && loadsEnded(list) ? true : null);
        FakePosServer.tap(list.getWindow().getDecorView(), "未下单");
        await("only 包间 under 未下单", () -> row(held, "靠窗") == null && row(held, "包间") != null ? true : null);
        FakePosServer.tap(list.getWindow().getDecorView(), "已下单");
        await("only 靠窗 under 已下单", () -> row(held, "靠窗") != null && row(held, "包间") == null ? true : null);
    }

    /** A held order with no table (包间) is ordered to the table picked in its 加单 dialog (选择客位, A01 tapped,
     *  确定): the dialog shows the table, and the order's dish lands on that table's bill. */
    @Test
    public void aHeldOrderIsOrderedToTheTablePickedInItsDialog() throws Exception {
        FakePosServer.post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        AddOrderActivity order = openHeld(heldList().get(), "包间");
        FakePosServer.tap(order.getWindow().getDecorView(), "提交");
        AddTempDialog dialog = await("the table dialog", () -> shown(order, AddTempDialog.class));
        assertTrue(FakePosServer.shows(dialog.getView(), "未选择客位"));

        FakePosServer.tap(dialog.getView(), "选择客位");
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        SelectGuestActivity select = Robolectric.buildActivity(SelectGuestActivity.class, pick.intent).setup().get();
        View seats = FakePosServer.content(select);
        // a seat list drawn again (the bottom bar's state filter) drops the pick: A01 is picked again until 确定 closes the picker
        await("the picker closing", () -> {
            if (FakePosServer.shows(seats, "A01")) FakePosServer.tap(seats, "A01");
            if (FakePosServer.shows(seats, "确定")) FakePosServer.tap(seats, "确定");
            return select.isFinishing() ? true : null;
        });
        shadowOf(order).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        await("the table in the dialog", () -> FakePosServer.shows(dialog.getView(), "A01-A01") ? true : null);

        FakePosServer.tap(dialog.getView(), "确定");
        JsonArray bill = billOf101();
        assertEquals(1002L, bill.get(0).getAsJsonObject().get("itemId").getAsLong());
    }

    /** A held order's pre-order slip prints on a terminal with a printer (打印); 修改 opens the dishes on its lines,
     *  one more is added and 确定 comes back to it; leaving, the change is saved and the list shows it. */
    @Test
    public void aHeldOrderIsPrintedAndChanged() throws Exception {
        AppPrefs.setDeviceType(27);   // SanHe, with its printer
        int printedBefore = PrintUtilsNew.lines().size();
        ActivityController<TempOrderActivity> screen = heldList();
        AddOrderActivity order = openHeld(screen.get(), "靠窗");

        FakePosServer.tap(order.getWindow().getDecorView(), "打印");
        List<String> slip = await("the pre-order slip", () -> {
            List<String> printed = PrintUtilsNew.lines();
            List<String> mine = printed.subList(printedBefore, printed.size());
            return mine.contains("备注信息：靠窗") ? mine : null;   // the slip's last part: the printer gets it line by line
        });
        assertTrue(slip.toString(), slip.contains("预点单") && slip.stream().anyMatch(l -> l.startsWith("鱼香肉丝") && l.trim().endsWith(" 1")));

        FakePosServer.tap(order.getWindow().getDecorView(), "修改");
        ClassFragmentKt dishes = await("the dishes", () -> shown(order, ClassFragmentKt.class));
        await("鱼香肉丝 among them", () -> row(dishes.getView().findViewById(R.id.rv_detail), "鱼香肉丝")).findViewById(R.id.btn_add).performClick();
        FakePosServer.tap(dishes.getView(), "确定");
        await("back on the held order", () -> dishes.isAdded() ? null : true);
        RecyclerView lines = shown(order, OrderListFragment.class).getView().findViewById(R.id.rlItems);
        assertEquals("2", ((TextView) await("its line", () -> row(lines, "鱼香肉丝")).findViewById(R.id.tv_num)).getText().toString());

        order.onBackPressed();
        View ask = await("asked to save", () -> {
            for (Fragment f : order.getSupportFragmentManager().getFragments())
                if (f instanceof android.support.v4.app.DialogFragment && f.getView() != null && FakePosServer.shows(f.getView(), "订单已修改，是否保存？")) return f.getView();
            return null;
        });
        FakePosServer.tap(ask, "确定");
        screen.pause().resume();
        RecyclerView held = screen.get().findViewById(R.id.rv_list);
        await("the held order with two", () -> {
            View line = row(held, "靠窗");
            return line != null && "2".contentEquals(((TextView) line.findViewById(R.id.tv_num)).getText()) && loadsEnded(screen.get()) ? true : null;
        });
    }
}
