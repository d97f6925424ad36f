package cn.com.pelribex.cy7.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;

import com.google.gson.JsonParser;

/** From the drawer, the shift closed in place (POS serial right, no end bill shown, server 1.3.9 closing by POS serial):
 *  the audit slip is fetched and printed with the shift's takings, and the shift is closed at the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainViewModelCloseShiftTest {

    private SettlePage settle;

    @After
    public void tearDown() {
        AppPrefs.setDeviceType(0);
        if (settle != null) settle.stop();
    }

    /** Table 101's bill (76) paid in cash; on a SanHe terminal (27, with its printer) the drawer's 交班 prints the slip listing
     *  现金：76.0 and the total, and the shift is then closed: the server's shift has no takings left. */
    @Test
    public void drawerPrintsTheShiftsTakingsThenClosesTheShift() throws Exception {
        settle = new SettlePage().open();
        settle.payCash("76");
        settle.commitAndSeeSettled();
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setClosePS(true);
        AppPrefs.setPosSerialAuth(true);
        AppPrefs.setNotShowEndBill(1);
        AppPrefs.setDeviceType(27);
        int printedBefore = PrintUtilsNew.lines().size();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // slid open as a person does (the drawer names its entries as the settings say once it moves), and at rest open
        drawer.openDrawer(Gravity.START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.openDrawer(Gravity.START, false);
        FakePosServer.tap(main.getWindow().getDecorView(), "交班");
        // the printer gets the slip line by line: its last line (the total) comes last
        List<String> slip = FakePosServer.await("the audit slip", () -> {
            List<String> printed = PrintUtilsNew.lines();
            List<String> mine = printed.subList(printedBefore, printed.size());
            return mine.stream().anyMatch(l -> l.startsWith("合计")) ? mine : null;
        });
        assertTrue(slip.toString(), slip.contains("结班单"));
        assertTrue(slip.toString(), slip.contains("现金：76.0"));
        assertTrue(slip.toString(), slip.contains("合计：76.00"));
        assertEquals(0, JsonParser.parseString(FakePosServer.post(settle.server, "querypsdata", "{}")).getAsJsonObject()
                .getAsJsonObject("data").get("sumPayMoney").getAsDouble(), 0.001);
    }
}
