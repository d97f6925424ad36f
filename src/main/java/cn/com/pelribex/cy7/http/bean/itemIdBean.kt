/*
 * Data class wrapping one itemId string, so two instances with the same id are equal.
 */
package cn.com.pelribex.cy7.http.bean

data class itemIdBean(val itemId: String)
