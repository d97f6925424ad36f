/*
 * Callbacks for choosing a limit entry, printing, resetting and refreshing.
 */
package cn.com.pelribex.cy7.activity.sellout

import cn.com.pelribex.cy7.bean.SelloutLimitBean

interface SelloutListener {
    fun onLimitSelected(limitBean: SelloutLimitBean)
    fun onPrint()
    fun onReset()
    fun onRefresh()
}
