/*
 * Bill query result with bill and pay-way lists, each empty by default and exposed through
 * explicit public getters and setters.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.http.bean.response.SettledBillPointItem
import cn.com.pelribex.cy7.http.bean.response.SettledPayWay

/**
 * 验单信息 账单查询返回结果(按点号开台的)
 */
class QuerySettledBillPointResponse {
    internal var billList: List<SettledBillPointItem> = ArrayList() //账单列表

    internal var paywayNameList: List<SettledPayWay> = ArrayList() // 支付方式列表

    /**
     * Public accessor; the internal property's generated getter gets a mangled JVM name, so the
     * signatures don't clash.
     */
    fun getBillList(): List<SettledBillPointItem> {
        return billList
    }

    /**
     * Stores the given reference as is, without copying.
     */
    fun setBillList(billList: List<SettledBillPointItem>) {
        this.billList = billList
    }

    fun getPaywayNameList(): List<SettledPayWay> {
        return paywayNameList
    }

    fun setPaywayNameList(paywayNameList: List<SettledPayWay>) {
        this.paywayNameList = paywayNameList
    }

}
