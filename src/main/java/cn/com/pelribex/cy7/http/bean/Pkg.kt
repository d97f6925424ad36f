package cn.com.pelribex.cy7.http.bean

/**
 * methodText is the only field with a default, so callers may omit it; every other field must be
 * given.
 */
data class Pkg(
    val name: String,             //名字
    val lastQty: Double,          //套餐可点份数
    val serveWayName: String,     //加工方式
    val methodText: String? = null,       //做法
    val sizeName: String,         //规格
    val unitName: String,         //单位
    val sortNo: Int               //排序号
)
