/*
 * A one-shot future for a single call to a remote service: a subclass issues the call in execute,
 * and the outcome arrives through complete or fail, unless the timeout task fires handleTimeout
 * first. The done and timedOut flags are guarded by the object's monitor, and whichever outcome
 * comes first wins while later ones are ignored. Threads blocked in waitForResult are woken by
 * notify, which wakes a single waiter. Listener callbacks are posted to the handler when one is
 * given, otherwise run on the calling thread. reset cancels a pending timeout and clears state so
 * the same object can be reused.
 */
package com.alipay.iot.bpaas.api.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.alipay.iot.bpaas.api.logging.BpaaSLog;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * mini应用调用远程服务的方法描述对象。具体应用中应继承此类进行方法的具体实现。
 */
public abstract class IpcFeature<T> implements Future {

    /**
     * May be null, in which case no callbacks are made.
     */
    protected final IpcListener<T> listener;
    private boolean done = false;
    /**
     * Set only by handleTimeout; together with done it makes isDone true.
     */
    private boolean timedOut;

    /**
     * Stays null after a timeout, so waiters then receive null.
     */
    private IpcResult<T> result;

    private String featureName;
    /**
     * When null, no timeout timer is ever posted and listener callbacks run synchronously.
     */
    private Handler handler;

    /**
     * 2 * 60 * 1000 = 120000 ms; a value of -1 means no timer.
     */
    private long timeoutMillis = 2 * 60 * 1000;// 默认超时时间为两分钟
    private final Runnable timeoutTask = new Runnable() {

        @Override
        public void run() {
            handleTimeout();
        }
    };
    /**
     * 重置结果，做好下次做结果的准备
     */
    public void reset() {
        if (handler != null) {
            // Removing the pending task stops an old timer from marking the reused call as timed
            // out.
            handler.removeCallbacks(timeoutTask);
        }
        timedOut = false;
        done = false;
        result = null;
    }

    /**
     * 开始超时计时器
     */
    public void startTimeoutTimer() {
        if (handler != null) {
            long timeout = getTimeoutMillis();
            // The -1 stored for a negative setting skips posting, so the call never times out by
            // timer.
            if (timeout > 0) {
                handler.postDelayed(timeoutTask, timeout);
            }
            BpaaSLog.warn("IpcFeature", "startTimeoutTimer duration=" + timeout);
        }
    }

    /**
     * 设置超时时间
     * @param millis 超时时间毫秒
     *               < 0 无限制
     */
    public void setTimeoutMillis(long millis) {
        // Zero leaves the previous value: setTimeoutMillis(0) keeps 120000, while
        // setTimeoutMillis(-5) stores -1.
        if (millis > 0) {
            this.timeoutMillis = millis;
        } else if (millis < 0) {
            this.timeoutMillis = -1;
        }
    }

    protected long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * 服务失败时，更新错误码和错误消息
     * @param errorCode 错误码
     * @param errorMessage 错误消息
     */
    public void fail(int errorCode, String errorMessage) {
        synchronized (this) {
            // Only the first outcome counts; a failure after a success or a timeout is dropped.
            if (!isDone()) {
                complete(buildFailure(errorCode, errorMessage));
            }
        }
    }

    protected IpcResult<T> buildSuccess(T result) {
        IpcResult<T> result2 = new IpcResult<T>();
        result2.success = true;
        result2.value = result;
        return result2;
    }

    protected IpcResult<T> buildFailure(int bridgeError, String msg) {
        IpcResult<T> result2 = new IpcResult<T>();
        result2.success = false;
        result2.errorCode = bridgeError;
        result2.errorMessage = msg;
        return result2;
    }

    /**
     * 超时处理
     * 这里只是做处理，设置超时的状态；
     * 具体处理由使用者补充和实现。
     */
    public void handleTimeout() {
        BpaaSLog.warn("IpcFeature", "future timeout");
        synchronized (this) {
            // If a result already arrived, the timeout does nothing and no onTimeout is sent.
            if (isDone()) {
                return;
            }
            // done stays false and result stays null, so a woken waiter returns null.
            timedOut = true;
            notify();
        }
        // onTimeout is called after the lock is released.
        if (listener != null) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTimeout(IpcFeature.this);
                    }
                });
            } else {
                listener.onTimeout(this);
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This future cannot be cancelled; isCancelled likewise always reports false.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        synchronized (this) {
            return timedOut || done;
        }
    }

    /**
     * 服务结束，更新服务结果
     * @param result 由buildFailure()或buildSuccess()封装的服务结果实体。
     */
    public void complete(IpcResult<T> result) {
        synchronized (this) {
            if (isDone()) {
                BpaaSLog.warn("IpcFeature", "ignore result, already response");
                return;
            }
            // The result is stored before done and notify, so a woken waiter reads it.
            this.result = result;
            done = true;
            notify();

            if (handler != null) {
                // The result arrived first, so the pending timeout is withdrawn.
                handler.removeCallbacks(timeoutTask);
            }

            if (listener != null) {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(IpcFeature.this);
                        }
                    });
                } else {
                    // Without a handler, onResult runs while this object's monitor is still held.
                    listener.onResult(this);
                }
            }
        }
    }

    /**
     * 实现Future接口的方法。get。
     * 具体实现就是获取result。
     * @return result
     */
    @Override
    public Object get() throws ExecutionException, InterruptedException {
        return awaitResult();
    }

    /**
     * 最多等待一小时获取result，超时返回null。
     * @return result
     */
    public IpcResult<T> awaitResult() throws ExecutionException, InterruptedException {
        IpcResult<T> result = null;
        try {
            // One hour is 3600000 ms; if it passes, the stack trace is printed and null is
            // returned.
            result = waitForResult(1, TimeUnit.HOURS);
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 等待结果的到来
     * @return 服务结果
     */
    public IpcResult<T> waitForResult(long timeout, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        // A call that has already timed out returns its null result at once, without waiting.
        if (!isDone()) {
            // Only logs a warning; the call still blocks on the main thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                BpaaSLog.warn("IpcFeature", "future get forbidden run in main thread");
            }
            synchronized (this) {
                if (!isDone()) {
                    long millis = timeUnit.toMillis(timeout);
                    // wait(0) blocks with no limit, so a zero timeout means wait forever. A
                    // spurious wakeup or a timeout throws TimeoutException.
                    wait(millis);
                    if (!isDone()) {
                        throw new TimeoutException();
                    }
                }
            }
        }
        // Null if the call ended by timeout.
        return result;
    }

    /**
     * Tries to fetch the ipc result, but does not wait.
     */
    public IpcResult<T> peekResult() {
        // Reads without locking; null before completion or after a timeout.
        return result;
    }

    /**
     * 调用remoteService进程，获取服务，执行执行服务模块
     * @param remoteService 远程服务进程
     * @param completion 结束
     */
    public abstract void execute(IInterface remoteService, IpcCompletion completion) throws Throwable;

    /**
     * Delegates to waitForResult and returns the IpcResult as an Object.
     */
    public Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return waitForResult(timeout, unit);
    }

    /**
     * Receives the feature's result, its timeout and events.
     */
    public interface IpcListener<T> {
        /**
         * call this when the valid result callback is in
         */
        void onResult(IpcFeature<T> feature);
        void onEvent(String event, String activity, Bundle params);
        void onTimeout(IpcFeature<T> feature);
    }

    public interface IpcCompletion {
        void onFinished(IpcFeature<?> feature);
    }

    /**
     * Handler and listener may both be null; see the handler and listener fields.
     */
    public IpcFeature(String featureName, Handler handler, IpcListener<T> listener) {
        this.handler = handler;
        this.listener = listener;
        this.featureName = featureName;
    }
}
