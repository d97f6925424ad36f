/*
 * Backs the add-order screen: findItem turns a scanned code into an item from the local database,
 * and the other methods combine AppPrefs and ConfigStore settings into yes/no checks for scan
 * ordering, card reading and price columns.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.app.Application
import android.os.Build
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.devices.readcard.TcslReader

class ClassViewModel(application: Application) : BaseViewModel(application) {

    /**
     * While true, canOrder returns false whatever the settings say.
     */
    var manualMode = false

    fun findItem(result: String, deptId: Int): RightItemBean? {
        var rightItemBean: RightItemBean? = null
        val code = result.replace("\n", "")
        // Scale barcode: item code at 2..7, weight in hundredths at 7..12
        if (code.startsWith("20") && code.length == 13) {
            rightItemBean = database.itemDao().getItemByCode(code.substring(2, 7), deptId)
            if (rightItemBean != null) {
                val weightStr = code.substring(7, 12)
                // For example 2012345012508 looks up item 12345, takes 01250 from the weight slot,
                // and dividing the parsed 1250 by 100 sets both qty and tmepQty to 12.5.
                val weight = StringUtils2.getString(weightStr).toDouble() / 100
                rightItemBean.qty = weight
                rightItemBean.tmepQty = weight
            }
        } else {
            // Any other code is matched as a whole barcode; a 13-digit code starting with 20 never
            // reaches this lookup, even when the item-code lookup misses.
            rightItemBean = database.itemDao().getItemByBarCode(code, deptId)
        }
        // Not found, sold out and package items each post their own message and return a blank
        // RightItemBean, so the result is never null and callers must tell the blank one apart
        // themselves.
        if (rightItemBean == null) {
            messageLiveData.postValue(getString(R.string.tip_cannot_find_item))
            rightItemBean = RightItemBean()
        } else if (rightItemBean.selloutFlg == 1) {
            messageLiveData.postValue(getString(R.string.tip_item_is_sellout_noadd))
            rightItemBean = RightItemBean()
        } else if (rightItemBean.isPackage == 1) {
            messageLiveData.postValue(getString(R.string.tip_cannot_add_meal))
            rightItemBean = RightItemBean()
        }
        return rightItemBean
    }

    fun isReaderSupported(): Boolean {
        return TcslReader.supportRead(AppPrefs.getDeviceType()) && "S302" != Build.MODEL
    }

    fun canOrder(): Boolean {
        return (ConfigStore.scanAddOrderEnabled() || AppPrefs.isSpecialMode()) && !AppPrefs.isQuickModel() && !manualMode
    }

    fun isNonAlinfcBuild(): Boolean {
        // Flavor name of this build compared with "alinfc"
        return "normal" != "alinfc"
    }

    fun isLocalMode(): Boolean {
        return ConfigStore.localModeEnabled()
    }

    fun supportsNewPricing(): Boolean {
        // Version parts are compared as numbers, so "1.1.10" ranks above "1.1.5".
        return !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0 && AppPrefs.getShowCostPrice() == 1 && AppPrefs.getPreCost() == 0
    }

    fun supportsAltPricing(): Boolean {
        return !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.5") >= 0 && AppPrefs.getShowGrossRate() == 1 && AppPrefs.getPreCost() == 0
    }

    fun hasDiscount(): Boolean {
        // Needs a nonzero preCost, while both pricing checks above need zero, so this is never
        // true together with either of them.
        return !AppPrefs.isQuickModel() && AppPrefs.getPreCost() != 0
    }
}
