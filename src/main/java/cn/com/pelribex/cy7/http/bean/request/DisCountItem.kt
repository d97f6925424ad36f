package cn.com.pelribex.cy7.http.bean.request

/**
 * 部分折扣菜品（内容明细）
 */
class DisCountItem(
    /**
     * 菜品ID
     */
    var scId: Long = 0,
    /**
     * 菜品折扣率
     */
    var scale: Double = 0.0,
    /**
     * 菜品折扣是否选中
     */
    var checkFlg : Boolean = true,

    /**
     * 最新数量
     */
    var last_qty : Double? = null

)
