/*
 * Sorts items whose ifSellout is true after the rest; a null item or a null flag counts as not
 * sold out.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import cn.com.pelribex.cy7.http.bean.JuHeCanAddItem
import kotlin.comparisons.compareValues

/**
 * canAddItems中是否售完排到后面
 */
class CanAddItemComparator : Comparator<JuHeCanAddItem> {
    override fun compare(o1: JuHeCanAddItem?, o2: JuHeCanAddItem?): Int {
        return compareValues(o1?.ifSellout == true, o2?.ifSellout == true)
    }
}
