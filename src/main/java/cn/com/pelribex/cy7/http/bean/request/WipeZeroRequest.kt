/*
 * Immutable request pairing a required bsId with a required wipeFlg.
 */
package cn.com.pelribex.cy7.http.bean.request

data class WipeZeroRequest(
 val bsId : Long,
 val wipeFlg : Boolean
)
