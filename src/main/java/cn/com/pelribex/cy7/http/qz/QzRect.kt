/*
 * A detection box given as x, y, width and height, all nullable integers.
 */
package cn.com.pelribex.cy7.http.qz

data class QzRect(
    var x: Int?,
    var y: Int?,
    var w: Int?,
    var h: Int?
)
