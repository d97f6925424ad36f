/*
 * Shows ConfirmCancelDialog in a FragmentActivity and clicks its buttons, found by their text. It
 * checks that each button runs only its own listener and dismisses the dialog. It also checks that
 * the same instance can be shown again after it has been dismissed.
 */
package cn.com.pelribex.cy7.views;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmCancelDialogTest {

    /**
     * Searches the view tree depth-first for the first Button whose text equals the given string.
     * It returns null when none matches, so the caller's performClick would then throw.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void buttonsRunTheirListenerAndClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance();
        StringBuilder clicks = new StringBuilder();
        dialog.setMessage("确定要退出系统吗?");
        // The confirm button is searched for by this label below, so the two strings must match.
        dialog.setConfirmText("退出");
        dialog.setConfirmListener(v -> clicks.append("confirm"));
        dialog.setCancelListener(v -> clicks.append("cancel"));
        dialog.show(activity.getSupportFragmentManager(), "ConfirmCancelDialog");
        // A shared instance shown again while open is not added twice.
        dialog.show(activity.getSupportFragmentManager(), "ConfirmCancelDialog");
        // show commits asynchronously, and executing the pending transactions creates the dialog's
        // view so that getView is not null.
        activity.getSupportFragmentManager().executePendingTransactions();

        button(dialog.getView(), "退出").performClick();
        // Idling the main looper lets the dismissal triggered by the click finish before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm", clicks.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog"));

        dialog.show(activity.getSupportFragmentManager(), "ConfirmCancelDialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        // The test never sets a cancel label, so this is the dialog's default text.
        button(dialog.getView(), "取消").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirmcancel", clicks.toString());
        // The cancel path must also dismiss the dialog, leaving only the confirm text followed by
        // the cancel text in the log.
        assertFalse(dialog.isAdded());
    }
}
