package cn.com.pelribex.cy7.activity.settle

/**
 * Ids of the entries of the settle screen's "more" panel (PayWayMoreBean.id).
 */
object MoreItemType {
    object PayWayTypeId {
        /** 押金 (deposit) */
        const val st = 1
        fun printPre() = 2
        fun settleRemark() = 3
        fun cancelCheckBill() = 4
        fun serve() = 5
        fun minConsume() = 6
        /** 账单明细 */
        fun ddxq() = 7
    }
}
