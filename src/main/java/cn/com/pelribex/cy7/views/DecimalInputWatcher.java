/*
 * Rewrites the text after each edit. It splits at the first dot and truncates the integer and
 * fraction parts to their limits; only if that changed anything does it replace the whole text and
 * move the cursor to the end.
 */
package cn.com.pelribex.cy7.views;

import android.text.Editable;
import android.widget.EditText;

import cn.com.pelribex.cy7.utils.SimpleTextWatcher;

/**
 * Keeps a decimal input to at most integerDigits digits before the dot and decimalDigits after
 * it, cutting off what is typed beyond.
 */
public class DecimalInputWatcher extends SimpleTextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        if (integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        String fixed = integer;
        if (dot >= 0) {
            String fraction = text.substring(dot + 1);
            // With limits 3 and 2, "12345.678" becomes "123.67". A trailing dot, as in "12.", is
            // kept.
            fixed += "." + (fraction.length() > decimalDigits ? fraction.substring(0, decimalDigits) : fraction);
        }
        if (!fixed.equals(text)) {
            // The replace fires afterTextChanged again; that second pass finds the text already
            // fixed and changes nothing, so the watcher does not loop.
            s.replace(0, s.length(), fixed);
            editText.setSelection(editText.length());
        }
    }
}
