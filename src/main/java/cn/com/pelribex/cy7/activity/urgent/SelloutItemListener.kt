/*
 * Declares the callbacks for marking a sellout item urgent and for batch select, clear and exit
 * actions.
 */
package cn.com.pelribex.cy7.activity.urgent

import cn.com.pelribex.cy7.bean.SelloutLimitBean

interface SelloutItemListener {

    fun onItemUrgentChanged(item: SelloutLimitBean, flag: Boolean)

    fun onSelectAll()

    fun onClearAll()

    fun onBatchModeExited()
}
