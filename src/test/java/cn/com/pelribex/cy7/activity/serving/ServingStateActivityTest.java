package cn.com.pelribex.cy7.activity.serving;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.FragmentServingDetailNotUpBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** The serving screens, opened by 上菜 on table A01's bill, list the bill's dishes on the stand-in with the counts served. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServingStateActivityTest {

    private PosServer server;
    private String version;
    private long bsId;

    @Before
    public void openTable() throws Exception {
        version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.3.9");
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        bsId = FakePosServer.openTable101(server);
    }

    @After
    public void tearDown() {
        server.stop();
        AppPrefs.setServerVersion(version);
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
    }

    /** Confirms the answer or question shown (the dialog of this tag reads message) with 确定. */
    private static void confirm(FragmentManager fm, String tag, String message) throws Exception {
        DialogFragment answer = FakePosServer.await(message, () -> (DialogFragment) fm.findFragmentByTag(tag));
        View shown = answer.getDialog().getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(shown, message));
        FakePosServer.tap(shown, "确定");
    }

    /** 12 of 宫保鸡丁, 2.5 served before. Its serve dialog (the row's edit button): 已上 lists that serve; on 未上, 1, 2 (over the 9.5 left,
     *  refused) and 退格 clear the entry, 1 typed, 提交 and the question (nothing passed from the kitchen) confirmed serve 1 more: the list
     *  shows 上菜(3.5). Taken back from 已上, the first serve leaves 上菜(1). */
    @Test
    public void quantityTypedOnTheKeypadIsServedAndAServeTakenBack() throws Exception {
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":12}]}");
        post(server, "serving", "{\"pointId\":101,\"updateType\":2,\"servings\":[{\"scId\":" + bsId * 1000 + ",\"qty\":2.5}]}");
        ServingStateActivity activity = Robolectric.buildActivity(ServingStateActivity.class, FakePosServer.billFunction("上菜")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        FakePosServer.await(() -> FakePosServer.shows(list, "宫保鸡丁") && FakePosServer.shows(list, "上菜(2.5)"));

        View window = openDialog(activity);
        FakePosServer.tap(window, "已上");
        FakePosServer.await(() -> FakePosServer.shows(window, "2.5"));
        FakePosServer.tap(window, "未上");
        FakePosServer.await(() -> FakePosServer.shows(window, "提交"));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ServingDetailDialog");
        FragmentServingDetailNotUpBinding pad = DataBindingUtil.getBinding(dialog.getChildFragmentManager().findFragmentById(R.id.fl_content).getView());
        for (String key : new String[] {"1", "2", "退格"}) FakePosServer.tap(window, key);
        assertEquals("", pad.numberText.getText().toString());
        FakePosServer.tap(window, "1");
        FakePosServer.tap(window, "提交");
        // no count has been passed from the kitchen (传菜): the dialog asks before serving
        confirm(dialog.getChildFragmentManager(), "ConfirmCancelDialog", "该菜品上菜数量与传菜数量不一致，是否确认上菜？");
        confirm(dialog.getChildFragmentManager(), "ConfirmDialog", "上菜成功");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ServingDetailDialog") == null
                && FakePosServer.shows(list, "上菜(3.5)"));

        View again = openDialog(activity);
        FakePosServer.tap(again, "已上");
        DialogFragment second = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ServingDetailDialog");
        RecyclerView serves = FakePosServer.await("the serves", () -> {
            View page = second.getChildFragmentManager().findFragmentById(R.id.fl_content).getView();
            RecyclerView rv = page == null ? null : page.findViewById(R.id.rv_detail);
            return rv != null && FakePosServer.shows(rv, "2.5") && FakePosServer.shows(rv, "1.0") ? rv : null;
        });
        serves.getChildAt(0).findViewById(R.id.iv_cancel).performClick();
        confirm(second.getChildFragmentManager(), "ConfirmDialog", "撤销上菜成功");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ServingDetailDialog") == null
                && FakePosServer.shows(list, "上菜(1)"));
    }

    /** The serve dialog of the list's first row (its edit button), as drawn. */
    private static View openDialog(ServingStateActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        FakePosServer.tap(list.getChildAt(0), "编辑");
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ServingDetailDialog");
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The checked dish (宫保鸡丁, 2) is served by 上菜, then every dish left (鱼香肉丝, 3) by 整桌上菜; each answer is confirmed and the list reloads.
     *  宫保鸡丁's row button, 撤销 once it is served in full, takes its serve back. */
    @Test
    public void checkedDishAndTheWholeTableAreServed() throws Exception {
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":1002,\"qty\":3}]}");
        ServingStateActivity activity = Robolectric.buildActivity(ServingStateActivity.class, FakePosServer.billFunction("上菜")).setup().get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        FakePosServer.await(() -> FakePosServer.shows(list, "宫保鸡丁") && FakePosServer.shows(list, "鱼香肉丝"));
        FakePosServer.tap(screen, "宫保鸡丁");
        FakePosServer.tap((View) activity.findViewById(R.id.tv_serving).getParent(), "上菜");   // the bottom bar's (each row has its own 上菜)
        confirm(activity.getSupportFragmentManager(), "ConfirmDialog", "上菜成功");
        FakePosServer.await(() -> text(list, "宫保鸡丁").contains("上菜(2)") && text(list, "鱼香肉丝").contains("上菜(0)"));

        FakePosServer.tap(screen, "整桌上菜");
        confirm(activity.getSupportFragmentManager(), "ConfirmDialog", "上菜成功");
        FakePosServer.await(() -> text(list, "宫保鸡丁").contains("上菜(2)") && text(list, "鱼香肉丝").contains("上菜(3)"));

        // served in full, the row's button reads 撤销 and takes the serve back
        FakePosServer.tap(FakePosServer.row(list, "宫保鸡丁"), "撤销");
        confirm(activity.getSupportFragmentManager(), "ConfirmDialog", "撤销上菜成功");
        FakePosServer.await(() -> text(list, "宫保鸡丁").contains("上菜(0)"));
    }

    /** The texts of the list's row that shows name. */
    private static String text(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (FakePosServer.shows(list.getChildAt(i), name)) return FakePosServer.text(list.getChildAt(i));
        return "";
    }

    /** A server before 1.2.3: the old screen lists the dishes left to serve (宫保鸡丁 served before is not), serves 鱼香肉丝, and its tab 已上菜
     *  lists both; 宫保鸡丁's serve taken back there puts it back among those left. */
    @Test
    public void oldScreenServesAndTakesBack() throws Exception {
        AppPrefs.setServerVersion("1.2.2");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1},{\"itemId\":1002,\"qty\":2}]}");
        post(server, "serving", "{\"pointId\":101,\"servingType\":0,\"servings\":[{\"scId\":" + bsId * 1000 + ",\"qty\":1}]}");
        Intent start = FakePosServer.billFunction("上菜");
        ServingActivity activity = Robolectric.buildActivity(ServingActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        FakePosServer.await(() -> FakePosServer.shows(list, "鱼香肉丝"));
        assertFalse(FakePosServer.shows(list, "宫保鸡丁"));

        FakePosServer.tap(FakePosServer.row(list, "鱼香肉丝"), "上菜");
        FakePosServer.await(() -> FakePosServer.row(list, "鱼香肉丝") == null);
        FakePosServer.tap(activity.getWindow().getDecorView(), "已上菜");
        FakePosServer.await(() -> FakePosServer.row(list, "宫保鸡丁") != null && FakePosServer.row(list, "鱼香肉丝") != null);

        FakePosServer.tap(FakePosServer.row(list, "宫保鸡丁"), "撤销");
        FakePosServer.await(() -> FakePosServer.row(list, "宫保鸡丁") == null);
        FakePosServer.tap(activity.getWindow().getDecorView(), "未上菜");
        FakePosServer.await(() -> FakePosServer.row(list, "宫保鸡丁") != null);
        assertNull(FakePosServer.row(list, "鱼香肉丝"));
        assertTrue(FakePosServer.shows(FakePosServer.row(list, "宫保鸡丁"), "1"));
    }
}
