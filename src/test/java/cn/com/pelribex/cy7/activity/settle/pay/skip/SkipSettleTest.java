package cn.com.pelribex.cy7.activity.settle.pay.skip;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.SkipPayBinding;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** 跑单 chosen on the settle page of a stand-in table with the archive's reason covers the bill, which is settled with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SkipSettleTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        settle.stop();
    }

    @Test
    public void skippedBillIsSettledWithItsReason() throws Exception {
        settle.open();
        settle.tapPayWay("跑单");
        SkipActivity skip = settle.payScreen(SkipActivity.class);
        SkipPayBinding screen = SettlePage.binding(skip);
        SettlePage.row(screen.chequeTypeList, "客人逃单");
        tap(content(skip), "客人逃单");
        tap(content(skip), "确定");
        settle.handBack(skip);
        assertEquals("跑单 ￥76", settle.chosenRows());

        JsonArray with = settle.commitAndSeeSettled();
        assertEquals(505, with.get(0).getAsJsonObject().get("paywayTypeId").getAsInt());
        assertEquals(76d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }

    /** The reason drawn as chosen when the screen opens (row 0) is the one the bill is settled with, untapped. */
    @Test
    public void reasonShownAsChosenIsSentWithoutATap() throws Exception {
        settle.open();
        settle.tapPayWay("跑单");
        SkipActivity skip = settle.payScreen(SkipActivity.class);
        SettlePage.row(SettlePage.<SkipPayBinding>binding(skip).chequeTypeList, "客人逃单");
        tap(content(skip), "确定");
        settle.handBack(skip);

        JsonArray with = settle.commitAndSeeSettled();
        assertEquals("1", String.valueOf(with.get(0).getAsJsonObject().get("reason_id")));
        assertEquals("\"客人逃单\"", String.valueOf(with.get(0).getAsJsonObject().get("remark")));
    }

    /** An amount typed key by key (the field emptied, then 5 and 0) stays as typed and is the amount the bill is skipped with. */
    @Test
    public void amountTypedKeyByKeyStaysAsTyped() throws Exception {
        settle.open();
        settle.tapPayWay("跑单");
        SkipActivity skip = settle.payScreen(SkipActivity.class);
        SkipPayBinding screen = SettlePage.binding(skip);
        SettlePage.row(screen.chequeTypeList, "客人逃单");
        screen.inputEdit.setText("");
        // the binding redraws the field in the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("", screen.inputEdit.getText().toString());
        for (String key : new String[]{"5", "0"}) {
            screen.inputEdit.getText().insert(screen.inputEdit.getSelectionEnd(), key);
            // the binding redraws the field in the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("50", screen.inputEdit.getText().toString());
        tap(content(skip), "确定");
        settle.handBack(skip);
        assertEquals("跑单 ￥50", settle.chosenRows());
    }
}
