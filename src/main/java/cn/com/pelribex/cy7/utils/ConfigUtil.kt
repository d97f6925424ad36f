package cn.com.pelribex.cy7.utils

import cn.com.pelribex.cy7.base.MyApplication

/**
 * The brand and mode switches the settle and add-order screens ask for (written from its callers):
 * Xiabu comes from the login response (ConfigStore), the others are switches kept in the app's
 * "cy7" settings under their own names (off unless set).
 */
object ConfigUtil {
    private val prefs: SpUtils
        get() = SpUtils.getInstance(MyApplication.getInstance(), "cy7")

    private fun flag(key: String) = prefs.getBoolean(key, false)

    @JvmStatic fun isXiabu() = ConfigStore.isXiabu()
    @JvmStatic fun correctShow() = flag("correctShow")
    @JvmStatic fun isNTHD() = flag("isNTHD")
    @JvmStatic fun isWeiChat() = flag("isWeiChat")
    @JvmStatic fun isMustPreSettle() = flag("isMustPreSettle")
    @JvmStatic fun isAutoPreSettle() = flag("isAutoPreSettle")
    @JvmStatic fun isMultiItemMode() = flag("isMultiItemMode")
    @JvmStatic fun isVerifyPkg() = flag("isVerifyPkg")
    @JvmStatic fun isRefreshEnabled() = flag("isRefreshEnabled")
    @JvmStatic fun isQuickRefreshEnabled() = flag("isQuickRefreshEnabled")
    @JvmStatic fun isMenuRefreshEnabled() = flag("isMenuRefreshEnabled")
    @JvmStatic fun isMobileCashier() = flag("isMobileCashier")
    @JvmStatic fun isItemRepeatable() = flag("isItemRepeatable")
    @JvmStatic fun isBuffetReopenEnabled() = flag("isBuffetReopenEnabled")
    @JvmStatic fun isBuffetEnabled() = flag("isBuffetEnabled")
}
