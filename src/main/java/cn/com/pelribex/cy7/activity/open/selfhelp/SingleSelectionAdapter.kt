package cn.com.pelribex.cy7.activity.open.selfhelp

import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.PromotePlanBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Lists promote plans as tappable names and highlights at most one row, the one whose layout
 * position equals selectedPosition.
 */
class SingleSelectionAdapter : BaseQuickAdapter<PromotePlanBean, BaseViewHolder>(R.layout.item_single_selection) {

    /**
     * -1 means no row is highlighted. Each assignment redraws the whole list.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: PromotePlanBean) {
        helper.getView<TextView>(R.id.tv_name).run {
            text = item.planBean!!.name
            isSelected = helper.layoutPosition == selectedPosition
        }
        // Taps are reported through the adapter's child-click listener. This adapter never changes
        // selectedPosition itself.
        helper.addOnClickListener(R.id.tv_name)
    }
}
