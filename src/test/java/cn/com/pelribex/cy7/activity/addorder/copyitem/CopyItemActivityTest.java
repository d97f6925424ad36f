package cn.com.pelribex.cy7.activity.addorder.copyitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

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

/** Copy dishes from another table: the other table's bill is loaded and the checked dishes go back as cart JSON. */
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


    private final FakePosServer server = new FakePosServer();

    @Before
    public void forgetFactoryOfEarlierApplication() throws Exception {
        // AndroidViewModelFactory keeps the first Application it saw in a static field; the view
        // models of this screen read the database through MyApplication.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void checkedDishesOfTheOtherTableAreReturned() throws Exception {
        server.answer("querybillbytotal", "{\"result\":1,\"data\":{\"itemList\":[{\"itemId\":101,\"itemSizeId\":-1,"
                + "\"itemName\":\"红烧肉\",\"quantity\":2,\"price\":38,\"unitName\":\"份\",\"busiType\":0,\"itemType\":0}]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CopyItemActivity.class)
                .putExtra("pointId", 12L).putExtra("fromPointId", 11L);
        CopyItemActivity activity = Robolectric.buildActivity(CopyItemActivity.class, start).setup().get();
        FakePosServer.settle();
        CopyItemViewModel viewModel = ViewModelProviders.of(activity).get(CopyItemViewModel.class);
        assertEquals(1, viewModel.cardsLiveData.getValue().size());

        ViewGroup content = activity.findViewById(android.R.id.content);
        CopyItemBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        // 全选 checks every dish of the other table (its check shows so), 确定 hands them back
        FakePosServer.tap(binding.getRoot(), "全选");
        assertTrue(binding.confirmLayout.isSelected());
        FakePosServer.tap(binding.getRoot(), "确定");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String json = shadow.getResultIntent().getStringExtra("shopcard_items");
        assertTrue(json, json.contains("红烧肉"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/querybillbytotal", server.sentPath(0));
    }
}
