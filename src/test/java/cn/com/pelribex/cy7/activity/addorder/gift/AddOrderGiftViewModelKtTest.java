/*
 * A Robolectric test of AddOrderGiftViewModelKt.splitPresentItems. It fills the shared
 * ShoppingCart singleton with one cart row of quantity 3 and creates the view model. It then
 * selects a free reason, marks 1 of the row's quantity as pending gift through tempPresentItemQty,
 * and splits. The assertions check that the original row keeps 2 and stays a normal row, that one
 * new present row of 1 carries reason id 4, and that the pending amount on the original is reset.
 * The class hooks save the default uncaught-exception handler before the test and put it back
 * afterwards.
 */
package cn.com.pelribex.cy7.activity.addorder.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;
import cn.com.pelribex.cy7.views.reason.ReasonItem;

/** Gift dishes while ordering: gifting part of a cart row splits off a present row with the chosen reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AddOrderGiftViewModelKtTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        // Saved once before the class runs, and restored in restoreHandler after it.
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void giftingOneOfThreeSplitsOffAPresentRow() {
        ShopCardBean row = new ShopCardBean();
        row.setId(7L);
        row.setName("宫保鸡丁");
        row.setQty(3.0);
        // The cart singleton is shared across tests, so it is filled with this row alone before
        // the view model is constructed.
        ShoppingCart.getInstance().setShopList(new ArrayList<>(Arrays.asList(row)));
        AddOrderGiftViewModelKt viewModel = new AddOrderGiftViewModelKt(RuntimeEnvironment.getApplication());
        DbFreeReason reason = new DbFreeReason();
        reason.setId(4L);
        reason.setName("老客户");
        // The reason selected here is the one the split row must carry, checked below as reason id
        // 4.
        viewModel.selectReason(new ReasonItem<>(reason, reason.getName()), "");

        // One of the three portions is marked for gifting: 3 - 1 leaves 2 on this row, and 1 moves
        // to a new row.
        row.setTempPresentItemQty(1.0);
        // The row object itself is passed in, so the assertions on row observe the changes
        // splitPresentItems makes to it in place.
        List<ShopCardBean> split = viewModel.splitPresentItems(true, Arrays.asList(row));

        // 3.0 minus the 1.0 gifted gives 2.0, with an exact delta because the values are whole
        // numbers.
        assertEquals(2.0, row.getQty(), 0.0);
        assertFalse(row.isPresentItem());
        assertEquals(1, split.size());
        assertEquals(1.0, split.get(0).getQty(), 0.0);
        assertTrue(split.get(0).isPresentItem());
        assertEquals(4L, split.get(0).getReasonId());
        // The pending gift amount is cleared once it has been turned into the split row.
        assertEquals(0.0, row.getTempPresentItemQty(), 0.0);
    }
}
