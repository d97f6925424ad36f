package cn.com.pelribex.cy7.activity.crm6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** Issue 13: the CRM6 member home loads the operator's rights on open, and recharge then opens the charge screen. */
@RunWith(RobolectricTestRunner.class)
public class Crm6HomeActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void rightsAreLoadedAndRechargeOpensChargeScreen() throws Exception {
        server.answer("QueryCrmShopInfo.htm", "{\"errorCode\":\"200\",\"loginInfoList\":[{\"loginCode\":\"S1\","
                + "\"loginId\":\"op1\",\"loginName\":\"店一\",\"operationAuths\":{\"saleCard\":\"0\",\"recharge\":\"1\"}}]}").start();
        AppPrefs.setCrm6BaseUrl(AppPrefs.getServerDomain());
        AppPrefs.setCrm6LoginCode("S1");
        AppPrefs.setCrm6AesKey("1234567890abcdef");
        AppPrefs.setCrm6SysType("1");
        AppPrefs.setDevId("PAD0123456789ABCDEF");

        Crm6HomeActivity activity = Robolectric.buildActivity(Crm6HomeActivity.class).setup().get();
        FakePosServer.settle();

        assertEquals("获取权限信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("/QueryCrmShopInfo.htm", server.sentPath(0));
        Crm6ViewModel model = ViewModelProviders.of(activity).get(Crm6ViewModel.class);
        model.onSaleClick(null);
        assertEquals("当前用户没有售卡权限", ShadowToast.getTextOfLatestToast());
        model.onChargeClick(null);
        FakePosServer.settle();
        assertEquals(ChargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
