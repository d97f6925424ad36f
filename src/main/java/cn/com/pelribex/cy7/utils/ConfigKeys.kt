package cn.com.pelribex.cy7.utils

/**
 * Keys of the values kept in MMKV.
 */
object ConfigKeys {
    /** Shop cart in bulk (merge) mode */
    val bulkMode = "bulkMode"

    /** Keyboard layout last chosen on the search screens, shared by all of them */
    val keyboardPosition = "keyboardPosition"

    /** Bill id whose add-order lock is still to be released, -1 when none */
    val unlockBsid = "unlockBsid"

    /** Booking of the point being opened (json), read by the add-order screen */
    val forBooking = "forBooking"

    /** Point id whose order was just submitted */
    val bsidPoint = "bsidPoint"

    val addOrderState = "addOrderState"

    /** Only the checked items of the cart are ordered */
    val checkedItemsOnly = "checkedItemsOnly"

    /** Md5 of the time-price list last loaded */
    val itemTimePriceMd5 = "itemTimePriceMd5"

    /** POS this device was bound to */
    val localPos = "localPos"

    val isAdmin = "isAdmin"

    val enableBindMultiplePos = "enableBindMultiplePos"

    fun localPosKey() = localPos
}
