/*
 * Draws the camera scanning overlay: a dark mask around the framing rectangle from CameraManager,
 * green corner marks, a sweeping line, a hint text and dots at candidate barcode points. Points
 * arrive through addPossibleResultPoint under the view's monitor, and onDraw swaps the set out
 * each frame, drawing the newest points large and the previous frame's points small and faded.
 * While no result bitmap is set, each onDraw asks for a repaint of the frame area 10 ms later,
 * which keeps the animation going. drawResultBitmap stops the animation by showing a still image,
 * and drawViewfinder starts it again.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 扫描后取景框界面控件.
 */
public final class ViewfinderView extends View{
	private static final String TAG = "log" ;
	//刷新时间
	private static final long ANIMATION_DELAY = 10L;
	//遮挡部分透明度
	private static final int OPAQUE = 0xFF;
	
	/**
	 * Corner arm length in pixels, set to 20 dp in the constructors; at density 2.0 it is 40 px,
	 * while the arm thickness stays CORNER_WIDTH raw pixels.
	 */
	private int ScreenRate;
	//四个角长度和宽度
	private static final int CORNER_WIDTH = 5;
	//中间滑动线的最顶端位置
	private int slideTop;
	//中间滑动线的最底端位置
	private int slideBottom;
	//中间线的宽度和间隔距离
	private static final int MIDDLE_LINE_WIDTH = 3;
	private static final int MIDDLE_LINE_PADDING = 5;
	//中间滑动线的移动距离
	private static final int SPEEN_DISTANCE = 5;
	//屏幕密度
	private static float density;
	//字体大小
	private static final int TEXT_SIZE = 16;
	private static final int TEXT_PADDING_TOP = 30;
	//画笔
	private Paint paint;
	//扫描结果图片
	private Bitmap resultBitmap;
	//扫描框外部遮罩层
	private final int maskColor;
	private final int resultColor;
	
	private final int resultPointColor;
	private Collection possibleResultPoints;
	private Collection lastPossibleResultPoints;
	//是否第一次加载 
	boolean isFirst;
	
	public ViewfinderView(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density;
		// 四个角的长度，按屏幕密度换算
		ScreenRate = (int) (20 * density);
		paint = new Paint();
		maskColor = Color.parseColor("#60000000");
		resultColor = Color.parseColor("#b0000000");
		resultPointColor = Color.parseColor("#c0ffff00");
		possibleResultPoints = new HashSet<ResultPoint>(5);
	}

	public ViewfinderView(Context context,AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		// 四个角的长度，按屏幕密度换算
		ScreenRate = (int) (20 * density);
		
		paint = new Paint();
		maskColor = Color.parseColor("#60000000");
		resultColor = Color.parseColor("#b0000000");
		resultPointColor = Color.parseColor("#c0ffff00");
		possibleResultPoints = new HashSet<ResultPoint>(5);
		
	}
	
	@Override
	public void onDraw(Canvas canvas){
		// 得到取景矩形的信息
		Rect frame = CameraManager.get().getFramingRect();
		// With no framing rect nothing is drawn and no repaint is scheduled, so the animation
		// resumes only when something else invalidates the view.
		if (frame == null) {
			return;
		}
		if (!isFirst)
		{
			isFirst =true;
			slideTop = frame.top;
			slideBottom = frame.bottom;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		
		// setColor also replaces the alpha, which undoes the reduced alpha left on the shared
		// paint by the previous frame's hint text or faded points.
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		//画扫描框外部的阴影 上
		canvas.drawRect(0,  0, width,frame.top, paint);
		//左
		canvas.drawRect(0,  frame.top,frame.left,frame.bottom + 1, paint);

		// The right and bottom strips start one pixel past the frame edge, so together with the
		// top and left strips the mask leaves the frame interior uncovered.
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);

		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		if (resultBitmap != null) 
		{
			// Raises the paint alpha to full so the result bitmap is not drawn with the
			// translucent mask colour's alpha.
			paint.setAlpha(OPAQUE);
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		} else
		{

			//画扫描框边上的角 总共8个部分
			paint.setColor(Color.GREEN);
			canvas.drawRect(frame.left, frame.top, frame.left + ScreenRate,
					frame.top + CORNER_WIDTH, paint);
			canvas.drawRect(frame.left, frame.top, frame.left + CORNER_WIDTH, frame.top
					+ ScreenRate, paint);
			canvas.drawRect(frame.right - ScreenRate, frame.top, frame.right, frame.top
					+ CORNER_WIDTH, paint);
			canvas.drawRect(frame.right - CORNER_WIDTH, frame.top, frame.right, frame.top
					+ ScreenRate, paint);
			canvas.drawRect(frame.left, frame.bottom - CORNER_WIDTH, frame.left + ScreenRate,
					frame.bottom, paint);
			canvas.drawRect(frame.left, frame.bottom - ScreenRate, frame.left + CORNER_WIDTH,
					frame.bottom, paint);
			canvas.drawRect(frame.right - ScreenRate, frame.bottom - CORNER_WIDTH, frame.right,
					frame.bottom, paint);
			canvas.drawRect(frame.right - CORNER_WIDTH, frame.bottom - ScreenRate, frame.right,
					frame.bottom, paint);
			
			
			//绘制中间的线
			slideTop += SPEEN_DISTANCE;
			// The line moves 5 px per frame and wraps to the top; with frame.top 100 and
			// frame.bottom 400 it takes 60 draws to reach 400 and reset.
			if (slideTop >= frame.bottom) {
				slideTop = frame.top;
			}
			// MIDDLE_LINE_WIDTH/2 is integer division giving 1, so the line spans slideTop - 1 to
			// slideTop + 1, a 2 px band inset 5 px from each side of the frame.
			canvas.drawRect(frame.left + MIDDLE_LINE_PADDING, slideTop - MIDDLE_LINE_WIDTH/2,
					frame.right - MIDDLE_LINE_PADDING, slideTop + MIDDLE_LINE_WIDTH/2, paint);

			paint.setColor(Color.WHITE);
			paint.setTextSize(TEXT_SIZE * density);
			paint.setAlpha(0x40);
			paint.setTypeface(Typeface.create("System", Typeface.BOLD));
			Rect textRect = new Rect();
			String strCapture = "将二维码放入框内, 即可自动扫描";
			paint.getTextBounds(strCapture, 0, strCapture.length(), textRect);
			// Centres the hint on the whole canvas width, not on the frame, and puts its baseline
			// 30 dp below the frame bottom.
			canvas.drawText(strCapture,  (width-textRect.width())/2, frame.bottom + (float) TEXT_PADDING_TOP *density,paint);
			
			Collection currentPossible;
			// Swaps in a fresh set under the same lock addPossibleResultPoint uses, so points that
			// arrive during drawing go to the next frame instead of the set being iterated.
			synchronized (this) {
				currentPossible = possibleResultPoints;
				possibleResultPoints = new HashSet<ResultPoint>(5);
			}
			Collection currentLast = lastPossibleResultPoints;
			// With no new points the remembered set is cleared, but currentLast is still drawn
			// this frame, so old points linger for only one extra frame.
			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			}else{
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(OPAQUE);
				paint.setColor(resultPointColor);
				Iterator iterator = currentPossible.iterator();
				while(iterator.hasNext()){
					ResultPoint point = (ResultPoint)iterator.next();
					// Point coordinates are offset by the frame's top-left corner, so they are
					// treated as relative to the framing rect.
					canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0F, paint);
				}
			}
			
			if (currentLast != null) {
				paint.setColor(resultPointColor);
				// OPAQUE / 2 is 127, roughly half transparent, and the radius drops from 6 to 3
				// for the previous frame's points.
				paint.setAlpha(OPAQUE / 2);
				Iterator item = currentLast.iterator();
				while(item.hasNext()){
					ResultPoint point = (ResultPoint) item.next();
					canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0F, paint);
				}
			}
			
			
			// Request another update at the animation interval, repainting
			// only the framing rect, not the entire viewfinder mask.
			postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right,frame.bottom);
		}
	}
	
	/**
	 * Clears the result image so the next onDraw takes the mask-and-animation branch and resumes
	 * scheduling repaints.
	 */
	public void drawViewfinder() {
		resultBitmap = null;
		invalidate();
	}
	
	/**
	 * The field ends up holding the same bitmap that was passed in; while it is set, onDraw shows
	 * it in the frame and schedules no further repaints.
	 */
	public void drawResultBitmap(Bitmap barcode) {
		resultBitmap = new WeakReference<Bitmap>(barcode).get();
		invalidate();
	}
	
	/**
	 * Locks on the view, the same monitor onDraw holds while swapping sets, so each point lands in
	 * exactly one frame's set.
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		synchronized (this) {
			possibleResultPoints.add(point);
		}
	}

}
