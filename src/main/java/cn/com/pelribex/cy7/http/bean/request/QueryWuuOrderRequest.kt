/*
 * Request bean whose only field, appVersion, is prefilled with a fixed string.
 */
package cn.com.pelribex.cy7.http.bean.request

/**
 * 查询点单订单
 */
class QueryWuuOrderRequest {
    var appVersion = "7.6.1"
}
