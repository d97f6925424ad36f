/*
 * Finds the running Application by calling ActivityThread.currentApplication through reflection,
 * and caches the first non-null result. A failed lookup is printed and returns null, and the next
 * call tries again.
 */
package cn.com.pelribex.cy7.utils

import android.app.Application

object ApplicationHolder {
    private var application: Application? = null

    fun getApplication(): Application? {
        if (application != null) {
            return application
        }
        try {
            application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return application
    }
}
