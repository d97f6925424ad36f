/*
 * Holds one discount plan with its price limit, ticket value and labels.
 */
package cn.com.pelribex.cy7.http.bean

class DiscountPlan {
    var disPriceLimit: Double = 0.0
    var id: Long = 0
    var ticketValue: Double = 0.0
    var code: String = ""
    var name: String = ""
    var describe: String = ""
}
