/*
 * Checks that a DecimalLimitWatcher on an EditText refuses a third decimal digit but leaves a
 * number with no decimal point as typed.
 */
package cn.com.pelribex.cy7.activity.pricechange;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A typed price keeps at most two decimals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalLimitWatcherTest {

    @Test
    public void thirdDecimalIsDropped() {
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        price.addTextChangedListener(new DecimalLimitWatcher());
        price.setText("12.34");
        // Appending "5" would make "12.345", so the text must stay at the earlier two decimals.
        price.append("5");
        assertEquals("12.34", price.getText().toString());
        // A value without a point keeps all four digits.
        price.setText("1234");
        assertEquals("1234", price.getText().toString());
    }
}
