package cn.com.pelribex.cy7.activity.main.deposit;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.DepositManageBinding;
import cn.com.pelribex.cy7.databinding.DepositRegisterBinding;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.Gson;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import posserver.PosServer;
import cn.com.pelribex.cy7.activity.temporary.SavaAddTempDialog;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.activity.main.deposit.guest.DepositSelectGuestActivity;
import android.widget.PopupWindow;
import cn.com.pelribex.cy7.databinding.DepositDetailBinding;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import java.nio.charset.StandardCharsets;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.HttpURLConnection;

/** Job 29: a deposit registered from the deposit manage screen (登记押金) is kept by the server and listed there. */
@RunWith(RobolectricTestRunner.class)
public class DepositRegisterTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        AppPrefs.setUseRealmName(true);
        AppPrefs.setRealmName(server.baseUrl() + "/");
        ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"regDepositAuth\":1}", SysConfigResponseKt.class));
    }

    @After
    public void stop() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    private static View content(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String post(String call, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevicesbill/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":1,\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private DepositDetailItem listed() throws Exception {
        JsonArray all = JsonParser.parseString(post("querydepositdetail", "{}")).getAsJsonObject().getAsJsonArray("data");
        return new Gson().fromJson(all.get(0), DepositDetailItem.class);
    }

    /** 关联客位 on a registered deposit's detail: the table picked in the guest picker is bound to it. */
    @Test
    public void depositIsBoundToThePickedTable() throws Exception {
        post("registdeposit", "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":100,\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":100}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DepositDetailActivity.class)
                .putExtra(DepositDetailActivity.Companion.getExtraKey(), listed());
        DepositDetailActivity detail = Robolectric.buildActivity(DepositDetailActivity.class, start).setup().get();
        DepositDetailBinding binding = DataBindingUtil.getBinding(content(detail));
        binding.ivBack.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_associated_seat).performClick();
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(DepositSelectGuestActivity.class.getName(), picker.getComponent().getClassName());
        PointBean table = new PointBean();
        table.setId(101L);
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(SavaAddTempDialog.Factory.getPointBeanKey(), table));
        await(detail::isFinishing);
        assertEquals(Long.valueOf(101), listed().getRelationPointId());
        assertEquals("A01", listed().getRelationPointName());
    }

    @Test
    public void registeredDepositIsListed() throws Exception {
        ActivityController<DepositManageActivity> manage = Robolectric.buildActivity(DepositManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepositManageActivity.class)).setup();
        DepositManageBinding list = DataBindingUtil.getBinding(content(manage.get()));
        list.btnCommit.performClick();
        Intent next = shadowOf(manage.get()).getNextStartedActivity();
        assertEquals(DepositRegisterActivity.class.getName(), next.getComponent().getClassName());

        DepositRegisterActivity register = Robolectric.buildActivity(DepositRegisterActivity.class, next).setup().get();
        DepositRegisterBinding form = DataBindingUtil.getBinding(content(register));
        await(() -> "YJ0001".contentEquals(form.tvCode.getText()));
        // as the binding binds them: etRemark -> peopleQty, etPeople -> payMoney (decimal input), etMoney -> remark
        ((TextView) ((ViewGroup) form.getRoot()).getChildAt(1)).setText("4"); // etRemark: binding_2, a private view of the binding
        form.etPeople.setText("200");
        RecyclerView ways = form.rvPayWay;
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        View cash = null;
        for (int i = 0; i < ways.getChildCount(); i++)
            if ("现金".contentEquals(((TextView) ways.getChildAt(i).findViewById(R.id.tv_name)).getText())) cash = ways.getChildAt(i);
        cash.performClick();
        form.tvSerial.performClick();
        await(register::isFinishing);

        manage.pause().resume();
        await(() -> list.rvList.getAdapter() != null && list.rvList.getAdapter().getItemCount() == 1);
        DepositDetailItem row = ((DepositManageAdapter) list.rvList.getAdapter()).getItem(0);
        assertEquals("YJ0001", row.getCode());
        assertEquals("4", row.getPeopleQty());
        assertEquals(200d, row.getPaywayDTOList().get(0).getPayMoney(), 0.001);
        assertEquals("现金", row.getPaywayDTOList().get(0).getPaywayName());
    }
}
