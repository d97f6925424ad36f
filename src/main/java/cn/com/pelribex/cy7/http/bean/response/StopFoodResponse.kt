package cn.com.pelribex.cy7.http.bean.response

/**
 * 停菜接口返回实体
 */
data class StopFoodResponse (

    var msg:String
)
