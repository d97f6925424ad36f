package cn.com.pelribex.cy7.model.db

/**
 * Request type codes for the reason popup; values 1, 2 and 3 must stay distinct.
 */
object DbConstants {

    ///弹框原因单请求类型 1-修改
    val REASON_TYPE_UPDATE = 1

    ///弹框原因单请求类型 2-折扣
    val REASON_TYPE_DISCOUNT = 2

    ///弹框原因单请求类型 3-反结账
    val REASON_TYPE_REVERSE = 3
}
