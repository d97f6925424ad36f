/*
 * Stand-in for the soft-keyboard helper imported as com.g.a.a.d.a_2 (its real library is unknown
 * and no registry serves it): shows an on-screen keyboard, built from the app's keyboard XML files,
 * at the bottom of the activity and types into the bound search field. The mode-change key moves
 * to the next keyboard, delete removes the character before the cursor, done hides it.
 */
package com.g.a.a.d;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.g.a.a.a.c_2;
import com.g.a.a.a.d_2;

public class a_2 implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;
    private int[] keyboardIds = new int[0];
    private Keyboard[] keyboards;
    private KeyboardView keyboardView;
    private EditText editText;
    private d_2 switchListener;
    private int current;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** The keyboard XML resources, in switching order. */
    public void a(int[] keyboardXmlIds) {
        keyboardIds = keyboardXmlIds;
        keyboards = null;
    }

    /** Binds a field: touching it opens this keyboard, starting on the keyboard settings.a() names. */
    public void a(final EditText field, c_2 settings) {
        current = settings.a();
        if (settings.e()) {
            field.setShowSoftInputOnFocus(false);
        }
        field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    a(field);
                }
            }
        });
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(field);
            }
        });
    }

    public void a(d_2 listener) {
        switchListener = listener;
    }

    /** Shows the keyboard typing into this field. */
    public void a(EditText field) {
        if (keyboardIds.length == 0) {
            return;
        }
        editText = field;
        if (keyboards == null) {
            keyboards = new Keyboard[keyboardIds.length];
            for (int i = 0; i < keyboardIds.length; i++) {
                keyboards[i] = new Keyboard(activity, keyboardIds[i]);
            }
        }
        if (keyboardView == null) {
            keyboardView = new KeyboardView(activity, null);
            keyboardView.setOnKeyboardActionListener(this);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        current = Math.max(0, Math.min(current, keyboards.length - 1));
        keyboardView.setKeyboard(keyboards[current]);
        keyboardView.setVisibility(View.VISIBLE);
    }

    /** Hides the keyboard and takes it off the screen. */
    public void a() {
        if (keyboardView != null) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
            keyboardView = null;
        }
        editText = null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(start, editText.getSelectionEnd());
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (end > start) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                current = (current + 1) % keyboards.length;
                keyboardView.setKeyboard(keyboards[current]);
                if (switchListener != null) {
                    switchListener.a(current);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                keyboardView.setShifted(!keyboardView.isShifted());
                break;
            case Keyboard.KEYCODE_DONE:
            case Keyboard.KEYCODE_CANCEL:
                keyboardView.setVisibility(View.GONE);
                break;
            default:
                String typed = String.valueOf((char) primaryCode);
                text.replace(start, end, keyboardView.isShifted() ? typed.toUpperCase() : typed);
                break;
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        if (editText != null) {
            editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
        }
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
