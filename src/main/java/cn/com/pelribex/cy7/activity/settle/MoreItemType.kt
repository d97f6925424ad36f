package cn.com.pelribex.cy7.activity.settle

/**
 * Ids of the entries of the settle screen's "more" panel (PayWayMoreBean.id).
 */
object MoreItemType {
    object PayWayTypeId {
        /** 押金 (deposit) */
        const val deposit = 1
        fun printPre() = 2
        fun settleRemark() = 4
        /** 撤销埋单, renamed and marked by OrderInfoObserver (id 3) by the bill's point state */
        fun cancelCheckBill() = 3
        fun serve() = 5
        fun minConsume() = 6
        /** 账单明细 */
        fun ddxq() = 7
    }
}
