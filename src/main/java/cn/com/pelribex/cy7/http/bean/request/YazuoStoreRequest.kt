/*
 * Bundles a card number, bsId, storeValue amount, password and an optional list of chosen pay ways
 * into one request.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt

data class YazuoStoreRequest(
        var cardNo: String,
        var bsId: Long,
        var storeValue: Double,
        var password: String,
        var payWayList: MutableList<SelectPayWayBeanKt>?
)
