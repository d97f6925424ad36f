/*
 * Robolectric tests drive the two supervisor auth-code dialogs by tapping their labelled keys, and
 * then a full gift approval on the gift screen. The first test needs no server. The others start a
 * PosServer on a free port and point the app at it with FakePosServer.pointAt, then stop it in a
 * finally block. The gift test also sets global state (AppPrefs server version "1.3.2" and a
 * ConfigStore config with enableMobileAuth 1) and resets both afterwards, so later tests start
 * from an empty version and a default config.
 */
package cn.com.pelribex.cy7.activity.changeitem;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import android.databinding.DataBindingUtil;
import android.view.View;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.orderoper.refund.GiftActivity;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import posserver.PosServer;
import cn.com.pelribex.cy7.databinding.DialogAuthorNumBinding;
import cn.com.pelribex.cy7.databinding.DialogAuthorNumMobileBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supervisor auth-code dialogs hand a typed code back; an approver chosen on the mobile dialog approves the job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AuthorNumDialogTest {

    /**
     * Confirming with no input must neither call the callback nor dismiss the dialog, so the
     * fragment is still found under tag "auth". After the digits are typed, one confirm delivers
     * the whole string once and removes the fragment.
     */
    @Test
    public void emptyCodeKeepsDialogOpenTypedCodeIsReturned() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuthorNumDialog dialog = AuthorNumDialog.newInstance("授权");
        List<String> codes = new ArrayList<>();
        dialog.setCallback(codes::add);
        dialog.show(activity.getSupportFragmentManager(), "auth");
        // show() commits the fragment transaction on the main looper, so the looper is idled
        // before the dialog's view is read or tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing typed, the "确定" tap leaves codes empty. This is the guard against handing
        // back an empty code.
        FakePosServer.tap(dialog.getView(), "确定");
        assertTrue(codes.isEmpty());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("auth"));

        FakePosServer.tap(dialog.getView(), "8");
        FakePosServer.tap(dialog.getView(), "6");
        // Each key tap appends to tvInput, which is read through the view's data binding, so "8"
        // then "6" reads "86".
        assertEquals("86", ((DialogAuthorNumBinding) DataBindingUtil.getBinding(dialog.getView())).tvInput.getText().toString());
        FakePosServer.tap(dialog.getView(), "确定");
        assertEquals("86", codes.get(0));
        // Only a non-empty confirm dismisses the dialog, which is why the tag lookup is now null.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("auth"));
    }

    /** The mobile authorisation dialog, its approvers from the stand-in: a code typed on its keypad is handed back. */
    @Test
    public void keypadCodeIsReturned() throws Exception {
        // Port 0 lets the system choose a free port. baseUrl plus a trailing "/" becomes the app's
        // request base for this test.
        PosServer standIn = new PosServer(0).start();
        FakePosServer.pointAt(standIn.baseUrl() + "/");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AuthorNumMobileDialog dialog = AuthorNumMobileDialog.Factory.newInstance("授权码", "", false, 2, "{}", false);
            List<String> codes = new ArrayList<>();
            // Only onTextResult is recorded; the id path is left empty because this test checks
            // the typed-code path alone.
            dialog.setListener(new IdAndStringCallback() {
                @Override
                public void onTextResult(String s) {
                    codes.add(s);
                }

                @Override
                public void onIdResult(long id) {
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "auth");
            FakePosServer.settle();
            DialogAuthorNumMobileBinding binding = DataBindingUtil.getBinding(dialog.getView());

            FakePosServer.tap(dialog.getView(), "1");
            FakePosServer.tap(dialog.getView(), "2");
            assertEquals("12", binding.tvInput.getText().toString());
            FakePosServer.tap(dialog.getView(), "确定");
            // codes.get(0) throws if no result was delivered, so this also asserts that the
            // callback ran.
            assertEquals("12", codes.get(0));
        } finally {
            standIn.stop();
        }
    }

    /** On the gift screen of table 101 (a 1.3.2 server, mobile approval on): 授权赠菜 opens the approval dialog in its
     *  mobile mode, listing the data file's approver 王经理; he is chosen and 发送 tapped: the stand-in answers the application
     *  approved by him, the dialog hands his id to the gift, and the gift goes through. */
    @Test
    public void giftApprovedOnTheApproversMobileGoesThrough() throws Exception {
        PosServer standIn = new PosServer(0).start();
        FakePosServer.pointAt(standIn.baseUrl() + "/");
        // Global settings are set before the gift screen starts and are undone in the finally
        // block.
        AppPrefs.setServerVersion("1.3.2");
        QueryConfigResponseKt config = new QueryConfigResponseKt();
        config.setEnableMobileAuth(1);
        ConfigStore.instance.saveQueryConfigResponse(config);
        try {
            // The reasons must be stored before the reason dialog is opened. openbill and addorder
            // then give table 101 a bill with two of item 1001.
            FakePosServer.storeReasons(standIn);
            FakePosServer.post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
            FakePosServer.post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
            // key_point_id selects table 101, and key_order_operation is passed as 0.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)
                    .putExtra("key_point_id", 101L).putExtra("key_order_operation", 0);
            GiftActivity gift = Robolectric.buildActivity(GiftActivity.class, start).setup().get();
            View root = gift.getWindow().getDecorView();
            // Waiting for the dish name shows that the bill has loaded before any line is
            // selected.
            FakePosServer.await(() -> FakePosServer.shows(root, "宫保鸡丁"));
            gift.findViewById(R.id.iv_check_all).performClick();
            FakePosServer.tap(root, "赠菜原因");
            FakePosServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
            // The first reason in the AlertDialog list is clicked and confirmed; this comes after
            // all lines are checked and before "授权赠菜" is tapped.
            reasons.getListView().performItemClick(reasons.getListView().getChildAt(0), 0, 0);
            reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            FakePosServer.tap(root, "授权赠菜");
            AuthorNumMobileDialog dialog = (AuthorNumMobileDialog) gift.getSupportFragmentManager().findFragmentByTag("AuthorNumMobileDialog");
            DialogAuthorNumMobileBinding binding = DataBindingUtil.getBinding(dialog.getView());
            // rlMobileAuth being visible is the check that the dialog opened in its mobile mode.
            assertEquals(View.VISIBLE, binding.rlMobileAuth.getVisibility());
            // The approver list fills in asynchronously, so the row is awaited before it is
            // tapped.
            FakePosServer.await(() -> FakePosServer.shows(binding.rvUsers, "王经理"));
            FakePosServer.tap(binding.rvUsers, "王经理");
            FakePosServer.tap(dialog.getView(), "发送");

            // The ConfirmDialog appears later, so both its tag lookup and the text in its window
            // are checked inside the await; a null fragment short-circuits before getDialog is
            // called.
            FakePosServer.await(() -> gift.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null
                    && FakePosServer.shows(((DialogFragment) gift.getSupportFragmentManager().findFragmentByTag("ConfirmDialog")).getDialog()
                    .getWindow().getDecorView(), "赠单/取消赠单成功"));
            // The server's bill is read back, and discFlg on its first line must be 1 once the
            // gift has gone through.
            JsonObject line = JsonParser.parseString(FakePosServer.post(standIn, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("itemList").get(0).getAsJsonObject();
            assertEquals(1, line.get("discFlg").getAsInt());
        } finally {
            AppPrefs.setServerVersion("");
            ConfigStore.instance.saveQueryConfigResponse(new QueryConfigResponseKt());
            standIn.stop();
        }
    }
}
