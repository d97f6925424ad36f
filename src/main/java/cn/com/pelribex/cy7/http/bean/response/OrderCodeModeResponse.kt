/*
 * Mutable order-code settings whose defaults hold until values are assigned.
 */
package cn.com.pelribex.cy7.http.bean.response

class OrderCodeModeResponse {
    var fastFoodPointCheck : Int? = null
    var isAutoCodeMode : Boolean = false
    var codeMode: Int = 1
}
