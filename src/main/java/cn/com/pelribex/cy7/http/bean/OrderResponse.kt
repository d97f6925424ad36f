/*
 * Holds one order's details: point name, diner count, code, waiter, seat fee, ordered and added
 * item lists, open time and item total.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * Data class, so equals and hashCode compare all ten constructor fields.
 */
data class OrderResponse(
        val pointName: String,//点位名称
        val peopleQty: Int,//就餐人数
        val bsCode: String,//编码
        val waiterName: String,//服务员
        val scOrderServiceFee: Double,//餐位费
        val itemList: List<Item> ,//点的菜
        val itemSmallClassSortList: List<Item>,
        val itemListAddEd: List<ItemAddEd> ,
        val openTime: String,
        val itemSumMoney: Double
)
