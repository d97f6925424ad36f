/*
 * Data holder wrapping a list of ActionBean entries, empty by default.
 */
package cn.com.pelribex.cy7.http.bean

data class LockOrUnlockStockRequest(
		var actionList: List<ActionBean> = emptyList()
)
