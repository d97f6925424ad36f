/*
 * Wraps a list of integer counts in one immutable value holder.
 */
package cn.com.pelribex.cy7.http.bean

data class VerifyNum(val verifyNums:List<Int>,)
