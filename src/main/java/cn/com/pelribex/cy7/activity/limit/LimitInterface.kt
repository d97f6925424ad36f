package cn.com.pelribex.cy7.activity.limit

import cn.com.pelribex.cy7.bean.SelloutLimitBean

/**
 * Implemented by the host activity. SearchLimitFragment casts its activity to this type on attach.
 */
interface LimitInterface {
    // The members LimitActivity implements and the limit fragments call.
    fun showSearchFragment()

    fun onLimitItemClicked(bean: SelloutLimitBean, batch: Boolean)

    fun onSelloutItemClicked(bean: SelloutLimitBean)
    fun resetAuth()
    fun clearBatchLimit()
    fun clearSingleLimit()
}
