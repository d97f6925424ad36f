package cn.com.pelribex.cy7.activity.sellout;

import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 86: the sold-out screen starts from the items the server marks sold out. */
@RunWith(RobolectricTestRunner.class)
public class SelloutViewModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void soldOutItemsOfTheServerAreMarked() throws Exception {
        server.answer("itemsellout", "{\"result\":1,\"data\":{\"itemSellouts\":["
                + "{\"itemId\":\"31\",\"itemSizeId\":\"1\",\"itemName\":\"宫保鸡丁\",\"itemSizeName\":\"大份\"}]}}").start();
        // The drawer's drawer_sellout starts it with a plain Intent.
        SelloutActivity activity = Robolectric.setupActivity(SelloutActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> server.requests.size() > 0);
        FakePosServer.settle();
        withText(root, "列表").performClick();
        FakePosServer.await(() -> FakePosServer.shows(root, "(大份)宫保鸡丁"));

        assertTrue((ViewModelProviders.of(activity).get(SelloutViewModel.class)).getHasItems().get());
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
