package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

import cn.com.pelribex.cy7.R;

/**
 * A label with an on/off switch. Its key is app:prefKey, else the android:tag given in the layout, kept at
 * inflation (data binding clears the tag afterwards); a change made by the user is reported with
 * that key, one made through setChecked is not.
 */
public class SwitchTextView extends Switch {
    private final String key;
    private OnSwitchChangedListener listener;
    private boolean toggled;

    public SwitchTextView(Context context) {
        this(context, null);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchTextView);
        String prefKey = a.getString(R.styleable.SwitchTextView_prefKey);
        a.recycle();
        key = prefKey != null ? prefKey : getTag() == null ? null : getTag().toString();
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        super.toggle();
        toggled = true;
        if (listener != null) {
            listener.onSwitchChanged(key, isChecked());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasChecked = isChecked();
        toggled = false;
        boolean handled = super.onTouchEvent(ev);
        if (!toggled && isChecked() != wasChecked && listener != null) {
            listener.onSwitchChanged(key, isChecked());
        }
        return handled;
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(String key, boolean on);
    }
}
