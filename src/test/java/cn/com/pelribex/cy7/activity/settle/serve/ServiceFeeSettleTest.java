package cn.com.pelribex.cy7.activity.settle.serve;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.robolectric.shadows.ShadowDialog;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.activity.settle.mincharge.MinChargeDialog;
import cn.com.pelribex.cy7.databinding.DialogMinChargeBinding;
import cn.com.pelribex.cy7.databinding.DialogNormalServeBinding;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 服务费 among the settle page's more items; a fee typed in its dialog is set on the stand-in's bill, which
 *  the page then shows due with it and settles. 最低消费 there: the table's minimum charge waived and restored from its
 *  dialog, the bill's amount following. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServiceFeeSettleTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
        SysConfigResponseKt rights = new SysConfigResponseKt();
        rights.setServiceFeeAuth(1);
        rights.setMinimumChargeAuth(1);
        AppPrefs.setSysConfigResponse(rights);
    }

    @After
    public void stop() {
        AppPrefs.setSysConfigResponse(new SysConfigResponseKt());
        settle.stop();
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
        FakePosServer.tap(dialog.getView(), "修改");

        await(() -> "应收 ￥91.00    已付 ￥0.00    还需 ￥91.00".contentEquals(settle.page.tvSummary.getText()));
        settle.payCash("91");
        settle.commitAndSeeSettled();
    }

    /** The min-charge dialog of the bill, opened from the more items (it shows under NormalServeDialog's tag). */
    private DialogMinChargeBinding openMinCharge() throws Exception {
        settle.tapMore("最低消费");
        await(() -> settle.activity.getSupportFragmentManager().findFragmentByTag("NormalServeDialog") instanceof MinChargeDialog
                && settle.activity.getSupportFragmentManager().findFragmentByTag("NormalServeDialog").getView() != null);
        return DataBindingUtil.getBinding(settle.activity.getSupportFragmentManager().findFragmentByTag("NormalServeDialog").getView());
    }

    /** Table 202 (a private room) charges at least 200 a table: the two dishes (76) are topped up by 124. */
    @Test
    public void minimumChargeIsWaivedAndRestoredFromItsDialog() throws Exception {
        settle.pointId = 202;
        settle.open();
        await(() -> "应收 ￥200.00    已付 ￥0.00    还需 ￥200.00".contentEquals(settle.page.tvSummary.getText()));
        DialogMinChargeBinding charge = openMinCharge();
        assertEquals("按每客位收取200", charge.tvStatus.getText().toString());
        assertEquals("124", charge.tvFee.getText().toString());
        FakePosServer.tap(charge.getRoot(), "免除");
        await(() -> "应收 ￥76.00    已付 ￥0.00    还需 ￥76.00".contentEquals(settle.page.tvSummary.getText()));

        DialogMinChargeBinding waived = openMinCharge();
        assertEquals("免除", waived.tvFee.getText().toString());
        FakePosServer.tap(waived.getRoot(), "恢复");
        await(() -> "应收 ￥200.00    已付 ￥0.00    还需 ￥200.00".contentEquals(settle.page.tvSummary.getText()));
    }

    /** 牡丹厅 (201) is charged by the plan 包间计时 (50 for its first hour): 服务费 opens the plan's page; 更换收费方案, the plan's row,
     *  包间半价计时 turned to on the picker's wheel and its 确定, then the dialog's 确定, charge the bill by that plan (25). */
    @Test
    public void chargePlanIsChangedFromTheServiceFeePage() throws Exception {
        settle.pointId = 201;
        settle.open();
        await(() -> "应收 ￥126.00    已付 ￥0.00    还需 ￥126.00".contentEquals(settle.page.tvSummary.getText()));
        settle.tapMore("服务费");
        await(() -> settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content) instanceof ServeFragment);
        ServeFragment serve = (ServeFragment) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
        // the plan's rows: its name, first duration and fee
        await(() -> FakePosServer.shows(serve.getView(), "包间计时") && FakePosServer.shows(serve.getView(), "1小时") && FakePosServer.shows(serve.getView(), "50"));

        FakePosServer.tap(serve.getView(), "更换收费方案");
        await(() -> serve.getChildFragmentManager().findFragmentByTag("FeePlanChangeDialog") != null
                && serve.getChildFragmentManager().findFragmentByTag("FeePlanChangeDialog").getView() != null);
        android.view.View change = serve.getChildFragmentManager().findFragmentByTag("FeePlanChangeDialog").getView();
        FakePosServer.tap(change, "包间计时");
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // the wheel turned to the next plan, as a person turns it
        numberPicker(picker.getWindow().getDecorView()).setValue(1);
        FakePosServer.tap(picker.getWindow().getDecorView(), "确定");
        await(() -> FakePosServer.shows(change, "包间半价计时"));
        FakePosServer.tap(change, "确定");

        await(() -> "应收 ￥101.00    已付 ￥0.00    还需 ￥101.00".contentEquals(settle.page.tvSummary.getText()));
        await(() -> FakePosServer.shows(serve.getView(), "包间半价计时") && FakePosServer.shows(serve.getView(), "25"));
    }

    private static NumberPicker numberPicker(android.view.View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = numberPicker(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
