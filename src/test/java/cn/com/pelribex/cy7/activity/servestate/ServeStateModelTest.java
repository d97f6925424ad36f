package cn.com.pelribex.cy7.activity.servestate;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.activity.point.BillDetailViewModel;
import cn.com.pelribex.cy7.databinding.ActivityBillDetailBinding;

/** Job 82: the kitchen state of a bill's dishes, as the server reports it, from the bill's "传菜状态", and its filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServeStateModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishesOfTheBillShowTheirKitchenState() throws Exception {
        server.answer("querybillbytotal", "{\"result\":1,\"data\":{\"bsId\":77,\"bsCode\":\"BS77\",\"peopleQty\":2,\"pointName\":\"A1\","
                + "\"pointState\":2,\"itemList\":[],\"lastTotal\":0}}")
                .answer("queryitemskitchenstate", "{\"result\":1,\"data\":{\"items\":["
                + "{\"itemName\":\"宫保鸡丁\",\"qty\":1,\"lastQty\":1,\"kitchenFlg\":1},"
                + "{\"itemName\":\"米饭\",\"qty\":2,\"lastQty\":2,\"kitchenFlg\":0}]}}").start();
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 5L)).setup().get();
        BillDetailViewModel model = ViewModelProviders.of(bill).get(BillDetailViewModel.class);
        await(() -> Long.valueOf(77).equals(model.bsIdData.getValue()));
        ((ActivityBillDetailBinding) DataBindingUtil.getBinding(((ViewGroup) bill.findViewById(android.R.id.content)).getChildAt(0)))
                .tvServeState.performClick();
        Intent start = shadowOf(bill).getNextStartedActivity();
        assertEquals(77L, start.getLongExtra("bsid", 0));

        ServeStateActivity screen = Robolectric.buildActivity(ServeStateActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_detail);
        await(() -> FakePosServer.shows(list, "宫保鸡丁") && FakePosServer.shows(list, "已传菜")
                && FakePosServer.shows(list, "米饭") && FakePosServer.shows(list, "未传菜"));

        // the arrow opens the filters; 未上 keeps the dish not yet served
        FakePosServer.tap(FakePosServer.content(screen), "筛选");
        FakePosServer.tap(FakePosServer.content(screen), "未上");
        await(() -> !FakePosServer.shows(list, "宫保鸡丁") && FakePosServer.shows(list, "米饭"));
    }
}
