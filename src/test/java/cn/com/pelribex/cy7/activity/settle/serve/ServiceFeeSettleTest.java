package cn.com.pelribex.cy7.activity.settle.serve;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.databinding.DialogNormalServeBinding;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 70: 服务费 among the settle page's more items; a fee typed in its dialog is set on the stand-in's bill, which
 *  the page then shows due with it and settles. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFeeSettleTest {

    private SettlePage settle;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        settle = new SettlePage();
        SysConfigResponseKt rights = new SysConfigResponseKt();
        rights.setServiceFeeAuth(1);
        AppPrefs.setSysConfigResponse(rights);
    }

    @After
    public void stop() {
        AppPrefs.setSysConfigResponse(new SysConfigResponseKt());
        settle.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void typedServiceFeeIsChargedOnTheBill() throws Exception {
        settle.open();
        settle.tapMore("服务费");
        await(() -> settle.activity.getSupportFragmentManager().findFragmentByTag("NormalServeDialog") != null
                && settle.activity.getSupportFragmentManager().findFragmentByTag("NormalServeDialog").getView() != null);
        NormalServeDialog dialog = (NormalServeDialog) settle.activity.getSupportFragmentManager().findFragmentByTag("NormalServeDialog");
        DialogNormalServeBinding fee = DataBindingUtil.getBinding(dialog.getView());
        // the table charges none yet
        assertEquals("无", fee.remarkField.getText().toString());
        fee.codeEditText.setText("15");
        fee.modifyButton.performClick();

        await(() -> "应收 ￥91.00    已付 ￥0.00    还需 ￥91.00".contentEquals(settle.page.tvSummary.getText()));
        settle.tapPayWay("现金");
        CashPayActivity cash = settle.payScreen(CashPayActivity.class);
        ((EditText) cash.findViewById(R.id.et_input)).setText("91");
        cash.findViewById(R.id.tv_commit).performClick();
        settle.handBack(cash);
        settle.commitAndSeeSettled();
    }
}
