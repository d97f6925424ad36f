/*
 * Data class wrapping one required bsId; equality compares only it.
 */
package cn.com.pelribex.cy7.http.bean.request

data class AddorderInformRequest(var bsId: Long)
