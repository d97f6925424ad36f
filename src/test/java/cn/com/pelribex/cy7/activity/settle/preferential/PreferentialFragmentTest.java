package cn.com.pelribex.cy7.activity.settle.preferential;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import cn.com.pelribex.cy7.activity.settle.DiscScaleDialog;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.databinding.DialogDiscFixBinding;
import cn.com.pelribex.cy7.databinding.FragmentPreferentialBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;


import posserver.PosServer;

/** Job 69 on the discount page: a fixed amount typed in its dialog goes to the server and the bill's amount follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PreferentialFragmentTest {

    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
    }


    @Test
    public void fixedAmountFromTheDialogLowersTheBill() throws Exception {
        post(server, "openbill", "{\"pointId\":103,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":103,\"items\":[{\"itemId\":1001,\"qty\":2}]}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettleViewMode settle = ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> c) {
                return (T) new SettleViewMode(RuntimeEnvironment.getApplication(), 103L, "S3", 1, 0L, false);
            }
        }).get(SettleViewMode.class);
        settle.queryOrder();
        await(() -> settle.getOrderRef().get() != null);
        double total = settle.getOrderRef().get().getLastTotal();

        PreferentialFragment page = new PreferentialFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FragmentPreferentialBinding binding = DataBindingUtil.getBinding(page.getView());
        binding.fixedDiscount.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DiscScaleDialog dialog = (DiscScaleDialog) activity.getSupportFragmentManager().findFragmentByTag("DiscScaleDialog");
        DialogDiscFixBinding input = DataBindingUtil.getBinding(dialog.getView());
        input.etDiscount.setText("6");
        input.btnConfirm.performClick();

        await(() -> Math.abs(settle.getOrderRef().get().getLastTotal() - (total - 6)) < 0.001);
        assertEquals(6d, settle.getOrderRef().get().getDiscFixMoney(), 0.001);
    }
}
