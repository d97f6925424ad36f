package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.bean.request.ModifyMenuSmallClass

/**
 * Orders modify-menu small classes by ascending id, with null ids sorted first.
 */
private class SmallClassIdComparator : Comparator<ModifyMenuSmallClass> {
    override fun compare(p0: ModifyMenuSmallClass, p1: ModifyMenuSmallClass): Int {
        return compareValues(p0.id, p1.id)
    }
}
