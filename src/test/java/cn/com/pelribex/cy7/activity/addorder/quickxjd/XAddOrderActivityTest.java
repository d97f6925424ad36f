package cn.com.pelribex.cy7.activity.addorder.quickxjd;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Parcelable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.cash.XQuickCashActivity;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.XQuickPickPayActivity;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.scan.XQuickScanPayActivity;
import cn.com.pelribex.cy7.activity.bill.xjd.ChangeOrderDialog;
import cn.com.pelribex.cy7.activity.bill.xjd.XSettledBillActivity;
import cn.com.pelribex.cy7.databinding.DialogChangeOrderBinding;
import cn.com.pelribex.cy7.databinding.DialogXjdSignPlateBinding;
import cn.com.pelribex.cy7.databinding.FastCashBinding;
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPlanResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbPayWayResponse;
import cn.com.pelribex.cy7.http.bean.response.db.DbShopResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import posserver.PosServer;

/** XJD mode (login mode 3): a dish is ordered on the XJD ordering screen, the plate number is typed on the sign
 *  plate dialog's keypad and a pay way tapped; cash settles the fast bill with the dish on the stand-in server, a scan
 *  pay way opens the scan pay screen and the 云闪付 QR picture the picture pay screen, whose paid bill closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class XAddOrderActivityTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // what the login's mode dialog sets for XJD (LoginActivity), on the fast-food point 101
        AppPrefs.setQuickModel(true);
        AppPrefs.setXjdModel(true);
        AppPrefs.setSuShiModel(false);
        AppPrefs.setPointId(101L);
        // the archive's dish and the XJD pay ways, as the archive download stores them
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_solid");
        db().itemClazzDao().insertAll(Collections.singletonList(dishClass(10, "热菜")));
        db().itemDao().insertAll(Collections.singletonList(dish(1001, "宫保鸡丁", 38.0, 10)));
        db().itemPlanDao().insertAll(new Gson().fromJson("{\"itemPlanList\":[{\"tid\":1,\"itemId\":1001,\"itemSizeId\":-1,\"price\":38,"
                + "\"salePrice\":38,\"promotePrice\":38}]}", DbItemPlanResponse.class).getItemPlanList());
        db().shopDao().insertAll(new Gson().fromJson(JsonParser.parseString(post(server, "shoplist", "{}")).getAsJsonObject().get("data"),
                DbShopResponse.class).getShopList());
        db().payWayDao().deleteAll();
        db().payWayDao().insertAll(new Gson().fromJson("{\"allPaywayList\":[{\"id\":1,\"code\":\"01\",\"name\":\"现金\",\"typeId\":501,\"isView\":1,\"sortOrder\":1},"
                + "{\"id\":17,\"code\":\"17\",\"name\":\"微信\",\"typeId\":507,\"isView\":1,\"sortOrder\":2},"
                + "{\"id\":25,\"code\":\"25\",\"name\":\"云闪付\",\"typeId\":507,\"isView\":1,\"sortOrder\":3}]}", DbPayWayResponse.class).getAllPaywayList());
    }

    @After
    public void stop() {
        server.stop();
        AppPrefs.setQuickModel(false);
        AppPrefs.setXjdModel(false);
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_solid", "tcb_pay_way", "tcb_item_plan", "tcb_shop"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }




    /** The point's state on the stand-in server. */
    private int pointState(long id) throws Exception {
        for (JsonElement p : JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    /** 宫保鸡丁 ordered on the XJD screen, its commit opens the sign plate dialog: plate 12 is typed and the pay way tapped. */
    private Intent orderAndPay(String payWay) throws Exception {
        XAddOrderActivity activity = Robolectric.buildActivity(XAddOrderActivity.class).setup().get();
        RecyclerView dishes = activity.findViewById(R.id.rv_detail);
        await("the dish", () -> row(dishes, "宫保鸡丁")).findViewById(R.id.btn_add).performClick();
        tap(content(activity), "下单");
        XSignPlateDialog dialog = await("the sign plate dialog", () -> (XSignPlateDialog) activity.getSupportFragmentManager().findFragmentByTag("XSignPlateDialog"));
        DialogXjdSignPlateBinding b = DataBindingUtil.getBinding(dialog.getView());
        await("the pay way " + payWay, () -> row(b.rvWays, payWay));
        tap(dialog.getView(), payWay);
        assertEquals("请输入牌号", ShadowToast.getTextOfLatestToast());
        tap(b.rvNum, "1");
        tap(b.rvNum, "2");
        assertEquals("12", b.tvSign.getText().toString());
        tap(dialog.getView(), payWay);
        ShadowActivity.IntentForResult next = await("the pay screen", () -> shadowOf(activity).getNextStartedActivityForResult());
        FastCashSettleRequest request = next.intent.getParcelableExtra("request");
        assertEquals("12", request.getOrderCode());
        assertEquals(1001L, (long) request.getItems().get(0).getItemId());
        return next.intent;
    }

    @Test
    public void aFastOrderPaidInCashIsSettledWithItsDish() throws Exception {
        Intent pay = orderAndPay("现金");
        assertEquals(XQuickCashActivity.class.getName(), pay.getComponent().getClassName());
        XQuickCashActivity cash = Robolectric.buildActivity(XQuickCashActivity.class, pay).setup().get();
        // 30 is short of 38: the screen tries it again 3 s later, when 38 is typed and 提交 has settled the bill (where
        // a settled bill's second settle is refused, and the screen says why)
        EditText amount = ((FastCashBinding) DataBindingUtil.getBinding(content(cash))).amountInput;
        amount.setText("30");
        tap(content(cash), "提交");
        amount.setText("38");
        tap(content(cash), "提交");
        await("the cash screen closing", () -> cash.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(cash).getResultCode());
        assertEquals(6, pointState(101));
        await("the retry refused", () -> "该客位已经结算".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        JsonArray bills = JsonParser.parseString(post(server, "querysettledbills", "{}")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("billList");
        assertEquals(1, bills.size());
        assertEquals(38.0, bills.get(0).getAsJsonObject().get("money").getAsDouble(), 0.001);
        assertEquals(38.0, JsonParser.parseString(post(server, "printsettledfastbill", "{\"bsId\":" + bills.get(0).getAsJsonObject().get("bsId") + "}"))
                .getAsJsonObject().getAsJsonObject("data").get("origTotal").getAsDouble(), 0.001);
    }

    @Test
    public void aScanPayWayOpensTheScanPayScreen() throws Exception {
        assertEquals(XQuickScanPayActivity.class.getName(), orderAndPay("微信").getComponent().getClassName());
    }

    @Test
    public void aQrPicturePaidByTheGuestSettlesTheFastBill() throws Exception {
        Intent pay = orderAndPay("云闪付");
        assertEquals(XQuickPickPayActivity.class.getName(), pay.getComponent().getClassName());
        XQuickPickPayActivity pick = Robolectric.buildActivity(XQuickPickPayActivity.class, pay).setup().get();
        await("the bill pre-settled", () -> { try { return pointState(101) == 3 ? true : null; } catch (Exception e) { throw new AssertionError(e); } });
        // the guest pays the shown QR code: the pay platform settles the bill on the server
        post(server, "settle", "{\"pointId\":101}");
        await("the picture pay screen closing", () -> pick.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }

    /** The settled row of the XJD settled list that shows this plate, or null. */
    private static View plate(RecyclerView rv, String code) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_bill_table);
            if (t != null && ("牌号：" + code).contentEquals(t.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /** In XJD mode: the fast bill paid with plate 12 is listed under the drawer's settled bills; its plate tapped, 15 typed and confirmed, the list shows plate 15. */
    @Test
    public void aSettledFastBillsPlateIsChanged() throws Exception {
        long bsId = JsonParser.parseString(post(server, "findbsdata", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
        post(server, "cashfastsettle", "{\"bsId\":" + bsId + ",\"pointId\":101,\"orderCode\":\"12\",\"items\":[{\"itemId\":1001,\"qty\":1}]}");
        XAddOrderActivity main = Robolectric.buildActivity(XAddOrderActivity.class).setup().get();
        main.findViewById(R.id.drawer_bill).performClick();
        XSettledBillActivity list = Robolectric.buildActivity(XSettledBillActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView bills = list.findViewById(R.id.rv_list);
        await("plate 12 listed", () -> plate(bills, "12")).findViewById(R.id.ll_change_ordercode).performClick();
        ChangeOrderDialog dialog = await("the change plate dialog", () -> (ChangeOrderDialog) list.getSupportFragmentManager().findFragmentByTag("ChangeOrderDialog"));
        DialogChangeOrderBinding b = DataBindingUtil.getBinding(dialog.getView());
        assertEquals("12", b.tvTitle.getText().toString());
        b.targetCodeInput.setText("15");
        b.tvConfirm.performClick();
        await("plate 15 listed", () -> plate(bills, "15"));
        assertEquals(null, plate(bills, "12"));
    }

    /** A package in the XJD cart, held: its 修改 opens the package screen, and the parts confirmed there replace the package's in the cart. */
    @Test
    public void aPackageChangedFromTheCartTakesTheConfirmedParts() throws Exception {
        XAddOrderActivity activity = Robolectric.buildActivity(XAddOrderActivity.class).setup().get();
        ShopCardBean pkg = new ShopCardBean(600L, -1L, "自选套餐", 1, 48.0, "份");
        pkg.setDetails(new ArrayList<>(Collections.singletonList(new ShopCardBean(1001L, -1L, "宫保鸡丁", 1, 0.0, "份"))));
        ViewModelProviders.of(activity).get(XAddOrderViewModel.class).addShopCard(pkg);
        ((cn.com.pelribex.cy7.databinding.FragmentAddOrderClazzBinding) DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.com.pelribex.cy7.activity.addorder.ClassFragmentKt).findFirst().get().getView())).llTop.performClick();   // the cart bar
        RecyclerView lines = ((cn.com.pelribex.cy7.databinding.FragmentXshopCardBinding) DataBindingUtil.getBinding(await("the cart",
                () -> java.util.Optional.ofNullable(activity.getSupportFragmentManager().findFragmentByTag("XShopCardFragment")).map(f -> f.getView()).orElse(null)))).rlItems;
        await("自选套餐 in the cart", () -> row(lines, "自选套餐")).findViewById(R.id.tv_name).performLongClick();
        row(lines, "自选套餐").findViewById(R.id.tv_modify).performClick();
        ShadowActivity.IntentForResult meal = shadowOf(activity).getNextStartedActivityForResult();
        // the package screen hands back a new card, 拍黄瓜 in place of 宫保鸡丁
        ShopCardBean changed = new ShopCardBean(600L, -1L, "自选套餐", 1, 48.0, "份");
        changed.setDetails(new ArrayList<>(Collections.singletonList(new ShopCardBean(2001L, -1L, "拍黄瓜", 1, 0.0, "份"))));
        shadowOf(activity).receiveResult(meal.intent, Activity.RESULT_OK, new Intent().putExtra("Item", (Parcelable) changed));
        assertEquals(1, activity.getShopCards().size());
        assertEquals("拍黄瓜", activity.getShopCards().get(0).getDetails().get(0).getName());
    }

    /** 验券 in the XJD ordering screen's more menu finds the point's fast bill at the stand-in (fastfindbsdata) and opens the
     *  group-buy verify screen on it; the default answer carried no bill and the screen crashed (it!!.bsId!!). */
    @Test
    public void verifyFromTheMoreMenuOpensOnThePointsFastBill() throws Exception {
        long bsId = JsonParser.parseString(post(server, "findbsdata", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
        XAddOrderActivity activity = Robolectric.buildActivity(XAddOrderActivity.class).setup().get();
        ((cn.com.pelribex.cy7.databinding.FragmentAddOrderClazzBinding) DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.com.pelribex.cy7.activity.addorder.ClassFragmentKt).findFirst().get().getView())).ivLeft.performClick();   // the more menu's icon
        tap(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "验券");
        Intent verify = await("the verify screen", () -> shadowOf(activity).getNextStartedActivity());
        assertEquals(cn.com.pelribex.cy7.activity.verfymeal.VerifyMealActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(bsId, verify.getLongExtra(cn.com.pelribex.cy7.activity.verfymeal.VerifyMealActivity.Companion.getBSID(), 0));
    }
}
