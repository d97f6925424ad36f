/*
 * Shows toasts. showToastAt builds a new toast on each call with the given placement.
 * showShortToast and showLongToast each reuse one cached toast per duration, so a new message
 * replaces the text of the visible toast instead of queueing another. The enabled flag gates only
 * the two cached variants.
 */
package cn.com.pelribex.cy7.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import cn.com.pelribex.cy7.base.MyApplication;

public class ToastUtils {

    private static Toast shortToast;
    private static Toast longToast;
    /**
     * Read once when the class is first loaded and used only to create the long toast.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext = MyApplication.getInstance();
    //是否可以显示
    private static boolean enabled = true;

    public static void showToastAt(Context context, CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static void showShortToast(CharSequence message) {
        if (!enabled) return;
        if (shortToast == null) {
            shortToast = Toast.makeText(MyApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        shortToast.setText(message);
        shortToast.show();
    }

    public static void showLongToast(CharSequence message) {
        if (!enabled) return;
        if (longToast == null) {
            longToast = Toast.makeText(appContext, "", Toast.LENGTH_LONG);
        }
        longToast.setText(message);
        longToast.show();
    }
}
