/*
 * Sends keypad presses to the view model. A key whose text equals keys[11] calls clearQty, and any
 * other key text is appended through appendDigit.
 */
package cn.com.pelribex.cy7.activity.serving

import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener

internal class ServingDetailNotUpKeyListener(private val keys: Array<String>, private val model: ServingDetailViewModel) : ItemClickListener<String> {
    override fun onItemClick(holder: BaseViewHolder2, s: String, position: Int) {
        if (s == keys[11]) {
            model.clearQty()
        } else {
            model.appendDigit(s)
        }
    }
}
