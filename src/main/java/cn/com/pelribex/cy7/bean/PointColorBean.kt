package cn.com.pelribex.cy7.bean

import android.graphics.Color
import cn.com.pelribex.cy7.utils.ConfigStore

/**
 * Each default reads ConfigStore when an instance is built, falling back to a fixed hex string (no
 * leading '#') if the stored value is null or empty.
 */
data class PointColorBean(
    var freePointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusIdle2().isNullOrEmpty())"51b063" else ConfigStore.instance.getWuuPosPointStatusIdle2(),
    var occupyPointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusOccupy2().isNullOrEmpty())"f7664f" else ConfigStore.instance.getWuuPosPointStatusOccupy2(),
    var bookPointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusBook2().isNullOrEmpty())"5c7ada" else ConfigStore.instance.getWuuPosPointStatusBook2(),
    var closeAccountPointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusCloseAccount2().isNullOrEmpty())"9c71d2" else ConfigStore.instance.getWuuPosPointStatusCloseAccount2(),
    var cleanUpPointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusCleanUp2().isNullOrEmpty())"b6b6b6" else ConfigStore.instance.getWuuPosPointStatusCleanUp2(),
    var lockingPointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusLocking2().isNullOrEmpty())"394761" else ConfigStore.instance.getWuuPosPointStatusLocking2(),
    var partPayPointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusPartialPayment2().isNullOrEmpty())"f1c100" else ConfigStore.instance.getWuuPosPointStatusPartialPayment2(),
    var allPayPointColor: String? = if(ConfigStore.instance.getWuuPosPointStatusEqualPayment2().isNullOrEmpty())"f1c100" else ConfigStore.instance.getWuuPosPointStatusEqualPayment2()
) {
    /**
     * The white checks compare case-sensitively against "FFFFFF", so "ffffff" or "#FFFFFF" is not
     * treated as white.
     */
    private val whiteString = "FFFFFF"
    var whitColor = Color.WHITE
    /**
     * These flags are computed once from the constructor values; later changes to the colour
     * properties do not update them, and a null colour gives false.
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
