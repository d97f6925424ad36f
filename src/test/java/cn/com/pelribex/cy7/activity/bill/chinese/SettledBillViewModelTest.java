package cn.com.pelribex.cy7.activity.bill.chinese;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.ActivityBillSettledBinding;
import posserver.PosServer;

/** The settled-bill list shows the stand-in's settled bills a page at a time (page 0 replaces, pulled up at its end the
 *  next page is added); a table typed in its search lists that table's bills only, a card (卡号) the bills it paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettledBillViewModelTest {

    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A bill of the table with one 拍黄瓜 settled in cash (or from card 8800001) and the table cleaned, as the till does. */
    private void settledBill(long pointId, boolean byCard) throws Exception {
        post(server, "openbill", "{\"pointId\":" + pointId + ",\"peopleQty\":1}");
        post(server, "addorder", "{\"pointId\":" + pointId + ",\"items\":[{\"itemId\":2001,\"qty\":1}]}");
        post(server, "settle", "{\"pointId\":" + pointId + ",\"lastTotal\":12,\"paywayList\":[" + (byCard
                ? "{\"paywayId\":13,\"paywayTypeId\":508,\"payMoney\":12,\"crmrs\":\"{\\\"cardNo\\\":\\\"8800001\\\",\\\"consumeMoney\\\":12}\"}"
                : "{\"paywayId\":1,\"paywayTypeId\":501,\"payMoney\":12}") + "]}");
        post(server, "clean", "{\"pointId\":" + pointId + "}");
    }

    @Test
    public void firstPageReplacesTheListAndTheNextPageAppends() throws Exception {
        for (int i = 0; i < 11; i++) settledBill(101, false);
        settledBill(102, true);
        SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class).setup().get();
        ActivityBillSettledBinding b = DataBindingUtil.getBinding(FakePosServer.content(list));
        FakePosServer.await(() -> b.rvList.getAdapter().getItemCount() == 10);

        // scrolled to its end and pulled up: the second page joins the first
        b.rvList.scrollBy(0, 100000);
        FakePosServer.settle();
        pullUp(b.smartRefresh);
        FakePosServer.await(() -> b.rvList.getAdapter().getItemCount() == 12);

        // a table typed: its bills only, from the first page
        b.editText.setText("A02");
        FakePosServer.await(() -> {
            // the search waits 400 ms after the last key
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return b.rvList.getAdapter().getItemCount() == 1;
        });
        assertEquals("A02", list.adapter.getItem(0).getPointName());
        // by card (卡号): A02 is no card; 8800001 paid A02's bill
        FakePosServer.tap(FakePosServer.content(list), "卡号");
        FakePosServer.await(() -> b.rvList.getAdapter().getItemCount() == 0);
        b.editText.setText("8800001");
        FakePosServer.await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return b.rvList.getAdapter().getItemCount() == 1;
        });
    }

    /** Pulled up while the server cannot be reached, then again once it can: the page that failed is asked for again and joins
     *  the first. */
    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        for (int i = 0; i < 11; i++) settledBill(101, false);
        SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class).setup().get();
        ActivityBillSettledBinding b = DataBindingUtil.getBinding(FakePosServer.content(list));
        SettledBillViewModel model = ViewModelProviders.of(list).get(SettledBillViewModel.class);
        FakePosServer.await(() -> b.rvList.getAdapter().getItemCount() == 10);

        b.rvList.scrollBy(0, 100000);
        FakePosServer.settle();
        FakePosServer.pointAt("http://127.0.0.1:9/");
        pullUp(b.smartRefresh);
        FakePosServer.await(() -> Boolean.FALSE.equals(model.getLoadMoreLiveData().getValue()));

        FakePosServer.pointAt(server.baseUrl() + "/");
        b.rvList.scrollBy(0, 100000);
        FakePosServer.settle();
        pullUp(b.smartRefresh);
        FakePosServer.await(() -> b.rvList.getAdapter().getItemCount() == 11);
    }

    /** A finger drawn up across the view. */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() * 0.8f;
        float[] ys = {y, y - 100, y - 300, y - 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
