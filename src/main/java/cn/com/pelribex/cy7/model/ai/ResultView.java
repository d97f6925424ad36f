/*
 * Draws detection results as filled circles over an image that is shown at a scale and offset, and
 * lets taps add or remove manual marks. Each result's rectangle stays in original image
 * coordinates. originToMatrixRect maps it into view coordinates for drawing and hit-testing, and
 * createOriginRectFrom maps a tap back into image coordinates. setResults supplies the list that
 * onDraw reads and doClick edits in place. updateScale changes the mapping and redraws.
 */
package cn.com.pelribex.cy7.model.ai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.com.pelribex.cy7.utils.ScreenUtils;

import java.util.Iterator;
import java.util.List;

public class ResultView extends View {

    /**
     * Mapping from image to view coordinates is view = origin * ratio + offset; the defaults make
     * it the identity.
     */
    private float ratio = 1.0f;
    private float offsetX = 0f;
    private float offsetY = 0f;

    /**
     * When false, doClick ignores every tap.
     */
    private boolean isEnableManuel;

    private Paint mPaintRectangle;
    /**
     * Stored as passed, not copied, so doClick's add and remove change the caller's list, which
     * must be modifiable.
     */
    private List<PrePostProcessor.Result> mResults;

    private OnMarkListener onMarkListener;

    /**
     * 标记区域颜色（算法生成）
     */
    private int color = Color.parseColor("#cc547BE6");
    /**
     * 标记区域颜色（人工添加）
     */
    private int colorManuel = Color.parseColor("#ccE63C40");

    /**
     * 标记的最小半径
     */
    private int minRadius = ScreenUtils.dpToPx(5.0f);

    public ResultView(Context context) {
        this(context, null);
    }

    public ResultView(Context context, AttributeSet attrs){
        super(context, attrs);
        mPaintRectangle = new Paint();
        mPaintRectangle.setColor(Color.YELLOW);
        mPaintRectangle.setStrokeWidth(1);
        mPaintRectangle.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color){
        this.color = color;
    }

    public void setOnMarkListener(OnMarkListener onMarkListener){
        this.onMarkListener = onMarkListener;
    }

    public void setEnableManuel(boolean enableManuel){
        this.isEnableManuel = enableManuel;
    }

    /**
     * Unlike updateScale this does not call invalidate, so the new offset shows only at the next
     * redraw.
     */
    public void setOffset(float _offsetX, float _offsetY){
        offsetX = _offsetX;
        offsetY = _offsetY;
    }

    public void updateScale(float _ratio, float _offsetX, float _offsetY){
        ratio = _ratio;
        offsetX = _offsetX;
        offsetY = _offsetY;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mResults == null) return;
        for (int i=0;i<mResults.size();i++) {
            PrePostProcessor.Result result = mResults.get(i);
            // Manual results and algorithm results get different colours from the one shared
            // paint.
            if (result.isManuel){
                mPaintRectangle.setColor(colorManuel);
            } else {
                mPaintRectangle.setColor(color);
            }
            Rect r = originToMatrixRect(result.rect);
            // Example: a 40x10 view rect gives max(20,10)/2 = 10; a 20x30 rect gives max(10,30)/2
            // = 15.
            int radius = Math.max(r.width() / 2, r.height()) / 2;
            canvas.drawCircle(r.centerX(), r.centerY(), radius, mPaintRectangle);
        }
    }

    /**
     * 原矩形转为matrix下对应的矩形
     * @param rectOrigin 原矩形区域
     * @return  ResultView 对应的矩形区域
     */
    private Rect originToMatrixRect(Rect rectOrigin){
        // Example: with ratio 2 and offset (10,20), an origin left of 5 maps to 20 and a top of 5
        // maps to 30.
        Rect result = new Rect((int)(rectOrigin.left * ratio + offsetX),
                (int)(rectOrigin.top * ratio + offsetY),
                (int) (rectOrigin.right * ratio + offsetX),
                (int)(rectOrigin.bottom * ratio + offsetY));
        return result;
    }

    /**
     * 将Matrix下的坐标转为Image Origin 坐标
     * @param x x坐标
     * @param y y坐标
     * @return  Image（Origin）矩形区域
     */
    private Rect createOriginRectFrom(int x, int y){

        // 转化为Origin的XY坐标
        x = (int) ((x - offsetX) / ratio);
        // Inverse of originToMatrixRect: with ratio 2 and offset (10,20), a tap at (30,40) maps to
        // origin (10,10).
        y = (int) ((y - offsetY) / ratio);

        // The new square is centred on the tap in image coordinates, with a half-size of
        // minRadius.
        return new Rect(x - minRadius, y - minRadius, x + minRadius, y + minRadius);
    }

    public void setResults(List<PrePostProcessor.Result> results) {
        mResults = results;

        // 计算半径
        int smallerWidth = ScreenUtils.dpToPx(10.0f);
        if (results != null){
            Integer width = null;
            for (PrePostProcessor.Result r: results){
                int w = Math.max(r.rect.width(), r.rect.height());
                // Keeps the smallest of each result's larger side; an empty or null list leaves
                // width null and keeps the 10 dp default.
                width = (width == null || w < width) ? w: width;
            }
            smallerWidth = width != null ? width : smallerWidth;
        }

        // minRadius only grows: half the smallest side replaces it only when larger, so repeated
        // calls never shrink it.
        minRadius = smallerWidth / 2 < minRadius ? minRadius : smallerWidth / 2;
    }

    public void doClick(float x, float y) {
        if (!isEnableManuel){
            return;
        }

        // 判断是否点中了某个已经识别的区域
        if (mResults == null) return;

        int clickX = (int)x;
        int clickY = (int)y;

        // 范围判断
        PrePostProcessor.Result result = null;
        // The first result whose mapped rectangle contains the tap is chosen, so only one
        // overlapping mark is removed per tap.
        for (PrePostProcessor.Result r: mResults) {
            Rect rect = originToMatrixRect(r.rect);
            if (rect.contains(clickX, clickY)){
                result = r;
                break;
            }
        }

        // 没有点中：标记区域
        if (result == null){
            // A tap outside every result adds a manual result and tells the listener with isMark
            // true.
            result = new PrePostProcessor.Result(createOriginRectFrom(clickX, clickY), true);
            mResults.add(result);

            if (onMarkListener != null){
                onMarkListener.onMark(result, true);
            }

        } else {
            // 点中：删除区域
            mResults.remove(result);

            // A tap inside a result removes that result, manual or not, and tells the listener
            // with isMark false.
            if (onMarkListener != null){
                onMarkListener.onMark(result, false);
            }
        }

        // 重绘区域
        invalidate();
    }

    public interface OnMarkListener{

        /**
         * 点击标记或取消标记
         * @param result        标记TAG
         * @param isMark        true：标记   false： 取消标记
         */
        void onMark(PrePostProcessor.Result result, boolean isMark);
    }
}
