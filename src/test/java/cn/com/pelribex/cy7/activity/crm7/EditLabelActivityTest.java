/*
 * Robolectric tests that drive the member-label page and the member-detail page against a local
 * PosServer, started fresh for each test and set as the app's server through pointAt. The before
 * and after methods bracket every test: they save the default uncaught-exception handler, start
 * the server, then stop it and put the handler back. Each test builds its activity from an Intent
 * carrying the extras that screen reads. Because the pages load their data in the background, each
 * test waits with FakePosServer.await before it taps or asserts anything.
 */
package cn.com.pelribex.cy7.activity.crm7;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipActivity;
import cn.com.pelribex.cy7.databinding.FragmentVerifyVipInfoBinding;
import cn.com.pelribex.cy7.databinding.VerifyVipBinding;
import cn.com.pelribex.cy7.http.bean.Label;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** The member-detail page opens from the verified member with the member's page; and the member-label page loads the member's labels from the server, and the labels chosen there (one taken off by its 删除) are bound to the member on commit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EditLabelActivityTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        // The default handler is saved here and restored in stop, so a handler set while a test
        // runs does not carry into later tests in the same JVM.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Port 0 lets the server take any free port; pointAt then gives the app that server's base
        // URL with a trailing slash.
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        // Restored after the server stops, whichever server the test ended with.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void chosenLabelIsBoundToTheMemberOnCommit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLabelActivity.class)
                .putExtra(EditLabelActivity.Companion.getMemberIdKey(), "7001");
        EditLabelActivity activity = Robolectric.buildActivity(EditLabelActivity.class, intent).setup().get();
        // ViewModelProviders returns the instance already held for this activity, so this is the
        // same view model the page fills.
        EditLabelViewModel viewModel = ViewModelProviders.of(activity).get(EditLabelViewModel.class);
        // The groups value stays null until the labels have arrived from the server, so nothing is
        // tapped before the list exists.
        FakePosServer.await(() -> viewModel.getGroupsLiveData().getValue() != null);

        // The member starts with the two labels the data file binds to 7001, 101 and 601.
        assertEquals(2, viewModel.getSelectedLabelsLiveData().getValue().getSecond().size());
        // 爱吃辣 (label 101) taken off by its remove mark (黑金会员, 601, has none), 不吃香菜 (label 102) of the first group's labels chosen
        FakePosServer.tap(FakePosServer.content(activity), "删除");
        FakePosServer.tap(FakePosServer.content(activity), "不吃香菜");
        FakePosServer.tap(FakePosServer.content(activity), "提交");
        // The commit goes to the server asynchronously; the page finishes only after the commit,
        // so the server's bindings are read after that.
        FakePosServer.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Compared as sets, so the order labelIdsOf returns does not matter: 601 is kept, 101 is
        // dropped and 102 is added.
        assertEquals(new HashSet<>(Arrays.asList("601", "102")), new HashSet<>(server.labelIdsOf("7001")));
    }

    /** A shop that has no labels at all: the member-label page opens with no groups (it crashed reading the first group). */
    @Test
    public void pageOpensWhenTheShopHasNoLabels() throws Exception {
        // The server from start is replaced by one that reads an edited copy of the data file.
        server.stop();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/posserver/posserver-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Dropping both keys leaves the shop without labels and the member without bindings.
        data.remove("labels");
        data.remove("memberLabels");
        Path file = Files.createTempFile("posserver-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // Assigned to the field, so stop shuts down this server rather than the one already
        // stopped.
        server = new PosServer(0, file).start();
        pointAt(server.baseUrl() + "/");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLabelActivity.class)
                .putExtra(EditLabelActivity.Companion.getMemberIdKey(), "7001");
        EditLabelActivity activity = Robolectric.buildActivity(EditLabelActivity.class, intent).setup().get();
        EditLabelViewModel viewModel = ViewModelProviders.of(activity).get(EditLabelViewModel.class);
        FakePosServer.await(() -> viewModel.getGroupsLiveData().getValue() != null);
        // Runs the pending main-thread work of binding an empty group list, so a failure there
        // surfaces before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, viewModel.getGroupsLiveData().getValue().size());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void memberDetailPageOpensForTheVerifiedMember() throws Exception {
        // the extras the table functions put when verifying a member
        Intent verify = new Intent(RuntimeEnvironment.getApplication(), VerifyVipActivity.class)
                .putExtra("pointId", Long.valueOf(101)).putExtra("bsId", 0L).putExtra("cardNo", (String) null).putExtra("jumpFlag", 0);
        VerifyVipActivity search = Robolectric.buildActivity(VerifyVipActivity.class, verify).setup().get();
        VerifyVipBinding searchViews = DataBindingUtil.getBinding(((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
        searchViews.etInput.setText("13800000001");
        FakePosServer.tap(FakePosServer.content(search), "查询");
        // The fragment and its view appear only after the query answer, so both are awaited before
        // the binding is read.
        FakePosServer.await(() -> search.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null
                && search.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        FragmentVerifyVipInfoBinding info = DataBindingUtil.getBinding(search.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        // The card number is bound after the member lookup completes, which is when 会员详情 has a
        // member to open.
        FakePosServer.await(() -> "8800001".equals(info.tvCardNo.getText().toString()));
        FakePosServer.tap(FakePosServer.content(search), "会员详情");

        // Robolectric only records started activities, so the detail page is built from the
        // recorded Intent.
        Intent detail = shadowOf(search).getNextStartedActivity();
        CrmDetailActivity page = Robolectric.buildActivity(CrmDetailActivity.class, detail).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl();
        // The URL must carry the member id, the card number and the server domain stored in
        // AppPrefs.
        assertTrue(url, url.contains("memberId=7001") && url.contains("memberCardNo=8800001")
                && url.contains("baseUrl=" + AppPrefs.getServerDomain()));
    }
}
