/*
 * Response with pointId and bsId; tipMsgs and items are only set after construction.
 */
package cn.com.pelribex.cy7.http.bean

class QueryItemsByRfidsResponse(
    var pointId: Long,
    var bsId: Long
) {
    var tipMsgs: String?=null
    var items :List<RfidBean>?=null
}
