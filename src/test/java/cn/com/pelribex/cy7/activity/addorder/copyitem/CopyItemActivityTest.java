package cn.com.pelribex.cy7.activity.addorder.copyitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.CopyItemBinding;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** Copy dishes from another table: the other table's bill on the stand-in is loaded and the checked dishes go back as cart JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CopyItemActivityTest {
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


    private PosServer server;

    @Before
    public void forgetFactoryOfEarlierApplication() throws Exception {
        // AndroidViewModelFactory keeps the first Application it saw in a static field; the view
        // models of this screen read the database through MyApplication.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A02's bill on the stand-in (2 宫保鸡丁, 1 拍黄瓜) is listed for A01 to copy; 全选 and 确定 hand both dishes back to A01's cart. */
    @Test
    public void checkedDishesOfTheOtherTableAreReturned() throws Exception {
        FakePosServer.post(server, "openbill", "{\"pointId\":102,\"peopleQty\":2}");
        FakePosServer.post(server, "addorder", "{\"pointId\":102,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CopyItemActivity.class)
                .putExtra("pointId", 102L).putExtra("fromPointId", 101L);
        CopyItemActivity activity = Robolectric.buildActivity(CopyItemActivity.class, start).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        CopyItemBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        FakePosServer.await(() -> FakePosServer.shows(binding.rvItems, "1.宫保鸡丁") && FakePosServer.shows(binding.rvItems, "2.拍黄瓜"));

        // 全选 checks every dish of the other table (its check shows so), 确定 hands them back
        FakePosServer.tap(binding.getRoot(), "全选");
        assertTrue(binding.confirmLayout.isSelected());
        FakePosServer.tap(binding.getRoot(), "确定");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String json = shadow.getResultIntent().getStringExtra("shopcard_items");
        assertTrue(json, json.contains("宫保鸡丁") && json.contains("拍黄瓜"));
    }

    /** A02's 宫保鸡丁 was ordered with 加辣 charged at 10% of the dish; on a 1.3.10 server it is copied so. */
    @Test
    public void aPercentageMethodIsCopiedAsAPercentageFromANewerServer() throws Exception {
        String version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.3.10");
        try {
            FakePosServer.post(server, "openbill", "{\"pointId\":102,\"peopleQty\":2}");
            FakePosServer.post(server, "addorder", "{\"pointId\":102,\"items\":[{\"itemId\":1001,\"qty\":1,\"methodList\":"
                    + "[{\"id\":501,\"name\":\"加辣\",\"vprice\":3.8,\"qty\":1,\"feeType\":2,\"feePercentage\":10}]}]}");
            Intent start = new Intent(RuntimeEnvironment.getApplication(), CopyItemActivity.class)
                    .putExtra("pointId", 102L).putExtra("fromPointId", 101L);
            CopyItemActivity activity = Robolectric.buildActivity(CopyItemActivity.class, start).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            CopyItemBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
            FakePosServer.await(() -> FakePosServer.shows(binding.rvItems, "1.宫保鸡丁"));
            FakePosServer.tap(binding.getRoot(), "全选");
            FakePosServer.tap(binding.getRoot(), "确定");

            String json = shadowOf(activity).getResultIntent().getStringExtra("shopcard_items");
            JsonObject method = JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject()
                    .getAsJsonArray("methods").get(0).getAsJsonObject();
            assertEquals(json, 2, method.get("feeType").getAsInt());
            assertEquals(json, 10.0, method.get("feePercentage").getAsDouble(), 0.001);
        } finally {
            AppPrefs.setServerVersion(version);
        }
    }
}
