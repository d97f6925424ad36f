package cn.com.pelribex.cy7.utils

/**
 * Repeat-tap guards of the settle screen: a general one for its pay ways and one each for the scan
 * pay and member card buttons, so a tap on one does not block the others.
 */
object FastClickUtil {
    private var lastClickTime = 0L
    private var lastScanClickTime = 0L
    private var lastVipClickTime = 0L

    @JvmStatic
    @Synchronized
    fun isFastClick(interval: Long): Boolean {
        val time = System.currentTimeMillis()
        val rapid = time - lastClickTime <= interval
        lastClickTime = time
        return rapid
    }

    @JvmStatic
    @Synchronized
    fun isFastScanClick(interval: Long): Boolean {
        val time = System.currentTimeMillis()
        val rapid = time - lastScanClickTime <= interval
        lastScanClickTime = time
        return rapid
    }

    @JvmStatic
    @Synchronized
    fun isFastVipClick(interval: Long): Boolean {
        val time = System.currentTimeMillis()
        val rapid = time - lastVipClickTime <= interval
        lastVipClickTime = time
        return rapid
    }
}
