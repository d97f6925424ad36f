/*
 * Wraps a single nullable FastBillResponse, null until assigned.
 */
package cn.com.pelribex.cy7.http.bean.response.print

class FastCashSettlrResponse {//=============快餐 结账 后返回数据===============
    var printData: FastBillResponse? = null

}
