/*
 * Matches pay ways whose paywayId equals that of the pay way given; all other fields are ignored.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt

class SamePayWayFilter(private val parameter: SelectPayWayBeanKt) : (SelectPayWayBeanKt) -> Boolean {

	override fun invoke(it: SelectPayWayBeanKt): Boolean {
		return it.paywayId == parameter.paywayId
	}
}
