/*
 * Pairs the pay way actually paid to with the pay way the user selected; either may be null.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.response.XbPayWayBean

class PayData {
    /**
     * 支付到的支付方式
     */
    var payItem: XbPayWayBean?=null

    /**
     * 选择到的支付方式
     */
    var bean: SelectPayWayBeanKt?=null
}
