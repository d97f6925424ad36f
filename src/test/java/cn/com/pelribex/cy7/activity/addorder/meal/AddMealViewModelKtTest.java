/*
 * Drives the set meal view model directly, without a screen, against the shared test database.
 * Each test uses the same fixture as the activity test: meal 500, one group (class 50, minimum
 * one), and parts for 501 and 502 with raise prices 0 and 3.0. The view model is built, and the
 * main looper is idled so that its loaded rows reach getItemsLiveData(). The tests then change
 * dish quantities and check checkChoices(), canIncreaseQty(), the price text and buildCardBean().
 * The two weighed-dish tests set the pkgWeighLimit preference to 1 and put it back to 2 in a
 * finally block, because that preference outlives a single test.
 */
package cn.com.pelribex.cy7.activity.addorder.meal;

import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz;
import cn.com.pelribex.cy7.model.db.tables.DbPkgItem;
import cn.com.pelribex.cy7.utils.AppPrefs;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Set meal: the meal's group and dishes come from the archive, chosen dishes go into the cart line, a group short of its count is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddMealViewModelKtTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    /**
     * Runs once before the first test, so it captures the handler that was in place before any
     * application in this class started.
     */
    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Restores the captured handler after the last test so other classes do not inherit the
     * replaced one.
     */
    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    @Before
    public void setUp() {
        // Starts from empty tables so the fixed ids below never meet rows left by earlier tests.
        clearTables();
        // the meal 500 (one group "主食", choose 1 to 2) and its dishes 501 and 502, as the archive download stores them
        db().itemDao().insertAll(Arrays.asList(dish(500, "商务套餐", 30.0), dish(501, "米饭", 2.0), dish(502, "面条", 5.0)));
        DbPkgClazz group = new DbPkgClazz();
        group.setId(1);
        group.setPkgId(500);
        group.setPkgClassId(50);
        group.setPkgClassName("主食");
        group.setChoiceMinQty(1);
        group.setChoiceQty(2);
        db().pkgClazzDao().insertAll(Collections.singletonList(group));
        // Both parts share pkgId 500 and class 50, so they are listed under the single group
        // above.
        db().pkgItemDao().insertAll(Arrays.asList(part(1, 501, 0), part(2, 502, 3.0)));
    }

    @After
    public void tearDown() {
        clearTables();
    }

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

    /**
     * Searches the loaded rows for a MealItem with the given name, and the instanceof check skips
     * the group title rows. A missing dish throws an AssertionError right away instead of causing
     * a null failure later in the test.
     */
    private static MealItem find(List<MultiItemEntity> rows, String name) {
        for (MultiItemEntity row : rows) {
            if (row instanceof MealItem && name.equals(((MealItem) row).getName())) {
                return (MealItem) row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void chosenDishesGoIntoTheMealLine() {
        ShopCardBean meal = new ShopCardBean(500L, -1L, "商务套餐", 1, 30.0, "份");
        AddMealViewModelKt model = new AddMealViewModelKt(RuntimeEnvironment.getApplication(), meal, 0L, 0, false);
        // The constructor loads the rows, and idling runs what that load posted to the main
        // thread, so getValue() is filled in.
        shadowOf(Looper.getMainLooper()).idle();
        List<MultiItemEntity> rows = model.getItemsLiveData().getValue();
        assertEquals("主食", ((MealTitleItem) rows.get(0)).getName());
        // There are three rows: the 主食 title followed by its two dishes.
        assertEquals(3, rows.size());

        // nothing chosen: the group's minimum of one is not met
        assertFalse(model.checkChoices());

        MealItem noodles = find(rows, "面条");
        assertTrue(model.canIncreaseQty(noodles));
        model.addItemQty(noodles, null, 0.0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0, noodles.getSelectedQty(), 0.0);
        // The price is the meal's 30 plus 面条's raise price of 3, giving 33, and the text shows no
        // decimals.
        assertEquals("33", model.getPriceText().getValue());

        assertTrue(model.checkChoices());
        // Only dishes with a chosen quantity become details, so 米饭, left at zero, does not appear.
        ShopCardBean line = model.buildCardBean();
        assertEquals(1, line.getDetails().size());
        ShopCardBean detail = line.getDetails().get(0);
        assertEquals(502L, detail.getId());
        assertEquals(3.0, detail.getRaisePrice(), 0.0);
        // Class 50 comes from the part row, which ties the detail back to its group.
        assertEquals(50L, (long) detail.getPkgClassId());
    }

    @Test
    public void aWeighedDishUnderOneUnitCountsAsOnePortion() {
        // 面条 is weighed (isConfirmWeigh); the shop does not limit weighed dishes in a meal
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE tcb_item SET isConfirmWeigh = 1 WHERE id = 502");
        AppPrefs.setPkgWeighLimit(1);
        try {
            ShopCardBean meal = new ShopCardBean(500L, -1L, "商务套餐", 1, 30.0, "份");
            AddMealViewModelKt model = new AddMealViewModelKt(RuntimeEnvironment.getApplication(), meal, 0L, 0, false);
            shadowOf(Looper.getMainLooper()).idle();
            MealItem noodles = find(model.getItemsLiveData().getValue(), "面条");
            // weighed at 0.5
            noodles.setSelectedQty(0.5);

            // 0.5 of a weighed dish is one choice, enough for the group's minimum of one
            assertTrue(model.checkChoices());
        } finally {
            // Restores the preference to 2 even if the assertion fails, so tests that run later
            // see that value.
            AppPrefs.setPkgWeighLimit(2);
        }
    }

    @Test
    public void aWeighedDishLimitedToOneCanBeChosen() {
        // 面条 is weighed and the meal allows one of it; the shop does not limit weighed dishes in a meal
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE tcb_item SET isConfirmWeigh = 1 WHERE id = 502");
        // Part 2 is 面条, and its limitedQty changes from the fixture's -1 to 1.
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE tcb_pk_item SET limitedQty = 1 WHERE id = 2");
        AppPrefs.setPkgWeighLimit(1);
        try {
            ShopCardBean meal = new ShopCardBean(500L, -1L, "商务套餐", 1, 30.0, "份");
            AddMealViewModelKt model = new AddMealViewModelKt(RuntimeEnvironment.getApplication(), meal, 0L, 0, false);
            shadowOf(Looper.getMainLooper()).idle();
            MealItem noodles = find(model.getItemsLiveData().getValue(), "面条");

            // Nothing is chosen yet, so at 0 selected against a limit of 1 another portion must
            // still be allowed.
            assertTrue(model.canIncreaseQty(noodles));
        } finally {
            // Restores the preference to 2 on every path, as in the previous test.
            AppPrefs.setPkgWeighLimit(2);
        }
    }
}
