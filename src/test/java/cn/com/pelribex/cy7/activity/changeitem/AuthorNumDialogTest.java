package cn.com.pelribex.cy7.activity.changeitem;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 96: the supervisor auth-code dialog refuses an empty code and hands a typed one back. */
@RunWith(RobolectricTestRunner.class)
public class AuthorNumDialogTest {

    /** Confirm is the third view of dialog_author_num (binding_3). */
    private static View confirm(AuthorNumDialog dialog) {
        return ((ViewGroup) dialog.getView()).getChildAt(2);
    }

    @Test
    public void emptyCodeKeepsDialogOpenTypedCodeIsReturned() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuthorNumDialog dialog = AuthorNumDialog.newInstance("授权");
        List<String> codes = new ArrayList<>();
        dialog.setCallback(codes::add);
        dialog.show(activity.getSupportFragmentManager(), "auth");
        shadowOf(Looper.getMainLooper()).idle();

        confirm(dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codes.isEmpty());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("auth"));

        AuthorNumViewModel vm = ViewModelProviders.of(dialog).get(AuthorNumViewModel.class);
        vm.appendInput("8");
        vm.appendInput("6");
        confirm(dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("86", codes.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("auth"));
    }
}
