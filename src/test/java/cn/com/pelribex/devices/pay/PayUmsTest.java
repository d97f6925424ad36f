/*
 * Drives the two card-payment bridges, PayUMS and PayShanDe, through a round trip against a
 * Robolectric activity. pay() starts another app for a result, the test reads the outgoing intent,
 * then feeds a reply into onActivityResult and checks which OnPayListener callback fired. The
 * listener appends each call to a StringBuilder, so an exact match also proves no second callback
 * ran.
 */
package cn.com.pelribex.devices.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayUmsTest {

    @Test
    public void cardPaymentAsksTheUmsAppForTheAmountInCentsAndReadsItsAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder outcome = new StringBuilder();
        PayUMS pay = new PayUMS(activity);
        pay.pay(12.34, "B1", new OnPayListener() {
            @Override
            public void paySuccess(String message, String tradeNo) {
                outcome.append("ok:").append(message);
            }

            @Override
            public void payError(String error) {
                outcome.append("error:").append(error);
            }

            @Override
            public void notSupport() {
                outcome.append("not supported");
            }
        });

        // pay() must have launched an activity for a result; its request code is handed back
        // below, as Android would do when the launched app finishes.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The amount goes into a JSON string extra as whole cents: 12.34 becomes 1234.
        assertEquals("1234", new JSONObject(request.intent.getStringExtra("transData")).getString("amt"));

        Intent answer = new Intent()
                .putExtra("appName", "全民惠")
                .putExtra("resultCode", "0")
                .putExtra("transData", "{\"resDesc\":\"交易成功\"}");
        pay.onActivityResult(request.requestCode, Activity.RESULT_OK, answer);
        // The message is the reply's appName followed by 支付成功; the resDesc text from transData is
        // not what is shown.
        assertEquals("ok:全民惠支付成功", outcome.toString());
    }

    @Test
    public void backingOutOfTheShanDePaymentAppReportsTheSaleCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder outcome = new StringBuilder();
        PayShanDe pay = new PayShanDe(activity);
        pay.pay(12.34, "B1", new OnPayListener() {
            @Override
            public void paySuccess(String message, String tradeNo) {
                outcome.append("ok:").append(message);
            }

            @Override
            public void payError(String error) {
                outcome.append("error:").append(error);
            }

            @Override
            public void notSupport() {
                outcome.append("not supported");
            }
        });

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Here the amount is a zero-padded 12-digit cents string: 12.34 gives 1234, padded to
        // 000000001234.
        assertEquals("000000001234", request.intent.getStringExtra("amount"));

        // the user backs out of the payment app, which then returns no data
        pay.onActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        // A cancelled result with a null Intent must still reach payError with 交易取消 without
        // needing any reply data.
        assertEquals("error:交易取消", outcome.toString());
    }
}
