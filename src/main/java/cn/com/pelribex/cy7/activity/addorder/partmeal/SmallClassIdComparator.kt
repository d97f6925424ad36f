/*
 * Orders ModifyMenuSmallClass entries ascending by id; compareValues ranks a null id before any
 * non-null one.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.bean.request.ModifyMenuSmallClass

private class SmallClassIdComparator : Comparator<ModifyMenuSmallClass> {
    override fun compare(first: ModifyMenuSmallClass, second: ModifyMenuSmallClass): Int {
        return compareValues(first.id, second.id)
    }
}
