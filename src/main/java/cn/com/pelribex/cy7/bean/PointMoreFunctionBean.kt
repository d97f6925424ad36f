/*
 * Holds an id, a nullable name and two flags, isSupport and isEnable, that both default to true
 * when omitted.
 */
package cn.com.pelribex.cy7.bean

data class PointMoreFunctionBean(var id:Int,var name:String?,var isSupport:Boolean = true, var isEnable: Boolean = true)
