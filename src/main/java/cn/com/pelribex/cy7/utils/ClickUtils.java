package cn.com.pelribex.cy7.utils;

import android.view.View;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 处理重复点击
 */

public class ClickUtils {
    private static long lastClickTime;
    private static long lastPressTime;
    private static long lastSubmitTime;
    private static long lastScrollTime;
    private static long lastRefreshTime;
    private static long lastDialogTime;
    private static long lastEventTime;
    private static long lastSwitchTime;
    private static int lastViewId;
    // isRepeatedView's own time: the view debounce (setOnSingleClickListener) runs right before
    // handlers that call isFastClick, which would otherwise always see a click 0 ms ago.
    private static long lastViewClickTime;

    /**
     * Shares lastClickTime with the other isFastClick. The time is stored even
     * when rapid, so taps less than 500 ms apart keep returning true.
     */
    public synchronized static boolean isFastClick(){
        long time = System.currentTimeMillis();
        boolean isRapid = (time - lastClickTime) <= 500L;
        lastClickTime = time;
        return isRapid;
    }
    public synchronized static boolean isFastClick(long clickInterval){
        long time = System.currentTimeMillis();
        boolean isRapid = (time - lastClickTime) <= clickInterval;
        lastClickTime =time;
        return isRapid;
    }

    /**
     * view点击
     * @param delayTime
     * @return
     */
    public synchronized static boolean isRapidSwitch(long delayTime){
        long time = System.currentTimeMillis();
        boolean isRapid =  (time - lastSwitchTime) <= delayTime;
        if(!isRapid){
            lastSwitchTime = time;
        }
        return isRapid;
    }
    /**
     * 刷新
     * @param delayTime
     * @return
     */
    public synchronized static boolean isRapidRefresh(long delayTime){
        long time = System.currentTimeMillis();
        boolean isRapid =  (time - lastRefreshTime) <= delayTime;
        if(!isRapid){
            lastRefreshTime = time;
        }
        return isRapid;
    }
    /**
     * 创建dialog时间间隔
     * @param delayTime
     * @return
     */
    public synchronized static boolean isRapidDialog(long delayTime){
        long time = System.currentTimeMillis();
        boolean isRapid =  (time - lastDialogTime) <= delayTime;
        if(!isRapid){
            lastDialogTime = time;
        }
        return isRapid;
    }
    /**
     * 持续按下或者点击间隔
     * @param delayTime
     * @return
     */
    public synchronized static boolean isRapidPress(long delayTime){
        // Like isFastClick, every call restarts the window, accepted or not.
        long time = System.currentTimeMillis();
        boolean isRapid = (time - lastPressTime) <= delayTime;
        lastPressTime = time;
        return isRapid;
    }
    /**
     * 持续提交间隔
     * @param delayTime
     * @return
     */
    public synchronized static boolean isRapidSubmit(long delayTime){
        long time = System.currentTimeMillis();
        boolean isRapid = (time - lastSubmitTime) <= delayTime;
        lastSubmitTime = time;
        return isRapid;
    }

    /**
     * 持续滚动间隔
     * @param timeScroll
     * @return
     */
    public synchronized static boolean isRapidScroll(long timeScroll){
        long time = System.currentTimeMillis();
        boolean isRapid = (time - lastScrollTime) <= timeScroll;
        lastScrollTime = time;
        return isRapid;
    }

    /**
     * 返回一个View 的点击事件节流, 在 delayTime 毫秒内只响应第一次点击
     */
    public static Observable<Object> throttleClicks(View view, long delayTime) {
        // throttleFirst passes the first click, then drops clicks for delayTime ms. Events are
        // delivered on the main thread.
        return RxView.clicks(view).throttleFirst(delayTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only reads the time. markEvent sets it, so the caller decides which events count.
     */
    public synchronized static boolean isRecentEvent(long eventInterval){
        long time = System.currentTimeMillis();
        return (time - lastEventTime) <= eventInterval;
    }
    public static void markEvent(){
        lastEventTime = System.currentTimeMillis();
    }

    static boolean isRepeatedView(View view, long durationMillis) {
        int viewId = view.getId();
        long curTime = System.currentTimeMillis();
        long offset = Math.abs(curTime - lastViewClickTime);
        // A different view id always passes. Math.abs keeps a clock stepping backwards from
        // blocking every click.
        if (offset >= durationMillis || viewId != lastViewId) {
            lastViewClickTime = curTime;
            lastViewId = viewId;
            return false;
        }
        return true;
    }
}
