/*
 * Mutable holder whose numeric and boolean fields start at 0.0, 0 or false instead of null, so an
 * unset value reads as zero or false unless null is assigned.
 */
package cn.com.pelribex.cy7.http.bean.request

class EditItemMakeMethod {
    var id: Long? = null
    var name: String ?= null
    var type: String ?= null
    var feeChanged: Boolean? = false
    var price: Double? = 0.0
    var isNeedFee: Boolean? = false
    var fee: Double? = 0.0
    var vprice: Double? = 0.0
    var qty: Double? = 0.0
    var isRelaCount: Boolean? = false
    var costPrice: Double? = 0.0
    var feeType:Int? = 0
    var feePercentage: Double ?=0.0
}
