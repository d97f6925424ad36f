/*
 * Binds a mixed list of ModifyMenu rows in two view types: type 1 inflates a title layout and type
 * 2 a normal item layout. Every row gets its name. Only type-2 rows also show the price with its
 * unit and expose the cl view to the adapter's child-click listener.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal.oldmodify

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel
import cn.com.pelribex.cy7.http.bean.request.ModifyMenu
import cn.com.pelribex.cy7.utils.NumberFormatUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ModifyRightItemAdapter(data: List<ModifyMenu>, private val viewModel: AddPartMealViewModel) :
    BaseMultiItemQuickAdapter<ModifyMenu, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_add_right_title)
        addItemType(2, R.layout.item_modify_right_normal)
    }

    override fun convert(holder: BaseViewHolder, item: ModifyMenu) = convertItem(holder, item)

    protected fun convertItem(helper: BaseViewHolder, item: ModifyMenu) {
        helper.setText(R.id.tv_name, item.name)
        // Type-1 title rows need nothing beyond the name, so only type 2 has a branch.
        when (helper.itemViewType) {
            2 -> {
                // The text is the trimmed two-decimal price, a slash, then the unit name, as in
                // price/unit.
                helper.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(item.price) + "/" + item.unitName)
                    .addOnClickListener(R.id.cl)
            }
        }
    }
}
