package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.ShopCardBean

/**
 * Sorts cart items by codeInt ascending; null values come first.
 */
private class CodeIntComparator : Comparator<ShopCardBean> {
    override fun compare(p0: ShopCardBean, p1: ShopCardBean): Int {
        return compareValues(p0.codeInt, p1.codeInt)
    }
}
