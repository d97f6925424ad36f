/*
 * Builds A01's bill detail under Robolectric against a fresh PosServer, after seeding the dining
 * types and one waiter and syncing. It then drives two table functions. The first is 修改开台, whose
 * typed values are checked in the server's bill, in the reloaded detail and in the dialog opened
 * again. The second is 结算 on an empty bill, whose 废单 confirmation must free the table and finish
 * the activity. The crash handler is saved once per class, while the server and the seeded rows
 * are made and removed for each test.
 */
package cn.com.pelribex.cy7.activity.point;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.ActivityBillDetailBinding;
import cn.com.pelribex.cy7.databinding.DialogUpdateBillBinding;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** On the table functions of A01's bill on the stand-in: 修改开台 keeps the people, dining type, waiter and remark
 *  typed (the bill detail and the dialog opened again show them); 结算 on a bill with nothing ordered offers 废单, which frees the table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UpdateBillDialogTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;
    private PosServer server;

    @BeforeClass
    public static void keepHandler() {
        // Read before any test builds an activity, so the saved handler is the one from before the
        // app replaces it.
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        AppPrefs.setServerVersion("1.3.9");   // the dining types (from 1.1.8) and the waiter and remark (from 1.2.3) are offered
        // Reuses TableFunctionsTest's five dining types, so 宴会 has id 4.
        TableFunctionsTest.dinnerTypes();
        DbEmployee waiter = new DbEmployee();   // the archive's waiter, as the archive download stores it
        waiter.setId(2);
        waiter.setCode("1002");
        waiter.setName("李服务员");
        FakePosServer.db().employeeDao().insertAll(Collections.singletonList(waiter));
        new DatabaseSyncHelper().sync();
        // as login stores it for an employee without member-query rights (the full function list then leaves out 15)
        AppPrefs.setHaveMemberQueryAuth(0);
    }

    @After
    public void tearDown() {
        // Dining types, employees and functions are emptied after each test, because start inserts
        // the first two again every time.
        for (String table : new String[]{"tcb_dinner_type", "tcb_employee", "tcb_function"})
            ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        server.stop();
    }

    /** A01's bill detail, once its functions are drawn. */
    private BillDetailActivity billDetail() throws Exception {
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        FakePosServer.await(() -> text(activity.findViewById(R.id.rv_func)).contains("更多"));
        return activity;
    }

    /** The 修改开台 dialog, opened from the table functions. */
    private UpdateBillDialog openUpdate(BillDetailActivity activity) throws Exception {
        // 更多 is tapped only while 修改开台 is not listed, so a second call on a panel that is already
        // expanded does not tap it again.
        if (!text(activity.findViewById(R.id.rv_func)).contains("修改开台")) tap(activity.getWindow().getDecorView(), "更多");
        FakePosServer.await(() -> text(activity.findViewById(R.id.rv_func)).contains("修改开台"));
        tap(activity.getWindow().getDecorView(), "修改开台");
        // The dialog lives in the child fragment manager of R.id.fl's fragment, under the tag
        // UpdateBillDialog.
        return (UpdateBillDialog) activity.getSupportFragmentManager().findFragmentById(R.id.fl).getChildFragmentManager().findFragmentByTag("UpdateBillDialog");
    }

    @Test
    public void typedPeopleCountIsSent() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":4}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1}]}");
        BillDetailActivity activity = billDetail();
        UpdateBillDialog dialog = openUpdate(activity);
        DialogUpdateBillBinding binding = DataBindingUtil.getBinding(dialog.getView());
        // The field starts with the bill's 4 guests before it is overwritten with 6.
        assertEquals("4", binding.editPrimary.getText().toString());
        binding.editPrimary.setText("6");
        // Only the waiter's code is typed; the server's bill reports the name 李服务员 of the employee
        // seeded with code 1002.
        binding.editTertiary.setText("1002");
        binding.editSecondary.setText("靠窗");
        FakePosServer.await(() -> text(binding.rvDinnerType).contains("宴会"));
        tap(dialog.getView(), "宴会");
        tap(dialog.getView(), "确定");

        // the bill detail, reloaded, shows the remark; the stand-in's bill holds what was typed
        ActivityBillDetailBinding detail = DataBindingUtil.getBinding(FakePosServer.content(activity));
        // The remark reaching the reloaded detail shows the update has finished before the server
        // is queried.
        FakePosServer.await(() -> "靠窗".contentEquals(detail.tvRemark.getText()));
        JsonObject bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data");
        assertEquals(6, bill.get("peopleQty").getAsInt());
        // 宴会 is fourth in dinnerTypes, hence id 4.
        assertEquals(4, bill.get("dinnerTypeId").getAsInt());
        assertEquals("李服务员", bill.get("waiterName").getAsString());
        // 修改开台 opened again shows them
        DialogUpdateBillBinding again = DataBindingUtil.getBinding(openUpdate(activity).getView());
        assertEquals("6", again.editPrimary.getText().toString());
        assertEquals("1002", again.editTertiary.getText().toString());
        assertEquals("靠窗", again.editSecondary.getText().toString());
    }

    @Test
    public void anEmptyBillIsAbandonedAndItsTableFreed() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        BillDetailActivity activity = billDetail();
        // Clears SettlePage's static click state, which would otherwise last across tests in the
        // same JVM, before 结算 is tapped.
        cn.com.pelribex.cy7.activity.settle.SettlePage.resetClickTimes();
        tap(activity.getWindow().getDecorView(), "结算");
        android.support.v4.app.FragmentManager fragments = activity.getSupportFragmentManager();
        // Waits for both the fragment and its view, since the view is read straight afterwards.
        FakePosServer.await(() -> fragments.findFragmentByTag("ConfirmCancelDialog") != null && fragments.findFragmentByTag("ConfirmCancelDialog").getView() != null);
        android.view.View ask = fragments.findFragmentByTag("ConfirmCancelDialog").getView();
        org.junit.Assert.assertTrue(text(ask), text(ask).contains("该流水没有任何消费，是否要进行废单操作？"));
        tap(ask, "确定");
        // Waits until the first point in the list is in state 1.
        FakePosServer.await(() -> JsonParser.parseString(pointList()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("pointList")
                .get(0).getAsJsonObject().get("pointState").getAsInt() == 1);
        // The bill detail has to finish itself once the bill has been abandoned.
        FakePosServer.await(activity::isFinishing);
    }

    private String pointList() {
        try {
            return post(server, "querypointlist", "{}");
        } catch (java.io.IOException e) {
            // The checked IOException is turned into an AssertionError so pointList can be called
            // inside a lambda.
            throw new AssertionError(e);
        }
    }
}
