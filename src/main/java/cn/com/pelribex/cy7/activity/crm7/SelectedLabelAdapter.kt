/*
 * Binds each label to a chip showing its labelName. Editable labels get blue text, the selectable
 * background and a delete icon to the right of the text; others get grey text and a grey outline
 * with no icon.
 */
package cn.com.pelribex.cy7.activity.crm7

import android.widget.TextView

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.Label
import cn.com.pelribex.cy7.utils.ResourceUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectedLabelAdapter constructor(list: List<Label>) : BaseQuickAdapter<Label, BaseViewHolder>(R.layout.item_selected_label, list) {

    override fun convert(holder: BaseViewHolder, label: Label) {
        convertLabel(holder, label)
    }

    protected fun convertLabel(helper: BaseViewHolder, label: Label) {
        helper.setText(R.id.tv_label, label.labelName)
                .setTextColor(R.id.tv_label, if (label.canEdit()) ResourceUtils.getColor(R.color.blue_normal) else ResourceUtils.getColor(R.color.black_bbb))
                .setBackgroundRes(R.id.tv_label, if (label.canEdit()) R.drawable.shape_select_tv else R.drawable.shape_grey_line)
                .setGone(R.id.tv_del, label.canEdit())
        val drawable = ResourceUtils.getDrawable(R.drawable.icon_label_del)!!
        // Bounds start at x=5 and end at the minimum width, so a 30 px wide icon is drawn 25 px
        // wide. setCompoundDrawables needs the bounds set beforehand.
        drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        val tv = helper.getView<TextView>(R.id.tv_label)
        tv.setCompoundDrawables(null, null,
                if (!label.canEdit()) null else drawable, null)
    }
}
