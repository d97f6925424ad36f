/*
 * Seeds the app's Room database with areas and seats, then checks which seat ids end up in
 * AppPrefs' reserve points. The first two tests drive ManageTableActivity under Robolectric: they
 * wait for the area header (rv_head) and table list (rv_main) to draw, tap areas, 全选 and 返回
 * through FakePosServer helpers, and read the saved ids. The third calls
 * ManageTableViewModel.saveSelection directly once its seats have loaded. The database and
 * preferences are shared by the whole application, so the first two tests clear them in finally
 * blocks.
 */
package cn.com.pelribex.cy7.activity.tableselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.model.db.tables.DbArea;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import cn.com.pelribex.cy7.activity.FakePosServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The tables chosen for the main screen are saved, but only those that are seats of the archive. */
@RunWith(RobolectricTestRunner.class)
public class ManageTableViewModelTest {

    /** On its screen (main screen 更多 -> 选择台位): 包间 tapped in the area header leaves its table, 全选 checks it, back saves it for the main screen. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void tablesOfTheTappedAreaAreKeptForTheMainScreen() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().areaDao().insertAll(Arrays.asList(new DbArea(1, "大厅"), new DbArea(2, "包间")));
        for (long id : new long[] {101, 201}) {
            DbSeat seat = new DbSeat();
            seat.setId(id);
            seat.setName(id == 101 ? "A01" : "牡丹厅");
            // Area id is the hundreds digit: 101 / 100 = 1 puts A01 in 大厅, and 201 / 100 = 2 puts
            // 牡丹厅 in 包间.
            seat.setAreaId(id / 100);
            app.getDatabase().seatDao().insert(seat);
        }
        try {
            ManageTableActivity screen = Robolectric.buildActivity(ManageTableActivity.class).setup().get();
            RecyclerView areas = screen.findViewById(R.id.rv_head), tables = screen.findViewById(R.id.rv_main);
            // Waits for the first load: before any tap the table list already holds A01 and the
            // header lists 包间, so the tap below finds its target.
            FakePosServer.await(() -> FakePosServer.text(tables).contains("A01") && FakePosServer.text(areas).contains("包间"));
            FakePosServer.tap(areas, "包间");
            // After the tap only 包间's one table should remain; waiting for a child count of 1
            // keeps A01's old row from passing the check.
            FakePosServer.await(() -> FakePosServer.text(tables).contains("牡丹厅") && tables.getChildCount() == 1);
            assertEquals(1, tables.getChildCount());
            FakePosServer.tap(screen.getWindow().getDecorView(), "全选");
            FakePosServer.tap(screen.getWindow().getDecorView(), "返回");
            // Only 201 is expected, because 全选 checked just the table shown and 101 in 大厅 was
            // never checked.
            assertEquals(Collections.singletonList(201L), AppPrefs.getReservePoints());
        } finally {
            // Rows and saved ids are removed even when an assertion fails, since the database and
            // preferences outlive this test.
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_area");
            AppPrefs.setReservePoints("");
        }
    }

    /** 大厅's table checked, then 包间's: back keeps both, not only those of the area shown last. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void tablesCheckedInTwoAreasAreBothKept() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Clears seats and saved ids first, so rows or a selection left by another test cannot add
        // ids to the result.
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
        AppPrefs.setReservePoints("");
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
            FakePosServer.await(() -> FakePosServer.text(tables).contains("A01") && FakePosServer.text(areas).contains("包间"));
            FakePosServer.tap(areas, "大厅");
            FakePosServer.await(() -> FakePosServer.text(tables).contains("A01") && tables.getChildCount() == 1);
            FakePosServer.tap(screen.getWindow().getDecorView(), "全选");
            // Switching area must not drop 101, which was checked in 大厅 before the switch.
            FakePosServer.tap(areas, "包间");
            FakePosServer.await(() -> FakePosServer.text(tables).contains("牡丹厅") && tables.getChildCount() == 1);
            FakePosServer.tap(screen.getWindow().getDecorView(), "全选");
            FakePosServer.tap(screen.getWindow().getDecorView(), "返回");
            // The ids are compared as sets, so the order they are saved in does not matter.
            assertEquals(new HashSet<>(Arrays.asList(101L, 201L)), new HashSet<>(AppPrefs.getReservePoints()));
        } finally {
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
            app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_area");
            AppPrefs.setReservePoints("");
        }
    }

    @Test
    public void savedSelectionKeepsOnlyKnownSeats() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        DbSeat seat = new DbSeat();
        seat.setId(11L);
        seat.setName("A1");
        app.getDatabase().seatDao().insert(seat);

        ManageTableViewModel model = new ManageTableViewModel(app);
        // An observer keeps the seats LiveData active; without one its value may never load and
        // the loop below would run out.
        model.seats.observeForever(list -> { });
        // Polls at most 100 times, idling the main looper and sleeping 20 ms each time (about two
        // seconds), until the seats have loaded; an interrupt ends the loop early.
        for (int i = 0; i < 100 && model.seats.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }

        // 99 has no seat row, so it is dropped; 11, inserted above, is the only id kept.
        model.saveSelection(new HashSet<>(Arrays.asList(11L, 99L)));
        assertEquals(Collections.singletonList(11L), AppPrefs.getReservePoints());
    }
}
