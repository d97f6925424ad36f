/*
 * Groups checked bills with optional table details; missing counts default to 0 and the point name
 * to empty.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.CheckedDocumentsBill

data class CheckBillResponse(
        val bills: List<CheckedDocumentsBill>,
        val openTime: String? = null,
        val peopleQty: Int? = 0,
        val pointName: String? = "",
        val tableQty: Int? = 0
)
