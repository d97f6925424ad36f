/*
 * Wraps a list of ScorderItem entries, which is empty unless one is supplied.
 */
package cn.com.pelribex.cy7.http.bean

data class PointScorderInfoResponse (
    var itemList:List<ScorderItem> = listOf()
)
