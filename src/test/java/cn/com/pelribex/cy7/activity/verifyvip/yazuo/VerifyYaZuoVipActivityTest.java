package cn.com.pelribex.cy7.activity.verifyvip.yazuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 91: the YaZuo member screen, opened from the table functions for a bill with a card, shows the member the server answered;
 *  提交 keeps that member on the bill and returns its card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VerifyYaZuoVipActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void memberOfTheBillIsShownAndKeptOnCommit() throws Exception {
        server.answer("getxiabumemberinfo", "{\"result\":1,\"data\":{\"crmMemberInfo\":{\"mobile\":\"13800000000\","
                + "\"gender\":\"1\",\"name\":\"李四\",\"birthType\":\"1\",\"birthday\":\"\",\"cardNo\":\"8800123\","
                + "\"cardType\":\"金卡\",\"storeBalance\":88.0,\"integralBalance\":5.0,\"expiredDate\":\"\",\"total\":0,\"list\":[]}}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyYaZuoVipActivity.class)
                .putExtra("pointId", 5L).putExtra("bsId", 77L).putExtra("isHaveMember", true)
                .putExtra("pointState", 2).putExtra("cardNo", "8800123");
        VerifyYaZuoVipActivity activity = Robolectric.buildActivity(VerifyYaZuoVipActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !FakePosServer.shows(root, "李四"); i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }

        assertTrue(FakePosServer.shows(root, "李四"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/getxiabumemberinfo", server.sentPath(0));

        FakePosServer.tap(root, "提交");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("8800123", shadowOf(activity).getResultIntent().getStringExtra("cardNo"));
    }
}
