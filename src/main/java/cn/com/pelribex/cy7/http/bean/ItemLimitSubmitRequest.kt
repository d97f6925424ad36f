/*
 * Carries item-limit changes to submit with an auth code; unlike the response, maxModifyTime here
 * is a Long, and isFullUpload defaults to 1.
 */
package cn.com.pelribex.cy7.http.bean

class ItemLimitSubmitRequest(
        var maxModifyTime: Long? = null,
        var authCode: String? = null,
        var isFullUpload: Int = 1) {
    var ids: List<NewItemLimit>? = null
    var newItemLimits: List<NewItemLimit>? = null
}
