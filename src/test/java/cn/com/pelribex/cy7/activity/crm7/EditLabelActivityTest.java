package cn.com.pelribex.cy7.activity.crm7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.MethodTitle;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.Label;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** Job: the member-label page loads the member's labels from the server, and a label chosen there is bound to the member on commit. */
@RunWith(RobolectricTestRunner.class)
public class EditLabelActivityTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        AppPrefs.setUseRealmName(true);
        AppPrefs.setRealmName(server.baseUrl() + "/");
        ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());
    }

    @After
    public void stop() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void chosenLabelIsBoundToTheMemberOnCommit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLabelActivity.class)
                .putExtra(EditLabelActivity.Companion.getMemberIdKey(), "7001");
        EditLabelActivity activity = Robolectric.buildActivity(EditLabelActivity.class, intent).setup().get();
        EditLabelViewModel viewModel = ViewModelProviders.of(activity).get(EditLabelViewModel.class);
        waitFor(() -> viewModel.getGroupsLiveData().getValue() != null);

        assertEquals(2, viewModel.getSelectedLabelsLiveData().getValue().getSecond().size());
        List<MethodTitle<Label>> groups = viewModel.getGroupsLiveData().getValue();
        Label notChosen = null;
        for (MethodTitle<Label> group : groups)
            for (Label label : group.getItems())
                if (label.getLabelId().equals("102")) notChosen = label;
        viewModel.selectLabel(notChosen);
        activity.findViewById(R.id.btn_commit).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(new HashSet<>(Arrays.asList("101", "601", "102")), new HashSet<>(server.labelIdsOf("7001")));
    }
}
