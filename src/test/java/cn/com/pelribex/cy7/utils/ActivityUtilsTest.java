/*
 * Tests ActivityUtils.handleBackPressed. It returns true when a Checkable fragment reports
 * isValid, and otherwise pops the back stack when it has entries. It returns false when neither
 * applies.
 */
package cn.com.pelribex.cy7.utils;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityUtilsTest {

    /**
     * The test sets the fragment's answer through keep. A bare View is enough content for the
     * fragment to be added to the activity.
     */
    public static class KeepingFragment extends Fragment implements Checkable {
        boolean keep;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getContext());
        }

        @Override
        public boolean isValid() {
            return keep;
        }
    }

    @Test
    public void backPressGoesToVisibleFragmentThenBackStack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KeepingFragment first = new KeepingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        // keep is false and the back stack is empty, so the press is not consumed.
        assertFalse(ActivityUtils.handleBackPressed(activity));

        first.keep = true;
        assertTrue(ActivityUtils.handleBackPressed(activity));

        first.keep = false;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeepingFragment())
                .addToBackStack(null).commit();
        // commit is asynchronous. Executing the pending transactions makes the second fragment and
        // its back stack entry exist before the press.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(ActivityUtils.handleBackPressed(activity));
        // The pop the press requested is executed so that the entry count reflects it.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // This is the starting state again: nothing to pop and no fragment keeping the press.
        assertFalse(ActivityUtils.handleBackPressed(activity));
    }
}
