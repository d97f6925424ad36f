/*
 * Request pairing a planId with an optional empCardCode, null unless given.
 */
package cn.com.pelribex.cy7.http.bean

data class CheckCoucouEmpcardRequest(
        var planId: Long,
        var empCardCode: String? = null
)
