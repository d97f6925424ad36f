/*
 * Holds a single error message, which defaults to empty rather than null.
 */
package cn.com.pelribex.cy7.http.bean.request

class DiscountResponse {
    var errorMsg: String? = ""
}
