package cn.com.pelribex.cy7.activity.addorder.temp

import cn.com.pelribex.cy7.bean.SingleItem

/**
 * Callback for a choice made from a list of SingleItem values.
 */
interface ItemSelectListener<T : SingleItem> {
    /**
     * item selected
     *
     * @param t selected data item
     */
    fun onItemSelected(t: T)
}
