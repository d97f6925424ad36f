/*
 * Response bean that pairs settled detail items with settled pay ways; both lists start empty
 * rather than null.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.http.bean.response.SettledDetailItem
import cn.com.pelribex.cy7.http.bean.response.SettledPayWay

class QueryXSettledBillDetailResponse {
    var itemList: List<SettledDetailItem> = ArrayList()
    var paywayList: List<SettledPayWay> = ArrayList()

}
