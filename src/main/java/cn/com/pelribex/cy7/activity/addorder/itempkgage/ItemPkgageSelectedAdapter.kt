/*
 * Lists the packages currently chosen, one row per entry in the view model's selectedItems,
 * showing only each package's name.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.ItemPkgageBean

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ItemPkgageSelectedAdapter(data: MutableList<ItemPkgageBean>) : BaseMultiItemQuickAdapter<ItemPkgageBean, BaseViewHolder>(data) {
    init {
        // Only type 2, the package-entry type, has a layout here, which matches selectedItems
        // holding package beans rather than the group-title beans of type 1.
        addItemType(2, R.layout.item_pkgage_selected)
    }

    override fun convert(helper: BaseViewHolder, item: ItemPkgageBean?) {
        bindItem(helper, item!!)
    }

    /**
     * No selection colouring is needed, because every row in this list is already selected.
     */
    protected fun bindItem(helper: BaseViewHolder, item: ItemPkgageBean) {
        helper.setText(R.id.tv_name, item.name)
    }
}
