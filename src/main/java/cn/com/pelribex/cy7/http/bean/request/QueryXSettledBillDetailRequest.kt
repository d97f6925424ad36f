/*
 * Request bean that holds one bsId, which stays 0 until it is assigned.
 */
package cn.com.pelribex.cy7.http.bean.request

class QueryXSettledBillDetailRequest {
    var bsId: Long = 0
}
