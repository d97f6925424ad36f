/*
 * Tests the ShoppingCart singleton. Adding a dish creates one cart line, which getTotalQty counts
 * and which is priced at the dish's stdPrice. Adding past maxAddQty is refused with a non-empty
 * tip. getInstance returns the same shared cart to every test, so each test first resets it with
 * setShopList(new ArrayList). The class-level hooks save the default uncaught exception handler
 * and put it back around the whole class.
 */
package cn.com.pelribex.cy7.activity.addorder.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.RightItemBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The cart ShoppingCart keeps for the ordering screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShoppingCartTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    /**
     * This runs before Robolectric creates MyApplication, so it keeps the handler that was in
     * place before Bugly installs its own.
     */
    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        // Later test classes get the saved handler back instead of the one that would end the JVM.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Name and price 28.0 are fixed, so tests vary only the id and maxAddQty.
     */
    private static RightItemBean dish(long id, double maxAddQty) {
        RightItemBean bean = new RightItemBean();
        bean.setId(id);
        bean.setName("宫保鸡丁");
        bean.setStdPrice(28.0);
        bean.setMaxAddQty(maxAddQty);
        return bean;
    }

    @Test
    public void addingADishPutsOneLineInTheCartAndCountsIt() {
        ShoppingCart cart = ShoppingCart.getInstance();
        cart.setShopList(new ArrayList<>());

        // An empty tip means the add was accepted; here a maxAddQty of 0.0 does not block it.
        String tip = cart.addItem(dish(7L, 0.0), null, 0.0, null);

        assertEquals("", tip);
        assertEquals(1, cart.getShopList().size());
        // One add counts as quantity 1.0 for id 7.
        assertEquals(1.0, cart.getTotalQty(7L), 0.0);
        assertEquals(28.0, cart.getShopList().get(0).getPrice(), 0.0);
    }

    @Test
    public void aDishAtItsMaxAddQuantityIsRefused() {
        ShoppingCart cart = ShoppingCart.getInstance();
        cart.setShopList(new ArrayList<>());
        // With maxAddQty 1.0, this first add already brings quantity 8 to its limit of 1.0.
        cart.addItem(dish(8L, 1.0), null, 0.0, null);

        String tip = cart.addItem(dish(8L, 1.0), null, 0.0, null);

        // A refusal shows only as a non-empty tip; the quantity must stay at 1.0.
        assertFalse(tip.isEmpty());
        assertEquals(1.0, cart.getTotalQty(8L), 0.0);
    }
}
