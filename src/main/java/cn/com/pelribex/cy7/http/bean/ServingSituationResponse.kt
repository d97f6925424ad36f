/*
 * Pairs an Int flag with an Sc list, defaulting to zero and empty.
 */
package cn.com.pelribex.cy7.http.bean

data class ServingSituationResponse(
    var kitchenMode:Int = 0, //开启后厨出餐信息推送服务 0-否，1-是
    var scList:List<Sc>  = emptyList(),
)
