/*
 * Posts a Runnable to run on the main thread after a delay in milliseconds, through one shared
 * Handler bound to the main Looper.
 */
package cn.com.pelribex.cy7.utils

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postDelayed(millis: Long, runnable: Runnable) {
        mainHandler.postDelayed(runnable, millis)
    }
}
