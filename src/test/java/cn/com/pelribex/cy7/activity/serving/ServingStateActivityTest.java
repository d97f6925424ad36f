package cn.com.pelribex.cy7.activity.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.FragmentServingDetailNotUpBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** Job 81: the serving screen, opened as the table function panel opens it, lists the dishes the server answered. */
@RunWith(RobolectricTestRunner.class)
public class ServingStateActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishesOfTheServerAreListed() throws Exception {
        server.answer("servingsituation", "{\"result\":1,\"data\":{\"kitchenMode\":0,\"scList\":["
                + "{\"scId\":3,\"itemId\":9,\"itemName\":\"鱼香肉丝\",\"lastQty\":2.0}]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ServingStateActivity.class)
                .putExtra("pointId", 5L).putExtra("mBsId", 7L).putExtra("tableName", "A1");
        ServingStateActivity activity = Robolectric.buildActivity(ServingStateActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !FakePosServer.shows(root, "鱼香肉丝"); i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }

        assertTrue(FakePosServer.shows(root, "鱼香肉丝"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/servingsituation", server.sentPath(0));
    }

    /** Job 81: a dish's serve dialog (its edit button): its tab 已上 lists the dish's serves; on 未上, 1, 2 and 退格 on the keypad
     *  clear the entry, 1 then typed and 提交 serve 1 of the 12; the answer is confirmed, the dialog closes and the list reloads. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void quantityTypedOnTheKeypadIsServed() throws Exception {
        server.answer("servingsituation", "{\"result\":1,\"data\":{\"kitchenMode\":0,\"scList\":["
                + "{\"scId\":3,\"itemId\":9,\"itemName\":\"烤串\",\"lastQty\":12.0,\"serveFinishQty\":1.0}]}}")
                .answer("serving", "{\"result\":1,\"msg\":\"上菜成功\"}")
                .answer("servingrecords", "{\"result\":1,\"data\":{\"servingRecordList\":[{\"scId\":3,\"qty\":2.5,\"servingType\":1,"
                        + "\"servingTime\":\"2024-01-01 12:30:00.000\"}]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ServingStateActivity.class)
                .putExtra("pointId", 5L).putExtra("mBsId", 7L).putExtra("tableName", "A1");
        ServingStateActivity activity = Robolectric.buildActivity(ServingStateActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        FakePosServer.await(() -> FakePosServer.shows(list, "烤串"));
        FakePosServer.tap(list.getChildAt(0), "编辑");
        FakePosServer.settle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ServingDetailDialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        FakePosServer.tap(window, "已上");
        FakePosServer.await(() -> FakePosServer.shows(window, "2.5") && FakePosServer.shows(window, "12:30"));
        FakePosServer.tap(window, "未上");
        FakePosServer.await(() -> FakePosServer.shows(window, "提交"));
        FragmentServingDetailNotUpBinding pad = DataBindingUtil.getBinding(dialog.getChildFragmentManager().findFragmentById(R.id.fl_content).getView());
        for (String key : new String[] {"1", "2", "退格"}) FakePosServer.tap(window, key);
        assertEquals("", pad.numberText.getText().toString());
        FakePosServer.tap(window, "1");
        int sent = server.requests.size();
        FakePosServer.tap(window, "提交");
        FakePosServer.await(() -> server.requests.size() > sent);
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/serving", server.sentPath(sent));
        String body = server.requests.get(sent).getBody().readUtf8();
        assertTrue(body, body.contains("\"scId\":3") && body.contains("\"qty\":1.0"));

        DialogFragment answer = FakePosServer.await("the answer", () -> (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("ConfirmDialog"));
        View shown = answer.getDialog().getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(shown, "上菜成功"));
        FakePosServer.tap(shown, "确定");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ServingDetailDialog") == null
                && server.sentPath(server.requests.size() - 1).endsWith("/servingsituation"));
    }

    /** Job 81 on a server from 1.3.9: the checked dish is served by 上菜, then every dish left by 整桌上菜; the answer is drawn and, confirmed, reloads the list. */
    @Test
    public void checkedDishAndTheWholeTableAreServed() throws Exception {
        String version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.3.9");
        try {
            server.answer("servingsituation", "{\"result\":1,\"data\":{\"kitchenMode\":0,\"scList\":["
                    + "{\"scId\":3,\"itemId\":9,\"itemName\":\"鱼香肉丝\",\"lastQty\":2.0},"
                    + "{\"scId\":4,\"itemId\":8,\"itemName\":\"宫保鸡丁\",\"lastQty\":3.0}]}}")
                    .answer("serving", "{\"result\":1,\"msg\":\"上菜成功\"}").start();
            Intent start = new Intent(RuntimeEnvironment.getApplication(), ServingStateActivity.class)
                    .putExtra("pointId", 5L).putExtra("mBsId", 7L).putExtra("tableName", "A1");
            ServingStateActivity activity = Robolectric.buildActivity(ServingStateActivity.class, start).setup().get();
            View screen = FakePosServer.content(activity);
            FakePosServer.await(() -> FakePosServer.shows(screen, "鱼香肉丝"));
            FakePosServer.row(activity.findViewById(R.id.rv_detail), "鱼香肉丝").performClick();
            FakePosServer.tap((View) activity.findViewById(R.id.tv_serving).getParent(), "上菜");   // the bottom bar's (each row has its own 上菜)
            FakePosServer.await(() -> server.requests.size() >= 2);
            assertEquals("/cy7/canyin/ordererreceive/mobiledevices/serving", server.sentPath(1));
            String sent = server.requests.get(1).getBody().readUtf8();
            assertTrue(sent, sent.contains("\"scId\":3") && sent.contains("\"qty\":2.0") && !sent.contains("\"scId\":4"));

            FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null
                    && FakePosServer.shows(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "上菜成功"));
            FakePosServer.button(activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "确定").performClick();
            FakePosServer.await(() -> server.requests.size() >= 3);
            assertEquals("/cy7/canyin/ordererreceive/mobiledevices/servingsituation", server.sentPath(2));

            FakePosServer.withText(screen, "整桌上菜").performClick();
            FakePosServer.await(() -> server.requests.size() >= 4);
            sent = server.requests.get(3).getBody().readUtf8();
            assertTrue(sent, sent.contains("\"scId\":3") && sent.contains("\"scId\":4") && sent.contains("\"qty\":3.0"));
        } finally {
            AppPrefs.setServerVersion(version);
        }
    }

    /** The keypad's key that reads label. */
    private static View key(RecyclerView pad, String label) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 2000);
        for (int i = 0; i < pad.getChildCount(); i++)
            if (FakePosServer.shows(pad.getChildAt(i), label)) return pad.getChildAt(i);
        throw new AssertionError("no key " + label);
    }

    /** Job 81 on servers before 1.2.3: the old screen lists the unserved dishes, serves one with its ids, and its other tab lists the served ones. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void oldScreenServesAnUnservedDish() throws Exception {
        server.answer("querybillbyserving", "{\"result\":1,\"data\":{\"bsId\":7,\"items\":["
                + "{\"scId\":3,\"itemId\":9,\"itemName\":\"鱼香肉丝\",\"qty\":2.0,\"times\":1,\"servingType\":0},"
                + "{\"scId\":4,\"itemId\":8,\"itemName\":\"宫保鸡丁\",\"qty\":1.0,\"times\":1,\"servingType\":1}]}}")
                .answer("serving", "{\"result\":1,\"msg\":\"ok\"}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ServingActivity.class)
                .putExtra("pointId", 5L).putExtra("mBsId", 7L).putExtra("tableName", "A1");
        ServingActivity activity = Robolectric.buildActivity(ServingActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        FakePosServer.await(() -> FakePosServer.shows(list, "鱼香肉丝"));
        assertFalse(FakePosServer.shows(list, "宫保鸡丁"));

        FakePosServer.tap(list.getChildAt(0), "上菜");
        FakePosServer.await(() -> server.requests.size() >= 3); // the serve, then the list's reload
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/serving", server.sentPath(1));
        String sent = server.requests.get(1).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pointId\":5") && sent.contains("\"bsId\":7") && sent.contains("\"servingType\":0")
                && sent.contains("\"scId\":3") && sent.contains("\"itemId\":9"));

        FakePosServer.tap(activity.getWindow().getDecorView(), "已上菜");
        FakePosServer.await(() -> FakePosServer.shows(list, "宫保鸡丁"));
    }
}
