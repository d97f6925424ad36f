/*
 * Serializable bean holding a nullable bank card number and type id.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.io.Serializable

data class PwBank(
        var cardNo: String? =null,
        var typeId: Int?=null
): Serializable
