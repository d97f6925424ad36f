package cn.com.pelribex.cy7.activity.sellout;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import posserver.PosServer;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemSize;
import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason;
import cn.com.pelribex.cy7.model.db.tables.DbSize;

/** Job 86: the sold-out screen starts from the items the server marks sold out. */
@RunWith(RobolectricTestRunner.class)
public class SelloutViewModelTest {

    private final FakePosServer server = new FakePosServer();

    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        server.stop();
        if (standIn != null) standIn.stop();
        AppDataBase.getInstance().clearAllTables(); // the database outlives each test in this JVM
    }

    @Test
    public void soldOutItemsOfTheServerAreMarked() throws Exception {
        server.answer("itemsellout", "{\"result\":1,\"data\":{\"itemSellouts\":["
                + "{\"itemId\":\"31\",\"itemSizeId\":\"1\",\"itemName\":\"宫保鸡丁\",\"itemSizeName\":\"大份\"}]}}").start();
        // The drawer's drawer_sellout starts it with a plain Intent.
        SelloutActivity activity = Robolectric.setupActivity(SelloutActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> server.requests.size() > 0);
        FakePosServer.settle();
        withText(root, "列表").performClick();
        FakePosServer.await(() -> FakePosServer.shows(root, "(大份)宫保鸡丁"));

        assertTrue((ViewModelProviders.of(activity).get(SelloutViewModel.class)).getHasItems().get());
    }

    @Test
    public void markedDishIsSubmittedWithTheAuthCode() throws Exception {
        // without a code the server refuses (405), which makes the screen ask for one
        server.answer("itemsellout", "{\"result\":1,\"data\":{\"itemSellouts\":[]}}")
                .answer("itemselloutsubmit", "{\"result\":0,\"errorCode\":405,\"msg\":\"需要授权\"}").start();
        SelloutActivity activity = tapTheDish(31, "(大份)宫保鸡丁");
        View root = activity.getWindow().getDecorView();
        withText(dialog(activity, "selectSelloutDialog"), "当天").performClick();
        FakePosServer.settle();
        withText(root, "提交").performClick();
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AuthorNumDialog") != null);
        server.answer("itemselloutsubmit", "{\"result\":1,\"msg\":\"沽清成功\"}");
        View auth = dialog(activity, "AuthorNumDialog");
        row(withText(auth, "8")).performClick();
        row(withText(auth, "6")).performClick();
        withText(auth, "确定").performClick();
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

        String body = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(server.sentPath(server.requests.size() - 1).endsWith("/itemselloutsubmit"));
        assertTrue(body, body.contains("\"itemId\":\"31\"") && body.contains("\"itemSizeId\":\"2\"")
                && body.contains("\"type\":2") && body.contains("\"authCode\":\"86\""));
        assertTrue(FakePosServer.shows(dialog(activity, "ConfirmDialog"), "沽清成功"));
        assertEquals(3, server.requests.size());
    }

    @Test
    public void markedDishIsSubmittedWithTheChosenReason() throws Exception {
        // the reasons as the archive download stores them (tcb_sellout_reason): the screen then asks for one
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        DbSelloutReason[] reasons = {new DbSelloutReason(), new DbSelloutReason()};
        reasons[0].setId(5);
        reasons[0].setReason("原料用完");
        reasons[1].setId(6);
        reasons[1].setReason("设备故障");
        db.selloutReasonDao().insertAll(Arrays.asList(reasons));
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        SelloutActivity activity = tapTheDish(1001, "宫保鸡丁");
        View chooser = dialog(activity, "selectSelloutDialog");
        row(withText(chooser, "设备故障")).performClick();
        row(withText(chooser, "当前市别")).performClick();
        withText(chooser, "确定").performClick();
        FakePosServer.settle();
        withText(activity.getWindow().getDecorView(), "提交").performClick();
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

        // the screen opened again (drawer_sellout) lists the dish: sold out for the current period (type 1), for the reason chosen
        SelloutActivity again = Robolectric.setupActivity(SelloutActivity.class);
        View root = again.getWindow().getDecorView();
        FakePosServer.await(() -> withText(root, "列表") != null);
        withText(root, "列表").performClick();
        FakePosServer.await(() -> {
            View type = root.findViewById(R.id.tv_sellout_type);
            return type != null && FakePosServer.shows(row(type), "宫保鸡丁") && FakePosServer.shows(row(type), "当前市别")
                    && FakePosServer.shows(row(type), "设备故障");
        });
    }

    /** Stores one dish of the archive (class 热菜; dish 31 with size 大份, or the stand-in's 1001 without sizes) as the download does, opens the screen and taps it. */
    private SelloutActivity tapTheDish(long id, String shown) throws Exception {
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        DbItemClassBean clazz = new DbItemClassBean();
        clazz.setId(10L);
        clazz.setCode("10");
        clazz.setName("热菜");
        db.itemClazzDao().insertAll(Collections.singletonList(clazz));
        DbItemBean dish = new DbItemBean();
        dish.setId(id);
        dish.setCode(String.valueOf(id));
        dish.setName("宫保鸡丁");
        dish.setUnitName("份");
        dish.setStdPrice(38.0);
        dish.setSmallClassId(10L);
        dish.setIsShow(1);
        db.itemDao().insertAll(Collections.singletonList(dish));
        if (id == 31) {
            DbItemSize itemSize = new DbItemSize();
            itemSize.setId(2);
            itemSize.setItemId(31);
            db.itemSizeDao().insertAll(Collections.singletonList(itemSize));
            DbSize size = new DbSize();
            size.setId(2);
            size.setName("大份");
            db.sizeDao().insertAll(Collections.singletonList(size));
        }
        SelloutActivity activity = Robolectric.setupActivity(SelloutActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, shown));
        row(withText(root, shown)).performClick();
        FakePosServer.settle();
        return activity;
    }

    private static View dialog(SelloutActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** The list row holding this view (rows take the clicks). */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view under root showing exactly this text (the list button is bound by tag, not id). */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
