package cn.com.pelribex.cy7.activity.settle;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.activity.settle.preferential.PreferentialFragment;
import cn.com.pelribex.cy7.databinding.DialogDiscFixBinding;
import cn.com.pelribex.cy7.databinding.FragmentPreSettleBinding;
import cn.com.pelribex.cy7.databinding.FragmentPreferentialBinding;
import cn.com.pelribex.cy7.databinding.FragmentSettleBinding;
import cn.com.pelribex.cy7.databinding.ItemPayWayBinding;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.response.db.DbPayWayResponse;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.ConfirmDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import posserver.PosServer;

/**
 * Job 54 (and 56, 57, 69 from the settle screen): the settle page opened for a table of the stand-in server with the
 * Intent the table functions build (FunctionFragment.openSettle) loads the bill, and the bill is settled from the
 * page by cash, by bank card on the terminal, and after a ratio discount, each ending settled on the server with
 * "结算成功" shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleActivityTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;
    private SettleActivity activity;
    private SettleViewMode model;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        AppPrefs.setUseRealmName(true);
        AppPrefs.setRealmName(server.baseUrl() + "/");
        ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());
        // the pay ways of the archive, stored as the archive download stores them (the database outlives a test)
        JsonElement payWays = JsonParser.parseString(post(server, "allpaywaylist", "{}")).getAsJsonObject().get("data");
        AppDataBase.getInstance().payWayDao().deleteAll();
        AppDataBase.getInstance().payWayDao().insertAll(new Gson().fromJson(payWays, DbPayWayResponse.class).getAllPaywayList());
    }

    @After
    public void stop() {
        AppDataBase.getInstance().payWayDao().deleteAll();
        // the settings some tests change, back to their defaults for the next
        AppPrefs.setDeviceType(-1);
        AppPrefs.setMinDiscScale("100");
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    private int pointState(long pointId) throws Exception {
        JsonObject points = JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement p : points.getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == pointId) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    /** Table 101 with two dishes (76); the settle page opened with the extras FunctionFragment.openSettle puts. */
    private FragmentSettleBinding openSettlePage() throws Exception {
        long bsId = JsonParser.parseString(post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleActivity.class)
                .putExtra("pointId", Long.valueOf(101)).putExtra("cardNo", (String) null)
                .putExtra("bsId", Long.valueOf(bsId)).putExtra("ssId_xb_source", (String) null);
        activity = Robolectric.buildActivity(SettleActivity.class, intent).setup().get();
        model = ViewModelProviders.of(activity).get(SettleViewMode.class);
        await(() -> model.getOrderRef().get() != null);
        SettleFragment page = (SettleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return DataBindingUtil.getBinding(page.getView());
    }

    /** Taps the pay way of the grid named so. */
    private static void tapPayWay(FragmentSettleBinding page, String name) throws Exception {
        // taps less than a second after the last one are dropped (ClickUtils); its last tap time outlives a test
        // while the shadowed clock starts over
        java.lang.reflect.Field last = cn.com.pelribex.cy7.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView grid = page.rvItems;
        await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ItemPayWayBinding cell = DataBindingUtil.getBinding(grid.getChildAt(i));
                if (name.equals(cell.tvName.getText().toString())) {
                    grid.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cash screen the page opened: what is due is typed and handed back to the page. */
    private void payCashOnTheCashScreen() {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CashPayActivity.class.getName(), started.intent.getComponent().getClassName());
        CashPayActivity cash = Robolectric.buildActivity(CashPayActivity.class, started.intent).setup().get();
        ((EditText) cash.findViewById(R.id.et_input)).setText(String.valueOf(model.getNeedPay()));
        cash.findViewById(R.id.tv_commit).performClick();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cash).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server holds the table settled, the page says so and closes as settled once confirmed. */
    private void assertSettledShown() throws Exception {
        await(() -> {
            ConfirmDialog shown = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
            return shown != null && shown.getView() != null
                    && ((TextView) ((android.view.ViewGroup) shown.getView()).getChildAt(2)).getText().toString().equals("结算成功");
        });
        assertEquals(6, pointState(101));
        ConfirmDialog shown = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        ((android.view.ViewGroup) ((android.view.ViewGroup) shown.getView()).getChildAt(3)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void billOfTheTableIsSettledByCash() throws Exception {
        FragmentSettleBinding page = openSettlePage();
        assertEquals(76d, model.getNeedPay(), 0.001);
        tapPayWay(page, "现金");
        payCashOnTheCashScreen();
        assertEquals(0d, model.getNeedPay(), 0.001);
        page.btnCommit.performClick();
        assertSettledShown();
    }

    /** Bank card (502) on a terminal that pays (LaKaLa, device 1): the terminal's OK settles the bill at once. */
    @Test
    public void billOfTheTableIsSettledByBankCardOnTheTerminal() throws Exception {
        AppPrefs.setDeviceType(1);
        FragmentSettleBinding page = openSettlePage();
        tapPayWay(page, "银行卡");
        ShadowActivity.IntentForResult terminal = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.velrorio.cloudpos.payment", terminal.intent.getComponent().getPackageName());
        assertEquals("76.00", terminal.intent.getStringExtra("amt"));
        shadowOf(activity).receiveResult(terminal.intent, Activity.RESULT_OK, new Intent());
        assertSettledShown();
    }

    /** A ratio discount (50%) from the preferential page of the settle screen, then cash for what is left. */
    @Test
    public void discountedBillOfTheTableIsSettled() throws Exception {
        AppPrefs.setMinDiscScale("50");
        FragmentSettleBinding page = openSettlePage();
        page.tvPreferential.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettleFragment settle = (SettleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        PreferentialFragment preferential = (PreferentialFragment) settle.getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
        FragmentPreferentialBinding discounts = DataBindingUtil.getBinding(preferential.getView());
        discounts.scaleToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiscScaleDialog dialog = (DiscScaleDialog) settle.getChildFragmentManager().findFragmentByTag("DiscScaleDialog");
        DialogDiscFixBinding input = DataBindingUtil.getBinding(dialog.getView());
        input.etDiscount.setText("50");
        input.btnConfirm.performClick();
        await(() -> Math.abs(model.getNeedPay() - 38) < 0.001);

        tapPayWay(page, "现金");
        payCashOnTheCashScreen();
        page.btnCommit.performClick();
        assertSettledShown();
    }

    /** Job 55's page (PreSettleFragment on the settle page): a fixed discount above the dishes' amount is refused, one
     *  within it lowers the bill, and its settle button opens the pay way grid. */
    @Test
    public void preSettlePageDiscountsWithinTheDishesAndOpensTheSettleGrid() throws Exception {
        openSettlePage();
        PreSettleFragment pre = new PreSettleFragment();
        Bundle args = new Bundle();
        args.putString("CARDNO", null);
        pre.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, pre).commitNow();
        FragmentPreSettleBinding page = DataBindingUtil.getBinding(pre.getView());

        page.btnFixedDiscount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiscScaleDialog dialog = (DiscScaleDialog) activity.getSupportFragmentManager().findFragmentByTag("DiscScaleDialog");
        DialogDiscFixBinding input = DataBindingUtil.getBinding(dialog.getView());
        input.etDiscount.setText("80");
        input.btnConfirm.performClick();
        assertEquals("定额优惠金额不能超过已点菜品金额", ShadowToast.getTextOfLatestToast());
        input.etDiscount.setText("6");
        input.btnConfirm.performClick();
        await(() -> Math.abs(model.getNeedPay() - 70) < 0.001);

        page.btnSettle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pre.getChildFragmentManager().findFragmentById(R.id.ll_pre_content) instanceof SettleFragment);
    }

    /** Job 55: "打印预结单" among the settle page's more items pre-settles the table on the server and hands the
     *  pre-bill's lines to the page's printer (a terminal that prints: LaKaLa, device 1). */
    @Test
    public void preBillIsPrintedFromTheMoreItems() throws Exception {
        // the LaKaLa printer has no service under Robolectric: its "not supported" may come after the page let go of it
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> { });
        AppPrefs.setDeviceType(1);
        FragmentSettleBinding page = openSettlePage();
        RecyclerView more = page.rvMoreItems;
        await(() -> {
            for (int i = 0; i < more.getChildCount(); i++) {
                TextView name = more.getChildAt(i).findViewById(R.id.tv_name);
                if ("打印预结单".equals(name.getText().toString())) {
                    more.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        await(() -> model.getPrintItemsLive().getValue() != null);
        assertTrue(!model.getPrintItemsLive().getValue().isEmpty());
        assertEquals(3, pointState(101));
    }
}
