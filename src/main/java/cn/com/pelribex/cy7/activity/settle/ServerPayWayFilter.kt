/*
 * Keeps pay ways whose fromServer flag is true, whatever their type or id.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt

object ServerPayWayFilter : (SelectPayWayBeanKt) -> Boolean {
    override fun invoke(it: SelectPayWayBeanKt): Boolean {
        return it.fromServer
    }
}
