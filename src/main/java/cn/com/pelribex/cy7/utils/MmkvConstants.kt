package cn.com.pelribex.cy7.utils

/**
 * Names of MMKV keys as the login screens spell them; the same keys as ConfigKeys.
 */
object MmkvConstants {
    object ConfigKey {
        @JvmField val POS = ConfigKeys.localPos
        @JvmField val IS_ADMIN = ConfigKeys.isAdmin
        @JvmField val ENLABLE_BIND_MULTIPLE_POS = ConfigKeys.enableBindMultiplePos
        @JvmField val PENDING_ORDER_UNLOCK = ConfigKeys.unlockBsid
    }
}
