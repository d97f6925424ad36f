/*
 * Drives VerifyVipActivity under Robolectric against a PosServer that each test starts and stops.
 * Some tests open the screen through the bill's function list after logging in; others build an
 * Intent directly with the extras the screen reads. Typing a mobile number and tapping 查询 puts a
 * fragment into fl_content: the info fragment when a member is found, the empty fragment when none
 * is. Tapping 提交 binds the shown card to the bill, which server.memberCardOf then reports. The
 * ticket-list test skips the server entirely and feeds member info into the activity's
 * VerifyVipModel.
 */
package cn.com.pelribex.cy7.activity.verifyvip;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.crm7.Crm7ActivityKt;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.databinding.FragmentVerifyVipInfoBinding;
import cn.com.pelribex.cy7.databinding.FragmentVerifyVipTicketsBinding;
import cn.com.pelribex.cy7.http.bean.response.MemberInfoResponse;
import cn.com.pelribex.cy7.databinding.VerifyVipBinding;
import com.google.gson.JsonParser;

import java.util.Collections;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import posserver.PosServer;

/** Member verification of a table's bill (验证会员): the member found by mobile is shown, and verifying binds the card to the bill on the server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyVipActivityTest {

    /**
     * Created in start() and stopped in stop(), one per test.
     */
    private PosServer server;
    /**
     * Saved before the test so stop() can restore the JVM-wide default handler.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        // Undoes the login that the first test performs through FakePosServer.
        FakePosServer.logout();
        // Clears the 1.3.9 that two tests store, so the next test does not inherit it.
        AppPrefs.setServerVersion("");
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void memberFoundByMobileIsVerifiedOnTheBill() throws Exception {
        // The table is opened before logging in; its bsId is what the final check reads back from
        // the server.
        long bsId = FakePosServer.openTable101(server);
        // 1001, who may query members, finds 验证会员 among the bill's functions (a server of 1.3.9, as the archive download stores it)
        AppPrefs.setServerVersion("1.3.9");
        // Logs in only after the server version is stored, as the comment above describes.
        FakePosServer.login(server);
        // billFunction supplies the intent that the bill's 验证会员 function would start.
        VerifyVipActivity activity = Robolectric.buildActivity(VerifyVipActivity.class, FakePosServer.billFunction("验证会员")).setup().get();
        // The binding of the layout's root, taken as the first child of the content frame.
        VerifyVipBinding search = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        search.etInput.setText("13800000001");
        tap(content(activity), "查询");

        // Waits for both the fragment type and its view, because the binding is read from that
        // view on the next line.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof VerifyVipInfoFragment
                && activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        FragmentVerifyVipInfoBinding info = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        await(() -> "王五".equals(info.tvMemberName.getText().toString()));
        assertEquals("8800001", info.tvCardNo.getText().toString());

        tap(content(activity), "提交");
        await(activity::isFinishing);
        // memberCardOf reports which card the server now has bound to this bill.
        assertEquals("8800001", server.memberCardOf(bsId));
    }

    /** The member holds two cards: 其他会员卡 (a tap on the card number) lists them, and the card tapped there is shown and
     *  verified on the bill. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void theMembersOtherCardIsChosenAndVerified() throws Exception {
        // Opens the bill with a direct openbill call for two people, without logging in.
        long bsId = JsonParser.parseString(post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
        // The null is cast to String so the String overload of putExtra is chosen; jumpFlag 0 is
        // the bill case, where the card is bound on submit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyVipActivity.class)
                .putExtra("pointId", Long.valueOf(101)).putExtra("bsId", bsId).putExtra("cardNo", (String) null).putExtra("jumpFlag", 0);
        VerifyVipActivity activity = Robolectric.buildActivity(VerifyVipActivity.class, intent).setup().get();
        VerifyVipBinding search = DataBindingUtil.getBinding(content(activity));
        search.etInput.setText("13800000001");
        tap(content(activity), "查询");
        await(() -> FakePosServer.shows(content(activity), "8800001"));

        // A tap on the shown card number opens the ReasonDialog that lists the member's other
        // cards.
        tap(content(activity), "8800001");
        // The dialog's view is awaited as well, because the tap on the next line looks inside it.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ReasonDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ReasonDialog").getView() != null);
        tap(activity.getSupportFragmentManager().findFragmentByTag("ReasonDialog").getView(), "8800002");
        FragmentVerifyVipInfoBinding info = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        // Both the card number and the kind name must change, showing that the whole info was
        // refreshed for 8800002.
        await(() -> "8800002".equals(info.tvCardNo.getText().toString()) && "银卡".equals(info.tvCardKindname.getText().toString()));

        tap(content(activity), "提交");
        await(activity::isFinishing);
        assertEquals("8800002", server.memberCardOf(bsId));
    }

    /** The ticket list shows the tickets of the member info that arrives after it is shown. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void theTicketListShowsTheMembersTickets() throws Exception {
        // jumpFlag 1 with no bill extras, the drawer case.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyVipActivity.class).putExtra("jumpFlag", 1);
        VerifyVipActivity activity = Robolectric.buildActivity(VerifyVipActivity.class, intent).setup().get();
        TicketListFragment tickets = new TicketListFragment();
        // commitNow attaches the fragment at once, so its view exists before the member info is
        // set and the binding is read.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, tickets).commitNow();
        MemberInfoResponse.CrmTicket ticket = new MemberInfoResponse.CrmTicket();
        ticket.setName("满100减10券");
        MemberInfoResponse member = new MemberInfoResponse();
        member.setTicketList(Collections.singletonList(ticket));
        // The member info is set only after the list is already on screen, the order the test's
        // description names.
        ViewModelProviders.of(activity).get(VerifyVipModel.class).memberInfo.setValue(member);
        FragmentVerifyVipTicketsBinding list = DataBindingUtil.getBinding(tickets.getView());
        // The first argument labels the wait for its failure message.
        await("the ticket", () -> row(list.rvTickets, "满100减10券"));
    }

    /** From the drawer (会员卡查询): a number no member has shows the sale and recharge rows; 充值 opens the CRM7 card page. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void memberNotFoundFromTheDrawerOffersRecharge() throws Exception {
        // charge 1 in the CRM7 setting lets 充值 proceed to the card page.
        AppPrefs.setCrm7Setting("{\"url\":\"http://crm.test\",\"charge\":1}");
        // the extras the drawer's 会员查询 puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyVipActivity.class).putExtra("jumpFlag", 1);
        VerifyVipActivity activity = Robolectric.buildActivity(VerifyVipActivity.class, intent).setup().get();
        VerifyVipBinding search = DataBindingUtil.getBinding(content(activity));
        search.etInput.setText("13900009999");
        tap(content(activity), "查询");
        // For a number with no member, the empty fragment takes fl_content; its sale and recharge
        // rows are what the next tap uses.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof VerifyVipEmptyFragment);

        tap(content(activity), "充值");
        // The recharge tap starts the CRM7 page; the recorded intent's class is checked.
        assertEquals(Crm7ActivityKt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the drawer (会员卡查询) before any CRM7 setting is stored: the member found shows 售卡 and 充值, and each
     *  says the user may not use it instead of ending the app. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void memberFoundWithNoCrm7SettingRefusesSaleAndRecharge() throws Exception {
        // Version, CRM type and an emptied CRM7 setting are all stored before the screen is built,
        // so they apply while it loads.
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setCrmType(1);
        AppPrefs.setCrm7Setting("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyVipActivity.class).putExtra("jumpFlag", 1);
        VerifyVipActivity activity = Robolectric.buildActivity(VerifyVipActivity.class, intent).setup().get();
        VerifyVipBinding search = DataBindingUtil.getBinding(content(activity));
        search.etInput.setText("13800000001");
        tap(content(activity), "查询");
        // Waits for the member's name and the 充值 row, so both buttons exist before they are
        // tapped.
        await(() -> FakePosServer.shows(content(activity), "王五") && FakePosServer.shows(content(activity), "充值"));

        tap(content(activity), "售卡");
        // The toast is read straight after the tap, so the refusal is shown synchronously, without
        // any server call.
        assertEquals("当前用户没有售卡权限", ShadowToast.getTextOfLatestToast());
        tap(content(activity), "充值");
        assertEquals("当前用户没有充值权限", ShadowToast.getTextOfLatestToast());
    }
}
