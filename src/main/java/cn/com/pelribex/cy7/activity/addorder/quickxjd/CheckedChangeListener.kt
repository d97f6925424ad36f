/*
 * Forwards each checked change of a RadioGroup, with the group and checked id, to the view model's
 * onPayWayChecked.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import android.widget.RadioGroup

internal class CheckedChangeListener(private val model: XSettleFragViewModel) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        model.onPayWayChecked(group, checkedId)
    }

}
