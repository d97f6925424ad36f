package cn.com.pelribex.cy7.activity.callnew;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.callnew.callupclass.CallUpClassActivity;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** The call-up (起菜) screens, opened from table A01's bill (起菜 under 更多) on the stand-in, where 宫保鸡丁 (热菜) and
 *  拍黄瓜 (凉菜) were ordered held (serve way 叫起) and 鱼香肉丝 not. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CallUpNewActivityTest {

    private PosServer server;
    private String version;

    @Before
    public void orderHeldDishes() throws Exception {
        version = AppPrefs.getServerVersion();
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        FakePosServer.openTable101(server);
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1,\"serveWayId\":4},"
                + "{\"itemId\":2001,\"qty\":1,\"serveWayId\":4},{\"itemId\":1002,\"qty\":1}]}");
    }

    @After
    public void tearDown() {
        server.stop();
        AppPrefs.setServerVersion(version);
        AppPrefs.setSysConfigResponse(new SysConfigResponseKt());
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
    }

    /** The dishes the stand-in holds for call-up at table 101 (querycallupitems), by name. */
    private String held() throws Exception {
        JsonArray items = JsonParser.parseString(post(server, "querycallupitems", "{\"pointId\":101}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("items");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items.size(); i++) names.append(items.get(i).getAsJsonObject().get("itemName").getAsString()).append(' ');
        return names.toString().trim();
    }

    /** A server before 1.3.9: the screen lists the bill's held dishes; 宫保鸡丁 tapped (checked) and 起菜 call it up, and it leaves the list. */
    @Test
    public void aHeldDishIsCalledUp() throws Exception {
        AppPrefs.setServerVersion("1.3.8");
        Intent start = FakePosServer.billFunction("起菜");
        assertEquals(CallUpNewActivity.class.getName(), start.getComponent().getClassName());
        CallUpNewActivity activity = Robolectric.buildActivity(CallUpNewActivity.class, start).setup().get();
        RecyclerView items = activity.findViewById(R.id.rv_items);
        FakePosServer.await(() -> items.getAdapter().getItemCount() == 2);
        assertTrue(FakePosServer.shows(items, "宫保鸡丁") && FakePosServer.shows(items, "拍黄瓜"));
        assertFalse(FakePosServer.shows(items, "鱼香肉丝"));

        View screen = activity.getWindow().getDecorView();
        FakePosServer.tap(screen, "宫保鸡丁");
        SettlePage.resetClickTimes();
        FakePosServer.tap(screen, "起菜");
        FakePosServer.await(activity::isFinishing);
        assertEquals("拍黄瓜", held());
    }

    /** A server from 1.3.9 (call-up by class, 品项 and 大类 allowed): the class screen lists the held dishes; on 大类 the class 热菜 is
     *  checked and called up, the screen closes and only 拍黄瓜 is still held. */
    @Test
    public void aBigClassIsCalledUp() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        SysConfigResponseKt rights = new SysConfigResponseKt();
        rights.setItemCallUpAuth(1);
        rights.setBigClassCallUpAuth(1);
        AppPrefs.setSysConfigResponse(rights);
        Intent start = FakePosServer.billFunction("起菜");
        CallUpClassActivity activity = Robolectric.buildActivity(CallUpClassActivity.class, start).setup().get();
        View screen = activity.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(screen, "宫保鸡丁") && FakePosServer.shows(screen, "拍黄瓜"));
        assertFalse(FakePosServer.shows(screen, "鱼香肉丝"));

        FakePosServer.tap(screen, "大类");
        FakePosServer.tap(screen, "热菜");
        SettlePage.resetClickTimes();
        // the page shown (大类) has its own 起菜 (the title reads 起菜 too)
        FakePosServer.tap(activity.getFragmentList().get(activity.getCurrentPosition()).getView(), "起菜");
        FakePosServer.await(activity::isFinishing);
        assertEquals("拍黄瓜", held());
        JsonObject view = JsonParser.parseString(post(server, "callupview", "{\"pointId\":101}")).getAsJsonObject().getAsJsonObject("data");
        assertEquals("凉菜", view.getAsJsonArray("callBigClassList").get(0).getAsJsonObject().get("bigClassName").getAsString());
        assertEquals(1, view.getAsJsonArray("callBigClassList").size());
    }
}
