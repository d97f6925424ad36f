// Stands in for the on-screen keyboard library's helper, core flavour (com.keyboard.lib.core, not served by any registry):
// it keeps the attached edit text and shows / hides the system input method for it.
package com.keyboard.lib.core.helper;

import android.app.Activity;
import android.widget.EditText;

import com.keyboard.lib.base.config.OnPositionChangedListener;
import com.keyboard.lib.core.config.KeyboardConfig;

public class KeyboardHelper extends com.keyboard.lib.base.helper.KeyboardHelper {

    private KeyboardConfig config;
    private OnPositionChangedListener changeListener;

    public KeyboardHelper(Activity activity) {
        super(activity);
    }

    public void setKeyboardLayouts(int[] layouts) {
        setKeyboardXmls(layouts);
    }

    public void attach(EditText editText, KeyboardConfig config) {
        this.config = config;
        register(editText, null);
    }

    public void setOnKeyboardChangeListener(OnPositionChangedListener listener) {
        changeListener = listener;
        setOnPositionChangedListener(listener);
    }

    public void show(EditText editText) {
        showKeyboard(editText);
    }

    public void hide() {
        hideKeyboard();
    }
}
