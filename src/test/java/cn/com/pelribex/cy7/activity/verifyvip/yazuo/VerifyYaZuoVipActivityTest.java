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

import android.databinding.DataBindingUtil;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.VerifyYaZuoVipBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.utils.ConfigStore;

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
        FakePosServer.await(() -> FakePosServer.shows(root, "李四"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/getxiabumemberinfo", server.sentPath(0));

        FakePosServer.tap(root, "提交");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("8800123", shadowOf(activity).getResultIntent().getStringExtra("cardNo"));
    }

    private static String member(String name, String cardNo) {
        return "{\"result\":1,\"data\":{\"crmMemberInfo\":{\"mobile\":\"13800000000\",\"gender\":\"1\",\"name\":\"" + name
                + "\",\"birthType\":\"1\",\"birthday\":\"\",\"cardNo\":\"" + cardNo + "\",\"cardType\":\"金卡\",\"storeBalance\":1.0,"
                + "\"integralBalance\":0,\"expiredDate\":\"\",\"total\":0,\"list\":[]}}}";
    }

    /** The member screen opened for bill 77 of table 5 in use, with no member on it yet. */
    private static VerifyYaZuoVipActivity openForTable() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyYaZuoVipActivity.class)
                .putExtra("pointId", 5L).putExtra("bsId", 77L).putExtra("pointState", 2);
        return Robolectric.buildActivity(VerifyYaZuoVipActivity.class, start).setup().get();
    }

    /** Issue 37: a second card queried on the same screen (cards typed, as the store's manual entry allows) shows its member. */
    @Test
    public void secondMemberQueriedOnTheSameScreenIsShown() throws Exception {
        QueryConfigResponseKt config = new QueryConfigResponseKt();
        config.setVerifiedMemberManualInput(1);
        ConfigStore.instance.saveQueryConfigResponse(config);
        server.answer("querycrmmemberinfoforxiabu", member("李四", "8800123")).start();
        VerifyYaZuoVipActivity activity = openForTable();
        View root = activity.getWindow().getDecorView();
        VerifyYaZuoVipBinding views = DataBindingUtil.getBinding(FakePosServer.content(activity));

        views.etInput.setText("8800123");
        views.etPassword.setText("111");
        FakePosServer.tap(root, "查询");
        FakePosServer.await(() -> FakePosServer.shows(root, "李四"));

        server.answer("querycrmmemberinfoforxiabu", member("王五", "8800456"));
        views.etInput.setText("8800456");
        views.etPassword.setText("222");
        FakePosServer.tap(root, "查询");
        FakePosServer.await(() -> FakePosServer.shows(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView(), "王五"));
        assertTrue(server.requests.get(1).getBody().readUtf8().contains("\"cardNo\":\"8800456\""));
    }

    /** The notice icon of the password row opens the card-and-password dialog; the card and password typed there are queried
     *  and the member shown. */
    @Test
    public void cardAndPasswordTypedInTheDialogAreQueried() throws Exception {
        server.answer("querycrmmemberinfoforxiabu", member("王五", "8800456")).start();
        VerifyYaZuoVipActivity activity = openForTable();
        View root = activity.getWindow().getDecorView();
        VerifyYaZuoVipBinding views = DataBindingUtil.getBinding(FakePosServer.content(activity));
        views.etInput.setText("8800123");
        FakePosServer.settle();
        // the icon of the password row the typed card shows, worded 输入
        FakePosServer.tap(root, "输入");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("PasswordNewDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("PasswordNewDialog").getView() != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("PasswordNewDialog").getView();
        cn.com.pelribex.cy7.databinding.CardNoPasswordBinding typed = DataBindingUtil.getBinding(dialog);
        typed.etCardNo.setText("8800456");
        typed.etPassword.setText("222");
        FakePosServer.tap(dialog, "确定");
        FakePosServer.await(() -> FakePosServer.shows(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView(), "王五"));
        String sent = server.requests.get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"cardNo\":\"8800456\"") && sent.contains("\"222\""));
    }
}
