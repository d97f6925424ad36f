/*
 * Response wrapping a nullable ChangePriceItem list, so callers must handle null.
 */
package cn.com.pelribex.cy7.http.bean.request

class QueryChangePriceResponse(
        var itemList: List<ChangePriceItem>?
)
