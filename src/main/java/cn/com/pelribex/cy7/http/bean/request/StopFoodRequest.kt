package cn.com.pelribex.cy7.http.bean.request

/**
 * stopFoodType 0 stops, 1 restores; both code lists may be null.
 */
data class StopFoodRequest(
    var bsId:Long,
    var kitchenEnable:Boolean?,  //是否通知厨房出品都项目 多品牌字段
    var stopFoodType:Int,  // 0 停售项目 1 恢复停售
    var unStopFoodList:List<String>? = null,  //停售项目项目code
    var stopFoodList:List<String>? = null  //恢复停售项目code
)
