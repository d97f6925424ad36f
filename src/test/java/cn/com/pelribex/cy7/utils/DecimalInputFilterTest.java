/*
 * Checks DecimalInputFilter with two decimal places on an EditText, using single keys typed one by
 * one, a selection replaced by a key, and multi-character appends.
 */
package cn.com.pelribex.cy7.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputFilterTest {

    private EditText moneyInput() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        // A precision of 2 allows at most two digits after the point.
        input.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        return input;
    }

    @Test
    public void keepsTwoDecimalPlacesAndNoLeadingPoint() {
        EditText input = moneyInput();
        // Trace: the first point is refused on the empty field, then 1 and 2 give 12 and the point
        // gives 12. (with the point). 3 gives 12.3, the second point is refused, 4 gives 12.34,
        // and 5 is refused as a third decimal.
        for (String key : new String[]{".", "1", "2", ".", "3", ".", "4", "5"}) {
            input.append(key);
        }
        assertEquals("12.34", input.getText().toString());
    }

    @Test
    public void typingOverTheSelectionReplacesIt() {
        EditText input = moneyInput();
        input.append("12.34");
        input.selectAll();
        // The filter sees the whole selected range being replaced, so 5 is judged against the text
        // with 12.34 removed.
        input.getText().replace(input.getSelectionStart(), input.getSelectionEnd(), "5");
        assertEquals("5", input.getText().toString());
    }

    @Test
    public void pastingASecondPointIsRefused() {
        EditText input = moneyInput();
        // A paste holding two points is refused as a whole, not trimmed.
        input.append("1.2.3");
        assertEquals("", input.getText().toString());
        input.append("1.5");
        // Appending 2.3 to 1.5 would add a second point, so the text stays 1.5.
        input.append("2.3");
        assertEquals("1.5", input.getText().toString());
    }
}
