package cn.com.pelribex.cy7.activity.bill;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.databinding.DataBindingUtil;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderActivity;
import cn.com.pelribex.cy7.activity.bill.chinese.SettledBillActivity;
import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillActivity;
import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillDetailActivity;
import cn.com.pelribex.cy7.activity.hezi.HeziBillActivity;
import cn.com.pelribex.cy7.activity.main.MainActivity;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.ActivityBillCheckedDetailBinding;
import cn.com.pelribex.cy7.databinding.ActivityBillSettledBinding;
import cn.com.pelribex.cy7.databinding.DialogChangeOrderBinding;
import cn.com.pelribex.cy7.databinding.InputDialogBinding;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.model.db.tables.DbResettleReason;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import com.google.gson.Gson;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;
import posserver.PosServer;

/** Settled bills (list, detail, reprint, resettle), the hezi bills and the guest bill print. */
@RunWith(RobolectricTestRunner.class)
public class BillScreensTest {

    private PosServer standIn;

    @Before
    public void setUp() {
        // as login stores it for an employee allowed to reprint, resettle and print guest bills, server 1.2.7
        SysConfigResponseKt rights = new SysConfigResponseKt();
        rights.setPrintSettledAuth(1);
        rights.setReturnPointAndSettleAuth(1);
        rights.setPrintBillAuth(1);
        AppPrefs.setSysConfigResponse(rights);
        AppPrefs.setServerVersion("1.2.7");
        AppPrefs.setClosedAccountAuth(true);
        AppPrefs.setDeviceType(0); // a phone without printer: reprints go to the server's printer (web print)
    }

    @After
    public void tearDown() throws Exception {
        if (standIn != null) standIn.stop();
        AppPrefs.setQuickModel(false); // the app's settings outlive a test
        AppPrefs.setXjdModel(false);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_resettle_reason");
    }

    /** Table A01 of the stand-in opened for two with two 宫保鸡丁 and a 拍黄瓜 (88) and settled in cash for 80, as the till does. */
    private void settledA01() throws Exception {
        standIn = new PosServer(0).start();
        FakePosServer.pointAt(standIn.baseUrl() + "/");
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");
        post(standIn, "settle", "{\"pointId\":101,\"lastTotal\":80,\"paywayList\":[{\"paywayId\":1,\"paywayTypeId\":501,\"name\":\"现金\",\"payMoney\":80}]}");
    }

    /** The lines the SanHe terminal printed after the first `from`, once one starts with `word`. */
    private static List<String> printed(int from, String word) throws InterruptedException {
        // one copy per look: the printer thread may add lines between two calls of lines()
        assertTrue(PrintUtilsNew.lines().toString(), await(() -> {
            List<String> all = PrintUtilsNew.lines();
            return all.subList(from, all.size()).stream().anyMatch(l -> l.startsWith(word));
        }));
        List<String> all = PrintUtilsNew.lines();
        return all.subList(from, all.size());
    }

    /** Drawer "bill" opens the settled list, a tap opens the detail with its items; "补打账单" on a terminal with a printer
     *  (SanHe) prints the settled bill from the stand-in: its table, each dish with its quantity, price and amount, the cash it was
     *  paid with and what was paid. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void settledBillsListedDetailedAndReprinted() throws Exception {
        settledA01();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_bill).performClick();
        Intent listStart = shadowOf(main).getNextStartedActivity();
        assertEquals(SettledBillActivity.class.getName(), listStart.getComponent().getClassName());

        SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class, listStart).setup().get();
        assertTrue(await(() -> FakePosServer.shows(list.getWindow().getDecorView(), "客位名称：A01")));
        tap(list.getWindow().getDecorView(), "客位名称：A01");
        Intent detailStart = shadowOf(list).getNextStartedActivity();
        AppPrefs.setDeviceType(27);
        int before = PrintUtilsNew.lines().size();
        CheckedBillDetailActivity detail = Robolectric.buildActivity(CheckedBillDetailActivity.class, detailStart).setup().get();
        assertTrue(await(() -> text(detail.getWindow().getDecorView()).contains("宫保鸡丁")));

        tap(popup(detail), "补打账单");
        List<String> slip = printed(before, "实收");
        assertTrue(slip.toString(), slip.contains("结账单") && slip.contains("客位：A01") && slip.contains("实收：80.00"));
        int kungPao = slip.indexOf("宫保鸡丁");
        assertTrue(slip.toString(), kungPao > 0 && slip.get(kungPao + 1).trim().matches("2\\s+38\\s+76"));
        assertTrue(slip.toString(), slip.stream().anyMatch(l -> l.startsWith("现金") && l.trim().endsWith("80")));
    }

    /** On a phone without a printer: 补打账单 has the server print the settled bill at the front desk. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void settledBillReprintedAtTheFrontDeskWithoutAPrinter() throws Exception {
        settledA01();
        CheckedBillDetailActivity detail = Robolectric.buildActivity(CheckedBillDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CheckedBillDetailActivity.class).putExtra("ordercode", "A01").putExtra("pointid", 101L).putExtra("bsid", 1L)).setup().get();
        assertTrue(await(() -> text(detail.getWindow().getDecorView()).contains("宫保鸡丁")));
        tap(popup(detail), "补打账单");
        assertTrue(await(() -> standIn.frontDeskSlips().contains("结账单 BS1")));
    }

    /** With the stand-in: A01's two 宫保鸡丁 and a 拍黄瓜 (88), settled in cash for 80, are listed; a tap on the row opens
     *  the detail of that bill: its dishes, the cash it was paid with, 88 due and 8 off, down to the 80 the list shows; its
     *  关联单据 tab shows the table's guests. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void settledBillDetailIsTheBillSettled() throws Exception {
        settledA01();
        SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class).setup().get();
        View listRoot = list.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(listRoot, "客位名称：A01"));
        assertTrue(FakePosServer.shows(listRoot, "￥80"));
        FakePosServer.tap(listRoot, "客位名称：A01");

        CheckedBillDetailActivity detail = Robolectric.buildActivity(CheckedBillDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView items = detail.findViewById(R.id.rv_items), ways = detail.findViewById(R.id.rv_settle);
        FakePosServer.await(() -> items.getChildCount() == 2 && ways.getChildCount() == 1);
        assertEquals("1.宫保鸡丁 2 38 /份  76", cells(items.getChildAt(0), R.id.tv_name, R.id.tv_num, R.id.tv_single, R.id.tv_price));
        assertEquals("2.拍黄瓜 1 12 /份  12", cells(items.getChildAt(1), R.id.tv_name, R.id.tv_num, R.id.tv_single, R.id.tv_price));
        assertEquals("现金 80", cells(ways.getChildAt(0), R.id.tv_name, R.id.tv_money));
        assertEquals("88 8", cells(detail.getWindow().getDecorView(), R.id.tv_origtotal, R.id.tv_disctotal));
        assertEquals("80", ((ActivityBillCheckedDetailBinding) DataBindingUtil.getBinding(FakePosServer.content(detail))).tvTotal.getText().toString());
        // its other tab, the related documents: the table and its guests, and what was done to the bill, by whom
        tap(detail.getWindow().getDecorView(), "关联单据");
        assertTrue(await(() -> FakePosServer.shows(detail.getWindow().getDecorView(), "人数：2")));
        View docs = detail.getWindow().getDecorView();
        assertTrue(text(docs), await(() -> FakePosServer.shows(docs, "结算")));
        assertTrue(text(docs), FakePosServer.shows(docs, "开台") && FakePosServer.shows(docs, "点菜") && FakePosServer.shows(docs, "宫保鸡丁×2、拍黄瓜×1")
                && FakePosServer.shows(docs, "现金 80.00，实收：80.00") && text(docs).contains("王经理"));
    }

    /** The texts of the views with these ids under v, between spaces. */
    private static String cells(View v, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        return s.toString();
    }

    /** With Bingsheng: the settled list searches by 结账时间 first; a typed date range lists the bills settled in it only. */
    @Test
    public void bingshengSearchesSettledBillsByCheckoutTime() throws Exception {
        settledA01();
        // as login stores it for a shop with Bingsheng
        ConfigStore.INSTANCE.saveLoginResponse(new Gson().fromJson("{\"bingshengFlg\":1}", LoginResponseKt.class));
        try {
            SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class).setup().get();
            ActivityBillSettledBinding b = DataBindingUtil.getBinding(((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0));
            assertTrue(b.rbBs.isChecked());
            assertTrue(await(() -> b.rvList.getAdapter().getItemCount() == 1));
            b.editText.setText("20000101-20000102");
            assertTrue(await(() -> b.rvList.getAdapter().getItemCount() == 0));
            String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
            b.editText.setText(today + "-" + today);
            assertTrue(await(() -> b.rvList.getAdapter().getItemCount() == 1));
        } finally {
            ConfigStore.INSTANCE.saveLoginResponse(new LoginResponseKt());
        }
    }

    /** In XJD mode: the drawer of the XJD ordering screen opens the XJD settled list of the stand-in, a tap its detail with the
     *  items; 打印小票 on a terminal with a printer (SanHe) prints the fast bill's slip (plate, dish, cash) and reports it printed. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void xjdSettledBillsListedAndDetailed() throws Exception {
        // as login's mode choice "小吉待模式" stores it
        AppPrefs.setQuickModel(true);
        AppPrefs.setXjdModel(true);
        standIn = new PosServer(0).start();
        FakePosServer.pointAt(standIn.baseUrl() + "/");
        post(standIn, "cashfastsettle", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1}],\"lastTotal\":38,\"orderCode\":\"8\","
                + "\"paywayList\":[{\"paywayId\":1,\"paywayTypeId\":501,\"payMoney\":38,\"takeMoney\":50}]}");
        XAddOrderActivity main = Robolectric.buildActivity(XAddOrderActivity.class).setup().get();
        main.findViewById(R.id.drawer_bill).performClick();
        Intent listStart = shadowOf(main).getNextStartedActivity();
        assertEquals(XSettledBillActivity.class.getName(), listStart.getComponent().getClassName());

        XSettledBillActivity list = Robolectric.buildActivity(XSettledBillActivity.class, listStart).setup().get();
        assertTrue(await(() -> FakePosServer.shows(list.getWindow().getDecorView(), "结算流水号：TS1")));
        tap(list.getWindow().getDecorView(), "结算流水号：TS1");
        Intent detailStart = shadowOf(list).getNextStartedActivity();
        assertEquals(XSettledBillDetailActivity.class.getName(), detailStart.getComponent().getClassName());
        AppPrefs.setDeviceType(27);
        int before = PrintUtilsNew.lines().size();
        XSettledBillDetailActivity detail = Robolectric.buildActivity(XSettledBillDetailActivity.class, detailStart).setup().get();
        View shown = detail.getWindow().getDecorView();
        assertTrue(text(shown), await(() -> text(shown).contains("宫保鸡丁")));
        assertTrue(text(shown), text(shown).contains("牌号：8") && text(shown).contains("结算流水：TS1"));

        tap(detail.getWindow().getDecorView(), "打印小票");
        List<String> slip = printed(before, "找零");
        assertTrue(slip.toString(), slip.contains("牌号:8") && slip.contains("宫保鸡丁") && slip.stream().anyMatch(l -> l.startsWith("现金") && l.trim().endsWith("38"))
                && slip.stream().anyMatch(l -> l.startsWith("找零") && l.trim().endsWith("12")));
        assertTrue(await(() -> "打印成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /** In XJD mode with the stand-in: a fast bill paid in cash under plate 8 is listed; 修改牌号 on its row, 9 typed and
     *  确定 change its plate, and the list shows it under 9. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void xjdPlateChangedOnTheSettledList() throws Exception {
        AppPrefs.setQuickModel(true);
        AppPrefs.setXjdModel(true);
        standIn = new PosServer(0).start();
        FakePosServer.pointAt(standIn.baseUrl() + "/");
        post(standIn, "cashfastsettle", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1}],\"lastTotal\":38,\"orderCode\":\"8\","
                + "\"paywayList\":[{\"paywayId\":1,\"paywayTypeId\":501,\"payMoney\":38}]}");
        XSettledBillActivity list = Robolectric.buildActivity(XSettledBillActivity.class).setup().get();
        View shown = list.getWindow().getDecorView();
        assertTrue(await(() -> FakePosServer.shows(shown, "牌号：8")));
        tap(shown, "修改牌号");
        View change = dialog(list, "ChangeOrderDialog").getDialog().getWindow().getDecorView();
        ((DialogChangeOrderBinding) DataBindingUtil.getBinding(dialog(list, "ChangeOrderDialog").getView())).targetCodeInput.setText("9");
        tap(change, "确定");
        assertTrue(text(shown), await(() -> FakePosServer.shows(shown, "牌号：9")));
        // the list searched by plate (消费码): the old plate lists nothing, the new one the bill
        android.widget.EditText search = ((cn.com.pelribex.cy7.databinding.SettledBillBinding) DataBindingUtil.getBinding(FakePosServer.content(list))).etText;
        search.setText("8");
        assertTrue(text(shown), await(() -> !text(shown).contains("牌号：")));
        search.setText("9");
        assertTrue(text(shown), await(() -> FakePosServer.shows(shown, "牌号：9")));
    }

    /** "返位结算" on the settled detail, confirmed, with the archive's reason chosen: the stand-in reopens the bill on its
     *  table with its dishes and the settled list lists it no more. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void resettleReopensTheBillOnItsTable() throws Exception {
        settledA01();
        DbResettleReason reason = new DbResettleReason();   // the archive's resettle reason, as the archive download stores it
        reason.setId(31);
        reason.setName("点错单");
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().resettleReasonDao().insertAll(Collections.singletonList(reason));
        SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class).setup().get();
        View rows = list.getWindow().getDecorView();
        assertTrue(await(() -> FakePosServer.shows(rows, "客位名称：A01")));
        tap(rows, "客位名称：A01");
        CheckedBillDetailActivity detail = Robolectric.buildActivity(CheckedBillDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> text(detail.getWindow().getDecorView()).contains("宫保鸡丁")));

        tap(popup(detail), "返位结算");
        tap(dialog(detail, "ConfirmCancelDialog").getDialog().getWindow().getDecorView(), "确定");
        View resettle = dialog(detail, "ResettleDialog").getDialog().getWindow().getDecorView();
        assertTrue(await(() -> FakePosServer.shows(resettle, "点错单")));
        tap(resettle, "点错单");
        tap(resettle, "确定");
        assertTrue(await(detail::isFinishing));
        com.google.gson.JsonObject bill = com.google.gson.JsonParser.parseString(post(standIn, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data");
        assertEquals(2, bill.get("pointState").getAsInt());
        assertEquals(2, bill.getAsJsonArray("itemList").size());
        // the settled list lists A02's bill, settled since, and A01's no more
        post(standIn, "openbill", "{\"pointId\":102,\"peopleQty\":1}");
        post(standIn, "settle", "{\"pointId\":102,\"lastTotal\":0,\"paywayList\":[]}");
        View again = Robolectric.buildActivity(SettledBillActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> FakePosServer.shows(again, "客位名称：A02")));
        assertFalse(FakePosServer.shows(again, "客位名称：A01"));
    }

    /** On a hezi device the drawer asks for the hezi password; a wrong one opens nothing, the right one opens the hezi bills. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void heziBillsOpenOnlyWithTheRightPassword() throws Exception {
        settledA01();
        AppPrefs.setDeviceType(4);
        AppPrefs.setHeziPermission("2468");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String password : new String[]{"1357", "2468"}) {
            main.findViewById(R.id.drawer_hezi_bill).performClick();
            settle();
            InputDialogBinding input = DataBindingUtil.getBinding(dialog(main, "InputDialog").getView());
            input.etInput.setText(password);
            tap(dialog(main, "InputDialog").getDialog().getWindow().getDecorView(), "确定");
        }
        Intent heziStart = shadowOf(main).getNextStartedActivity();
        assertEquals(HeziBillActivity.class.getName(), heziStart.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        HeziBillActivity hezi = Robolectric.buildActivity(HeziBillActivity.class, heziStart).setup().get();
        assertTrue(FakePosServer.shows(hezi.getWindow().getDecorView(), hezi.getString(R.string.hezi_bill)));
        // the settled bills are listed; a row opens its detail
        assertTrue(await(() -> FakePosServer.shows(hezi.getWindow().getDecorView(), "客位：A01")));
        tap(hezi.getWindow().getDecorView(), "客位：A01");
        Intent detailStart = shadowOf(hezi).getNextStartedActivity();
        assertEquals(CheckedBillDetailActivity.class.getName(), detailStart.getComponent().getClassName());
        assertEquals(1L, detailStart.getLongExtra("bsid", 0));
    }

    /** "打印客单" with incremental printing on asks full or incremental; on a terminal with a printer (SanHe) "全量打印"
     *  prints the guest bill of the stand-in with every dish, and after a further dish is ordered "增量打印" prints that dish only. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void guestBillPrintedIncrementally() throws Exception {
        AppPrefs.setDeviceType(27);
        QueryConfigResponseKt config = new QueryConfigResponseKt();
        config.setChangeIncrementalPrintGuestBill(1);
        AppPrefs.setQueryConfigResponse(config);
        new DatabaseSyncHelper().sync();
        // as login stores it for an employee without member-query rights (the full function list then leaves out 15)
        AppPrefs.setHaveMemberQueryAuth(0);
        standIn = new PosServer(0).start();
        FakePosServer.pointAt(standIn.baseUrl() + "/");
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        RecyclerView functions = activity.findViewById(R.id.rv_func);
        click(functions, "更多");
        click(functions, "打印客单");
        int before = PrintUtilsNew.lines().size();
        FakePosServer.tap(dialog(activity, "ConfirmCancelDialog").getDialog().getWindow().getDecorView(), "全量打印");
        List<String> full = printed(before, "待付");
        assertTrue(full.toString(), full.contains("客用单") && full.contains("客位：A01") && full.contains("宫保鸡丁") && full.contains("待付：76.00"));
        assertTrue(full.toString(), full.get(full.indexOf("宫保鸡丁") + 1).trim().matches("2\\s+38\\s+76"));

        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":2001,\"qty\":1}]}");
        click(functions, "打印客单");
        int then = PrintUtilsNew.lines().size();
        FakePosServer.tap(dialog(activity, "ConfirmCancelDialog").getDialog().getWindow().getDecorView(), "增量打印");
        List<String> added = printed(then, "待付");
        assertTrue(added.toString(), added.contains("拍黄瓜") && !added.contains("宫保鸡丁") && added.contains("待付：88.00"));
    }

    /** The detail's 更多 popup, opened by its word. */
    private static View popup(CheckedBillDetailActivity detail) {
        tap(detail.getWindow().getDecorView(), "更多");
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static DialogFragment dialog(android.support.v4.app.FragmentActivity a, String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private static void click(RecyclerView list, String name) throws InterruptedException {
        View[] row = new View[1];
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++)
                if (text(list.getChildAt(i)).contains(name)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        if (row[0] == null) throw new AssertionError(name + " not in: " + text(list));
        row[0].performClick();
        settle();
    }


    /** The text of the whole screen, laid out as a phone would. */
    private static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return text(root);
    }


}
