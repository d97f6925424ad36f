/*
 * Wraps a payload of any type together with a method name and an isExistsPos flag; as a data
 * class, equality compares all three.
 */
package cn.com.pelribex.cy7.bean

data class PushResponse<T>(var data: T, var isExistsPos: Boolean, var methodName: String)
