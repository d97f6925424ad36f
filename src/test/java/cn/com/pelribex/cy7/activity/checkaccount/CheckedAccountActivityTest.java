package cn.com.pelribex.cy7.activity.checkaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 75: the reconcile screen, opened as the bill's function 23 opens it, lists the merged bill the server answered. */
@RunWith(RobolectricTestRunner.class)
public class CheckedAccountActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void mergedBillOfTheServerIsListedWithItsTotal() throws Exception {
        server.answer("mergebillview", "{\"result\":1,\"data\":{\"bsId\":9,\"lastTotal\":12.5,\"itemList\":["
                + "{\"itemName\":\"宫保鸡丁\",\"lastQty\":1,\"lastSubtotal\":12.5,"
                + "\"pkgList\":[{\"itemName\":\"米饭\",\"lastQty\":1}]}]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckedAccountActivity.class)
                .putExtra(CheckedAccountActivity.Companion.getBsidKey(), 9L)
                .putExtra(CheckedAccountActivity.Companion.getPointIdKey(), 5L);
        CheckedAccountActivity activity = Robolectric.buildActivity(CheckedAccountActivity.class, start).setup().get();
        FakePosServer.settle();

        assertTrue(FakePosServer.shows(activity.getWindow().getDecorView(), "￥12.5"));
        assertEquals(2, ViewModelProviders.of(activity).get(CheckedAccountViewModel.class).getItemsLiveData().getValue().size());
        assertEquals("/cy7/canyin/ordererreceive/mobiledevicesbill/mergebillview", server.sentPath(0));
    }
}
