package cn.com.pelribex.cy7.utils

/**
 * Names of the point (table) states shown in messages and legends.
 */
object PointStateHelper {
    /** 买单状态 (pointState 3) */
    val stateName = "买单"

    /** 预定状态 */
    val bookStateName = "预定"

    // Screens of the other version read the names through AppInfo2.
    object AppInfo2 {
        @JvmStatic fun getStateName() = stateName
        @JvmStatic fun getBookStateName() = bookStateName
        // The legend label of the booked state (tv_md).
        @JvmStatic fun getMdText() = bookStateName
        // The settle "more" entry's name while the bill is not pre-settled (OrderInfoObserver).
        @JvmStatic fun defaultName() = stateName
    }
}
