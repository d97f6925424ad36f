package cn.com.pelribex.cy7.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class ActivityUtils {

    /**
     * Offers a back press to the visible fragments of the activity, topmost first: one that is
     * Checkable and returns true from isValid keeps it. Otherwise a fragment back stack is popped.
     *
     * @return true if the back press was handled here
     */
    public static boolean handleBackPressed(FragmentActivity activity) {
        return handleBackPressed(activity.getSupportFragmentManager());
    }

    /**
     * The same for the child fragments of a fragment.
     */
    public static boolean handleBackPressed(Fragment fragment) {
        return handleBackPressed(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPressed(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child instanceof Checkable && ((Checkable) child).isValid()) {
                return true;
            }
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // whether the screen is closing or gone (XQuickScanPayActivity, XQuickPickPayActivity)
    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
