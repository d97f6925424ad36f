/*
 * Builds the keypad in code: four rows of three equal-width keys plus a full-width done key. Each
 * key press edits the target display's Editable at its current selection. The target comes from
 * setFocusDisplayView, which the display views call on focus. The array given to setDisplayViews
 * serves only as a fallback, and only its first element is read.
 */
package cn.com.pelribex.cy7.views.numkeyboard;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 数字键盘: digit, dot and delete keys type into the display view that has the focus (the first of
 * the display views when none has it); the done key calls the ActionDoneListener.
 */
public class NumKeyboardView extends LinearLayout {
    /**
     * onKey compares against this same label, so any key whose text equals it deletes instead of
     * inserting.
     */
    private static final String DELETE = "删除";
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", DELETE}};

    private NumKeyDisplayView[] displayViews;
    private NumKeyDisplayView mFocusDisplayView;
    private ActionDoneListener actionDoneListener;

    public NumKeyboardView(Context context) {
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                // A width of 0 with weight 1 splits each row into three equal columns whatever the
                // label widths are.
                line.addView(createKey(key), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Button done = new Button(context);
        done.setText("确定");
        done.setOnClickListener(v -> {
            if (actionDoneListener != null) {
                actionDoneListener.onActionDone();
            }
        });
        addView(done, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private Button createKey(String key) {
        Button button = new Button(getContext());
        button.setText(key);
        button.setOnClickListener(v -> onKey(key));
        return button;
    }

    /**
     * With no focused display, the first registered display takes the key. With neither a focused
     * display nor any registered one, the press is dropped.
     */
    private void onKey(String key) {
        NumKeyDisplayView target = mFocusDisplayView;
        if (target == null && displayViews != null && displayViews.length > 0) {
            target = displayViews[0];
        }
        if (target == null) {
            return;
        }
        Editable text = target.getText();
        // getSelectionStart and getSelectionEnd return -1 when the text has no cursor; clamping to
        // 0 makes a key insert at the start instead of throwing.
        int start = Math.max(target.getSelectionStart(), 0);
        int end = Math.max(target.getSelectionEnd(), 0);
        if (DELETE.equals(key)) {
            // min and max are needed because a selection dragged backwards has start greater than
            // end.
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With a cursor only, one char before it is removed: for "123" with the cursor at
                // 2, delete(1, 2) leaves "13". At position 0 nothing happens.
                text.delete(start - 1, start);
            }
        } else {
            // The key text replaces any selection: for "123" with 1..3 selected, key "0" gives
            // "10".
            text.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }

    public void setDisplayViews(NumKeyDisplayView[] displayViews) {
        this.displayViews = displayViews;
    }

    public void setFocusDisplayView(NumKeyDisplayView displayView) {
        this.mFocusDisplayView = displayView;
    }

    /**
     * Returns null until some display has gained focus or called requestDisplayFocus.
     */
    public NumKeyDisplayView getmFocusDisplayView() {
        return mFocusDisplayView;
    }

    public void setOnActionDoneListener(ActionDoneListener listener) {
        this.actionDoneListener = listener;
    }

    public interface ActionDoneListener {
        void onActionDone();
    }
}
