// Stands in for the on-screen keyboard widget's helper (com.keyboard.widget, not served by any registry):
// it keeps the bound edit text and shows / hides the system input method for it.
package com.keyboard.widget.base.helper;

import android.app.Activity;
import android.widget.EditText;

import com.keyboard.lib.base.config.OnPositionChangedListener;
import com.keyboard.widget.base.config.KeyboardConfig;

public class KeyboardHelper extends com.keyboard.lib.base.helper.KeyboardHelper {

    private KeyboardConfig config;

    public KeyboardHelper(Activity activity) {
        super(activity);
    }

    public void setKeyboardLayouts(int[] layouts) {
        setKeyboardXmls(layouts);
    }

    public void bind(EditText editText, KeyboardConfig config) {
        this.config = config;
        register(editText, null);
    }

    public void setOnKeyboardSwitchListener(OnPositionChangedListener listener) {
        setOnPositionChangedListener(listener);
    }

    public void show(EditText editText) {
        showKeyboard(editText);
    }

    public void hide() {
        hideKeyboard();
    }
}
