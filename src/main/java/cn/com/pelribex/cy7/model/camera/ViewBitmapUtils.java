/*
 * Draws a view into a new ARGB_8888 bitmap of its size, which costs width × height × 4 bytes per
 * call, so 1080×1920 takes about 8.3 MB.
 */
package cn.com.pelribex.cy7.model.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把 View 当前的显示内容画成位图
 */
public class ViewBitmapUtils {

    /**
     * 未完成布局（宽或高为 0）时返回 null
     */
    public static Bitmap captureView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
