/*
 * Holds a color string for each point status, taken from ConfigStore or, when the stored value is
 * null or empty, from a built-in fallback string. The white flags are computed once at
 * construction, so reassigning a color later leaves its flag stale.
 */
package cn.com.pelribex.cy7.bean

import android.graphics.Color
import cn.com.pelribex.cy7.utils.ConfigStore

/**
 * Each default calls its ConfigStore getter twice, once to check and once for the value; an
 * explicitly passed argument, even null, skips both.
 */
data class PointColorBean(
    var freePointColor: String? = if(ConfigStore.getWuuPosPointStatusIdle().isNullOrEmpty())"51b063" else ConfigStore.getWuuPosPointStatusIdle(),
    var occupyPointColor: String? = if(ConfigStore.getWuuPosPointStatusOccupy().isNullOrEmpty())"f7664f" else ConfigStore.getWuuPosPointStatusOccupy(),
    var bookPointColor: String? = if(ConfigStore.getWuuPosPointStatusBook().isNullOrEmpty())"5c7ada" else ConfigStore.getWuuPosPointStatusBook(),
    var closeAccountPointColor: String? = if(ConfigStore.getWuuPosPointStatusCloseAccount().isNullOrEmpty())"9c71d2" else ConfigStore.getWuuPosPointStatusCloseAccount(),
    var cleanUpPointColor: String? = if(ConfigStore.getWuuPosPointStatusCleanUp().isNullOrEmpty())"b6b6b6" else ConfigStore.getWuuPosPointStatusCleanUp(),
    var lockingPointColor: String? = if(ConfigStore.getWuuPosPointStatusLocking().isNullOrEmpty())"394761" else ConfigStore.getWuuPosPointStatusLocking(),
    var partPayPointColor: String? = if(ConfigStore.getWuuPosPointStatusPartialPayment().isNullOrEmpty())"f1c100" else ConfigStore.getWuuPosPointStatusPartialPayment(),
    var allPayPointColor: String? = if(ConfigStore.getWuuPosPointStatusEqualPayment().isNullOrEmpty())"f1c100" else ConfigStore.getWuuPosPointStatusEqualPayment()
) {
    private val whiteString = "FFFFFF"
    var whitColor = Color.WHITE
    /**
     * Case-sensitive match because ignoreCase is false: "FFFFFF" sets the flag but "ffffff" does
     * not, and a null color gives false.
     */
    var freeIsWhite = freePointColor.equals(whiteString, false)
    var occuryIsWhite = occupyPointColor.equals(whiteString, false)
    var maidanIsWhite = closeAccountPointColor.equals(whiteString, false)
    var orderIsWhite = bookPointColor.equals(whiteString, false)
    var lockIsWhite = lockingPointColor.equals(whiteString, false)
    var clearIsWhite = cleanUpPointColor.equals(whiteString, false)
    var partPayIsWhite = partPayPointColor.equals(whiteString, false)
    var allpayIsWhite = allPayPointColor.equals(whiteString, false)
}
