/*
 * Holds two mutable Long values, pid and id, with data-class equality over both.
 */
package cn.com.pelribex.cy7.bean

data class PointDeleteData(var pid: Long, var id: Long)
