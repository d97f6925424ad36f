package cn.com.pelribex.cy7.activity.addorder.limitsellout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.com.pelribex.cy7.R;
import android.databinding.DataBindingUtil;
import cn.com.pelribex.cy7.databinding.FragmentLimitShowBinding;
import cn.com.pelribex.cy7.databinding.FragmentSelloutShowBinding;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.bean.LimitShowBean;

/** Job 46: the limited items the server reports are listed by class, a header before its items. */
@RunWith(RobolectricTestRunner.class)
public class LimitSelloutViewModelTest {

    private final FakePosServer server = new FakePosServer();

    @Before
    public void setUp() throws Exception {
        server.answer("itemlimit", "{\"result\":1,\"data\":{\"itemLimits\":["
                + "{\"itemId\":\"1\",\"itemSizeId\":\"-1\",\"isAutoRestore\":false,\"restQuantity\":2,\"limitQuantity\":5,"
                + "\"itemName\":\"鸡翅\",\"smallClassId\":7,\"smallClassName\":\"小吃\"},"
                + "{\"itemId\":\"2\",\"itemSizeId\":\"-1\",\"isAutoRestore\":false,\"restQuantity\":0,\"limitQuantity\":3,"
                + "\"itemName\":\"薯条\",\"smallClassId\":7,\"smallClassName\":\"小吃\"}]}}")
                .answer("itemsellout", "{\"result\":1,\"data\":{\"itemSellouts\":["
                + "{\"itemId\":\"3\",\"itemSizeId\":\"-1\",\"type\":0,\"itemName\":\"烤鱼\",\"itemSmallClassId\":8,\"itemSmallClassName\":\"热菜\"}]}}")
                .start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void limitsAreGroupedUnderTheirClass() {
        LimitSelloutViewModel model = new LimitSelloutViewModel(RuntimeEnvironment.getApplication());
        model.loadLimits();
        shadowOf(Looper.getMainLooper()).idle();

        List<LimitShowBean> shown = model.getLimitsLiveData().getValue();
        assertEquals("itemlimit", server.sentPath(0).substring(server.sentPath(0).lastIndexOf('/') + 1));
        assertEquals(3, shown.size());
        assertEquals(1, shown.get(0).getItemShowType());
        assertEquals("小吃", shown.get(0).getSmallClassName());
        assertEquals(Integer.valueOf(2), shown.get(0).getQty());
        assertEquals(2, shown.get(1).getItemShowType());
        assertEquals("鸡翅", shown.get(1).getItemLimit().getItemName());
    }

    /** The laid-out row of a list whose tv_name shows the text, or null. */
    private static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && text.contentEquals(name.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theOrderingScreensLimitAndSoldOutPageListsBoth() throws Exception {
        // as the ordering screen's more menu (限量沽清) starts it
        LimitSelloutActivity activity = Robolectric.buildActivity(LimitSelloutActivity.class).setup().get();
        FakePosServer.await(() -> {
            Fragment limits = activity.getSupportFragmentManager().findFragmentById(R.id.fl_limit_sellout);
            return limits != null && row(((FragmentLimitShowBinding) DataBindingUtil.getBinding(limits.getView())).rvLimit, "鸡翅") != null;
        });
        // the 沽清 tab shows the sold-out dishes
        row(activity.findViewById(R.id.rv_head), "沽清").performClick();
        FakePosServer.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof SelloutShowFragment && f.getView() != null
                        && row(((FragmentSelloutShowBinding) DataBindingUtil.getBinding(f.getView())).rvSellout, "烤鱼") != null) return true;
            return false;
        });
    }
}
