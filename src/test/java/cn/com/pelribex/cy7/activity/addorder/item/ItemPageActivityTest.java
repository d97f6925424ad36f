package cn.com.pelribex.cy7.activity.addorder.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** Job: the item page opens for a dish, a serve way is chosen (for every dish) and confirming hands the choice back. */
@RunWith(RobolectricTestRunner.class)
public class ItemPageActivityTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    private String serverVersion;

    @After
    public void tearDown() {
        AppPrefs.setServerVersion(serverVersion);
        clearTables(((MyApplication) RuntimeEnvironment.getApplication()).getDatabase());
    }

    private static void clearTables(AppDataBase db) {
        for (String table : new String[] {"tcb_item", "tcb_serve_way"}) {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenServeWayComesBackOnConfirm() {
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        clearTables(db);
        DbItemBean dish = new DbItemBean();
        dish.setId(1001);
        dish.setCode("1001");
        dish.setName("宫保鸡丁");
        dish.setUnitName("份");
        dish.setStdPrice(38.0);
        dish.setIsShow(1);
        db.itemDao().insertAll(Collections.singletonList(dish));
        DbServeWay way = new DbServeWay();
        way.setId(3);
        way.setCode("03");
        way.setName("先上");
        db.serveWayDao().insertAll(Collections.singletonList(way));

        // a server before 1.2.0: the method tab pages and the page's search selection must not set each other's
        // selected methods without end (the page hung)
        serverVersion = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.1.9");
        MultiParameter parameter = new MultiParameter();
        parameter.setId(1001);
        parameter.setShowServeWay(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemPageActivity.class)
                .putExtra(ItemPageActivity.Companion.getBeanKey(), parameter);
        ItemPageActivity activity = Robolectric.buildActivity(ItemPageActivity.class, intent).setup().get();
        settle();

        ServeFragment serve = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServeFragment) {
                serve = (ServeFragment) f;
            }
        }
        RecyclerView ways = serve.getMBinding().rvServe;
        ways.measure(0, 0);
        ways.layout(0, 0, 600, 800);
        ways.getChildAt(0).performClick();
        // and for every dish of the cart
        serve.getMBinding().cbForAll.performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        settle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        MultiReturnParameter result = new Gson().fromJson(
                shadow.getResultIntent().getStringExtra(ItemPageActivity.respResultKey), MultiReturnParameter.class);
        assertEquals(Long.valueOf(3), result.getServeWayId());
        assertTrue(result.isServeWayForAll());
        assertEquals("1", result.getMainNum());
    }
}
