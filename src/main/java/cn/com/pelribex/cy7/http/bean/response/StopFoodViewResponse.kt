package cn.com.pelribex.cy7.http.bean.response

/**
 * 停厨视图返回实体
 */
data class StopFoodViewResponse (

    val bsId:String?,
    val kitchenEnable:Boolean?,
    val openTime:String?,
    val peopleQty:Int?,
    val pointId:String?,
    val pointName:String?,
    val stopFoodList:MutableList<StopFoodItem>?,
    val unStopFoodList:List<StopFoodItem>?
)
