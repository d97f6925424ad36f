/*
 * Holds deposit print data as nullable arrays of header records and per-payway amounts.
 */
package cn.com.pelribex.cy7.http.bean.response.print

class PrintDepositResponse {

    var topList: Array<Topbean>?=null //头打印
    var payList: Array<Payway>?=null
}
