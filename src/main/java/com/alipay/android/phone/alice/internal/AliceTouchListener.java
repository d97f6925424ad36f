/*
 * Turns raw touch events on a view into gestures and forwards them to a TouchProcessor: a tap with
 * node picking, a quick swipe with a direction code, one-finger rotation, and two-finger pinch
 * zoom or drag. onTouch is the only entry point. ACTION_DOWN resets the per-gesture state (mode,
 * move count, points, scale) that the later move, pointer and up events read, so events must
 * arrive in the usual down, move, up order. The gesture mode is chosen once, on the tenth counted
 * move. Coordinates passed to onGesture are rescaled from view size to the static design size when
 * one is set.
 */
package com.alipay.android.phone.alice.internal;

import android.graphics.Point;
import android.support.v4.view.MotionEventCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.config.ConfigFlags;
import com.alipay.android.phone.config.DeviceConfigManager;
import com.alipay.android.phone.gesture.config.GestureConfig;
import com.alipay.android.phone.model.scene.view.SceneView;
import com.alipay.android.phone.util.Ant3DLog;

/**
 * 模型视图的触摸监听：识别点击、滑动、旋转、缩放与拖动手势，并交给 TouchProcessor 处理
 */
public class AliceTouchListener implements View.OnTouchListener {

    /**
     * Largest finger travel, in dp, between down and up for the release to count as a click. The
     * constructor replaces this default with the device config value, then doubles it on strict
     * devices.
     */
    public  int clickSlot = 15;
    /**
     * Time limit for a click, in ms; the constructor overwrites it from device config.
     */
    public  int clickDuration = 800;

    public final int initialSlop = 10;

    private static final int MODE_DRAG = 2;
    private static final int MODE_ZOOM = 3;

    /**
     * Pixel threshold for applying a rotation step; six times this value separates zoom from drag.
     * It is quadrupled on strict devices, so 5 becomes 20 and the zoom threshold becomes 120 px.
     */
    public int touchSlop = 5;

    /**
     * -1 means no two-finger mode is chosen yet, otherwise MODE_DRAG or MODE_ZOOM. Before the
     * first ACTION_DOWN it is 0. One-finger rotation sets rotating instead and leaves this at -1.
     */
    public int currentMode;
    public boolean rotating;
    public Point downPoint;
    public Point lastPoint;
    public float lastScale;
    public long downTime;      //用户按下的时间戳
    /**
     * Counts move events where the first pointer moved at least 1 px since lastPoint; reset on
     * ACTION_DOWN.
     */
    public long moveCount = 0;

    public GestureConfig gestureConfig;
    public SceneView.ClickListener clickListener;
    public boolean enabled;
    public String nodeId;

    /**
     * Finger spacing captured at ACTION_POINTER_DOWN. The zoom factor is measured against it, so
     * zoom is relative to the moment the second finger landed.
     */
    public float pinchDistance;
    /**
     * Last measured spacing, reused while zooming if the event no longer has exactly two pointers.
     */
    public float lastPinchDistance = -1;
    /**
     * Id of the finger that started the gesture; lifting it while other fingers stay down clears
     * the mode.
     */
    public int primaryPointerId = -1;

    public TouchProcessor touchProcessor;      //完成手势的逻辑处理
    /**
     * Fallback used when the constructor receives null. Each callback except onViewTouch only
     * logs, and pickNode returns null, so a click never reaches clickListener.
     */
    public TouchProcessor defaultProcessor = new TouchProcessor() {
        @Override
        public void onViewTouch(View v, MotionEvent event) {
        }

        @Override
        public void onMove(float dx, float dy, float dz) {
            Ant3DLog.error("AliceTouchListener" , "mDefaultTouchProcessor move");
        }

        @Override
        public void onRotate(float rotateY, float rotateX, float rotateZ) {
            Ant3DLog.error("AliceTouchListener" , "mDefaultTouchProcessor rotate");
        }

        @Override
        public void onScale(float scaleFactor) {
            Ant3DLog.error("AliceTouchListener" , "mDefaultTouchProcessor scale");
        }

        @Override
        public String pickNode(float x, float y) {
            Ant3DLog.error("AliceTouchListener" , "mDefaultTouchProcessor nodePick");
            return null;
        }

        @Override
        public void onGesture(int type, float x, float y, float w) {
            Ant3DLog.error("AliceTouchListener" , "mDefaultTouchProcessor aliceOnGesture");
        }
    };


    /**
     * When nonzero and different from the view size, onGesture coordinates are multiplied by
     * design size over view size. For example, a design width of 1080 on a 720 px wide view gives
     * scaleX 1.5. These are static, so every instance shares them.
     */
    public static int designWidth = 0;     //支持模型设计宽度  高度，适配用
    public static int designHeight = 0;

    public AliceTouchListener(TouchProcessor touchProcessor) {
        super();

        clickSlot = DeviceConfigManager.getInstance().getDeviceConfig().getClickTouchSlot();
        clickDuration = DeviceConfigManager.getInstance().getDeviceConfig().getClickTouchDuration();

        Ant3DLog.verbose("AliceTouchListener" , "AliceTouchListener CLICK_TOUCH_SLOT:" + clickSlot + ", CLICK_TOUCH_DURATION:" + clickDuration);

        // 此类设备放大触摸阈值与点击距离
        boolean strickDevice = ConfigFlags.isStrictDevice();
        // Runs after the config values are loaded, so the strict-device factor multiplies the
        // configured clickSlot and not the field default.
        touchSlop *= strickDevice ? 4 : 1;
        clickSlot *= strickDevice ? 2 : 1;

        gestureConfig = new GestureConfig();
        enabled = true;                 //全部开启
        downTime = -1;                  //不生效
        nodeId = "";
        rotating = false;
        lastScale = 1.0f;

        this.touchProcessor = touchProcessor;
        if(null == this.touchProcessor){
            this.touchProcessor = defaultProcessor;
            Ant3DLog.error("AliceTouchListener" , "init error , touchProcessor not seted");
        }
    }

    private boolean isEnabled() {
        return enabled;
    }

    public void setGestureConfig(GestureConfig gestureConfig) {
        this.gestureConfig = gestureConfig;
    }

    private float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setClickListener(SceneView.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;

        if(designWidth != 0 && designWidth != v.getWidth()){
            scaleX = (float) designWidth / (float)v.getWidth();
        }
        if(designHeight != 0 && designHeight != v.getHeight()){
            scaleY = (float) designHeight / (float) v.getHeight();
        }

        // Every raw event reaches onViewTouch before it is interpreted as a gesture.
        if(null != touchProcessor){
            touchProcessor.onViewTouch(v , event);
        }

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture starts here: clears the move count, mode and rotation, and records
                // the first finger as primary.
                downTime = System.currentTimeMillis();
                moveCount = 0;
                currentMode = -1;
                rotating  = false;
                int idx = MotionEventCompat.getActionIndex(event);
                primaryPointerId = MotionEventCompat.getPointerId(event, idx);
                Ant3DLog.verbose("AliceTouchListener", "ACTION_DOWN idx:" + idx);
                final float x = MotionEventCompat.getX(event, idx);
                final float y = MotionEventCompat.getY(event, idx);
                // Resets lastScale so the first onScale delta of a pinch is measured from 1.0.
                lastScale = 1.0f; // reset last scale to 1.0
                lastPoint = new Point((int) x, (int) y);
                downPoint = new Point((int) x, (int) y);
                // Type 0 with w 0.0 reports a touch down.
                touchProcessor.onGesture(0 , scaleX*event.getX(), scaleY*event.getY() , 0.0f);

            }
            break;

            case MotionEvent.ACTION_UP: {
                int idx = MotionEventCompat.getActionIndex(event);
                // 按下到抬起的时间间隔
                long timeGap = System.currentTimeMillis() - downTime;
                Ant3DLog.info("AliceTouchListener", "ACTION_UP idx:" + idx
                        + " mCurrentMode = " + currentMode + " timeGap = " + timeGap);

                // Click test, only when no two-finger mode was chosen and the press is shorter
                // than clickDuration. Pixel distance is converted to dp by screen density: 30 px
                // at density 3 is 10 dp, which is below the default slot of 15, so it counts as a
                // click.
                if (currentMode == -1 && timeGap < clickDuration) {
                    float xT = event.getX() - downPoint.x;
                    float yT = event.getY() - downPoint.y;

                    float dSquare2 = xT * xT + yT * yT;
                    float distance = (float) Math.sqrt(dSquare2);
                    final float dp3 = distance / v.getResources().getDisplayMetrics().density;

                    Ant3DLog.info("AliceTouchListener", "ACTION_UP, xT = " + xT
                            + " yT = " + yT + " d_Px = " + distance
                            + " d_Dp = " + dp3);
                    //如果抬起时与按下时的距离(dp)小于 clickSlot 就做一次点击
                    if (dp3 < clickSlot) {
                        // The node is picked at lastPoint, which is the last recorded move
                        // position or the down point, scaled to design coordinates. clickListener
                        // fires only if a non-empty id comes back.
                        touchProcessor.onGesture(1 , event.getX()*scaleX , event.getY()*scaleY, 0.0f);
                        nodeId = touchProcessor.pickNode(lastPoint.x * scaleX, lastPoint.y * scaleY);
                        Ant3DLog.info("AliceTouchListener", "ACTION_UP nodePick mNodeId = " + nodeId + " mClickListener = " + clickListener);
                        boolean t = !TextUtils.isEmpty(nodeId);
                        if (t && clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }
                }

                // Swipe test: released within 600 ms with more than 50 px on either axis. The
                // dominant axis picks the direction passed as w (8 right, 4 left, 2 down, 1 up),
                // and ties go to the vertical axis. For example, dx -80 and dy 30 gives 4.
                if ((currentMode == -1) && timeGap < 600) {
                    float dx = event.getX() - downPoint.x;
                    float dy = event.getY() - downPoint.y;
                    if (Math.abs(dx) > 50 || Math.abs(dy) > 50) {
                        int direction;
                        if (Math.abs(dx) > Math.abs(dy)) {
                            direction =  dx > 0 ? 8 : 4;        //RIGHT   LEFT
                        } else {
                            direction = dy > 0 ? 2 : 1;        //DOWN    UP
                        }
                        touchProcessor.onGesture(2 , event.getX()*scaleX , event.getY()*scaleY , direction);
                        Ant3DLog.info("AliceTouchListener", "aliceOnGesture GESTURE_SWIPE and direction:" + direction);
                    }

                }

                // Type 0 with w 1.0 reports the touch up, after any click or swipe.
                touchProcessor.onGesture(0 , scaleX*event.getX(), scaleY*event.getY() , 1.0f);

                currentMode = -1;
                primaryPointerId = -1;
                rotating = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Ant3DLog.info("AliceTouchListener", "ACTION_MOVE idx:" + MotionEventCompat.getActionIndex(event));

                // Deltas use the first pointer against lastPoint, which holds int-truncated
                // coordinates.
                final float deltaX = event.getX() - lastPoint.x ;
                final float deltaY = event.getY() - lastPoint.y ;

                // Jitter under 1 px on both axes does not count as a move.
                if (Math.abs(deltaX) >= 1.0f || Math.abs(deltaY) >= 1.0f) {
                    moveCount ++;
                }

                int pointerCount = event.getPointerCount();
                Ant3DLog.info("AliceTouchListener", "pointer count:" + pointerCount);
                // With three or more fingers the event is skipped entirely: lastPoint is not
                // updated and no move gesture is reported.
                if (pointerCount > 2) {
                    break;
                }

                //手指至少移动 10 次才会产生滑动
                if (moveCount < 10) {
                    break;
                }

                // 第 10 次移动时判定手势模式
                if (moveCount == 10) {
                    if (pointerCount == 1) {
                        rotating = true;
                        Ant3DLog.verbose("AliceTouchListener",  "mCurrentMode = " + currentMode + " do rotate");
                    } else {

                        float distance = pointerDistance(event);

                        if (Math.abs(distance - pinchDistance) > touchSlop * 6) {
                            currentMode = MODE_ZOOM;
                            Ant3DLog.verbose("AliceTouchListener", "mCurrentMode = MODE_ZOOM");
                        } else {
                            currentMode = MODE_DRAG;
                            Ant3DLog.verbose("AliceTouchListener", "mCurrentMode = MODE_DRAG");
                        }
                        lastPinchDistance = distance;
                    }
                }

                if (rotating) {
                    if (Math.abs(deltaX) >= touchSlop || Math.abs(deltaY) >= touchSlop) {
                        // 200 px of travel maps to one full turn (2π). A 20 px deltaX gives 0.628
                        // rad, sent as -0.0419 after the sign flip and division by 15.
                        float rotateY = (deltaX / 200) * 2 * 3.1415927f;
                        float rotateX = (deltaY / 200) * 2 * 3.1415927f;

                        // 一个方向的滑动明显占优时，忽略另一个方向的旋转
                        if (Math.abs(rotateY) > Math.abs(rotateX) * 2)
                            rotateX = 0;
                        if (Math.abs(rotateX) > Math.abs(rotateY) * 2)
                            rotateY = 0;

                        // The rotation is dropped unless both the config flag and enabled allow
                        // it.
                        if (gestureConfig.rotateEnabled && isEnabled()) {
                            touchProcessor.onRotate(-rotateY / 15 , -rotateX / 15 , 0.0f);
                        }
                    }
                } else if ( currentMode == MODE_ZOOM) {

                    float distance;
                    // If the event no longer has exactly two pointers, the previous spacing is
                    // kept, so the scale holds steady.
                    if (pointerCount == 2) {
                        distance = pointerDistance(event);
                    } else {
                        distance = lastPinchDistance;
                    }
                    lastPinchDistance = distance;

                    // scaleFactor is the current spacing over the starting spacing. onScale
                    // receives lastScale minus the factor, which is the negated change since the
                    // last move: spreading from 1.0 to 1.2 sends -0.2.
                    float scaleFactor = (distance) / pinchDistance;
                    if (gestureConfig.scaleEnabled && isEnabled()) {
                        touchProcessor.onScale(lastScale - scaleFactor);
                    }
                    // Type 3 reports the absolute factor even when scaling is disabled.
                    touchProcessor.onGesture(3 , event.getX()*scaleX , event.getY()*scaleY , scaleFactor);
                    lastScale = scaleFactor;

                } else if ( currentMode == MODE_DRAG ) {    //拖动模型

                    // A drag step is applied only for more than 1 px of movement, sent as -4 times
                    // the pixel delta.
                    if (Math.abs(deltaX) > 1 || Math.abs(deltaY) > 1) {
                        if (gestureConfig.dragEnabled && isEnabled()) {
                            touchProcessor.onMove(deltaX * -4f, deltaY * -4f, 0f);
                        }
                    }

                }

                lastPoint = new Point((int)event.getX(), (int)event.getY());
                // Type 0 with w 2.0 reports a touch move.
                touchProcessor.onGesture(0 , scaleX*event.getX(), scaleY*event.getY() , 2.0f);
            }
                break;
            // Cancel clears the mode but sends no onGesture up.
            case MotionEvent.ACTION_CANCEL:
                Ant3DLog.info("AliceTouchListener", "ACTION_CANCEL");
                currentMode = -1;
                primaryPointerId = -1;
                rotating = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                Ant3DLog.info("AliceTouchListener",  "ACTION_POINTER_DOWN, pointer count:" + event.getPointerCount());

                int idx = MotionEventCompat.getActionIndex(event);
                Ant3DLog.verbose("AliceTouchListener", "ACTION_POINTER_DOWN, index:" + idx);
                // Baseline spacing for zoom, taken from pointer indexes 0 and 1 when another
                // finger lands.
                pinchDistance = pointerDistance(event);
                lastPinchDistance = pinchDistance;
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                int idx = MotionEventCompat.getActionIndex(event);
                int pointerId = MotionEventCompat.getPointerId(event, idx);
                Ant3DLog.verbose("AliceTouchListener", "ACTION_POINTER_UP, dix:" + idx);
                // Once moveCount is past ten, the mode is not chosen again until a new
                // ACTION_DOWN, so after this reset later moves only update lastPoint.
                if (pointerId == primaryPointerId) {
                   Ant3DLog.verbose("AliceTouchListener", "primary pointer up, fingers are too close!");
                   currentMode = -1;
                   rotating    = false;
                }
            }
            break;
        }

        // Always consumes the event, so later ones in the gesture keep arriving here.
        return true;
    }
}
