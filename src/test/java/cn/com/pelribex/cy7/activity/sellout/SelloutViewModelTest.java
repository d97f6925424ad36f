package cn.com.pelribex.cy7.activity.sellout;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;

/** The sold-out screen sets the archive's dishes sold out on the stand-in, which lists and prints them back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SelloutViewModelTest {

    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        if (standIn != null) standIn.stop();
        AppPrefs.setUserId(0);
        AppPrefs.setDeviceType(0);
        AppDataBase.getInstance().clearAllTables(); // the database outlives each test in this JVM
    }

    /** A waiter (employee 1002, who may not set sold-out dishes alone): 水煮鱼 (大份) tapped, sold out for 当天 and submitted is refused until
     *  the manager's auth code (2468) is keyed; then the stand-in's answer 沽清成功 is shown and it holds the dish sold out for the day. */
    @Test
    public void aWaitersSoldOutDishNeedsTheManagersAuthCode() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        AppPrefs.setUserId(2); // as login stores it for 李服务员
        SelloutActivity activity = tapTheDish(1003, "(大份)水煮鱼");
        View root = activity.getWindow().getDecorView();
        tap(dialog(activity, "selectSelloutDialog"), "当天");
        tap(root, "提交");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AuthorNumDialog") != null);
        View auth = dialog(activity, "AuthorNumDialog");
        for (String key : new String[] {"2", "4", "6", "8"}) tap(auth, key);
        assertTrue(FakePosServer.shows(auth, "2468")); // the code typed is shown
        tap(auth, "确定");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null
                && FakePosServer.shows(dialog(activity, "ConfirmDialog"), "沽清成功"));

        String soldOut = FakePosServer.post(standIn, "itemsellout", "{}");
        assertTrue(soldOut, soldOut.contains("\"itemId\":\"1003\"") && soldOut.contains("\"itemSizeId\":\"101\"") && soldOut.contains("\"type\":2"));
    }

    /** On a terminal with a printer (SanHe, device 27), 打印 prints the sold-out slip from the stand-in: 宫保鸡丁, sold out for 当天. */
    @Test
    public void soldOutDishesArePrinted() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        FakePosServer.post(standIn, "itemselloutsubmit", "{\"newItemSellouts\":[{\"itemId\":\"1001\",\"itemSizeId\":\"-1\",\"type\":2}]}");
        AppPrefs.setDeviceType(27);
        int printedBefore = PrintUtilsNew.lines().size();
        SelloutActivity activity = Robolectric.setupActivity(SelloutActivity.class);
        tap(activity.getWindow().getDecorView(), "打印");
        List<String> slip = FakePosServer.await("the sold-out slip", () -> {
            List<String> printed = PrintUtilsNew.lines();
            List<String> mine = new ArrayList<>(printed.subList(printedBefore, printed.size()));
            return mine.stream().anyMatch(l -> l.startsWith("宫保鸡丁") && l.trim().endsWith("当天")) ? mine : null;
        });
        assertTrue(slip.toString(), slip.contains("沽清单"));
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
        tap(chooser, "设备故障");
        tap(chooser, "当前市别");
        tap(chooser, "确定");
        tap(activity.getWindow().getDecorView(), "提交");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

        // the screen opened again (drawer_sellout) lists the dish: sold out for the current period (type 1), for the reason chosen
        SelloutActivity again = Robolectric.setupActivity(SelloutActivity.class);
        View root = again.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, "列表"));
        tap(root, "列表");
        FakePosServer.await(() -> {
            View type = root.findViewById(R.id.tv_sellout_type);
            return type != null && FakePosServer.shows((View) type.getParent(), "宫保鸡丁") && FakePosServer.shows((View) type.getParent(), "当前市别")
                    && FakePosServer.shows((View) type.getParent(), "设备故障");
        });
    }

    /** The sold-out list (列表) with reasons stored: 宫保鸡丁 (设备故障) deleted, the row then showing 拍黄瓜 (sold out for no reason) shows no reason. */
    @Test
    public void aDeletedDishsReasonIsNotShownOnTheNextRow() throws Exception {
        DbSelloutReason reason = new DbSelloutReason();
        reason.setId(6);
        reason.setReason("设备故障");
        FakePosServer.db().selloutReasonDao().insertAll(Collections.singletonList(reason));
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        FakePosServer.post(standIn, "itemselloutsubmit", "{\"newItemSellouts\":[{\"itemId\":\"1001\",\"itemSizeId\":\"-1\",\"type\":2,\"selloutReasonId\":6,\"selloutReason\":\"设备故障\"},"
                + "{\"itemId\":\"2001\",\"itemSizeId\":\"-1\",\"type\":2}]}");
        SelloutActivity activity = Robolectric.setupActivity(SelloutActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, "列表"));
        tap(root, "列表");
        FakePosServer.await(() -> FakePosServer.shows(root, "设备故障") && FakePosServer.shows(root, "拍黄瓜"));
        tap((View) FakePosServer.withText(root, "宫保鸡丁").getParent(), "删除");
        FakePosServer.await(() -> !FakePosServer.shows(root, "宫保鸡丁"));
        assertFalse(FakePosServer.shows((View) FakePosServer.withText(root, "拍黄瓜").getParent(), "设备故障"));
    }

    /** Stores one dish of the archive (class 热菜; the stand-in's 1001 without sizes, or 1003 with its size 101 大份) as the download does, opens the screen and taps it. */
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
        dish.setName(id == 1003 ? "水煮鱼" : "宫保鸡丁");
        dish.setUnitName("份");
        dish.setStdPrice(38.0);
        dish.setSmallClassId(10L);
        dish.setIsShow(1);
        db.itemDao().insertAll(Collections.singletonList(dish));
        if (id == 1003) {
            DbItemSize itemSize = new DbItemSize();
            itemSize.setId(101);
            itemSize.setItemId(1003);
            db.itemSizeDao().insertAll(Collections.singletonList(itemSize));
            DbSize size = new DbSize();
            size.setId(101);
            size.setName("大份");
            db.sizeDao().insertAll(Collections.singletonList(size));
        }
        SelloutActivity activity = Robolectric.setupActivity(SelloutActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, shown));
        tap(root, shown);
        return activity;
    }

    /** The dialog's window, as drawn over the screen. */
    private static View dialog(SelloutActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
