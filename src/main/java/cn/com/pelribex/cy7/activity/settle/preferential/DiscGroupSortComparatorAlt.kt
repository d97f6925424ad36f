/*
 * Sorts DiscGroupItem elements in ascending sortOrder; elements of any other type make the cast
 * throw ClassCastException.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.response.DiscGroupItem

import java.util.Comparator

class DiscGroupSortComparatorAlt<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as DiscGroupItem
        o2 as DiscGroupItem
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
