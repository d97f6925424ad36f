/*
 * Reads screen sizes in pixels and converts dp to px. Width and height come from the default
 * display of the application's WindowManager, while dpToPx reads the system DisplayMetrics that
 * applyDensityScale overwrites, so dpToPx gives different results before and after that call.
 */
package cn.com.pelribex.cy7.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.Field;

import cn.com.pelribex.cy7.base.MyApplication;

public class ScreenUtils {

    /**
     * 获取屏幕宽度
     *
     */
    public static int getScreenWidth() {
        WindowManager manager  = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    /**
     * 获取屏幕高度
     *
     */
    public static int getScreenHeight() {
        WindowManager manager  = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return  metrics.heightPixels;
    }

    public static int getStatusBarHeight() {
        //获取status_bar_height资源的ID
        int result = -1;
        try {
            // The status bar id is read by reflection from an internal dimen class; any failure
            // along the way is logged, and the method then returns -1 instead of a pixel size.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = MyApplication.getInstance().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            Log.e("errors", e.toString());
        }
        //根据资源ID获取响应的尺寸值

        return result;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // densityDpi divided by 160 is the scale factor: at 480 dpi, 10 dp gives 10 × 3 = 30 px,
        // rounded to the nearest pixel.
        return Math.round(dp * (displayMetrics.densityDpi / 160f));
    }

    /** 为了设计图与不同的机器上实际的分辨率转换问题，解决dip转pix不准确问题*/
    public static void applyDensityScale()
    {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Forces 320 dpi and density 2.0 on the system DisplayMetrics. If dpToPx reads the same
        // metrics afterwards, 10 dp gives 20 px on any device.
        displayMetrics.densityDpi = 320;
        displayMetrics.density = 320f / 160f;
    }
}
