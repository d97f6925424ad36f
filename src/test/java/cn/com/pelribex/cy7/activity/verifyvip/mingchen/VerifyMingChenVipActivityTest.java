package cn.com.pelribex.cy7.activity.verifyvip.mingchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.FragmentVipSearchForMingchenBinding;

/** Job 92: MingChen member verify, opened from the table functions with the bill's card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VerifyMingChenVipActivityTest {

    private final FakePosServer server = new FakePosServer();

    @Before
    public void setUp() throws Exception {
        server.answer("querycrmmemberinfoformingchen", "{\"result\":1,\"data\":{"
                        + "\"crmMemberInfo\":{\"name\":\"张三\",\"mobile\":\"13800000000\"},"
                        + "\"crmCardInfo\":{\"cardTypeDesc\":\"金卡\",\"cardBala\":120.5,\"points\":30}}}")
                .answer("verycrmformingchen", "{\"result\":1,\"data\":\"ok\"}")
                .start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void showsTheMemberTheServerFoundAndBindsTheCardOnCommit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyMingChenVipActivity.class)
                .putExtra("pointId", 5L).putExtra("bsId", 77L).putExtra("cardNo", "8800123");
        VerifyMingChenVipActivity activity = Robolectric.buildActivity(VerifyMingChenVipActivity.class, intent).setup().get();
        FakePosServer.settle();

        assertTrue(FakePosServer.shows(activity.getWindow().getDecorView(), "张三"));
        assertTrue(FakePosServer.shows(activity.getWindow().getDecorView(), "120.5"));

        FakePosServer.tap(activity.getWindow().getDecorView(), "提交");
        FakePosServer.settle();

        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/verycrmformingchen", server.sentPath(1));
        assertTrue(server.requests.get(1).getBody().readUtf8().contains("\"cardNo\":\"8800123\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** A bill without a card: the card typed into the search is looked up, shown and bound on commit. */
    @Test
    public void aCardTypedIntoTheSearchIsShownAndBound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyMingChenVipActivity.class)
                .putExtra("pointId", 5L).putExtra("bsId", 77L).putExtra("cardNo", "");
        VerifyMingChenVipActivity activity = Robolectric.buildActivity(VerifyMingChenVipActivity.class, intent).setup().get();
        FakePosServer.settle();
        assertTrue(server.requests.isEmpty());

        // the search stands first above the member's card
        FragmentVipSearchForMingchenBinding search = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(R.id.cl_card).getParent()).getChildAt(0));
        search.etCardNo.setText("8800999");
        FakePosServer.tap(activity.getWindow().getDecorView(), "查询");
        assertTrue(server.requests.get(0).getBody().readUtf8().contains("\"cardNo\":\"8800999\""));
        assertTrue(FakePosServer.shows(activity.getWindow().getDecorView(), "张三"));

        FakePosServer.tap(activity.getWindow().getDecorView(), "提交");
        FakePosServer.settle();

        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/verycrmformingchen", server.sentPath(1));
        assertTrue(server.requests.get(1).getBody().readUtf8().contains("\"cardNo\":\"8800999\""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
