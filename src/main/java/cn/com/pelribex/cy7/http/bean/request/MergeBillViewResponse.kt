/*
 * Pairs a bsId with its MergeBillViewItem rows and a lastTotal that defaults to zero.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.math.BigDecimal

class MergeBillViewResponse {
    var bsId:Long?=null
    var itemList:MutableList<MergeBillViewItem> = mutableListOf()
    var lastTotal: BigDecimal=BigDecimal.valueOf(0)
}
