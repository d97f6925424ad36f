package cn.com.pelribex.cy7.activity.addorder.temp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.bean.ShopCardBean;

/** Job 35: an off-menu dish saved on the server comes back as a cart line of its class. */
@RunWith(RobolectricTestRunner.class)
public class TempAddActivityKtTest {

    private final FakePosServer server = new FakePosServer();

    @Before
    public void setUp() throws Exception {
        server.answer("updateitemtemp", "{\"result\":1,\"msg\":\"保存成功\"}").start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void savedTempDishIsReturnedAsCartLine() {
        TempAddActivityKt activity = Robolectric.buildActivity(TempAddActivityKt.class).setup().get();
        TempViewModelKt model = ViewModelProviders.of(activity).get(TempViewModelKt.class);
        UnitInfo cup = new UnitInfo();
        cup.setId(3);
        cup.setName("杯");
        ClazzInfo drinks = new ClazzInfo();
        drinks.setId(9L);
        drinks.setName("饮品");
        drinks.setTempItemID(100L);
        model.selectUnit(cup);
        model.selectClazz(drinks);
        model.getItemName().set("酸梅汤");
        model.getPrice().set("8");

        model.submit();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ShopCardBean line = shadow.getResultIntent().getParcelableExtra(TempAddActivityKt.Companion.getItemExtraKey());
        assertEquals("酸梅汤", line.getName());
        assertEquals(8.0, line.getPrice(), 0.001);
        assertEquals(100L, line.getId());
        assertEquals("杯", line.getUnitName());
    }
}
