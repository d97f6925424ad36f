/*
 * Stores a shop in the app database and sets the login and CRM preferences, then builds
 * RecommendActivity. It checks the shop name, the "user_name" login label and the toast chosen
 * from the CRM settings. The two cases share one database, so the second inserts a different shop
 * id.
 */
package cn.com.pelribex.cy7.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.model.db.tables.DbShop;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** The recommend screen shows the shop and device of the login; a stored CRM error is shown instead of asking for a QR code. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    @Test
    public void shopAndDeviceAreShownAndCrmErrorIsReported() {
        DbShop shop = new DbShop();
        shop.setId(3);
        shop.setName("总店");
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().shopDao()
                .insertAll(Collections.singletonList(shop));
        AppPrefs.setLoginUser("u1");
        AppPrefs.setUserName("Li");
        AppPrefs.setCrmError("CRM未开通");

        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // Lets the screen's background work finish before the views and the toast are checked.
        FakePosServer.settle();

        android.view.View root = activity.getWindow().getDecorView();
        assertTrue(FakePosServer.shows(root, "总店"));
        // Login user "u1" and user name "Li" are shown joined by an underscore.
        assertTrue(FakePosServer.shows(root, "u1_Li"));
        assertEquals("CRM未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crm6ShowsAMessageInsteadOfFailing() {
        DbShop shop = new DbShop();
        shop.setId(4);   // the first case may have stored shop 3 already (one database per class)
        shop.setName("总店");
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().shopDao()
                .insertAll(Collections.singletonList(shop));
        // With no CRM error stored, the toast comes from the CRM type instead, and type 0 gives
        // the CRM6 message.
        AppPrefs.setCrmError("");
        AppPrefs.setCrmType(0);

        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        FakePosServer.settle();

        assertTrue(FakePosServer.shows(activity.getWindow().getDecorView(), "总店"));
        assertEquals("CRM6不支持该功能", ShadowToast.getTextOfLatestToast());
    }
}
