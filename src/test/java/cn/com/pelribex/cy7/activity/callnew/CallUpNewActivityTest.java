package cn.com.pelribex.cy7.activity.callnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.callnew.callupclass.CallUpClassActivity;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.http.bean.response.CallupClassResponse;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** Job 80: the call-up screens, opened as the bill's function screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class CallUpNewActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Job 80 on servers from 1.3.9: the bill's 叫起 dishes are listed; 宫保鸡丁 tapped (checked) and 起菜 call it up. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void dishesOfTheBillAreListedAndCalledUp() throws Exception {
        server.answer("querycallupitems", "{\"result\":1,\"data\":{\"bsId\":77,\"pointId\":5,"
                + "\"items\":[{\"scId\":1,\"itemId\":31,\"itemSizeId\":-1,\"itemName\":\"宫保鸡丁\"}],\"callDeptList\":[]}}")
                .answer("callupitem", "{\"result\":1,\"msg\":\"ok\"}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallUpNewActivity.class)
                .putExtra("BSID", 77L).putExtra("key_point_id", 5L);
        CallUpNewActivity activity = Robolectric.buildActivity(CallUpNewActivity.class, start).setup().get();
        FakePosServer.settle();

        RecyclerView items = activity.findViewById(R.id.rv_items);
        assertEquals(1, items.getAdapter().getItemCount());
        assertTrue(FakePosServer.shows(items, "宫保鸡丁"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/querycallupitems", server.sentPath(0));

        View screen = activity.getWindow().getDecorView();
        FakePosServer.tap(screen, "宫保鸡丁");
        SettlePage.resetClickTimes();
        FakePosServer.tap(screen, "起菜");
        FakePosServer.await(() -> server.requests.size() >= 2);
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/callupitem", server.sentPath(1));
        String body = server.requests.get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"pointId\":5") && body.contains("\"scId\":1"));
    }

    /** Job 80 by class (起菜 on a server answering callupview): on the tab 大类 the class 热菜 is checked and called up; the screen closes. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aBigClassIsCalledUp() throws Exception {
        server.answer("callupitem", "{\"result\":1,\"msg\":\"ok\"}").start();
        SysConfigResponseKt rights = new SysConfigResponseKt();
        rights.setItemCallUpAuth(1);
        rights.setBigClassCallUpAuth(1);
        AppPrefs.setSysConfigResponse(rights);
        try {
            // as the function screen opens it with the server's callupview answer
            CallupClassResponse detail = new Gson().fromJson("{\"callUpList\":[{\"scId\":1,\"itemId\":31,\"itemName\":\"宫保鸡丁\",\"lastQty\":1}],"
                    + "\"callBigClassList\":[{\"bigClassId\":2,\"bigClassName\":\"热菜\",\"bigClassCount\":1}]}", CallupClassResponse.class);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), CallUpClassActivity.class)
                    .putExtra("BSID", 77L).putExtra("POINTID", 5L).putExtra("TABLENAME", "A1").putExtra("DETAIL", detail);
            CallUpClassActivity activity = Robolectric.buildActivity(CallUpClassActivity.class, start).setup().get();
            FakePosServer.settle();

            View screen = activity.getWindow().getDecorView();
            FakePosServer.tap(screen, "大类");
            FakePosServer.tap(screen, "热菜");
            SettlePage.resetClickTimes();
            FakePosServer.tap(screen, "起菜");
            FakePosServer.await(activity::isFinishing);

            assertEquals("/cy7/canyin/ordererreceive/mobiledevices/callupitem", server.sentPath(0));
            String body = server.requests.get(0).getBody().readUtf8();
            assertTrue(body, body.contains("\"bsId\":77") && body.contains("\"bigClassId\":2"));
        } finally {
            AppPrefs.setSysConfigResponse(new SysConfigResponseKt());
        }
    }
}
