package cn.com.pelribex.cy7.activity.settle.preferential

import java.util.Comparator

/**
 * Both items must be XbDiscItemWrap, or the cast throws; ordering is ascending sortOrder.
 */
class ItemOrderComparatorAlt<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as XbDiscItemWrap
        o2 as XbDiscItemWrap
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
