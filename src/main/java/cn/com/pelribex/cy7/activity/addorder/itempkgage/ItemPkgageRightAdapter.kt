/*
 * Binds the flat package list that the view model builds into two row layouts. Type 1 is a group
 * title and type 2 is a selectable package entry. Only the package rows change colour with their
 * selected flag, which the view model sets in selectItem and clears in deselectItem.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import android.graphics.Color

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.ItemPkgageBean

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ItemPkgageRightAdapter(data: MutableList<ItemPkgageBean>) : BaseMultiItemQuickAdapter<ItemPkgageBean, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.item_pkgage_title)
        addItemType(2, R.layout.item_pkgage_normal)
    }

    override fun convert(helper: BaseViewHolder, item: ItemPkgageBean?) {
        bindItem(helper, item!!)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ItemPkgageBean) {
        helper.setText(R.id.tv_name, item.name)
        // Title rows (type 1) show only their name. Their look comes entirely from
        // item_pkgage_title.
        when (helper.itemViewType) {
            2 -> {
                // Selected entries get a blue background with white text, and unselected ones get
                // a white background with dark grey text. Both branches set both colours, so a
                // recycled row never keeps the previous item's state.
                if (item.selected) {
                    helper.setBackgroundColor(R.id.rl, Color.parseColor("#547be6"))
                    helper.setTextColor(R.id.tv_name, Color.WHITE)
                } else {
                    helper.setBackgroundColor(R.id.rl, Color.WHITE)
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
                }
            }
        }
    }
}
