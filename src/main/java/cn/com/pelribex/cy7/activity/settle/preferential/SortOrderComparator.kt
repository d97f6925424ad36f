/*
 * Sorts XbDiscGroupWrap elements by ascending sortOrder; other element types throw
 * ClassCastException at the cast.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import java.util.Comparator

class SortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as XbDiscGroupWrap
        o2 as XbDiscGroupWrap

        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
