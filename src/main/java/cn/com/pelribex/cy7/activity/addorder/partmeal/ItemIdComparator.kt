/*
 * Orders package classes ascending by id; compareValues ranks a null id first.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.ItemPkgClass

private class ItemIdComparator : Comparator<ItemPkgClass> {
    override fun compare(first: ItemPkgClass, second: ItemPkgClass): Int {
        return compareValues(first.id, second.id)
    }
}
