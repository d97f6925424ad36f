/*
 * Draws a scanner frame: four corner brackets around a centred square, four filled regions
 * covering the area outside it, and a horizontal line that moves down the square and wraps back to
 * the top. onMeasure derives the square's size and centre, which the drawing methods and the scan
 * runnable share. A Handler reposts the runnable every 20 ms while loading is true, and each tick
 * advances scanLineY and invalidates. Detaching removes the posted runnable and remembers whether
 * scanning was on, and reattaching restarts it.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.com.pelribex.cy7.R;

public class FindView extends View {
    //画笔
    private Paint paint;
    private Context context;
    //默认进度
    private float progress = 0f;
    //外圈颜色
    private int frameColor = 0xFF547BE6;
    private int progressColor = 0xFF303F9F;
    private int scanColor = 0xFF303F9F;
    private int backgroundColor = 0x00000000;
    private int pcColor = 0xFF116EDF;

    private int centerY;
    private int centerX;
    private int viewHeight;
    private int viewWidth;
    private int ringDiameter;
    /**
     * Pixels the scan line moves per 20 ms tick.
     */
    private int scanStep = 3;
    private boolean loading = true;
    private int scanLineY;
    private Handler handler;
    private Runnable scanRunnable;
    /**
     * Set to loading on detach and read once on reattach to decide whether to restart the
     * runnable.
     */
    private boolean resumeScan;
    public FindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    public FindView(Context context) {
        this(context,null);
    }

    public FindView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    private void init(Context context, AttributeSet attrs) {
        // Must be assigned before dpToPx is called, since dpToPx reads the density through this
        // field.
        this.context = context;
        //初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(2));
        paint.setStyle(Paint.Style.STROKE);
        // Uses the Looper of the constructing thread, so the runnable runs on that thread.
        handler = new Handler();
        scanRunnable = new Runnable() {
            @Override
            public void run() {
                // When loading is false the runnable does not repost itself, which ends the loop.
                if (loading){
                    scanLineY += scanStep;
                    // Wraps once the line passes the square's bottom: with centerY 225 and
                    // ringDiameter 200, stepping by 3 from 125 reaches 326, which is past 325, so
                    // it resets to 125.
                    if (scanLineY > centerY+ringDiameter/2.0f){
                        scanLineY = (int) (centerY-ringDiameter/2.0f+0.5);
                    }
                    invalidate();
                    handler.postDelayed(this, 20);
                }
            }
        };
        // The first tick is posted before the attributes are read, but it runs later and checks
        // loading only then, so loading=false from XML still stops it.
        handler.postDelayed(scanRunnable, 200);
        //获取自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ScanFindView);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            applyAttribute(typedArray.getIndex(i), typedArray);
        }
        typedArray.recycle();
    }

    private void applyAttribute(int attr, TypedArray typedArray) {
        // Attributes are matched by index within the styleable: frame color, loading and scan
        // line color; other indices are ignored.
        if (attr==R.styleable.ScanFindView_scanLineColor){
            //扫描线颜色
            scanColor = typedArray.getColor(attr, scanColor);
        } else if (attr==R.styleable.ScanFindView_frameColor){
            //四角颜色
            frameColor = typedArray.getColor(attr, frameColor);
        } else if (attr==R.styleable.ScanFindView_loading){
            //是否扫描
            loading = typedArray.getBoolean(attr,loading);
        }

    }

    /**
     * Drawing order: brackets first, then the fill around the square, then the scan line on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制四角
        drawFrame(canvas);
        //绘制外部
        drawTriangles(canvas);
        //绘制扫描线
        drawScanLine(canvas);
        super.onDraw(canvas);
    }

    private void drawScanLine(Canvas canvas) {
        paint.setColor(scanColor);
        paint.setStyle(Paint.Style.STROKE);
        // The line is inset 10 dp from each side of the square.
        float startX = centerX - ringDiameter / 2.0f;
        canvas.drawLine(startX+dpToPx(10),scanLineY,centerX + ringDiameter / 2.0f-dpToPx(10),scanLineY,paint);
    }

    /**
     * Fills four quadrilaterals between the view edges and the square grown by 3 dp on every side,
     * so the corner brackets at the square's edge stay uncovered. With the default transparent
     * backgroundColor nothing visible is painted.
     */
    private void drawTriangles(Canvas canvas) {
        Path path = new Path();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        //第一个三角形
        path.moveTo(0,0);
        path.lineTo( centerX * 2.0f,0);
        path.lineTo(centerX + ringDiameter / 2.0f+dpToPx(3), centerY - ringDiameter / 2.0f-dpToPx(3));
        path.lineTo(centerX - ringDiameter / 2.0f-dpToPx(3), centerY - ringDiameter / 2.0f-dpToPx(3));
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        //第二个三角形
        path.moveTo(0,centerY *2.0f);
        path.lineTo( centerX - ringDiameter / 2.0f-dpToPx(3),centerY + ringDiameter / 2.0f+dpToPx(3));
        path.lineTo(centerX + ringDiameter / 2.0f+dpToPx(3), centerY + ringDiameter / 2.0f+dpToPx(3));
        path.lineTo(centerX *2.0f, centerY * 2.0f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        //第三个三角形
        path.moveTo(centerX *2.0f,0);
        path.lineTo( centerX + ringDiameter / 2.0f+dpToPx(3),centerY - ringDiameter / 2.0f-dpToPx(3));
        path.lineTo(centerX + ringDiameter / 2.0f+dpToPx(3),centerY + ringDiameter / 2.0f+dpToPx(3));
        path.lineTo(centerX *2.0f, centerY * 2.0f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        //第四个三角形
        path.moveTo(0,0);
        path.lineTo( centerX - ringDiameter / 2.0f-dpToPx(3),centerY - ringDiameter / 2.0f-dpToPx(3));
        path.lineTo(centerX - ringDiameter / 2.0f-dpToPx(3),centerY + ringDiameter / 2.0f+dpToPx(3));
        path.lineTo(0, centerY*2.0f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
    }

    private void drawFrame(Canvas canvas) {
        //保存当前画布
        canvas.save();
        Path path = new Path();
        paint.setColor(frameColor);
        paint.setStyle(Paint.Style.STROKE);
        // Rotating 90° about the centre before each pass turns the same top-left bracket into each
        // of the four corners; the rotations accumulate, and restore undoes them.
        for (int i = 0; i < 4; i++) {
            //根据参照物旋转画布
            canvas.rotate(90, centerX, centerY);
            //从左上角开始绘制
            path.moveTo(centerX- ringDiameter / 2.0f,centerY - ringDiameter / 2.0f+dpToPx(20));
            path.lineTo( centerX - ringDiameter / 2.0f, centerY - ringDiameter / 2.0f);
            path.lineTo(centerX - ringDiameter / 2.0f + dpToPx(20), centerY - ringDiameter / 2.0f);
            canvas.drawPath(path,paint);
            path.reset();
        }
        //恢复画布
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Two thirds of the shorter side, rounded: a 300×450 view gives 200.5, cast to 200, and
        // the centre becomes (150, 225).
        ringDiameter = (int) (Math.min(viewWidth, viewHeight) * 2.0 / 3.0 + 0.5);
        centerX = (int) (viewWidth / 2.0f + 0.5);
        centerY = (int) (viewHeight / 2.0f + 0.5);
        // Every measure pass restarts the scan line at the square's top, 125 in that example.
        scanLineY =  (int) (centerY-ringDiameter/2.0f+0.5);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeScan) {
            resumeScan = false;
            // Removing first leaves only one pending copy if a tick is still queued.
            handler.removeCallbacks(scanRunnable);
            handler.postDelayed(scanRunnable, 20);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Captured before the callbacks are removed, so reattaching resumes only if scanning was
        // active.
        resumeScan = loading;
        handler.removeCallbacks(scanRunnable);
        super.onDetachedFromWindow();
    }

    public void setFrameColor(int frameColor){
        this.frameColor = frameColor;
    }

    public void setProgressColor(int progressColor){
        this.progressColor = progressColor;
    }
    public void setScanColor(int scanColor){
        this.scanColor = scanColor;
    }
    public void setBackgroungColor(int backgroundColor){
        this.backgroundColor = backgroundColor;
    }
    public void setpCColor(int pcColor){
        this.pcColor = pcColor;
    }
    public void setLoad(boolean isLoad){
       this.loading = isLoad;
    }
    public void setProgress(float newProgress){
        this.progress = newProgress;

    }
    //dp转px
    public int dpToPx(float dip){
        // Rounds half up: at density 2.75, 2 dp gives 5.5 + 0.5 = 6 px.
        return (int) (context.getResources().getDisplayMetrics().density *dip + 0.5f);
    }
}
