/*
 * Picks out pay ways of type 508 whose fromServer flag is true, mirroring LocalVipPayWayFilter.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt

object ServerVipPayWayFilter : (SelectPayWayBeanKt) -> Boolean {
    override fun invoke(it: SelectPayWayBeanKt): Boolean {
        return it.paywayTypeId == 508L && it.fromServer
    }
}
