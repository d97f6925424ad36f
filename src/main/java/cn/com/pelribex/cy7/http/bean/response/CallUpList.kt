/*
 * Serializable data class for one entry of a call-up list; only smallClassId, itemUnitName and
 * smallClassName are non-null, and all other fields may be null.
 */
package cn.com.pelribex.cy7.http.bean.response

import java.io.Serializable

data class CallUpList(
        val itemName: String?,
        val scId: Long?,
        val lastQty: Double?,
        val itemId: Long?,
        val itemSizeId: Long?,
        val itemSizeName: String?,
        val smallClassId: Long,
        val itemUnitName: String,
        val smallClassName: String,
        val fromAddTime: Int?,
        val itemType: Int?,
        val upTime: String?,
        val methodText: String?
) : Serializable
