/*
 * Holds the point id and bsId sent together in a request.
 */
package cn.com.pelribex.cy7.http.bean

 data class PointScorderInfoRequest(var pointId: Long, var bsId: Long)
