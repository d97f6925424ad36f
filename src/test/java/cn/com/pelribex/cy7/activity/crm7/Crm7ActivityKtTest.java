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

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** Job 94: the CRM7 card page, opened for a recharge, loads the CRM7 web page of the stored CRM setting on its recharge route. */
@RunWith(RobolectricTestRunner.class)
public class Crm7ActivityKtTest {

    @Test
    public void rechargeRouteOfTheStoredCrmIsLoaded() {
        AppPrefs.setCrm7Setting("{\"url\":\"http://crm.test\",\"companyId\":\"C1\",\"shopId\":\"S1\",\"charge\":1}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Crm7ActivityKt.class)
                .putExtra(Crm7ActivityKt.Companion.getKeyCardNo(), "8800123")
                .putExtra(Crm7ActivityKt.Companion.getKeyType(), Crm7ActivityKt.Companion.getTypeCharge());
        Crm7ActivityKt activity = Robolectric.buildActivity(Crm7ActivityKt.class, start).setup().get();

        String url = shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://crm.test/crm7tocy7mobile/index.html?"));
        assertTrue(url, url.contains("cardNo=8800123"));
        assertTrue(url, url.contains("companyId=C1"));
        assertTrue(url, url.endsWith("#/recharge"));
    }
}
