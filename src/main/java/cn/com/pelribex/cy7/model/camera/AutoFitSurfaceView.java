/*
 * Adds nothing to SurfaceView. The three constructors only pass their arguments on, so the view
 * can be built in code or inflated from XML with or without a style.
 */
package cn.com.pelribex.cy7.model.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 相机预览的 SurfaceView（布局 camera_scan、camera_result 中的 view_finder）
 */
public class AutoFitSurfaceView extends SurfaceView {

    public AutoFitSurfaceView(Context context) {
        super(context);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
