package cn.com.pelribex.cy7.activity.settle.pay

/**
 * Which pay ways the server books at once when they are added (so the settle page reloads the
 * bill after them): the ones SettleFragment also makes the user cancel before leaving - Meituan
 * (id 9) and Douyin (id 749) vouchers, scan-code (507) and member card (508) payments.
 * Written from its caller (SettleFragment).
 */
object PayWayHelper {
    @JvmStatic
    fun isAutoSettlePayWay(typeId: Int, id: Long): Boolean =
            id == 9L || id == 749L || typeId == 507 || typeId == 508

    @JvmStatic
    fun isAutoSettlePayType(typeId: Long, id: Long?): Boolean =
            isAutoSettlePayWay(typeId.toInt(), id ?: 0L)
}
