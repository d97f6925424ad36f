/*
 * Converts dp to pixels with the application's display density, rounding to the nearest pixel.
 */
package cn.com.pelribex.cy7.utils;

import cn.com.pelribex.cy7.base.MyApplication;

public class DensityUtils {
  /**
   * 根据手机的屏幕密度把dp转成px
   */
  public static int dpToPx(int dp) {
    float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
    return (int) (scale * dp + 0.5);
  }
}
