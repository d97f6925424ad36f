/*
 * A Robolectric test of MethodClassAdapter, which shows method classes as rows in a RecyclerView.
 * It sets up a bare Activity holding a list with two MethodClassBean rows, only the first flagged
 * true. The list is laid out to 480×800 so both rows bind. The test checks that the second row
 * shows its name, that the star icon is visible only on the first row, and that a tap on the
 * second row's rl_class_item reports position 1 to the child-click listener.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.MethodClassBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * With a plain Application, the app's own startup does not run here, and this class has no
 * uncaught-handler hooks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MethodClassAdapterTest {

    @Test
    public void listShowsEachClassAndReportsTheTappedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Only the first bean has true as its last argument; the star checks below depend on that
        // difference.
        MethodClassAdapter adapter = new MethodClassAdapter(new ArrayList<>(Arrays.asList(
                new MethodClassBean("口味", 1L, 0, true), new MethodClassBean("加料", 2L, 2, false))));
        list.setAdapter(adapter);
        // A one-element array lets the lambda record the position; -1 means no tap has arrived
        // yet.
        final int[] tapped = {-1};
        // This is an item-child listener, so the tap must land on a child view the adapter reports
        // clicks for, here rl_class_item.
        adapter.setOnItemChildClickListener((a, view, position) -> tapped[0] = position);
        activity.setContentView(list);
        // Exact measure specs give the list a real size, so layout binds both rows and
        // getChildCount() is 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("加料", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The star marks a required class only.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_star).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_star).getVisibility());

        second.findViewById(R.id.rl_class_item).performClick();
        assertEquals(1, tapped[0]);
        // The reported position maps back through getData() to the tapped bean, whose id is 2.
        assertEquals(Long.valueOf(2L), adapter.getData().get(tapped[0]).getId());
    }
}
