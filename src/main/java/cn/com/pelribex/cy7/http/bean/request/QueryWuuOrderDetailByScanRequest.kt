/*
 * Immutable data-class request that carries only a scanned code string.
 */
package cn.com.pelribex.cy7.http.bean.request

data class QueryWuuOrderDetailByScanRequest(val code: String)
