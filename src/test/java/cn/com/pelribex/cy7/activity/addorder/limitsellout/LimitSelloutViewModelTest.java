package cn.com.pelribex.cy7.activity.addorder.limitsellout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
}
