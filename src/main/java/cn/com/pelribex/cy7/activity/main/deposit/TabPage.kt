/*
 * Holds one tab's title, detail type, optional detail item and fragment.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem

data class TabPage(
    val title: String,
    val detailType: Int,
    val bean: DepositDetailItem?,
    val fragment: DepositDetailFragment<*,*>
)
