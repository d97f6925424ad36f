/*
 * Drives OrderOperActivity under Robolectric against a PosServer started on a free port, with the
 * app pointed at it through FakePosServer.pointAt. One test opens, orders and settles a bill by
 * posting to the server, then reaches the screen from SettledBillActivity and
 * CheckedBillDetailActivity and refunds one 宫保鸡丁 in cash. The other starts the screen directly for
 * point 101 and returns one dish of the open bill. Both choose a reason in the dialog from
 * reasonDialog, then check the server's bill data. tearDown undoes what each test leaves behind in
 * the shared config and database.
 */
package cn.com.pelribex.cy7.activity.orderoper;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.bill.CheckedBillDetailActivity;
import cn.com.pelribex.cy7.activity.bill.chinese.SettledBillActivity;
import cn.com.pelribex.cy7.databinding.ActivityOrderOperBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import posserver.PosServer;

/** The refund screen, opened as the bill's function 4 opens it, returns dishes of the open bill; opened from a settled bill's detail, refunds them. */
@RunWith(RobolectricTestRunner.class)
public class OrderOperActivityTest {

    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        // standIn stays null when a test fails before starting the server.
        if (standIn != null) standIn.stop();
        // Saving an empty config drops the isEnableNoRefund flag set by the settled-bill test, so
        // a later test does not start with it.
        ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_cancel_reason");
    }

    /** The row of the list that shows text. */
    private static View row(RecyclerView list, String text) {
        // Measuring and laying out in a fixed 1080×1920 box makes the RecyclerView create its
        // child views. Without this, getChildCount is 0 and no row is found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (FakePosServer.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // A missing row fails the test here instead of returning null to the caller.
        throw new AssertionError("no row " + text);
    }

    /** The reason picker (the row of its arrow) and the chosen reason it shows (left of the arrow). */
    private static View reasonRow(ActivityOrderOperBinding binding) {
        // The arrow's parent is the whole reason row, which both the tap target and reason() rely
        // on.
        return (View) binding.ivArrowReason.getParent();
    }

    private static String reason(ActivityOrderOperBinding binding) {
        // Child 2 of that row is the chosen-reason text, so this depends on the row's child order.
        return ((TextView) ((ViewGroup) reasonRow(binding)).getChildAt(2)).getText().toString();
    }

    private static AlertDialog reasonDialog(ActivityOrderOperBinding binding) throws InterruptedException {
        // Without the wait, the second call in aDishIsReturnedWithTheChosenReason would land
        // inside the tap guard and no dialog would open.
        Thread.sleep(250);   // the reason row takes one tap in 200 ms
        // Resetting makes the await below wait for a new dialog, so a dialog left from the
        // previous call does not count.
        ShadowAlertDialog.reset();
        FakePosServer.tap(binding.getRoot(), "退单原因");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A01's bill (2 宫保鸡丁, 1 拍黄瓜) settled in cash for 88: 更多 → 退单 on its detail, one 宫保鸡丁 refunded with a reason, in cash
     *  (人民币退款); the stand-in's settled bill keeps one 宫保鸡丁 and 50 paid. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aSettledDishIsRefundedInCash() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl reports the one it took.
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        // a server of 1.3.9 and a store whose settled bills may be refunded (isEnableNoRefund), as login stores them
        AppPrefs.setServerVersion("1.3.9");
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"isEnableNoRefund\":1}", QueryConfigResponseKt.class));
        FakePosServer.storeReasons(standIn);
        // The server needs the bill opened, ordered (1001 ×2, 2001 ×1) and then settled, in that
        // order.
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");
        post(standIn, "settle", "{\"pointId\":101,\"lastTotal\":88,\"paywayList\":[{\"paywayId\":1,\"paywayTypeId\":501,\"name\":\"现金\",\"payMoney\":88}]}");
        SettledBillActivity list = Robolectric.buildActivity(SettledBillActivity.class).setup().get();
        // The settled list loads asynchronously, so the row is tapped only once it shows.
        await(() -> FakePosServer.shows(list.getWindow().getDecorView(), "客位名称：A01"));
        FakePosServer.tap(list.getWindow().getDecorView(), "客位名称：A01");
        CheckedBillDetailActivity detail = Robolectric.buildActivity(CheckedBillDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> ((RecyclerView) detail.findViewById(R.id.rv_items)).getChildCount() == 2);
        FakePosServer.tap(detail.getWindow().getDecorView(), "更多");
        // 更多 opens a popup window, and 退单 is tapped inside that popup's content view.
        FakePosServer.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "退单");

        OrderOperActivity activity = Robolectric.buildActivity(OrderOperActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ActivityOrderOperBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The adapter is null until the bill's lines arrive, and the count of 2 means both lines
        // are loaded.
        await(() -> binding.rvItems.getAdapter() != null && binding.rvItems.getAdapter().getItemCount() == 2);
        // The plus marks one 宫保鸡丁 for return.
        row(binding.rvItems, "宫保鸡丁").findViewById(R.id.iv_plus).performClick();
        FakePosServer.settle();
        AlertDialog dialog = reasonDialog(binding);
        // The first listed reason is picked before confirming.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FakePosServer.tap(binding.getRoot(), "确定退单");
        FakePosServer.tap(shownDialog(activity, "ConfirmCancelDialog"), "确定");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmThreeButtonDialog") != null);
        // 人民币退款 chooses a cash refund in the three-button dialog, and the ConfirmDialog awaited
        // next signals that the refund finished.
        FakePosServer.tap(shownDialog(activity, "ConfirmThreeButtonDialog"), "人民币退款");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        assertTrue(FakePosServer.shows(shownDialog(activity, "ConfirmDialog"), "退单成功"));

        JsonObject bill = JsonParser.parseString(post(standIn, "querysettleddetails", "{\"bsId\":1}")).getAsJsonObject().getAsJsonObject("data");
        // One of the two 宫保鸡丁 remains on the settled bill.
        assertEquals(1.0, bill.getAsJsonArray("itemList").get(0).getAsJsonObject().get("count").getAsDouble(), 0);
        assertEquals("宫保鸡丁", bill.getAsJsonArray("itemList").get(0).getAsJsonObject().get("name").getAsString());
        String settled = post(standIn, "querysettledbills", "{}");
        // Paid drops from 88 to 50, so the refunded 宫保鸡丁 accounted for 38.
        assertTrue(settled, settled.contains("\"money\":50.0"));
    }

    private static View shownDialog(OrderOperActivity activity, String tag) {
        // Taps have to go to the dialog's own window, because a DialogFragment's views are not in
        // the activity's content view.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** One of A01's two 宫保鸡丁 returned with a reason: the stand-in's bill keeps one; confirming without a reason hands nothing over. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aDishIsReturnedWithTheChosenReason() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");
        FakePosServer.storeReasons(standIn);
        // Started straight from an intent with the point and operation extras instead of through a
        // bill screen, and with no refund config saved.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderOperActivity.class)
                .putExtra("key_point_id", 101L).putExtra("key_order_operation", 1);
        OrderOperActivity activity = Robolectric.buildActivity(OrderOperActivity.class, start).setup().get();
        ActivityOrderOperBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        await(() -> binding.rvItems.getAdapter() != null && binding.rvItems.getAdapter().getItemCount() == 2);
        row(binding.rvItems, "宫保鸡丁").findViewById(R.id.iv_plus).performClick();
        FakePosServer.settle();

        // Confirming the dialog with nothing picked shows the 请选择原因 toast and leaves the reason
        // text empty.
        reasonDialog(binding).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FakePosServer.settle();
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        assertEquals("", reason(binding));

        AlertDialog dialog = reasonDialog(binding);
        ListView reasons = dialog.getListView();
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FakePosServer.settle();
        // 上菜太慢 is the first entry of the reason list.
        assertEquals("上菜太慢", reason(binding));
        FakePosServer.tap(binding.getRoot(), "确定退单");
        // The return does not ask for a refund way as the settled path does, and the ConfirmDialog
        // marks it as done.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

        JsonArray lines = JsonParser.parseString(post(standIn, "querybillbytotal", "{\"pointId\":101}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemList");
        // Both lines remain because only one of the two 宫保鸡丁 is returned, and its quantity falls
        // from 2 to 1.
        assertEquals(2, lines.size());
        assertEquals("宫保鸡丁", lines.get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals(1.0, lines.get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
    }
}
