/*
 * Orders cart items ascending by codeInt; compareValues ranks a null before any value.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.ShopCardBean

private class CodeIntComparator : Comparator<ShopCardBean> {
    override fun compare(first: ShopCardBean, second: ShopCardBean): Int {
        return compareValues(first.codeInt, second.codeInt)
    }
}
