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

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.DialogAuthorNumBinding;
import cn.com.pelribex.cy7.databinding.DialogAuthorNumMobileBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 96: the supervisor auth-code dialog refuses an empty code and hands a typed one back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AuthorNumDialogTest {

    @Test
    public void emptyCodeKeepsDialogOpenTypedCodeIsReturned() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuthorNumDialog dialog = AuthorNumDialog.newInstance("授权");
        List<String> codes = new ArrayList<>();
        dialog.setCallback(codes::add);
        dialog.show(activity.getSupportFragmentManager(), "auth");
        shadowOf(Looper.getMainLooper()).idle();

        FakePosServer.tap(dialog.getView(), "确定");
        assertTrue(codes.isEmpty());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("auth"));

        FakePosServer.tap(dialog.getView(), "8");
        FakePosServer.tap(dialog.getView(), "6");
        assertEquals("86", ((DialogAuthorNumBinding) DataBindingUtil.getBinding(dialog.getView())).tvInput.getText().toString());
        FakePosServer.tap(dialog.getView(), "确定");
        assertEquals("86", codes.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("auth"));
    }

    /** The mobile authorisation dialog: a code typed on its keypad is handed back; "移动授权" lists the approvers. */
    @Test
    public void keypadCodeIsReturnedAndApproversAreListed() throws Exception {
        FakePosServer server = new FakePosServer().answer("getmobileauthemplist", "{\"result\":1,\"data\":{\"wxAuth\":"
                + "{\"isEnableWxAuth\":true,\"type\":2,\"wxAuthEmpList\":[{\"id\":8,\"name\":\"王经理\",\"hasCellphone\":true}]}}}").start();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AuthorNumMobileDialog dialog = AuthorNumMobileDialog.Factory.newInstance("授权码", "", false, 2, "{}", false);
            List<String> codes = new ArrayList<>();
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

            FakePosServer.tap(dialog.getView(), "移动授权");
            assertEquals(View.VISIBLE, binding.rlMobileAuth.getVisibility());
            FakePosServer.await(() -> binding.rvUsers.getAdapter().getItemCount() == 1);
            android.widget.TextView approver = FakePosServer.withText(binding.rvUsers, "王经理");
            assertTrue(approver.isShown() && approver.getWidth() > 0);

            FakePosServer.tap(dialog.getView(), "授权码");
            FakePosServer.tap(dialog.getView(), "1");
            FakePosServer.tap(dialog.getView(), "2");
            assertEquals("12", binding.tvInput.getText().toString());
            FakePosServer.tap(dialog.getView(), "确定");
            assertEquals("12", codes.get(0));
        } finally {
            server.stop();
        }
    }
}
