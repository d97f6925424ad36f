package cn.com.pelribex.cy7.activity.crm6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.annotation.Annotation;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.FragmentChargeBinding;
import cn.com.pelribex.cy7.databinding.SaleFormBinding;
import cn.com.pelribex.cy7.http.api.JsonConverterFactory;
import cn.com.pelribex.cy7.http.bean.request.crm6.PreChargeRequestBean;
import cn.com.pelribex.cy7.http.bean.request.crm6.SaleCardRequestBean;
import cn.com.pelribex.cy7.utils.AppPrefs;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Converter;

/** Job 93 (CRM6, drawer "售卡充值" with crmType 0): the home loads the operator's rights, a card is sold, then recharged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Crm6JobsTest {

    /** The AES key the CRM info of the login (MainViewModel.saveCrmInfo) stores: Base64 of 16 bytes. */
    private static final String KEY = "MTIzNDU2Nzg5MGFiY2RlZg==";
    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static <T extends ViewDataBinding> T binding(FragmentActivity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The entry of the form showing this hint. */
    private static EditText field(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** The encrypted "data" field of the form the app posted to the CRM6 server at i. */
    private String sentData(int i) throws Exception {
        for (String pair : server.requests.get(i).getBody().readUtf8().split("&"))
            if (pair.startsWith("data=")) return URLDecoder.decode(pair.substring(5), "UTF-8");
        return null;
    }

    /** The "data" field the app's own request converter (CRM6 AES body) makes of the request. */
    @SuppressWarnings("unchecked")
    private static String encrypted(Object request) throws Exception {
        return ((FormBody) ((Converter<Object, RequestBody>) JsonConverterFactory.create()
                .requestBodyConverter(request.getClass(), new Annotation[0], new Annotation[0], null)).convert(request)).value(0);
    }

    @Test
    public void rightsAreLoadedThenACardIsSoldAndRecharged() throws Exception {
        server.answer("QueryCrmShopInfo.htm", "{\"errorCode\":\"200\",\"loginInfoList\":[{\"loginCode\":\"S1\","
                + "\"loginId\":\"op1\",\"loginName\":\"店一\",\"operationAuths\":{\"saleCard\":\"1\",\"recharge\":\"1\"}}],"
                + "\"shopPayWayList\":[{\"dictId\":\"10401\",\"dicName\":\"现金\"}]}")
                .answer("ApplyCardForOffLine.htm", "{\"errorCode\":\"200\",\"cardno\":\"66001234\"}")
                .answer("QueryCardInfo.htm", "{\"errorCode\":\"200\",\"cardInfoList\":[{\"cardNo\":\"66001234\",\"name\":\"张三\","
                        + "\"mobile\":\"13800000002\",\"kindName\":\"金卡\",\"balanceMoney\":\"0\"}]}")
                .answer("CommonAddMoneyAction.htm", "{\"errorCode\":\"200\",\"serino\":\"SN1\",\"operationMoney\":\"100\"}")
                .answer("CommonAddMoneyCommitAction.htm", "{\"errorCode\":\"200\",\"operationMoney\":\"100\",\"leftMoney\":\"100\"}").start();
        AppPrefs.setCrm6BaseUrl(AppPrefs.getServerDomain());
        AppPrefs.setCrm6LoginCode("S1");
        AppPrefs.setCrm6AesKey(KEY);
        AppPrefs.setCrm6SysType("1");
        AppPrefs.setDevId("PAD0123456789ABCDEF");

        Crm6HomeActivity home = Robolectric.buildActivity(Crm6HomeActivity.class).setup().get();
        FakePosServer.settle();
        assertEquals("获取权限信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("/QueryCrmShopInfo.htm", server.sentPath(0));

        // sell: the form of the sale screen the home's "售卡" opens
        FakePosServer.tap(FakePosServer.content(home), "售卡");
        Intent saleIntent = shadowOf(home).getNextStartedActivity();
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, saleIntent).setup().get();
        SaleFormBinding form = binding(sale);
        View fields = form.getRoot(); // binding_4 mobile, binding_5 name, binding_7 card number
        field(fields, "手机号").setText("13800000002");
        field(fields, "姓名").setText("张三");
        field(fields, "卡号").setText("66001234");
        FakePosServer.tap(form.getRoot(), "售卡");
        FakePosServer.await(() -> sale.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);

        assertEquals("/ApplyCardForOffLine.htm", server.sentPath(1));
        SaleCardRequestBean sold = new SaleCardRequestBean();
        sold.setMobile("13800000002");
        sold.setName("张三");
        sold.setCardNo("66001234");
        sold.setApptype("TCSLCYAPP");
        sold.setOperatorType("4");
        sold.setCardKind("0");
        sold.setLoginID("op1");
        sold.setComeType("0");
        assertEquals(encrypted(sold), sentData(1));
        Fragment soldDialog = sale.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog");
        assertTrue(FakePosServer.shows(soldDialog.getView(), "售卡成功,去充值"));
        FakePosServer.tap(soldDialog.getView(), "确定");

        // recharge: the card the server issued opens on the charge screen
        Intent chargeIntent = shadowOf(sale).getNextStartedActivity();
        assertEquals("66001234", chargeIntent.getStringExtra("cardNo"));
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, chargeIntent).setup().get();
        Fragment page = charge.getSupportFragmentManager().findFragmentByTag("ChargeFragment");
        FakePosServer.await(() -> page.isVisible() && FakePosServer.shows(page.getView(), "张三"));
        FragmentChargeBinding chargeViews = DataBindingUtil.getBinding(page.getView());
        FakePosServer.tap(page.getView(), "选择");
        FakePosServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        FakePosServer.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现金");
        chargeViews.amountEdit.setText("100");
        // a person's pace: the app's tap debounce (ClickUtils.isRepeatedView, 200 ms of the clock) takes two views
        // without an id (the pay way and the pre-charge entry, both bound by tag) for one
        Thread.sleep(250);
        FakePosServer.tap(page.getView(), "充值");
        FakePosServer.await(() -> server.requests.size() == 6);

        assertEquals("/CommonAddMoneyAction.htm", server.sentPath(4));
        PreChargeRequestBean preCharge = new PreChargeRequestBean();
        preCharge.setCardNo("66001234");
        preCharge.setPayWay("10401");
        preCharge.setTrueMoney("100");
        preCharge.setMoney("100");
        preCharge.setRechargeareaType("4");
        preCharge.setRechargeareaContent("op1");
        assertEquals(encrypted(preCharge), sentData(4));
        assertEquals("/CommonAddMoneyCommitAction.htm", server.sentPath(5));
        // the charge done ("充值成功"), its receipt goes to the printer, which this device (no device type) lacks
        FakePosServer.await(() -> charge.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null
                && FakePosServer.shows(charge.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "设备不支持打印。"));
    }
}
