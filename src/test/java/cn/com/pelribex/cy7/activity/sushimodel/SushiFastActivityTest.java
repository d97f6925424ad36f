package cn.com.pelribex.cy7.activity.sushimodel;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.shows;
import static cn.com.pelribex.cy7.activity.FakePosServer.withText;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.changeitem.ChangeItemActivity;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.activity.sushimodel.newmodel.SushiFastActivity;
import cn.com.pelribex.cy7.activity.sushimodel.newmodel.SushiFastFragment;
import cn.com.pelribex.cy7.databinding.DialogSplitBinding;
import cn.com.pelribex.cy7.databinding.FragmentSushiFastBinding;
import cn.com.pelribex.cy7.databinding.SushiOrderBinding;
import cn.com.pelribex.cy7.databinding.SushiShopCardBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.SplitDialog;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import posserver.PosServer;

/** In sushi mode (login mode 1, its fast-food point) a dish's quantity is typed on its row, the guest count
 *  is typed, and submitting orders the dish onto that point's bill on the stand-in server, hangs the bill and prints
 *  the guest slip from it. */
@RunWith(RobolectricTestRunner.class)
public class SushiFastActivityTest {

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
        db().itemDao().insertAll(Collections.singletonList(dish(1001, "宫保鸡丁", 38.0, 10)));
    }

    @After
    public void stop() {
        server.stop();
        AppPrefs.setQuickModel(false);
        AppPrefs.setSuShiModel(false);
        AppPrefs.setDeviceType(0);
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_solid", "tcb_seat", "tcb_area"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }





    /** The sushi screen of table A01, as login sets the sushi mode, with 2 keyed on the dish 宫保鸡丁. */
    private static Fragment sushiScreenWithTwoOfDish1001() throws Exception {
        AppPrefs.setQuickModel(true);
        AppPrefs.setSuShiModel(true);
        AppPrefs.setPointId(101L);
        SushiFastActivity activity = Robolectric.buildActivity(SushiFastActivity.class).setup().get();
        Fragment screen = await("the sushi screen", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof SushiFastFragment) return f;
            return null;
        });
        FragmentSushiFastBinding b = DataBindingUtil.getBinding(screen.getView());
        View dish = await("the dish", () -> row(b.recyclerView, "宫保鸡丁"));
        ((TextView) dish.findViewById(R.id.numkey_display)).setText("2");
        return screen;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aTypedQuantityIsOrderedOnTheSushiPointAndItsGuestSlipPrinted() throws Exception {
        // on a terminal with a printer (SanHe, device 27)
        AppPrefs.setDeviceType(27);
        Fragment screen = sushiScreenWithTwoOfDish1001();
        FragmentSushiFastBinding b = DataBindingUtil.getBinding(screen.getView());

        b.numDisplay.setText("3");
        int before = PrintUtilsNew.lines().size();
        tap(screen.getView(), "下单");

        // the bill is hung (挂单) and its guest slip, built from the bill, printed to take to the front desk
        List<String> slip = await("the guest slip", () -> {
            List<String> lines = PrintUtilsNew.lines();
            lines = lines.subList(Math.min(before, lines.size()), lines.size());
            return lines.contains("请持此单到前台买单") ? lines : null;
        });
        assertTrue(slip.toString(), slip.contains("客位：A01") && slip.contains("人数：3")
                && slip.stream().anyMatch(l -> l.trim().matches("宫保鸡丁\\s+2\\s+38")));
        String billNo = slip.stream().filter(l -> l.startsWith("账单号：BS")).findFirst().get().substring("账单号：BS".length());
        JsonObject line = JsonParser.parseString(post(server, "querybillbytotal", "{\"bsId\":" + billNo + "}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals(1001L, line.get("itemId").getAsLong());
        assertEquals(2.0, line.get("quantity").getAsDouble(), 0.001);
        assertEquals(76.0, line.get("subTotal").getAsDouble(), 0.001);
    }

    /** A guest count keyed with the keyboard's dot (2.5) is refused with the prompt for the count; the screen stays up. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aDecimalGuestCountIsAskedForAgain() throws Exception {
        Fragment screen = sushiScreenWithTwoOfDish1001();
        FragmentSushiFastBinding b = DataBindingUtil.getBinding(screen.getView());
        b.numDisplay.setText("2.5");
        tap(screen.getView(), "下单");
        assertEquals("请输入开台人数", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.getActivity().isFinishing());
    }

    /** On the sushi order screen the guest count is keyed first: 1 then 2 on the keyboard is a party of 12, and the
     *  first dish's quantity is left empty. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aTwoDigitPartySizeIsKeyedWhole() throws Exception {
        SushiActivity activity = Robolectric.buildActivity(SushiActivity.class).setup().get();
        SushiOrderBinding b = DataBindingUtil.getBinding(content(activity));
        SushiItemView dish = await("the dish", () -> (SushiItemView) b.llContent.getChildAt(0));
        withText(b.numKeyboard, "1").performClick();
        withText(b.numKeyboard, "2").performClick();
        assertEquals("12", b.numKeyDisplay.getText().toString());
        assertEquals("", dish.numKeyDisplay.getText().toString());
    }

    /** In the cart (the cart icon), a tap on a line's name opens the split dialog; a split quantity that is no number
     *  (a lone dot) leaves the line as it was, as on the ordering screen's cart, instead of ending the app. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aSplitQuantityThatIsNoNumberLeavesTheLine() throws Exception {
        Fragment screen = sushiScreenWithTwoOfDish1001();
        FragmentSushiFastBinding b = DataBindingUtil.getBinding(screen.getView());
        b.btnShopCard.performClick();
        Fragment cart = await("the cart", () -> screen.getFragmentManager().findFragmentByTag("SushiFastShopCardFragment"));
        SushiShopCardBinding c = DataBindingUtil.getBinding(cart.getView());
        View line = await("the cart line", () -> row(c.rvItems, "宫保鸡丁"));
        line.findViewById(R.id.tv_name).performClick();
        SplitDialog split = await("the split dialog", () -> (SplitDialog) cart.getChildFragmentManager().findFragmentByTag("splitDialog"));
        DialogSplitBinding d = DataBindingUtil.getBinding(split.getView());
        d.etInput.setText(".");
        d.btnConfirm.performClick();
        View kept = await("the cart line", () -> row(c.rvItems, "宫保鸡丁"));
        assertEquals("2", ((TextView) kept.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, c.rvItems.getAdapter().getItemCount());
    }

    /** The sushi-express table picker: 单品转台 on table A01's bill opens it (FunctionFragment, flag 0); 占用
     *  lists the open 玉兰厅 (a table the picker offers, posserver-data.json cancelBillPointFlg), which is tapped, and
     *  确定 opens the move of A01's dishes to it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void theSushiTablePickerHandsTheTappedTableToTheMove() throws Exception {
        // the archive's areas and the tables A01 and 玉兰厅, as the archive download stores them; both are open on the server
        db().areaDao().insertAll(Arrays.asList(new DbArea(1, "大厅"), new DbArea(2, "包间")));
        long[] ids = {101, 202};
        String[] names = {"A01", "玉兰厅"};
        for (int i = 0; i < ids.length; i++) {
            DbSeat seat = new DbSeat();
            seat.setId(ids[i]);
            seat.setSeatId(ids[i]);
            seat.setCode(names[i]);
            seat.setName(names[i]);
            seat.setDisplayName(names[i]);
            seat.setAreaId(ids[i] / 100);
            seat.setPointState(1);
            db().seatDao().insert(seat);
            post(server, "openbill", "{\"pointId\":" + ids[i] + ",\"peopleQty\":2}");
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SuShiSelectGuestActivity.class)
                .putExtra("fromPointId", 101L).putExtra("fromPointName", "A01").putExtra("bsId", 1L).putExtra("flag", 0);
        SuShiSelectGuestActivity picker = Robolectric.buildActivity(SuShiSelectGuestActivity.class, start).setup().get();
        View screen = content(picker);
        tap(screen, "占用");
        await("玉兰厅 listed", () -> shows(picker.findViewById(R.id.rv_main), "玉兰厅") ? true : null);
        tap(picker.findViewById(R.id.rv_main), "玉兰厅");
        tap(screen, "确定");
        Intent move = shadowOf(picker).getNextStartedActivity();
        assertEquals(ChangeItemActivity.class.getName(), move.getComponent().getClassName());
        assertEquals(202L, move.getLongExtra("pointId", -1));
        assertEquals(101L, move.getLongExtra("fromPointId", -1));
    }
}
