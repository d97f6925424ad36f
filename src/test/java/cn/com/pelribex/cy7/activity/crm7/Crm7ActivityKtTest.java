package cn.com.pelribex.cy7.activity.crm7;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.main.MainActivity;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** The CRM7 card page, opened for a recharge, loads the CRM7 web page of the CRM setting the main screen got from a
 *  CRM7 shop's stand-in (crmVersion 1) on its recharge route, with the shop's company and shop ids of the data file. */
@RunWith(RobolectricTestRunner.class)
public class Crm7ActivityKtTest {

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void rechargeRouteOfTheStoredCrmIsLoaded() throws Exception {
        PosServer server = FakePosServer.standIn("crm6.crmInfo.crmVersion");
        try {
            FakePosServer.pointAt(server.baseUrl() + "/");
            Robolectric.buildActivity(MainActivity.class).setup();
            FakePosServer.await(() -> AppPrefs.getCrm7Setting() != null && AppPrefs.getCrm7Setting().contains(server.baseUrl()));
            Intent start = new Intent(RuntimeEnvironment.getApplication(), Crm7ActivityKt.class)
                    .putExtra(Crm7ActivityKt.Companion.getKeyCardNo(), "8800123")
                    .putExtra(Crm7ActivityKt.Companion.getKeyType(), Crm7ActivityKt.Companion.getTypeCharge());
            Crm7ActivityKt activity = Robolectric.buildActivity(Crm7ActivityKt.class, start).setup().get();

            String url = shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl() + "/crm7tocy7mobile/index.html?"));
            assertTrue(url, url.contains("cardNo=8800123"));
            assertTrue(url, url.contains("companyId=C001") && url.contains("shopId=S001") && url.contains("terminalCode=T01"));
            assertTrue(url, url.endsWith("#/recharge"));
        } finally {
            server.stop();
        }
    }
}
