/*
 * Checks SplitLayoutManager, which here divides a 900-pixel list into 3 slots of 300. The tests
 * cover which adapter positions are attached after a long scroll, and that a fresh layout keeps
 * the scroll position. They also check that a list whose items fill fewer slots than it has does
 * not move. Each list is measured and laid out by hand, because no window drives layout in these
 * tests.
 */
package cn.com.pelribex.cy7.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplitLayoutManagerTest {

    /** Ten tabs in three slots of 300 across a list 900 wide, laid out. */
    private static RecyclerView tabs() {
        return list(OrientationHelper.HORIZONTAL, 10);
    }

    /** This many items in three slots of 300 along a list 900 long (across, or down when vertical), laid out. */
    private static RecyclerView list(int orientation, int count) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // With 3 slots per visible length, each slot is a third of the width, or of the height
        // when vertical.
        list.setLayoutManager(new SplitLayoutManager(orientation, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The items have no fixed size of their own, so their extent along the list comes
                // from the layout manager.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("tab " + position);
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // Horizontal lists are 900 by 100 and vertical ones 100 by 900, so the slot length is 300
        // in both cases.
        if (orientation == OrientationHelper.HORIZONTAL) {
            layOut(list);
        } else {
            list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 100, 900);
        }
        return list;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 100);
    }

    private static List<Integer> shown(RecyclerView list) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The positions are collected in child order, and the assertions expect that order to
            // be ascending.
            shown.add(list.getChildAdapterPosition(list.getChildAt(i)));
        }
        return shown;
    }

    @Test
    public void aScrollPastTheWholeViewportShowsTheSlotsItReaches() {
        RecyclerView list = tabs();

        // slots are 300 wide: at offset 1500 the slots of items 4 to 7 are shown
        list.scrollBy(1500, 0);

        // The view covers 1500 to 2400. Item 4 spans 1200 to 1500 and is still attached, while
        // item 8, which starts at 2400, is not.
        assertEquals(Arrays.asList(4, 5, 6, 7), shown(list));
    }

    @Test
    public void aLayoutAfterAScrollKeepsTheSlotsShown() {
        RecyclerView list = tabs();
        list.scrollBy(1500, 0);

        // After the data change and a fresh layout, the children must come back at offset 1500,
        // not at position 0.
        list.getAdapter().notifyDataSetChanged();
        layOut(list);

        assertEquals(Arrays.asList(4, 5, 6, 7), shown(list));
    }

    @Test
    public void twoTabsInThreeSlotsStayPutWhenSwiped() {
        RecyclerView list = list(OrientationHelper.HORIZONTAL, 2);
        // The left edge is taken before the swipe and compared after it, to show that no offset
        // was applied.
        int left = list.getChildAt(0).getLeft();

        // the two tabs fill less than the list, so there is nothing to scroll to
        list.scrollBy(200, 0);

        assertEquals(Arrays.asList(0, 1), shown(list));
        assertEquals(left, list.getChildAt(0).getLeft());
    }

    @Test
    public void twoRowsInThreeSlotsStayPutWhenDragged() {
        // The same rule holds along the vertical axis, where two rows fill 600 of the 900 pixels.
        RecyclerView list = list(OrientationHelper.VERTICAL, 2);
        int top = list.getChildAt(0).getTop();

        list.scrollBy(0, 200);

        assertEquals(Arrays.asList(0, 1), shown(list));
        assertEquals(top, list.getChildAt(0).getTop());
    }
}
