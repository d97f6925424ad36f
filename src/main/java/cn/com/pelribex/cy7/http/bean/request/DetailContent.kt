/*
 * Wraps one scId kept as a String and defaulting to empty, unlike the Long IDs elsewhere.
 */
package cn.com.pelribex.cy7.http.bean.request

class DetailContent {
    /**
     *   "scId": "11995387215331325017",
     */
    var scId: String? = ""
}
