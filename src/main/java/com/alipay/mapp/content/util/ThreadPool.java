/*
 * Holds one shared set of workers: three single-thread executors and a handler on the main looper,
 * created when INS is first used. Each executor runs its tasks one at a time in submission order.
 * Tasks on different executors may run at the same time. Every submit method ignores a null
 * command.
 */
package com.alipay.mapp.content.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ThreadPool {
    INS;
    
    public ExecutorService backgroundExecutor;
    public ExecutorService chainExecutor;
    public ExecutorService ioExecutor;
    public Handler mainHandler;

    private ThreadPool() {
        this.backgroundExecutor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.ioExecutor = Executors.newSingleThreadExecutor();
        this.chainExecutor = Executors.newSingleThreadExecutor();
    }

    public void execute(Runnable command) {
        if (command != null) {
            this.backgroundExecutor.execute(command);
        }
    }

    /**
     * The post step is queued to the main thread only after runnable returns normally. If runnable
     * throws, post is never posted.
     */
    public void executeThenPost(final Runnable runnable, final Runnable post) {
        if (runnable != null) {
            this.chainExecutor.execute(new Runnable() {
                public void run() {
                    runnable.run();
                    if (post != null) {
                        ThreadPool.getHandler(ThreadPool.INS).post(post);
                    }
                }
            });
        }
    }

    public void executeIo(Runnable command) {
        if (command != null) {
            this.ioExecutor.execute(command);
        }
    }

    public void post2(Runnable command) {
        if (command != null) {
            this.mainHandler.post(command);
        }
    }

    public void postDelayed(Runnable command, long delay) {
        if (command != null) {
            this.mainHandler.postDelayed(command, delay);
        }
    }

    public static Handler getHandler(ThreadPool threadPool) {
        return threadPool.mainHandler;
    }
}
