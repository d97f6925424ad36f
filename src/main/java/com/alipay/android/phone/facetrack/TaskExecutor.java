/*
 * Wraps a single-thread pool that runs detection tasks one at a time in submission order, plus a
 * static helper that hands a runnable to a framework background executor.
 */
package com.alipay.android.phone.facetrack;

import com.alipay.android.phone.ant3d.view.Ant3DConfig;
import com.alipay.android.phone.util.Ant3DLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskExecutor {

	/**
	 * When Ant3DConfig.shouldLog() is true the runnable goes to BackgroundExecutor; otherwise it
	 * goes to the NORMAL executor of the framework's TaskScheduleService.
	 */
	public static void runInBackground(Runnable runnable) {
        if (Ant3DConfig.shouldLog())
            BackgroundExecutor.execute(runnable);
        else {
            TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext().findServiceByInterface(
                            TaskScheduleService.class.getName());
            scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)
                    .execute(runnable);
        }
    }
    
    private static final String TAG = "ThreadExecutor";
    
    public ThreadPoolExecutor executor;
    
    /**
     * Reopening shuts down the previous pool first, which lets its queued tasks finish, and
     * replaces it with a fresh one-thread pool.
     */
    public void open() {
        if (executor != null)
            executor.shutdown();
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        // Tasks rejected by a shut-down pool are dropped without an exception.
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        Ant3DLog.info(TAG, "Open Successfully : " + executor);
    }
    
    /**
     * When open was never called, this logs an error with a stack trace instead of running the
     * task.
     */
    public void submit(Runnable r) {
        if (executor != null)
            executor.execute(r);
        else
            Ant3DLog.errorWithThrowable(TAG, "Executor is dead", new Throwable());
    }
}
