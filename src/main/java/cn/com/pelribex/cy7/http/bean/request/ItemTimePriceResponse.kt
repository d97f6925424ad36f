/*
 * Pairs an MD5 string, empty by default, with a nullable list of ItemTimePrice entries.
 */
package cn.com.pelribex.cy7.http.bean.request

class ItemTimePriceResponse(
        var itemTimePriceMd5: String = "",
        var itemList : List<ItemTimePrice>? = null
)
