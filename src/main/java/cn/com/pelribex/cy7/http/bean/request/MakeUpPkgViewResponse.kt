/*
 * Data class carrying package view details for a point, including its price flags, and its list of
 * MakeUpContent rows.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.math.BigDecimal

data class MakeUpPkgViewResponse(
        var bsId: String?, // bs1
        var pointName: String?, // pdkf1
        var defaultPkgId: String?, // 0
        var defaultPkgName: String?, // 默认
        var canModifyPrice: Boolean, // true
        var isNotFollowAmount: Boolean, // false
        var includeMethodPrice: Boolean, // false — 是否含做法加价
        var defaultPkgPrice: BigDecimal?, // 0.00
        var peopleQty: Int?, // 1
        var pointId: String?, // 55
        var openTime: String?, // 开市时间
        var serviceContents: List<MakeUpContent>
)
