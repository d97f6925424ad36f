package cn.com.pelribex.cy7.activity.changeitem;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.modifyordercode.UpdateOrderCodeDialog;
import cn.com.pelribex.cy7.activity.bill.CheckedBillActivityKt;
import cn.com.pelribex.cy7.activity.changeitem.dialog.ChangeItemInfoDialog;
import cn.com.pelribex.cy7.activity.makeuppkg.MakeUpPkgActivity;
import cn.com.pelribex.cy7.activity.makeuppkg.SelectPkgActivity;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.activity.point.FunctionFragment;
import cn.com.pelribex.cy7.activity.point.FunctionViewModelKt;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.ChangeItemBinding;
import cn.com.pelribex.cy7.databinding.DialogChangeItemInfoBinding;
import cn.com.pelribex.cy7.databinding.DialogUpdateOrderCodeBinding;
import cn.com.pelribex.cy7.databinding.FragmentSelectGuestBinding;
import cn.com.pelribex.cy7.databinding.MakeUpPkgBinding;
import cn.com.pelribex.cy7.databinding.SelectPkgBinding;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.SpUtils;
import posserver.PosServer;

/**
 * Single items moved to another table, bills merged and a banquet package made up from the
 * table-function panel, and the order code changed on a settled bill from the settled-bill list, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeItemTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void seats() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // the archive's tables 101 and 102 (A01/A02), both occupied, as the archive download and the state refresh store them
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
        for (long id = 101; id <= 102; id++) {
            DbSeat seat = new DbSeat();
            seat.setId(id);
            seat.setCode("A0" + (id - 100));
            seat.setName("A0" + (id - 100));
            seat.setDisplayName("A0" + (id - 100));
            seat.setAreaId(1);
            seat.setMinCapacity(1);
            seat.setMaxCapacity(4);
            seat.setPointState(2);
            app.getDatabase().seatDao().insert(seat);
        }
    }

    @After
    public void stop() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        if (server != null) server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** The stand-in server with A01 open (2 宫保鸡丁, 1 拍黄瓜) and A02 open, and the function list of its version (1.3.9). */
    private void standIn() throws Exception {
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        AppPrefs.setServerVersion("1.3.9");
        new DatabaseSyncHelper().sync();
        AppPrefs.setHaveMemberQueryAuth(0);
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");
        post(server, "openbill", "{\"pointId\":102,\"peopleQty\":1}");
    }

    /** 单品转台 on A01, A02 chosen, one of the two 宫保鸡丁 moved: the stand-in's bills show the move. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void singleItemMovesToAnotherTable() throws Exception {
        standIn();
        ChangeItemActivity screen = moveToA02();
        DialogChangeItemInfoBinding q = quantityDialog(screen, "宫保鸡丁");
        q.btnSub.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(q.getRoot(), "确定");
        tap(content(screen), "确定");
        await(() -> quantity(102, "宫保鸡丁") == 1.0);
        assertEquals(1.0, quantity(101, "宫保鸡丁"), 0.001);
        assertEquals(1.0, quantity(101, "拍黄瓜"), 0.001);
    }

    /** A dish with an auxiliary unit (2 例 weighing 3 斤): one 例 and, by the auxiliary row's minus, 2 斤 go to A02. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void auxiliaryQuantityIsSteppedOnItsOwnRow() throws Exception {
        standIn();
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1003,\"qty\":2,\"auxiliaryUnitId\":9,\"auxiliaryUnitName\":\"斤\",\"auxiliaryUnitQty\":3}]}");
        ChangeItemActivity screen = moveToA02();
        DialogChangeItemInfoBinding q = quantityDialog(screen, "水煮鱼");
        ViewGroup auxRow = (ViewGroup) q.tvNumPre.getParent();
        assertEquals(View.VISIBLE, ((View) auxRow.getParent()).getVisibility());
        q.btnSub.performClick();
        auxRow.getChildAt(1).performClick(); // the auxiliary quantity's minus
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", q.tvNumPre.getText().toString());
        tap(q.getRoot(), "确定");
        tap(content(screen), "确定");
        await(() -> quantity(102, "水煮鱼") == 1.0);
        assertEquals(2.0, line(102, "水煮鱼").get("auxiliaryUnitQty").getAsDouble(), 0.001);
        assertEquals(1.0, line(101, "水煮鱼").get("auxiliaryUnitQty").getAsDouble(), 0.001);
    }

    /** On a server of 1.10.0, newer than the 1.2.8 and 1.2.4 the move needs: the quantity is still asked, and the moved 例 takes its 斤. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void newerServerVersionStillAsksTheQuantityAndSendsTheAuxiliaryUnit() throws Exception {
        standIn();
        AppPrefs.setServerVersion("1.10.0");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1003,\"qty\":2,\"auxiliaryUnitId\":9,\"auxiliaryUnitName\":\"斤\",\"auxiliaryUnitQty\":3}]}");
        ChangeItemActivity screen = moveToA02();
        DialogChangeItemInfoBinding q = quantityDialog(screen, "水煮鱼");
        q.btnSub.performClick();
        ViewGroup auxRow = (ViewGroup) q.tvNumPre.getParent();
        auxRow.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(q.getRoot(), "确定");
        tap(content(screen), "确定");
        await(() -> quantity(102, "水煮鱼") == 1.0);
        assertEquals(1.0, quantity(101, "水煮鱼"), 0.001);
        assertEquals(2.0, line(102, "水煮鱼").get("auxiliaryUnitQty").getAsDouble(), 0.001);
    }

    /** 单品转台 from A01's function panel, confirmed, A02 picked: the move screen A01's dishes are moved on. */
    private ChangeItemActivity moveToA02() throws Exception {
        BillDetailActivity bill = billDetail(101);
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("更多"));
        tap(bill.getWindow().getDecorView(), "更多");
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("单品转台"));
        tap(bill.getWindow().getDecorView(), "单品转台");
        ChangeItemDialog ask = (ChangeItemDialog) find(bill.getSupportFragmentManager(), "changeItemDialog");
        tap(ask.getView(), "确定");

        Intent pick = shadowOf(bill).getNextStartedActivity();
        assertEquals(0, pick.getIntExtra("flag", -1));
        SelectGuestActivity select = Robolectric.buildActivity(SelectGuestActivity.class, pick).setup().get();
        FragmentSelectGuestBinding seats = DataBindingUtil.getBinding(select.getSupportFragmentManager().findFragmentById(R.id.fl).getView());
        choose(select, seats, "A02");

        Intent change = shadowOf(select).getNextStartedActivity();
        assertEquals(102L, change.getLongExtra("pointId", -1));
        return Robolectric.buildActivity(ChangeItemActivity.class, change).setup().get();
    }

    /** The quantity dialog of the dish's move button on the move screen. */
    private static DialogChangeItemInfoBinding quantityDialog(ChangeItemActivity screen, String dish) throws InterruptedException {
        ChangeItemBinding b = DataBindingUtil.getBinding(content(screen));
        tap(row(b.detailList, dish), "转出");
        shadowOf(Looper.getMainLooper()).idle();
        ChangeItemInfoDialog qty = (ChangeItemInfoDialog) screen.getSupportFragmentManager().findFragmentByTag("ChangeItemInfoDialog");
        return DataBindingUtil.getBinding(qty.getView());
    }

    /** 并账 of A01 into A02: every dish of A01 lands on A02, A01 is free and the selector reports success. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void mergeMovesTheBillToTheChosenTable() throws Exception {
        standIn();
        BillDetailActivity bill = billDetail(101);
        FunctionViewModelKt functionModel = ViewModelProviders.of(find(bill.getSupportFragmentManager(), FunctionFragment.class))
                .get(FunctionViewModelKt.class);
        await(() -> functionModel.getSelectedOrderItems().size() == 2);
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("更多"));
        tap(bill.getWindow().getDecorView(), "更多");
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("并账"));
        tap(bill.getWindow().getDecorView(), "并账");

        Intent pick = shadowOf(bill).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("flag", -1));
        SelectGuestActivity select = Robolectric.buildActivity(SelectGuestActivity.class, pick).setup().get();
        FragmentSelectGuestBinding seats = DataBindingUtil.getBinding(select.getSupportFragmentManager().findFragmentById(R.id.fl).getView());
        choose(select, seats, "A02");
        await(() -> shadowOf(select).getResultCode() == Activity.RESULT_OK);
        assertEquals(2.0, quantity(102, "宫保鸡丁"), 0.001);
        assertEquals(1.0, quantity(102, "拍黄瓜"), 0.001);
        assertEquals(1, pointState(101));
    }

    /**
     * 组成宴会套餐 in A01's function panel (a server of 1.4.1 and an employee allowed to make up packages):
     * 宫保鸡丁 put into the package, 家宴套餐 chosen, submitted; the stand-in's bill shows the package in place of the dish.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void banquetPackageIsMadeUpOfTheChosenDishes() throws Exception {
        standIn();
        AppPrefs.setServerVersion("1.4.1");
        SysConfigResponseKt rights = new SysConfigResponseKt();
        rights.setMakeUpPkgAuth(1);
        AppPrefs.setSysConfigResponse(rights);
        BillDetailActivity bill = billDetail(101);
        RecyclerView functions = bill.findViewById(R.id.rv_func);
        click(functions, "更多");
        click(functions, "组成宴会套餐");
        await(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent start = shadowOf(bill).getNextStartedActivity();
        MakeUpPkgActivity screen = Robolectric.buildActivity(MakeUpPkgActivity.class, start).setup().get();
        MakeUpPkgBinding b = DataBindingUtil.getBinding(content(screen));
        row(b.rvOtherDetail, "宫保鸡丁").findViewById(R.id.iv_changeItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(b.rvDetail, "宫保鸡丁");

        FakePosServer.tap(b.getRoot(), "选择套餐");
        Intent choose = shadowOf(screen).getNextStartedActivity();
        SelectPkgActivity packages = Robolectric.buildActivity(SelectPkgActivity.class, choose).setup().get();
        SelectPkgBinding p = DataBindingUtil.getBinding(content(packages));
        row(p.rvDetail, "家宴套餐");
        FakePosServer.tap(p.getRoot(), "家宴套餐");
        FakePosServer.tap(p.getRoot(), "确定");
        shadowOf(screen).receiveResult(choose, shadowOf(packages).getResultCode(), shadowOf(packages).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("家宴套餐", b.tvPkgName.getText().toString());
        FakePosServer.tap(b.getRoot(), "确定");

        await(() -> quantity(101, "家宴套餐") == 1.0);
        assertEquals(0.0, quantity(101, "宫保鸡丁"), 0.001);
        assertEquals(1.0, quantity(101, "拍黄瓜"), 0.001);
        await(screen::isFinishing);
    }

    /** 修改牌号 on a settled bill of the settled-bill list: confirmed, the bill takes the next plate and the list shows it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void orderCodeChangeIsSentForTheSettledBill() throws Exception {
        standIn();
        post(server, "settle", "{\"pointId\":101}");
        // as a store whose order codes may be changed has it stored
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putBoolean("orderCodeModifiable", true);
        CheckedBillActivityKt list = Robolectric.buildActivity(CheckedBillActivityKt.class).setup().get();
        View bill = row(list.findViewById(R.id.rv_list), "牌号：1");
        bill.findViewById(R.id.ll_modify_ordercode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UpdateOrderCodeDialog dialog = (UpdateOrderCodeDialog) list.getSupportFragmentManager().findFragmentByTag("dialog");
        FakePosServer.tap(((DialogUpdateOrderCodeBinding) DataBindingUtil.getBinding(dialog.getView())).getRoot(), "确定");
        await(() -> list.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        row(list.findViewById(R.id.rv_list), "牌号：2");
    }

    private BillDetailActivity billDetail(long pointId) {
        return Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", pointId)).setup().get();
    }


    /** The quantity of the dish on the stand-in's bill of pointId (0 if none or no bill). */
    private double quantity(long pointId, String dish) {
        JsonObject line = line(pointId, dish);
        return line == null ? 0 : line.get("quantity").getAsDouble();
    }

    /** The dish's line on the stand-in's bill of pointId (null if none or no bill). */
    private JsonObject line(long pointId, String dish) {
        try {
            JsonObject bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":" + pointId + "}")).getAsJsonObject();
            if (!bill.get("data").isJsonObject()) return null;
            for (JsonElement e : bill.getAsJsonObject("data").getAsJsonArray("itemList"))
                if (dish.equals(e.getAsJsonObject().get("itemName").getAsString())) return e.getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private int pointState(long pointId) throws Exception {
        JsonObject points = JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement p : points.getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == pointId) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    /** The fragment with this tag, or of this class, anywhere under fm. */
    private static Fragment find(FragmentManager fm, Object tagOrClass) {
        for (Fragment f : fm.getFragments()) {
            if (tagOrClass.equals(f.getTag()) || tagOrClass.equals(f.getClass())) return f;
            Fragment inner = find(f.getChildFragmentManager(), tagOrClass);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The row of the list that shows name (waiting for it). */
    private static View row(RecyclerView list, String name) throws InterruptedException {
        await(() -> shown(list, name) != null);
        return shown(list, name);
    }

    /** The row of list that shows name, or null. */
    private static View shown(RecyclerView list, String name) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;   // as wide as the screen draws it, so a tap on a row's word lands on it
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 1920);
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        return null;
    }

    /**
     * Picks the seat and confirms until the selector acts on it: a seat list that arrives later (the bottom bar's state
     * filter) drops a choice made before it, so the seat is picked again then.
     */
    private static void choose(SelectGuestActivity select, FragmentSelectGuestBinding seats, String seat) throws InterruptedException {
        SelectGuestFragmentKt fragment = (SelectGuestFragmentKt) select.getSupportFragmentManager().findFragmentById(R.id.fl);
        await(() -> {
            if (fragment.getPointBean() != null) tap(seats.getRoot(), "确定");
            else if (text(seats.rvMain).contains(seat)) tap(seats.getRoot(), seat);
            return select.isFinishing() || fragment.getTargetPoint() != null;
        });
    }

    private static void click(RecyclerView list, String name) throws InterruptedException {
        row(list, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }



}
