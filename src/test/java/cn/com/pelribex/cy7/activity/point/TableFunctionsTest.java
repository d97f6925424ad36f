/*
 * Runs the open-table, bill-detail, table-function and share-table screens under Robolectric
 * against a PosServer started for each test, after seeding tables 101 and 102 into the app's
 * database. Each test drives a screen by tapping visible text. It then reads the outcome back from
 * the server with querypointlist or querybillbytotal. The local await pumps the main looper
 * between checks so posted UI work and callbacks can run. stop empties the database tables the
 * tests fill, since the application database is shared across tests, and puts back the crash
 * handler saved in start.
 */
package cn.com.pelribex.cy7.activity.point;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.button;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.point.changetable.ChangeTableDialog;
import cn.com.pelribex.cy7.activity.tableselect.ChoseTableActivityKt;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.activity.servestate.ServeStateActivity;
import cn.com.pelribex.cy7.databinding.ActivityBillDetailBinding;
import cn.com.pelribex.cy7.databinding.OpenPointBinding;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.utils.AppPrefs;

import android.databinding.DataBindingUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import posserver.PosServer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.databinding.SharePointBinding;
import cn.com.pelribex.cy7.activity.open.SharePointActivity;

/**
 * A table of the stand-in server is opened from the open-table screen, its bill
 * detail shows the stand-in's items, and the table function "换台" moves the bill to another table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TableFunctionsTest {

    private PosServer server;
    /**
     * The default uncaught-exception handler as it was before the app ran; stop restores it, for
     * the reason UpdateBillDialogTest gives.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // the archive's tables 101 and 102 (A01/A02, 1 to 4 guests), as the archive download stores them
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
        // Each pass builds one seat: id 101 gives code, name and display name A01, and id 102
        // gives A02, both in area 1 for 1 to 4 guests.
        for (long id = 101; id <= 102; id++) {
            DbSeat seat = new DbSeat();
            seat.setId(id);
            seat.setCode("A0" + (id - 100));
            seat.setName("A0" + (id - 100));
            seat.setDisplayName("A0" + (id - 100));
            seat.setAreaId(1);
            seat.setMinCapacity(1);
            seat.setMaxCapacity(4);
            seat.setPointState(1);
            app.getDatabase().seatDao().insert(seat);
        }
        new DatabaseSyncHelper().sync();
        // as login stores it for an employee without member-query rights (the full function list then leaves out 15)
        AppPrefs.setHaveMemberQueryAuth(0);
    }

    @After
    public void stop() {
        // the app's database outlives the test: leave no seats or functions to other tests
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Raw SQL empties each table: seats from start, dining types from dinnerTypes, and areas
        // and employees from single tests, plus the functions.
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_dinner_type");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_area");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_employee");
        server.stop();
        // The handler is restored last, after the server has stopped.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, "");
    }

    /**
     * Each pass runs all work queued on the main looper and then sleeps 20 ms, for at most 500
     * passes, about 10 s of sleep. The condition is read once more so the assertion reports the
     * final state, with what's text as the failure message.
     */
    private static void await(BooleanSupplier done, Object what) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what.toString(), done.getAsBoolean());
    }

    /** 确定 on the dialog the screen shows. */
    private static void confirmShown(SharePointActivity activity) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable; the ok[0] == null
        // check keeps the first fragment found with a 确定 button.
        View[] ok = new View[1];
        await(() -> {
            // The fragment list is scanned again on every pass, because the dialog may not have
            // been added yet when the wait starts.
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f.getView() != null && ok[0] == null && button(f.getView(), "确定") != null) ok[0] = f.getView();
            return ok[0] != null;
        });
        tap(ok[0], "确定");
    }

    private int pointState(long pointId) throws Exception {
        // Reads the whole point list and returns the state of the point with this id, or 0 if the
        // id is not listed. The tests wait for 2 after a table is opened and for 1 after it is
        // freed.
        JsonObject points = JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement p : points.getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == pointId) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    /** The archive's five dining types (就餐方式), as the archive download stores them. */
    static void dinnerTypes() {
        // Ids come from position plus one: 堂食 is 1, 外带 2, 外卖 3, 宴会 4 and 自助 5. The dinnerTypeId
        // assertions depend on this order.
        String[] names = {"堂食", "外带", "外卖", "宴会", "自助"};
        java.util.List<DbDinnerType> types = new java.util.ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            DbDinnerType t = new DbDinnerType();
            t.setId(i + 1);
            t.setName(names[i]);
            types.add(t);
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().dinnerTypeDao().insertAll(types);
    }

    /** The open-table screen as the main screen starts it for a free table: 3 guests typed, dining type 自助 (second row of the grid) tapped, "开台" pressed. */
    @Test
    public void guestsEnteredOpenTheTable() throws Exception {
        // Set before the screen is built; 1.3.9 is past 1.1.8, from which the dining types are
        // offered, as UpdateBillDialogTest notes.
        AppPrefs.setServerVersion("1.3.9");
        dinnerTypes();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OpenPointActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_point_name", "A01").putExtra("key_point_areaid", 1L)
                .putExtra("cardNo", "");
        OpenPointActivity activity = Robolectric.buildActivity(OpenPointActivity.class, start).setup().get();
        OpenPointBinding binding = DataBindingUtil.getBinding(content(activity));
        binding.editTextFirst.setText("3");
        // The grid fills asynchronously, so the test waits until 自助 is drawn before tapping it.
        await(() -> text(binding.rvDinnerType).contains("自助"));
        tap(content(activity), "自助");
        tap(content(activity), "开台");
        // pointState's exceptions are swallowed and polling goes on, since a BooleanSupplier
        // cannot throw checked exceptions.
        await(() -> {
            try { return pointState(101) == 2; } catch (Exception e) { return false; }
        });
        JsonObject bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data");
        assertEquals(3, bill.get("peopleQty").getAsInt());
        // 自助 was tapped, and as the fifth name in dinnerTypes it has id 5.
        assertEquals(5, bill.get("dinnerTypeId").getAsInt());
    }

    /** The bill detail of an open table lists the stand-in's bill items; "换台" to A02 (of the 大厅 area) moves the bill there. */
    @Test
    public void billDetailShowsItemsAndChangeTableMovesTheBill() throws Exception {
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().areaDao().insertAll(java.util.Collections.singletonList(new DbArea(1, "大厅")));
        // The bill is opened and given two lines, 2 of item 1001 and 1 of item 2001, on the server
        // before the screen exists.
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L);
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class, start).setup().get();
        ActivityBillDetailBinding binding = DataBindingUtil.getBinding(content(activity));
        RecyclerView rows = binding.rvBillDetail;
        // Two adapter items match the two lines posted.
        await(() -> rows.getAdapter().getItemCount() == 2);
        StringBuilder shown = new StringBuilder();
        // A RecyclerView creates its child views only during layout, so it is measured and laid
        // out at 1080 by 1920 before its children are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) shown.append(text(rows.getChildAt(i)));
        assertTrue(shown.toString(), shown.toString().contains("宫保鸡丁") && shown.toString().contains("拍黄瓜"));
        // its 传菜状态 entry opens the kitchen state of the bill
        tap(content(activity), "传菜状态");
        // Only the start request is checked; the kitchen-state screen itself is never run.
        assertEquals(ServeStateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the function panel: "更多" expands it, then "换台"
        await(() -> text(activity.findViewById(R.id.rv_func)).contains("更多"));
        tap(activity.getWindow().getDecorView(), "更多");
        // 换台 shows up only once 更多 has expanded the panel, so it has its own wait.
        await(() -> text(activity.findViewById(R.id.rv_func)).contains("换台"));
        tap(activity.getWindow().getDecorView(), "换台");
        // The dialog is a child fragment of the fragment in R.id.fl, found by its tag.
        ChangeTableDialog dialog = (ChangeTableDialog) activity.getSupportFragmentManager().findFragmentById(R.id.fl)
                .getChildFragmentManager().findFragmentByTag("ChangeTableDialog");
        tap(dialog.getView(), "目标台位");
        // the table chooser, started by the dialog for a free table: A02 picked
        Intent chooserStart = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoseTableActivityKt.class.getName(), chooserStart.getComponent().getClassName());
        ChoseTableActivityKt chooser = Robolectric.buildActivity(ChoseTableActivityKt.class, chooserStart).setup().get();
        await(() -> text(chooser.findViewById(R.id.rv_main)).contains("A02"));
        tap(chooser.getWindow().getDecorView(), "大厅");   // the area header
        tap(chooser.getWindow().getDecorView(), "A02");
        // The chooser returns the picked seat id as table_id; the default of -1 would show the
        // extra was missing.
        assertEquals(102L, shadowOf(chooser).getResultIntent().getLongExtra("table_id", -1));
        // The result is handed to the dialog by hand with request code 1, because an activity
        // built separately never delivers its result back. The looper is then idled so the dialog
        // can update before 确定 is tapped.
        dialog.onActivityResult(1, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog.getView(), "确定");
        // The move counts as done only once 102 is in state 2 and 101 is back to 1.
        await(() -> {
            try { return pointState(102) == 2 && pointState(101) == 1; } catch (Exception e) { return false; }
        });
        JsonObject moved = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":102}")).getAsJsonObject().getAsJsonObject("data");
        // Both posted lines now belong to the bill on 102.
        assertEquals(2, moved.getAsJsonArray("itemList").size());
    }

    /** "关台" on an open table without items, confirmed: the stand-in frees the table. */
    @Test
    public void closeTableFreesIt() throws Exception {
        // A02 is opened for one guest with no items, the case the test's doc describes.
        post(server, "openbill", "{\"pointId\":102,\"peopleQty\":1}");
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 102L)).setup().get();
        BillDetailViewModel bill = ViewModelProviders.of(activity).get(BillDetailViewModel.class);
        // The view model's order response being set shows the bill has loaded before the panel is
        // used.
        await(() -> bill.getOrderResponse() != null);
        await(() -> text(activity.findViewById(R.id.rv_func)).contains("更多"));
        tap(activity.getWindow().getDecorView(), "更多");
        await(() -> text(activity.findViewById(R.id.rv_func)).contains("关台"));
        tap(activity.getWindow().getDecorView(), "关台");
        // The confirmation is a child fragment of R.id.fl's fragment, tagged ConfirmCancelDialog.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl).getChildFragmentManager().findFragmentByTag("ConfirmCancelDialog");
        tap(confirm.getView(), "确定");
        await(() -> {
            try { return pointState(102) == 1; } catch (Exception e) { return false; }
        });
    }

    /** 拼台 on an open table: the people typed and the dining type tapped (外卖) get a further bill on a shared table, and ordering opens for it. */
    @Test
    public void sharedTableGetsItsOwnBill() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        dinnerTypes();
        // A01 is opened for 2 first, because the share screen works on a table that is already
        // open.
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SharePointActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_point_name", "A01");
        SharePointActivity activity =
                Robolectric.buildActivity(SharePointActivity.class, start).setup().get();
        SharePointBinding binding = DataBindingUtil.getBinding(content(activity));
        binding.etPeople.setText("3");
        await(() -> text(binding.rvDinnerType).contains("外卖"));
        tap(content(activity), "外卖");
        tap(content(activity), "拼台");
        // The share screen asks for confirmation in a dialog fragment before the further bill is
        // created.
        confirmShown(activity);
        // The next started activity is the ordering screen. Its AddOrderParameter carries the new
        // bill's point id, 10101, which the server is then asked about.
        Intent order = shadowOf(activity).getNextStartedActivity();
        AddOrderParameter parameter = (AddOrderParameter) order.getSerializableExtra("addOrderParameter");
        assertEquals(Long.valueOf(10101), parameter.getPointId());
        JsonObject shared = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":10101}")).getAsJsonObject().getAsJsonObject("data");
        assertEquals(3, shared.get("peopleQty").getAsInt());
        // 外卖 is third in dinnerTypes, so its id is 3; the last assertion shows A01's own bill kept
        // its 2 guests.
        assertEquals(3, shared.get("dinnerTypeId").getAsInt());
        assertEquals(2, JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data").get("peopleQty").getAsInt());
    }

    /** 拼台 with the waiter 李服务员 (1002) picked by its 选择 and no salesman: the shared table is opened. */
    @Test
    public void sharedTableWithPickedWaiterOpens() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        // Id 2 and code 1002 match what the picker's result returns below.
        DbEmployee waiter = new DbEmployee();   // as the archive download stores it
        waiter.setId(2);
        waiter.setCode("1002");
        waiter.setName("李服务员");
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().employeeDao().insertAll(java.util.Collections.singletonList(waiter));
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        SharePointActivity activity = Robolectric.buildActivity(SharePointActivity.class, new Intent(RuntimeEnvironment.getApplication(), SharePointActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_point_name", "A01")).setup().get();
        SharePointBinding binding = DataBindingUtil.getBinding(content(activity));
        binding.etPeople.setText("3");
        // The 选择 button starts the picker for a result, and receiveResult answers that same intent
        // with RESULT_OK and the employee's code and name.
        binding.ivSelectServer.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("employeeCode", "1002").putExtra("employeeName", "李服务员"));
        tap(content(activity), "拼台");
        confirmShown(activity);
        // The ordering screen receiving point 10101 is what shows the shared table opened.
        assertEquals(Long.valueOf(10101), ((AddOrderParameter) shadowOf(activity).getNextStartedActivity().getSerializableExtra("addOrderParameter")).getPointId());
    }

    /** 拼台 on A03, a table that loads 米饭 when opened (posserver-data.json "openLoadItems"): the screen offers 自动加入开台品项, and the shared
     *  table's bill starts with 米饭. */
    @Test
    public void sharedTableGetsTheTablesLoadedDishes() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        dinnerTypes();
        // A03 (id 103, 1 to 2 guests) is added only in this test; stop clears it with the other
        // seats.
        DbSeat seat = new DbSeat();
        seat.setId(103L);
        seat.setCode("A03");
        seat.setName("A03");
        seat.setDisplayName("A03");
        seat.setAreaId(1);
        seat.setMinCapacity(1);
        seat.setMaxCapacity(2);
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().seatDao().insert(seat);
        post(server, "openbill", "{\"pointId\":103,\"peopleQty\":2}");
        SharePointActivity activity = Robolectric.buildActivity(SharePointActivity.class, new Intent(RuntimeEnvironment.getApplication(), SharePointActivity.class)
                .putExtra("key_point_id", 103L).putExtra("key_point_name", "A03")).setup().get();
        SharePointBinding binding = DataBindingUtil.getBinding(content(activity));
        // The option has to be visible, not merely present; the second argument names it if the
        // wait fails.
        await(() -> FakePosServer.withText(content(activity), "自动加入开台品项").isShown(), "自动加入开台品项 shown");
        binding.etPeople.setText("1");
        await(() -> text(binding.rvDinnerType).contains("堂食"));
        tap(content(activity), "堂食");
        tap(content(activity), "拼台");
        confirmShown(activity);
        JsonObject line = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":10301}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("米饭", line.get("itemName").getAsString());
        // 米饭 at quantity 1 is the first line of the new bill at point 10301.
        assertEquals(1.0, line.get("quantity").getAsDouble(), 0.001);
    }






}
