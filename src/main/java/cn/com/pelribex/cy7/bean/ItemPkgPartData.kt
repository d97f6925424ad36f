package cn.com.pelribex.cy7.bean

/**
 * 套餐部件菜品(实际点餐的菜品)
 */
data class ItemPkgPartData(
    val bigclassid: String,
    val costPrice: Double, //成本
    val discFlg: Int, //是否允许折扣0：不允许 1：允许
    val id: String,
    val isNotFollowAmount: Boolean,
    val lastQty: Double,
    val maxAddQty: Int, //最大加单量
    val minAddQty: Int, //最小起点量
    val name: String,
    val price: Double,
    val smallClassId: String,
    val unit: String,
    val unitId: String,
    val includeMethodPrice: Boolean  //品项的做法价
)
