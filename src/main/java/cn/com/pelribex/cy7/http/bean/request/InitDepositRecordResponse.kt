/*
 * Holds a pay-way list that is empty by default and an optional BuffetDeposit that is null by
 * default.
 */
package cn.com.pelribex.cy7.http.bean.request

class InitDepositRecordResponse(var paywayList: MutableList<PayWayItem> = mutableListOf(), var buffetDeposit: BuffetDeposit? = null)
