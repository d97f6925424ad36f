/*
 * Mutable data holder that can carry a discount group, a pay-way group, a plan or a member group,
 * along with selection state, name, count and sortOrder. SortOrderComparator orders these holders
 * by sortOrder.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.response.DiscGroupItem
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup

data class XbDiscGroupWrap(var discGroup: DiscGroupItem? = null,
                           var payGroup: DbRealPayWayGroup? = null,
                           var planItem: DiscplanItem? = null,
                           var memberGroup: DiscGroupItem? = null,
                           var isSelect: Boolean = false,
                           var sortOrder: Int = 0,
                           var name: String = "",
                           var count: Int = 0)
