/*
 * Checks the set meal screen from start to result on a landscape tablet configuration, using the
 * shared test database behind FakePosServer.db(). Each test starts from the same fixture: meal 500
 * has one group, class 50, with parts for dishes 501 and 502, and all three tables are emptied
 * before and after. The test builds the activity with the meal in its intent and waits for the
 * rows, which load off the main thread. It then adds one dish and taps 确定. Finally it reads the
 * result intent that the activity set before finishing.
 */
package cn.com.pelribex.cy7.activity.addorder.meal;

import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz;
import cn.com.pelribex.cy7.model.db.tables.DbPkgItem;

/** Set meal screen: a dish of the meal's group is added and the confirmed meal goes back with it as its detail line. */
@RunWith(RobolectricTestRunner.class)
public class AddMealActivityKtTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    /**
     * Runs once, before any test in the class, so the handler saved is the one in place before any
     * test's application has started.
     */
    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Puts the saved handler back after the last test, so later test classes in the same JVM do
     * not run under the replaced one.
     */
    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    @Before
    public void setUp() {
        // Emptying the tables first means rows left by another test class cannot sit beside or
        // clash with the fixed ids used here.
        clearTables();
        // the meal 500 (one group "主食", choose 1 to 2) and its dishes 501 and 502, as the archive download stores them
        db().itemDao().insertAll(Arrays.asList(dish(500, "商务套餐", 30.0), dish(501, "米饭", 2.0), dish(502, "面条", 5.0)));
        DbPkgClazz group = new DbPkgClazz();
        group.setId(1);
        group.setPkgId(500);
        // Class id 50 is what links this group to its dishes, because part() gives every part the
        // same pkgClassId.
        group.setPkgClassId(50);
        group.setPkgClassName("主食");
        group.setChoiceMinQty(1);
        group.setChoiceQty(2);
        db().pkgClazzDao().insertAll(Collections.singletonList(group));
        // Dish 502 carries a raise price of 3.0, and the test expects exactly that value back on
        // the detail line.
        db().pkgItemDao().insertAll(Arrays.asList(part(1, 501, 0), part(2, 502, 3.0)));
    }

    @After
    public void tearDown() {
        clearTables();
    }

    /**
     * Each table is emptied with raw SQL through the open helper rather than through the DAOs, and
     * the table names must match the entity tables the DAOs write to.
     */
    private static void clearTables() {
        for (String table : new String[] {"tcb_item", "tcb_pkg_clazz", "tcb_pk_item"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    private static DbItemBean dish(long id, String name, double price) {
        DbItemBean dish = new DbItemBean();
        dish.setId(id);
        dish.setName(name);
        dish.setUnitName("份");
        dish.setStdPrice(price);
        dish.setLimitQuantity(-1.0);
        dish.setIsShow(1);
        return dish;
    }

    private static DbPkgItem part(long id, long itemId, double raisePrice) {
        DbPkgItem part = new DbPkgItem();
        part.setId(id);
        part.setPkgId(500);
        part.setPkgClassId(50);
        part.setItemId(itemId);
        part.setItemSizeId(-1);
        part.setRaisePrice(raisePrice);
        part.setLimitedQty(-1);
        return part;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aChosenDishGoesBackWithTheMeal() throws InterruptedException {
        ShopCardBean meal = new ShopCardBean(500L, -1L, "商务套餐", 1, 30.0, "份");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMealActivityKt.class)
                .putExtra(AddMealActivityKt.REQUEST_KEY, (Parcelable) meal);
        // setup() takes the activity through create, start and resume, so the view model begins
        // loading before the wait below.
        AddMealActivityKt activity = Robolectric.buildActivity(AddMealActivityKt.class, intent).setup().get();
        // the rows load off the main thread
        FakePosServer.await(() -> FakePosServer.shows(activity.getWindow().getDecorView(), "面条"));

        RecyclerView rows = activity.findViewById(R.id.rv_items);
        // rows: the group title, 米饭, 面条 (the archive's order of item ids)
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_add).performClick();
        // Runs the main-thread work posted by the add click before 确定 is tapped, so the chosen
        // quantity is in place when the meal is confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result comes back under the same REQUEST_KEY that carried the meal in.
        ShopCardBean line = shadow.getResultIntent().getParcelableExtra(AddMealActivityKt.REQUEST_KEY);
        assertEquals(1, line.getDetails().size());
        assertEquals("面条", line.getDetails().get(0).getName());
        // The detail carries the part's raise price of 3.0, not the dish's own standard price of
        // 5.0.
        assertEquals(3.0, line.getDetails().get(0).getRaisePrice(), 0.0);
        // Confirming also finishes the screen, so the caller receives the result without another
        // step.
        assertTrue(activity.isFinishing());
    }
}
