/*
 * Immutable value with a required bsId; every other scan-pay field defaults to null.
 */
package cn.com.pelribex.cy7.http.bean

data class UpdateScanPayMoney(val bsId: Long, val pageSerialNo: String? = null, val tsPaywayId: String? = null,val money: Double? = null, val paywayId: Long? = null)
