/*
 * Process-wide locks and a two-party frame barrier shared by the render tasks. renderLock guards
 * texture release and YUV upload; gameLock guards async drawing from threads other than the game
 * thread.
 */
package com.alipay.android.phone.render;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import com.alipay.android.phone.util.Ant3DLog;

public class RenderLock {

    /**
     * Synchronize render work
     */
    public static final Object renderLock = new Object();

    /**
     * Synchronize post work into the game thread
     */
    public static final Object gameLock = new Object();

    /**
     * 绘制锁
     */
    public static final CyclicBarrier frameBarrier = new CyclicBarrier(2);

    public static long frameIndex = 0;

    public static void resetBarrier() {
        frameBarrier.reset();
    }

    /**
     * Waits up to interval ms for the second party. Timeout, interruption or a broken barrier is
     * only logged, and after a timeout the barrier stays broken until resetBarrier runs.
     */
    public static void awaitRender(long interval) {
        try {
            frameBarrier.await(interval, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Ant3DLog.warn("RenderLock", "renderAwait timeout warning , frameIndex " + ", frameIndex = " + frameIndex);
        }
    }

    public static void awaitGame() {
        try {
            frameBarrier.await(1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Ant3DLog.warn("RenderLock", "gameAwait timeout warning," + "frameIndex " + ", frameIndex = " + frameIndex);
        }
    }


    /**
     * 是否是游戏线程中
     */
    public static boolean isGameThread() {
        return true;
    }
}
