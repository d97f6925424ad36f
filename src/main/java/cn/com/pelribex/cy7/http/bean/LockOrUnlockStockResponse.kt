/*
 * Data holder for one nullable billNo string, null by default.
 */
package cn.com.pelribex.cy7.http.bean

data class LockOrUnlockStockResponse(
		var billNo: String? = null
)
