/*
 * Holds an integer status code and a message string from a response.
 */
package cn.com.pelribex.cy7.http.bean.response

data class YazuoStoreResponse( var code: Int, var msg: String)
