// Stands in for the on-screen keyboard library's helper (com.softkeyboard.lib, the version
// PartSearchFragment is written against; not served by any registry): it keeps the attached edit
// text and shows / hides the system input method for it.
package com.softkeyboard.lib.core.helper;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.softkeyboard.lib.core.config.KeyboardConfig;

public class KeyboardHelper {

    /** Told which keyboard page the user switched to. */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private final Activity activity;
    private int[] keyboards = new int[0];
    private EditText editText;
    private KeyboardConfig config;
    private OnPositionChangedListener positionListener;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void setKeyboards(int[] keyboardXmls) {
        keyboards = keyboardXmls;
    }

    public void attach(EditText editText, KeyboardConfig config) {
        this.editText = editText;
        this.config = config;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        positionListener = listener;
    }

    public void show(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void release() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText = null;
        config = null;
        positionListener = null;
    }
}
