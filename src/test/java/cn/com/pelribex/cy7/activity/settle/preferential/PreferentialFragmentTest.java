package cn.com.pelribex.cy7.activity.settle.preferential;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;

import android.databinding.DataBindingUtil;
import android.view.View;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.DialogDiscFixBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On the discount page (PreferentialFragment, a server below 1.1.5) of the settle page: a fixed amount typed in
 *  its dialog goes to the server and the bill's amount follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PreferentialFragmentTest {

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
    public void fixedAmountFromTheDialogLowersTheBill() throws Exception {
        settle.open();
        View page = settle.page.getRoot();
        tap(page, "优惠方式");
        tap(page, "选择优惠方式");
        // the fixed discount's field reads what the bill has off: none yet
        tap(page, "￥0.0");
        android.support.v4.app.FragmentManager fragments = settle.settleFragment().getChildFragmentManager();
        await(() -> fragments.findFragmentByTag("DiscScaleDialog") != null && fragments.findFragmentByTag("DiscScaleDialog").getView() != null);
        View dialog = fragments.findFragmentByTag("DiscScaleDialog").getView();
        DialogDiscFixBinding input = DataBindingUtil.getBinding(dialog);
        input.etDiscount.setText("6");
        tap(dialog, "确定");

        await(() -> FakePosServer.shows(page, "￥6.0"));
        settle.activity.onBackPressed();
        await(() -> "应收 ￥70.00    已付 ￥0.00    还需 ￥70.00".contentEquals(settle.page.tvSummary.getText()));
    }
}
