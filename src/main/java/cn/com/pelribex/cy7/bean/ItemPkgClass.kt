package cn.com.pelribex.cy7.bean

/**
 * 套餐分类
 */
data class ItemPkgClass (
    val code: String,
    val id: Long,
    val name: String,
    val pid: Long?
)
