package cn.com.pelribex.cy7.activity.settle.preferential

/**
 * Ids of the discount entries the screen adds itself (not plans from the server): -1 ratio and
 * -2 ticket check as MorePreferentialViewModel adds them; -3 is the server's full-off type.
 */
object PreferentialIds {
    const val ratioId: Long = -1L
    const val ticketCheckId: Long = -2L
    const val wholeOrderId: Long = -4L
    const val wipeZeroId: Long = -5L
    const val fixedAmountId: Long = -6L
    const val singleItemId: Long = -7L
    const val presentId: Long = -8L
}

/** Ids the Xb discount screen compares with. */
object XbDiscConstants {
    const val SINGLE_DISC_ID: Long = PreferentialIds.singleItemId
}
