/*
 * Request with required pointId and bsId; items defaults to null when omitted.
 */
package cn.com.pelribex.cy7.http.bean

class QueryItemsByRfidsRequest (
    var pointId: Long,
    var bsId: Long,
    var items: List<RfidBeanRequest>? = null
        )
