package cn.com.pelribex.cy7.activity.orderoper.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;

/** Job 78: dishes of the bill are given (赠菜) with a reason from the table functions' gift screen. */
@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            FakePosServer.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void chosenDishIsGivenWithTheReason() throws Exception {
        DbFreeReason reason = new DbFreeReason();
        reason.setId(9);
        reason.setCode("01");
        reason.setName("老顾客");
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().freeReasonDao().insertAll(Collections.singletonList(reason));
        server.answer("querybillbyorder", "{\"result\":1,\"data\":{\"bsId\":77,\"items\":["
                + "{\"scId\":1,\"itemId\":31,\"itemName\":\"宫保鸡丁\",\"lastQty\":2,\"isPresent\":false}]}}")
                .answer("presentitem", "{\"result\":1}").start();
        // the extras FunctionFragment.openGiftOrder puts (function 3)
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)
                .putExtra("key_point_id", 5L).putExtra("key_order_operation", 0);
        GiftActivity activity = Robolectric.buildActivity(GiftActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> FakePosServer.shows(root, "宫保鸡丁"));

        activity.findViewById(R.id.iv_check_all).performClick();
        // the reason row (binding_1 of activity_refund), which lists the reasons of the device's database
        ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FakePosServer.settle();
        activity.findViewById(R.id.tv_commit).performClick();
        await(() -> server.requests.size() == 2 && activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/presentitem", server.sentPath(1));
        String body = server.requests.get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"bsId\":77") && body.contains("\"reasonId\":\"9\"") && body.contains("\"itemId\":31"));
        DialogFragment answer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        assertTrue(FakePosServer.shows(answer.getDialog().getWindow().getDecorView(), "赠单/取消赠单成功"));
    }

}
