package cn.com.pelribex.cy7.activity.changeitem;

import android.arch.lifecycle.ViewModelProviders;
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

        AuthorNumViewModel vm = ViewModelProviders.of(dialog).get(AuthorNumViewModel.class);
        vm.appendInput("8");
        vm.appendInput("6");
        FakePosServer.tap(dialog.getView(), "确定");
        assertEquals("86", codes.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("auth"));
    }

    /** The key of the keypad (or the row of a list) that shows text. */
    private static View key(android.support.v7.widget.RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (FakePosServer.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no key " + text);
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

            binding.btnMobileAuthor.performClick();
            assertEquals(View.VISIBLE, binding.rlMobileAuth.getVisibility());
            FakePosServer.await(() -> binding.rvUsers.getAdapter().getItemCount() == 1);
            assertNotNull(key(binding.rvUsers, "王经理"));

            binding.btnMobileAuthor.performClick();
            key(binding.rvNum, "1").performClick();
            key(binding.rvNum, "2").performClick();
            binding.btnConfirm.performClick();
            FakePosServer.settle();
            assertEquals("12", codes.get(0));
        } finally {
            server.stop();
        }
    }
}
