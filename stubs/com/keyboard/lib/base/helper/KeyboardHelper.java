// Stands in for the on-screen keyboard library's helper (com.keyboard.lib, not served by any registry):
// it keeps the registered edit text and shows / hides the system input method for it.
package com.keyboard.lib.base.helper;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.keyboard.lib.base.config.KeyboardConfig;
import com.keyboard.lib.base.config.OnPositionChangedListener;

public class KeyboardHelper {

    private final Activity activity;
    private int[] keyboardXmls = new int[0];
    private EditText editText;
    private KeyboardConfig config;
    private OnPositionChangedListener positionListener;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void setKeyboardXmls(int... xmls) {
        keyboardXmls = xmls;
    }

    public void register(EditText editText, KeyboardConfig config) {
        this.editText = editText;
        this.config = config;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        positionListener = listener;
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
