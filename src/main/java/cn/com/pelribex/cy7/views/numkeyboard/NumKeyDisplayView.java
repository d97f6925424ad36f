/*
 * An EditText that keeps the system soft keyboard away and, once it is linked to a
 * NumKeyboardView, makes itself that keypad's typing target. Call setKeyboard before the view can
 * take focus; until then a focus change only reaches the base EditText, and the keypad keeps
 * whatever target it had.
 */
package cn.com.pelribex.cy7.views.numkeyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Input field of the NumKeyboardView: the system keyboard stays hidden, and gaining focus makes
 * this the keyboard's target and shows the keyboard.
 */
public class NumKeyDisplayView extends EditText {
    private NumKeyboardView keyboard;

    public NumKeyDisplayView(Context context) {
        this(context, null);
    }

    public NumKeyDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this the input method would open on focus and cover the keypad; the cursor and
        // selection still work as in a plain EditText.
        setShowSoftInputOnFocus(false);
    }

    public void setKeyboard(NumKeyboardView keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus does nothing here: the keypad keeps pointing at this view and stays
        // visible.
        if (focused && keyboard != null) {
            keyboard.setFocusDisplayView(this);
            keyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The target is set directly because requestFocus on a view that already has focus does not
     * call onFocusChanged; unlike that callback, this path does not make the keypad visible.
     */
    public void requestDisplayFocus() {
        requestFocus();
        if (keyboard != null) {
            keyboard.setFocusDisplayView(this);
        }
    }

    public void clear() {
        setText("");
    }
}
