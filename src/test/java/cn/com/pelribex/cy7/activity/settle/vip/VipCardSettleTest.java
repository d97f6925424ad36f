package cn.com.pelribex.cy7.activity.settle.vip;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.FragmentVipCardSearchBinding;
import cn.com.pelribex.cy7.databinding.FragmentVipCardUseBinding;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 60: 会员卡 chosen on the settle page; the member of the stand-in is found by card number, the card's use page
 *  offers its stored value for what is due, and the bill is settled with the member card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VipCardSettleTest {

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
    public void memberCardPaysTheBillFromItsStoredValue() throws Exception {
        settle.open();
        settle.tapPayWay("会员卡");
        VipCardSearchFragment search = (VipCardSearchFragment) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
        FragmentVipCardSearchBinding searchPage = DataBindingUtil.getBinding(search.getView());
        searchPage.etCardNo.setText("8800001");
        FakePosServer.tap(search.getView(), "搜索");
        await(() -> search.getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof VipCardUseFragment
                && search.getChildFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        FragmentVipCardUseBinding use = DataBindingUtil.getBinding(search.getChildFragmentManager().findFragmentById(R.id.fl_content).getView());
        // the card's stored value covers what is due
        await(() -> "8800001".contentEquals(use.tvCardNo.getText()) && use.etCash.getText().toString().startsWith("76"));
        FakePosServer.tap(search.getView(), "确定");

        await(() -> "会员卡 ￥76".equals(settle.chosenRows()));
        JsonArray with = settle.commitAndSeeSettled();
        assertEquals(508, with.get(0).getAsJsonObject().get("paywayTypeId").getAsInt());
        assertEquals(76d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }
}
