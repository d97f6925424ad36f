package cn.com.pelribex.cy7.http.bean

/**
 * Unlike the other beans this is not a data class, so equals compares identity, not fields.
 */
class PrintSelloutBean {
    var itemBigClassName: String? = null//大类名称
    var itemCode: String? = null//商品编码或刮刮卡编码
    var itemId: String? = null//商品或刮刮卡id
    var itemName: String = ""//商品或刮刮卡名称
    /**
     * Defaults to 0 when unset, so 0 cannot be told apart from a missing value.
     */
    var itemSelloutType: Int = 0
    var itemSizeId: String? = null//商品规格
    var itemSmallClassName: String? = null//小类名称
    var selloutReason: String? = null//退售原因
    var type: Int = 0//业务销售信息类型
}
