package cn.com.pelribex.cy7.activity.addorder.quick;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import android.content.Intent;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleActivity;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.DialogSignPlateBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import posserver.PosServer;

/** Quick mode (login mode 0): a dish ordered on the quick ordering screen is sent with the plate number typed
 *  on the sign plate dialog's keypad, onto the bill of the device's fast-food point on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QuickAddOrderActivityTest {

    private PosServer server;
    /** The stand-in, with the archive's pay ways stored for the settle page. */
    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
        server = settle.server;
        // what the login's mode dialog sets for the quick mode (LoginActivity), on the fast-food point 101
        AppPrefs.setQuickModel(true);
        AppPrefs.setXjdModel(false);
        AppPrefs.setSuShiModel(false);
        AppPrefs.setPointId(101L);
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_solid");
        db().itemClazzDao().insertAll(Collections.singletonList(dishClass(10, "热菜")));
        db().itemDao().insertAll(Arrays.asList(dish(1001, "宫保鸡丁", 38.0, 10), dish(2001, "拍黄瓜", 12.0, 10)));
    }

    @After
    public void stop() {
        settle.stop();
        AppPrefs.setQuickModel(false);
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_solid"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }




    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aQuickOrderWithItsPlateReachesTheFastFoodPointsBill() throws Exception {
        QuickAddOrderActivity activity = Robolectric.buildActivity(QuickAddOrderActivity.class).setup().get();
        RecyclerView dishes = activity.findViewById(R.id.rv_detail);
        await("the dish", () -> row(dishes, "宫保鸡丁")).findViewById(R.id.btn_add).performClick();
        tap(content(activity), "下单");
        SignPlateDialog dialog = await("the sign plate dialog", () -> (SignPlateDialog) activity.getSupportFragmentManager().findFragmentByTag("SignPlateDialog"));
        DialogSignPlateBinding b = DataBindingUtil.getBinding(dialog.getView());

        tap(dialog.getView(), "确定");
        assertEquals("请输入牌号", ShadowToast.getTextOfLatestToast());
        tap(dialog.getView(), "8");
        tap(dialog.getView(), "6");
        assertEquals("86", b.tvTotal.getText().toString());
        tap(dialog.getView(), "确定");

        JsonArray items = await("the order on the point's bill", () -> {
            try {
                JsonObject bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject();
                return bill.get("result").getAsInt() == 1 && bill.getAsJsonObject("data").getAsJsonArray("itemList").size() > 0
                        ? bill.getAsJsonObject("data").getAsJsonArray("itemList") : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1001L, items.get(0).getAsJsonObject().get("itemId").getAsLong());
    }

    /** Two dishes ordered with plate 86 signed open the settle page of the fast bill; settled there in cash, the
     *  stand-in lists the bill settled under plate 86, and the quick ordering screen, opened anew under the settle page,
     *  is there for the next order with its cart empty. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aQuickOrderIsSettledInCashUnderItsPlate() throws Exception {
        QuickAddOrderActivity activity = Robolectric.buildActivity(QuickAddOrderActivity.class).setup().get();
        RecyclerView dishes = activity.findViewById(R.id.rv_detail);
        await("宫保鸡丁", () -> row(dishes, "宫保鸡丁")).findViewById(R.id.btn_add).performClick();
        await("拍黄瓜", () -> row(dishes, "拍黄瓜")).findViewById(R.id.btn_add).performClick();
        tap(content(activity), "下单");
        SignPlateDialog dialog = await("the sign plate dialog", () -> (SignPlateDialog) activity.getSupportFragmentManager().findFragmentByTag("SignPlateDialog"));
        tap(dialog.getView(), "8");
        tap(dialog.getView(), "6");
        tap(dialog.getView(), "确定");

        // the settle page opened (the screens started are given back last first) over the quick ordering screen opened
        // anew before it; this one closes
        Intent settlePage = await("the settle page", () -> shadowOf(activity).getNextStartedActivity());
        assertEquals(SettleActivity.class.getName(), settlePage.getComponent().getClassName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        settle.show(settlePage);
        assertEquals(JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                .getAsJsonObject("data").get("bsId").getAsLong(), settle.bsId);
        settle.payCash("50");
        settle.commitAndSeeSettled();
        JsonObject bill = null;
        for (JsonElement b : JsonParser.parseString(post(server, "querysettledbills", "{}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("billList"))
            if (b.getAsJsonObject().get("bsId").getAsLong() == settle.bsId) bill = b.getAsJsonObject();
        assertEquals("86", bill.get("orderCode").getAsString());
        assertEquals(50.0, bill.get("money").getAsDouble(), 0.001);

        QuickAddOrderActivity again = Robolectric.buildActivity(QuickAddOrderActivity.class, next).setup().get();
        RecyclerView shown = again.findViewById(R.id.rv_detail);
        await("the dishes", () -> row(shown, "宫保鸡丁"));
        assertTrue(again.getShopCards().isEmpty());
    }
}
