/*
 * Holds the details of one held order: its time code, remark, item list and item remarks.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.request.Remark

data class QueryscTempDetailsResponse(
        var timeCode: Long? = null,
        var scTempRemark: String? = "", //挂单备注
        var itemList: List<TempItemBean>? = listOf(),//挂单菜品列表
        var remarks:List<Remark>? = listOf() //挂单菜品备注
)
