package cn.com.pelribex.cy7.activity.limit

import cn.com.pelribex.cy7.bean.SelloutLimitBean

/**
 * Implemented by the host activity. SearchLimitFragment casts its activity to this type on attach.
 */
interface LimitInterface {
    fun onItemSelected(item: SelloutLimitBean)

    fun selectItem(item: SelloutLimitBean, fromSearch: Boolean)

    fun onAttachKeyboard()
    fun onDetachKeyboard()
    fun onSearchReady()
    fun onSearchCleared()
}
