/*
 * Request body with a single required Long id and no default value.
 */
package cn.com.pelribex.cy7.http.bean

data class ServingSituationRequest(
    var pointId:Long, //取号点编号
)
