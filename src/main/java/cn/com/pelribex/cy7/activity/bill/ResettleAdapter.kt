/*
 * Shows each resettle reason as one text row using item_temp_method; the row's selected state
 * follows the bean's isChecked(), so a changed check only shows after that item is rebound.
 */
package cn.com.pelribex.cy7.activity.bill

import android.widget.TextView
import cn.com.pelribex.cy7.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ResettleAdapter(data: MutableList<ResettleReasonBean>) :
    BaseQuickAdapter<ResettleReasonBean, BaseViewHolder>(R.layout.item_temp_method, data) {

    override fun convert(helper: BaseViewHolder, item: ResettleReasonBean) {
        bindResettleReason(helper, item)
    }

    protected fun bindResettleReason(helper: BaseViewHolder, item: ResettleReasonBean) {
        helper.setText(R.id.tv_name, item.name)
        // The selected flag is set on every bind, so a recycled view never keeps the previous
        // item's state.
        helper.getView<TextView>(R.id.tv_name).isSelected = item.isChecked()
    }
}
