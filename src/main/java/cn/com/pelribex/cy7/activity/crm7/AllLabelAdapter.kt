/*
 * Binds Label items into item_label rows, showing each label's name and choosing the text color
 * and background from its isSelected flag.
 */
package cn.com.pelribex.cy7.activity.crm7

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.Label
import cn.com.pelribex.cy7.utils.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AllLabelAdapter( list: List<Label>): BaseQuickAdapter<Label, BaseViewHolder>(R.layout.item_label,list) {

    override fun convert(helper: BaseViewHolder, item: Label) {
        convertLabel(helper, item)
    }

    protected fun convertLabel(helper: BaseViewHolder, item: Label) {

        // Selected labels get black_bbb text on shape_grey_line; unselected ones get black_666
        // text on shap_cc_corner_2.
        helper.setText(R.id.tv_label,item.labelName)
            .setTextColor(R.id.tv_label, if (item.isSelected) ResourceUtils.getColor(R.color.black_bbb) else ResourceUtils.getColor(R.color.black_666))
            .setBackgroundRes(R.id.tv_label, if (item.isSelected) R.drawable.shape_grey_line else R.drawable.shap_cc_corner_2)

    }
}
