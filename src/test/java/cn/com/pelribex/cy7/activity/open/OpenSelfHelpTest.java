package cn.com.pelribex.cy7.activity.open;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.open.selectemployee.SelectEmployeeActivity;
import cn.com.pelribex.cy7.activity.open.selfhelp.LeaveQuestionFragment;
import cn.com.pelribex.cy7.activity.open.selfhelp.OpenPointSelfHelpActivity;
import cn.com.pelribex.cy7.activity.open.selfhelp.SinglePointFragment;
import cn.com.pelribex.cy7.activity.point.OpenPointActivity;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.databinding.FragmentLeaveQuestionBinding;
import cn.com.pelribex.cy7.databinding.FragmentSelectEmployeeBinding;
import cn.com.pelribex.cy7.databinding.OpenPointBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;

import com.google.gson.Gson;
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

import posserver.PosServer;

/** Self-help open of a table, and the employee picker of the open-table screens and a queue ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OpenSelfHelpTest {

    private PosServer server;
    private android.arch.persistence.db.SupportSQLiteDatabase db;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        db = app.getDatabase().getOpenHelper().getWritableDatabase();
        clear();
        // as the archive download stores them: table A01 and the employees of the stand-in by duty
        DbSeat seat = new DbSeat();
        seat.setId(101L);
        seat.setCode("A01");
        seat.setName("A01");
        seat.setDisplayName("A01");
        seat.setAreaId(1);
        seat.setMaxCapacity(4);
        seat.setPointState(1);
        app.getDatabase().seatDao().insert(seat);
        db.execSQL("INSERT INTO tcb_duty(id,code,name) VALUES(1,'01','经理'),(2,'02','服务员')");
        db.execSQL("INSERT INTO tcb_employee(id,code,name,dutyId) VALUES(1,'1001','王经理',1),(2,'1002','李服务员',2)");
    }

    @After
    public void stop() {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        clear();
        server.stop();
    }

    private void clear() {
        FakePosServer.db().clearAllTables();   // the archive (downloaded or stored) outlives a test in this JVM
    }

    /** The self-help open screen as the main screen starts it, the stand-in's archive downloaded: 2 adult tickets (成人票) of its default
     *  buffet plan 午市自助 (posserver-data.json dailybuffetlist), waiter 9999 typed and refused, then 1002, "提交": the table opens with the tickets on its bill.
     *  The ordering screen it leads to lists the plan's dishes; one ordered there joins the tickets on the bill at the plan's price.
     *  修改开台 from the bill's detail shows its tickets, and a ticket added there reaches the bill. */
    @Test
    public void ticketsPickedOpenTheTableAndGoOnToOrdering() throws Exception {
        FakePosServer.downloadArchive();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OpenPointSelfHelpActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_point_name", "A01").putExtra("key_point_areaid", 1L);
        OpenPointSelfHelpActivity activity = Robolectric.buildActivity(OpenPointSelfHelpActivity.class, start).setup().get();
        LeaveQuestionFragment tickets = activity.getLeaveQuestionFragment();
        FragmentLeaveQuestionBinding binding = DataBindingUtil.getBinding(tickets.getView());
        RecyclerView rows = binding.rvTicketsSelection;
        View[] row = new View[1];
        await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            row[0] = rows.getChildCount() > 0 ? rows.getChildAt(0) : null;
            return row[0] != null;
        });
        assertTrue(text(row[0]).contains("成人票"));
        row[0].findViewById(R.id.btn_add).performClick();
        row[0].findViewById(R.id.btn_add).performClick();
        binding.etServer.setText("9999");   // no such employee: refused, the table stays closed
        tap(tickets.getView(), "提交");
        await(() -> "请输入正确的服务员编号".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        binding.etServer.setText("1002");
        tap(tickets.getView(), "提交");
        // started by the fragment's result bridge (SmartJump)
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), order.getComponent().getClassName());
        AddOrderParameter parameter = (AddOrderParameter) order.getSerializableExtra("addOrderParameter");
        assertEquals(Long.valueOf(501), parameter.getBuffetPlanId());
        assertEquals(Integer.valueOf(2), parameter.getEaters().get(0).getEaterQty());
        JsonObject bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data");
        assertEquals(parameter.getBsid().longValue(), bill.get("bsId").getAsLong());
        // the tickets' dish (自助成人, 68) is on the bill at their count
        JsonObject line = bill.getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("自助成人 2.0 136.0", line.get("itemName").getAsString() + " " + line.get("quantity") + " " + bill.get("lastTotal"));
        assertEquals("李服务员", bill.get("waiterName").getAsString());   // the waiter typed
        // the ordering screen the open leads to lists the plan's dishes (dailybuffetlist bmPromoteDetailList) under their classes;
        // 拍黄瓜 added (its +) and 下单, confirmed as ordered directly, goes onto the bill after the tickets
        AddOrderActivity ordering = Robolectric.buildActivity(AddOrderActivity.class, order).setup().get();
        RecyclerView dishes = ordering.findViewById(R.id.rv_detail);
        View dish = FakePosServer.await("the plan's dish 拍黄瓜", () -> FakePosServer.row(dishes, "拍黄瓜"));
        assertTrue(text(ordering.findViewById(R.id.rv_clazz)).contains("凉菜") && FakePosServer.row(dishes, "鱼香肉丝") != null);
        dish.findViewById(R.id.btn_add).performClick();
        await(() -> !ordering.getShopCards().isEmpty());
        tap(content(ordering), "下单");
        tap(FakePosServer.await("the order-directly prompt", () -> ordering.getSupportFragmentManager().findFragmentByTag("TipDialog")).getView(), "确定");
        await(() -> { try { return post(server, "querybillbytotal", "{\"pointId\":101}").contains("拍黄瓜"); } catch (Exception e) { return false; } });
        bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data");
        com.google.gson.JsonArray items = bill.getAsJsonArray("itemList");
        assertEquals("2 6001 2001", items.size() + " " + items.get(0).getAsJsonObject().get("itemId") + " " + items.get(1).getAsJsonObject().get("itemId"));
        assertEquals(136.0, bill.get("lastTotal").getAsDouble(), 0);   // 拍黄瓜 at its plan's price (0)

        // in a self-help shop 修改开台 from A01's bill detail shows the bill's tickets (成人票 2); 成人票 + and 提交 leave their dish at 3 on the bill
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"isSelfHelp\":\"1\"}", QueryConfigResponseKt.class));
        OpenPointSelfHelpActivity change = Robolectric.buildActivity(OpenPointSelfHelpActivity.class, FakePosServer.billFunction("修改开台")).setup().get();
        View changing = change.getLeaveQuestionFragment().getView();
        RecyclerView ticketRows = ((FragmentLeaveQuestionBinding) DataBindingUtil.getBinding(changing)).rvTicketsSelection;
        View adults = FakePosServer.await("the tickets row", () -> FakePosServer.row(ticketRows, "成人票"));
        assertEquals("成人票 2 ", text(adults));
        adults.findViewById(R.id.btn_add).performClick();
        tap(changing, "提交");
        await(() -> "修改开台成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        line = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("自助成人 3.0 204.0", line.get("itemName").getAsString() + " " + line.get("quantity") + " " + line.get("subTotal"));
    }

    /** 单点 on the self-help open screen: the people typed and the dining type tapped (外卖, second row) open the table. */
    @Test
    public void singlePointOpensTheTableWithItsDiningType() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        String[] names = {"堂食", "外带", "外卖", "宴会", "自助"};
        for (int i = 0; i < names.length; i++) db.execSQL("INSERT INTO tcb_dinner_type(id,name,isDefault) VALUES(" + (i + 1) + ",'" + names[i] + "',0)");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OpenPointSelfHelpActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_point_name", "A01").putExtra("key_point_areaid", 1L);
        OpenPointSelfHelpActivity activity = Robolectric.buildActivity(OpenPointSelfHelpActivity.class, start).setup().get();
        tap(content(activity), "单点");
        SinglePointFragment single = (SinglePointFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(SinglePointFragment.class::isInstance).findFirst().get();
        ((EditText) hinted(single.getView(), "就餐人数")).setText("3");
        RecyclerView types = single.getView().findViewById(R.id.rv_dinner_type);
        await(() -> text(types).contains("外卖"));
        tap(single.getView(), "外卖");
        tap(single.getView(), "提交");
        await(() -> { try { return JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().get("result").getAsInt() == 1; }
            catch (Exception e) { return false; } });
        JsonObject bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data");
        assertEquals(3, bill.get("peopleQty").getAsInt());
        assertEquals(3, bill.get("dinnerTypeId").getAsInt());
    }



    /** A queue ticket on the open-table screen: its number typed in 排队单号 (A008, the queueing system's ticket for 3)
     *  fills the people and the time queued (the remark); 开台 opens the table for 3. */
    @Test
    public void queueTicketTypedFillsTheOpenTableForm() throws Exception {
        OpenPointActivity open = openA01();
        OpenPointBinding binding = DataBindingUtil.getBinding(((ViewGroup) open.findViewById(android.R.id.content)).getChildAt(0));
        ((EditText) hinted(binding.getRoot(), "排队单号")).setText("A008");   // looked up once typing pauses (2 s)
        await(() -> "3".contentEquals(binding.editTextFirst.getText()));
        assertTrue(text(binding.getRoot()), text(binding.getRoot()).matches("(?s).*排队时长：2[56]分.*"));   // taken 25 minutes before the stand-in started
        tap(content(open), "开台");
        await(() -> { try { return JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject().get("result").getAsInt() == 1; }
            catch (Exception e) { return false; } });
        assertEquals(3, JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                .getAsJsonObject("data").get("peopleQty").getAsInt());
    }

    /** The open-table screen of A01 on a 1.2.6 server, as the table map starts it. */
    private static OpenPointActivity openA01() {
        AppPrefs.setServerVersion("1.2.6");
        return Robolectric.buildActivity(OpenPointActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenPointActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_point_name", "A01").putExtra("key_point_areaid", 1L).putExtra("cardNo", "")).setup().get();
    }

    /** The field under v whose hint is this. */
    private static View hinted(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = hinted(((ViewGroup) v).getChildAt(i), hint);
                if (b != null) return b;
            }
        return null;
    }

    /** The waiter picker of the open-table screen: 李服务员 picked comes back as the waiter. */
    @Test
    public void employeePickedComesBackAsWaiter() throws Exception {
        OpenPointActivity open = openA01();
        OpenPointBinding binding = DataBindingUtil.getBinding(((ViewGroup) open.findViewById(android.R.id.content)).getChildAt(0));
        binding.relativeLayoutFirst.performClick();   // shown only with the table-count field (1.4.4 and seats), as OpenPointBinding binds it
        Intent pickStart = shadowOf(open).getNextStartedActivity();
        assertEquals(SelectEmployeeActivity.class.getName(), pickStart.getComponent().getClassName());
        SelectEmployeeActivity picker = Robolectric.buildActivity(SelectEmployeeActivity.class, pickStart).setup().get();
        FragmentSelectEmployeeBinding pick = DataBindingUtil.getBinding(picker.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        await(() -> text(pick.rvDetail).contains("1002-李服务员"));
        tap(pick.getRoot(), "1002-李服务员");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(open).receiveResult(pickStart, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李服务员", binding.tvServer.getText().toString());
        assertEquals("1002", binding.editTextFifth.getText().toString());
    }



}
