package cn.com.pelribex.cy7.bean

/**
 * 打印清单数据封装
 */
data class AllOutText(
    /**
     * 打印数量
     */
    var count:Int,
    /**
     * 打印机ID
     */
    var posId:String,
    var pushType:Int
) {
}
