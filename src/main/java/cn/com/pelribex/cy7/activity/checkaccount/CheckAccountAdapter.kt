/*
 * Renders the flattened merged-bill rows with two layouts: item type 0 uses item_check_account and
 * item type 1 uses item_check_account_sub. Both types show a name and a quantity. Only type 0 also
 * shows a subtotal and a numbered name.
 */
package cn.com.pelribex.cy7.activity.checkaccount

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.request.MergeBillViewItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CheckAccountAdapter(list: List<MergeBillViewItem>) : BaseMultiItemQuickAdapter<MergeBillViewItem, BaseViewHolder>(list) {
    init {
        addItemType(0, R.layout.item_check_account)
        addItemType(1, R.layout.item_check_account_sub)
    }

    override fun convert(helper: BaseViewHolder, item: MergeBillViewItem) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: MergeBillViewItem) {
        var name = item.name
        // For type 0 rows, lastSubtotal must not be null. The name is prefixed with the position,
        // so position 3 and name X show as "3.X".
        if (helper.itemViewType == 0) {
            helper.setText(R.id.tv_last_total, formatNumberTwoDecimals(item.lastSubtotal!!))
            name = item.position.toString() + "." + name
        }

        helper
            .setText(R.id.tv_name, name)
            .setText(R.id.tv_last_qty, formatNumberTwoDecimals(item.lastQty))
    }
}
