/*
 * Holds a shared, changeable toast gravity that is Gravity.CENTER unless reassigned.
 */
package cn.com.pelribex.cy7.utils;

import android.view.Gravity;

public class ToastConfig {

    /**
     * Toast显示位置
     */
    public static int gravity = Gravity.CENTER;
}
