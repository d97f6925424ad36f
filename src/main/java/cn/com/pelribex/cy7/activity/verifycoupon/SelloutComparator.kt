/*
 * Orders JuHeCanAddItem entries with not-sold-out items first, treating null ifSellout as not sold
 * out.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import cn.com.pelribex.cy7.http.bean.JuHeCanAddItem
import java.util.Comparator

class SelloutComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as JuHeCanAddItem).ifSellout == true, (o2 as JuHeCanAddItem).ifSellout == true)
    }
}
