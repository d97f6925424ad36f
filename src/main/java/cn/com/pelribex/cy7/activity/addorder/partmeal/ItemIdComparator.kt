package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.ItemPkgClass

/**
 * Orders package classes by ascending id; compareValues treats a null id as smaller than any
 * value.
 */
private class ItemIdComparator : Comparator<ItemPkgClass> {
    override fun compare(p0: ItemPkgClass, p1: ItemPkgClass): Int {
        return compareValues(p0.id, p1.id)
    }
}
