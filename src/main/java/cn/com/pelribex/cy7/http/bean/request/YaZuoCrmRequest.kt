/*
 * Card request; the two-argument constructor leaves password as an empty string.
 */
package cn.com.pelribex.cy7.http.bean.request

data class YaZuoCrmRequest(
    var cardNo: String,
    var pointId: Long,
    var password: String
) {
    constructor(cardNo: String, pointId: Long) : this(cardNo, pointId, "")
}
