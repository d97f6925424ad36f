package cn.com.pelribex.cy7.activity.checkbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 74: the related-documents screen, opened as the bill's function 20 opens it, shows the bill the server answered. */
@RunWith(RobolectricTestRunner.class)
public class CheckedDocumentsActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void billOfTheServerIsShown() throws Exception {
        server.answer("checkbills", "{\"result\":1,\"data\":{\"pointName\":\"A8\",\"openTime\":\"12:00\","
                + "\"peopleQty\":4,\"tableQty\":1,\"bills\":[]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckedDocumentsActivity.class)
                .putExtra("bsid", 77L);
        CheckedDocumentsActivity activity = Robolectric.buildActivity(CheckedDocumentsActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        // The request runs on a coroutine worker thread; its result is posted to the main looper.
        for (int i = 0; i < 100 && !FakePosServer.shows(root, "A8"); i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }

        assertTrue(FakePosServer.shows(root, "A8"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/checkbills", server.sentPath(0));
    }
}
