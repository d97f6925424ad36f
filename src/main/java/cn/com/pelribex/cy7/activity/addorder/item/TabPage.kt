/*
 * Holds one tab's title, detail fragment, quantity, optional type and visibility.
 */
package cn.com.pelribex.cy7.activity.addorder.item

data class TabPage(
        val title: String,
        val fragment: AbsDetailFragment<*, *>,
        var qty: Int = 0,
        val type: Int? = null,
        var isVisiable: Boolean = true
)
