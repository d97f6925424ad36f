/*
 * Has the same three fields as PushResponse, but the payload is fixed to a list of
 * TableStatusData.
 */
package cn.com.pelribex.cy7.bean

data class PushTableStatus(var data: List<TableStatusData>, var isExistsPos: Boolean, var methodName: String)
