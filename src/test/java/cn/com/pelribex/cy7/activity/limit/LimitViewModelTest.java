package cn.com.pelribex.cy7.activity.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 87: the limited-quantity screen starts from the limits the server holds. */
@RunWith(RobolectricTestRunner.class)
public class LimitViewModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void limitsOfTheServerAreListedWithTheirRest() throws Exception {
        server.answer("itemlimit", "{\"result\":1,\"data\":{\"itemLimits\":["
                + "{\"itemId\":\"31\",\"itemName\":\"宫保鸡丁\",\"sizeName\":\"大份\",\"itemSizeId\":\"1\",\"type\":\"0\",\"isAutoRestore\":false,"
                + "\"restQuantity\":3.0,\"limitQuantity\":10.0}]}}").start();
        // The drawer's drawer_limit starts it with a plain Intent.
        LimitActivity activity = Robolectric.setupActivity(LimitActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> server.requests.size() > 0);
        FakePosServer.settle();
        withText(root, "列表").performClick();
        FakePosServer.await(() -> FakePosServer.shows(root, "(大份)宫保鸡丁"));

        assertTrue(FakePosServer.shows(root, "10") && FakePosServer.shows(root, "3"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/itemlimit", server.sentPath(0));
    }

    /** The view under root showing exactly this text (the list button is bound by tag, not id). */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
