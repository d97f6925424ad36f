/*
 * Carries sellout changes with an auth code; maxModifyTime is a Long here, not a String.
 */
package cn.com.pelribex.cy7.http.bean

class ItemSelloutSubmitRequest(
        var maxModifyTime: Long? = null,
        var authCode: String? = null) {
    var newItemSellouts: List<NewItem>? = null
    var ids: List<NewItem>? = null
}
