package cn.com.pelribex.cy7.activity.tableselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the tables chosen for the main screen are saved, but only those that are seats of the archive. */
@RunWith(RobolectricTestRunner.class)
public class ManageTableViewModelTest {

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
