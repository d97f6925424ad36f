package cn.com.pelribex.cy7.activity.bill;

import static cn.com.pelribex.cy7.activity.FakePosServer.button;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;

import java.time.Duration;
import java.util.Collections;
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
import cn.com.pelribex.cy7.databinding.DialogResettleBinding;
import cn.com.pelribex.cy7.databinding.InputDialogBinding;
import cn.com.pelribex.cy7.databinding.SettledBillDetailBinding;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.model.db.tables.DbResettleReason;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import com.google.gson.Gson;
import com.dorsaza.upos.uapi.engine.DeviceServiceEngine;
import io.reactivex.plugins.RxJavaPlugins;

/** Jobs 72, 73, 76 and 89: settled bills (list, detail, reprint, resettle), the hezi bills and the guest bill print. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    private final FakePosServer server = new FakePosServer();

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
        server.stop();
        AppPrefs.setQuickModel(false); // the app's settings outlive a test
        AppPrefs.setXjdModel(false);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_resettle_reason");
    }

    private static final String DETAIL = "{\"result\":1,\"data\":{\"pointName\":\"A1\",\"itemList\":[{\"name\":\"宫保鸡丁\",\"count\":1,\"money\":88}],"
            + "\"paywayList\":[],\"tsList\":[{\"tsId\":\"7\",\"pointId\":5,\"bsId\":11}]}}";

    /** Job 72: drawer "bill" opens the settled list, a tap opens the detail with its items, "补打账单" sends printsettledbill. */
    @Test
    public void settledBillsListedDetailedAndReprinted() throws Exception {
        server.answer("querysettledbillswithpoints", "{\"result\":1,\"data\":{\"billList\":[{\"pointName\":\"A1\",\"pointId\":5,\"bsId\":11,"
                + "\"bsCode\":\"BS11\",\"tsCode\":\"TS11\",\"money\":88.0,\"status\":1}]}}")
                .answer("querysettleddetails", DETAIL)
                .answer("printsettledbill", "{\"result\":1,\"data\":{\"print\":\"success\"}}").start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_bill).performClick();
        Intent listStart = shadowOf(main).getNextStartedActivity();
        assertEquals(SettledBillActivity.class.getName(), listStart.getComponent().getClassName());

        SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class, listStart).setup().get();
        click(list.findViewById(R.id.rv_list), "A1");
        Intent detailStart = shadowOf(list).getNextStartedActivity();
        CheckedBillDetailActivity detail = Robolectric.buildActivity(CheckedBillDetailActivity.class, detailStart).setup().get();
        assertTrue(shown(detail), await(() -> shown(detail).contains("宫保鸡丁")));

        popupEntry(detail, R.id.tv_make_up_the_bill).performClick();
        assertTrue(last(), await(() -> last().contains("printsettledbill")));
        String body = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("\"bsId\":11") && body.contains("\"pointId\":5") && body.contains("\"deviceType\":0"));
    }

    /** Job 72 with Bingsheng: the settled list searches by 结账时间 first, so a typed date range goes out as that condition. */
    @Test
    public void bingshengSearchesSettledBillsByCheckoutTime() throws Exception {
        server.answer("querysettledbillswithpoints", "{\"result\":1,\"data\":{\"billList\":[]}}").start();
        // as login stores it for a shop with Bingsheng
        ConfigStore.INSTANCE.saveLoginResponse(new Gson().fromJson("{\"bingshengFlg\":1}", LoginResponseKt.class));
        try {
            SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class).setup().get();
            ActivityBillSettledBinding b = DataBindingUtil.getBinding(((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0));
            assertTrue(b.rbBs.isChecked());
            assertTrue(await(() -> server.requests.size() == 1)); // the first page on opening
            b.editText.setText("20240101-20240102");
            assertTrue(await(() -> server.requests.size() == 2));
            String body = server.requests.get(1).getBody().readUtf8();
            assertTrue(body, body.contains("\"queryConditionByBs\":\"20240101-20240102\"") && body.contains("\"queryConditionByPoint\":\"\""));
        } finally {
            ConfigStore.INSTANCE.saveLoginResponse(new LoginResponseKt());
        }
    }

    /** Job 72 in XJD mode: the drawer of the XJD ordering screen opens the XJD settled list, a tap its detail with the items; its print entry asks printsettledfastbill. */
    @Test
    public void xjdSettledBillsListedAndDetailed() throws Exception {
        // as login's mode choice "小吉待模式" stores it
        AppPrefs.setQuickModel(true);
        AppPrefs.setXjdModel(true);
        server.answer("querysettledbillsbyxjd", "{\"result\":1,\"data\":{\"billList\":[{\"orderCode\":\"P08\",\"bsId\":11,"
                + "\"tsCode\":\"TS11\",\"money\":88.0,\"status\":1,\"time\":\"12:30\",\"itemCustomClassList\":[]}]}}")
                .answer("querysettleddetailsbyxjd", DETAIL).answer("printsettledfastbill", "{\"result\":1,\"data\":{}}").start();
        XAddOrderActivity main = Robolectric.buildActivity(XAddOrderActivity.class).setup().get();
        main.findViewById(R.id.drawer_bill).performClick();
        Intent listStart = shadowOf(main).getNextStartedActivity();
        assertEquals(XSettledBillActivity.class.getName(), listStart.getComponent().getClassName());

        XSettledBillActivity list = Robolectric.buildActivity(XSettledBillActivity.class, listStart).setup().get();
        click(list.findViewById(R.id.rv_list), "P08");
        Intent detailStart = shadowOf(list).getNextStartedActivity();
        assertEquals(XSettledBillDetailActivity.class.getName(), detailStart.getComponent().getClassName());
        XSettledBillDetailActivity detail = Robolectric.buildActivity(XSettledBillDetailActivity.class, detailStart).setup().get();
        assertTrue(shown(detail), await(() -> shown(detail).contains("宫保鸡丁")));
        assertTrue(shown(detail), shown(detail).contains("牌号：P08") && shown(detail).contains("结算流水：TS11"));

        SettledBillDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        binding.tvSubtitle.performClick();
        assertTrue(last(), await(() -> last().endsWith("/printsettledfastbill")));
        String body = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("\"bsId\":11"));
    }

    /** Job 73: "返位结算" on the detail, confirmed, with a stored reason chosen, sends returnpointandsettle and closes the detail. */
    @Test
    public void resettleSendsTheChosenReason() throws Exception {
        server.answer("querysettleddetails", DETAIL).answer("returnpointandsettle", "{\"result\":1,\"msg\":\"返位结算成功\",\"data\":null}").start();
        DbResettleReason reason = new DbResettleReason();
        reason.setId(31);
        reason.setName("点错单");
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().resettleReasonDao().insertAll(Collections.singletonList(reason));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckedBillDetailActivity.class)
                .putExtra("ordercode", "A1").putExtra("pointid", 5L).putExtra("bsid", 11L).putExtra("pointModifyTime", 99L);
        CheckedBillDetailActivity detail = Robolectric.buildActivity(CheckedBillDetailActivity.class, start).setup().get();
        assertTrue(shown(detail), await(() -> shown(detail).contains("宫保鸡丁")));

        popupEntry(detail, R.id.tv_resettle).performClick();
        settle();
        button(dialog(detail, "ConfirmCancelDialog").getView(), "确定").performClick();
        settle();
        DialogResettleBinding resettle = DataBindingUtil.getBinding(dialog(detail, "ResettleDialog").getView());
        click(resettle.rv, "点错单");
        resettle.btnConfirm.performClick();
        assertTrue(await(detail::isFinishing));
        String body = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(last(), last().endsWith("/returnpointandsettle"));
        assertTrue(body, body.contains("\"bsId\":11") && body.contains("\"pointId\":5") && body.contains("\"reasonId\":31")
                && body.contains("\"tsId\":7") && body.contains("\"modifyTime\":99"));
    }

    /** Job 76: on a hezi device the drawer asks for the hezi password; a wrong one opens nothing, the right one opens the hezi bills. */
    @Test
    public void heziBillsOpenOnlyWithTheRightPassword() throws Exception {
        server.answer("querysettledbills", "{\"result\":1,\"data\":{\"billList\":[{\"pointdisplayName\":\"A1\",\"bsId\":11,"
                + "\"bsCode\":\"BS11\",\"tsCode\":\"TS11\",\"orderCode\":\"11\",\"money\":88.0,\"status\":1}]}}").start();
        AppPrefs.setDeviceType(4);
        AppPrefs.setHeziPermission("2468");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String password : new String[]{"1357", "2468"}) {
            main.findViewById(R.id.drawer_hezi_bill).performClick();
            settle();
            InputDialogBinding input = DataBindingUtil.getBinding(dialog(main, "InputDialog").getView());
            input.etInput.setText(password);
            input.btnConfirm.performClick();
            settle();
        }
        Intent heziStart = shadowOf(main).getNextStartedActivity();
        assertEquals(HeziBillActivity.class.getName(), heziStart.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        HeziBillActivity hezi = Robolectric.buildActivity(HeziBillActivity.class, heziStart).setup().get();
        assertTrue(FakePosServer.shows(hezi.getWindow().getDecorView(), hezi.getString(R.string.hezi_bill)));
        // the settled bills are listed; a row opens its detail
        click(hezi.findViewById(R.id.rv_list), "A1");
        Intent detailStart = shadowOf(hezi).getNextStartedActivity();
        assertEquals(CheckedBillDetailActivity.class.getName(), detailStart.getComponent().getClassName());
        assertEquals(11L, detailStart.getLongExtra("bsid", 0));
    }

    /** Job 89: "打印客单" with incremental printing on asks full or incremental; "增量打印" queries the preset bill and prints it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void guestBillPrintedIncrementally() throws Exception {
        DeviceServiceEngine terminal = new DeviceServiceEngine();
        shadowOf((Application) RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.dorsaza.upos.uservice").setPackage("com.dorsaza.upos.uapi"),
                new ComponentName("com.dorsaza.upos.uapi", "DeviceService"), terminal);
        AppPrefs.setDeviceType(7);
        QueryConfigResponseKt config = new QueryConfigResponseKt();
        config.setChangeIncrementalPrintGuestBill(1);
        AppPrefs.setQueryConfigResponse(config);
        new DatabaseSyncHelper().sync();
        // as login stores it for an employee without member-query rights (the full function list then leaves out 15)
        AppPrefs.setHaveMemberQueryAuth(0);
        server.answer("querybillbytotal", "{\"result\":1,\"data\":{\"bsId\":11,\"bsCode\":\"BS11\",\"peopleQty\":2,\"pointName\":\"A1\","
                + "\"pointState\":2,\"itemList\":[],\"lastTotal\":0}}")
                .answer("querypresetbill", "{\"result\":1,\"data\":{\"topList\":[\"客单\"],\"itemList\":[],\"bottomList\":[]}}").start();
        // Robolectric reports the UMS service as disconnected when the printer unbinds after printing (Android does not),
        // so the printer's already finished print hears a late failure: keep it from ending the test JVM
        RxJavaPlugins.setErrorHandler(e -> { });
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 5L)).setup().get();
        RecyclerView functions = activity.findViewById(R.id.rv_func);
        click(functions, "更多");
        click(functions, "打印客单");
        FakePosServer.tap(dialog(activity, "ConfirmCancelDialog").getDialog().getWindow().getDecorView(), "增量打印");
        assertTrue(shown(activity), await(() -> terminal.printer().images().size() == 1));
        String body = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(last(), last().endsWith("/querypresetbill"));
        assertTrue(body, body.contains("\"pointId\":5") && body.contains("\"isIncrementalPrintGuestBill\":1"));
    }

    private String last() {
        return server.requests.get(server.requests.size() - 1).getPath();
    }

    private static View popupEntry(CheckedBillDetailActivity detail, int id) {
        ActivityBillCheckedDetailBinding binding = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        binding.btnMore.performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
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
