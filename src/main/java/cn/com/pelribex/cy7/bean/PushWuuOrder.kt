/*
 * Pairs a payload of any type with a method name that may be null; unlike PushResponse, it has no
 * isExistsPos flag.
 */
package cn.com.pelribex.cy7.bean

data class PushWuuOrder<T>(var data: T,var method:String?)
