/*
 * Callback through which an adapter reports whether all rows are checked.
 */
package cn.com.pelribex.cy7.activity.addorder.gift

interface OnCheckAllListener{
    fun onCheckAllChanged(isCheckAll: Boolean)
}
