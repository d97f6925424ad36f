/*
 * Holds one process-wide millisecond timestamp that callers can set to the current time, clear to
 * zero, read, or compare for exact equality.
 */
package cn.com.pelribex.cy7.activity.login

object ClickTimeTracker {
    private var lastTimeMillis: Long = 0
    fun getLastTimeMillis(): Long{
        return lastTimeMillis
    }
    fun markNow() {
        this.lastTimeMillis = System.currentTimeMillis()
    }
    fun reset() {
        this.lastTimeMillis = 0
    }

    fun isLastTime(time: Long): Boolean {
        return lastTimeMillis == time
    }
}
