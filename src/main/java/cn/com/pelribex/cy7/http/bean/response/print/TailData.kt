/*
 * Holds quantity and price totals with a pointCode and a whole-order remark.
 */
package cn.com.pelribex.cy7.http.bean.response.print

class TailData {
    var quantityTotal: Double = 0.0
    var priceTotal: Double = 0.0
    var pointCode: String = ""
    var wholeOrderRemark: String = ""
}
