package cn.com.pelribex.cy7.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast in the middle of the screen whose look comes from a layout: the message goes into the
 * layout's first TextView.
 */
public class CenterToast {
    private final Toast toast;

    public CenterToast(Context context, int layoutId, String message) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView text = findText(view);
        if (text != null) {
            text.setText(message);
        }
        toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Shows the toast and takes it away after the given number of milliseconds.
     */
    public void show(long durationMillis) {
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, durationMillis);
    }
}
