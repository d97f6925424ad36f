package cn.com.pelribex.cy7.activity.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Photo preview of AddStickActivity: pinch to zoom (1x to 4x), drag to pan, tap to pick. The
 * listener gets the offset and scale after each change, so the result overlay can follow the
 * picture, and the tap position in view coordinates.
 */
public class ZoomImageView extends ImageView {

    public interface OnScaleChangedListener {
        void onOffsetChanged(float x, float y);

        void onScaleChanged(float offsetX, float offsetY, float scale);

        void onTap(float x, float y);
    }

    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private float scale = 1f;
    private float fit = 1f;
    private float offsetX = 0f;
    private float offsetY = 0f;
    private boolean enableZoom = false;
    private OnScaleChangedListener listener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                // Zoom around the focus point: the point under the fingers stays in place.
                offsetX = detector.getFocusX() - (detector.getFocusX() - offsetX) * factor;
                offsetY = detector.getFocusY() - (detector.getFocusY() - offsetY) * factor;
                scale = target;
                apply();
                if (listener != null) {
                    listener.onScaleChanged(offsetX, offsetY, scale);
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) {
                    return false;
                }
                offsetX -= dx;
                offsetY -= dy;
                apply();
                if (listener != null) {
                    listener.onOffsetChanged(offsetX, offsetY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onTap(e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        this.listener = listener;
    }

    /** Back to the unzoomed picture; the listener is told the offset and scale are reset. */
    public void resetZoom() {
        scale = 1f;
        offsetX = 0f;
        offsetY = 0f;
        apply();
        if (listener != null) {
            listener.onOffsetChanged(0f, 0f);
            listener.onScaleChanged(0f, 0f, 1f);
        }
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // At scale 1 the picture fits the view from its top left corner, where the view model places the marks: the view
        // as it is when the picture is shown, so the fit stays when 修改's info (iv_info, tv_info) takes part of it.
        Drawable d = getDrawable();
        fit = d == null ? 1f : Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        apply();
    }

    private void apply() {
        setScaleType(ScaleType.MATRIX);
        zoomMatrix.setScale(scale * fit, scale * fit);
        zoomMatrix.postTranslate(offsetX, offsetY);
        setImageMatrix(zoomMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableZoom) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
