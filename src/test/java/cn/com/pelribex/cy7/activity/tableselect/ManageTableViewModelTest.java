package cn.com.pelribex.cy7.activity.tableselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.model.db.tables.DbArea;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the tables chosen for the main screen are saved, but only those that are seats of the archive. */
@RunWith(RobolectricTestRunner.class)
public class ManageTableViewModelTest {

    /** On its screen (main screen 更多 -> 选择台位): 包间 tapped in the area header leaves its table, 全选 checks it, back saves it for the main screen. */
    @Test
    public void tablesOfTheTappedAreaAreKeptForTheMainScreen() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().areaDao().insertAll(Arrays.asList(new DbArea(1, "大厅"), new DbArea(2, "包间")));
        for (long id : new long[] {101, 201}) {
            DbSeat seat = new DbSeat();
            seat.setId(id);
            seat.setName(id == 101 ? "A01" : "牡丹厅");
            seat.setAreaId(id / 100);
            app.getDatabase().seatDao().insert(seat);
        }
        try {
            ManageTableActivity screen = Robolectric.buildActivity(ManageTableActivity.class).setup().get();
            RecyclerView areas = screen.findViewById(R.id.rv_head), tables = screen.findViewById(R.id.rv_main);
            row(tables, "A01");
            row(areas, "包间").performClick();
            for (int i = 0; i < 200 && !(row(tables, "牡丹厅") != null && tables.getChildCount() == 1); i++) Thread.sleep(20);
            assertEquals(1, tables.getChildCount());
            screen.findViewById(R.id.ll_choseAll).performClick();   // 全选
            screen.findViewById(R.id.iv_back).performClick();
            assertEquals(Collections.singletonList(201L), AppPrefs.getReservePoints());
        } finally {
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_area");
            AppPrefs.setReservePoints("");
        }
    }

    /** The row of list showing text, once laid out (waiting for the list to load). */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++)
                if (shows(list.getChildAt(c), text)) return list.getChildAt(c);
            Thread.sleep(20);
        }
        throw new AssertionError(text + " not shown");
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void savedSelectionKeepsOnlyKnownSeats() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        DbSeat seat = new DbSeat();
        seat.setId(11L);
        seat.setName("A1");
        app.getDatabase().seatDao().insert(seat);

        ManageTableViewModel model = new ManageTableViewModel(app);
        model.seats.observeForever(list -> { });
        for (int i = 0; i < 100 && model.seats.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }

        model.saveSelection(new HashSet<>(Arrays.asList(11L, 99L)));
        assertEquals(Collections.singletonList(11L), AppPrefs.getReservePoints());
    }
}
