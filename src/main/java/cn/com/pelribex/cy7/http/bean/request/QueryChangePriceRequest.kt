/*
 * Request body carrying one required bsId for a change-price query.
 */
package cn.com.pelribex.cy7.http.bean.request

class QueryChangePriceRequest(
        var bsId: Long
)
