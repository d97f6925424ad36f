/*
 * Binds one sold-out item row: the display name, a sellout-scope label, the reason, and a delete
 * icon whose clicks reach the item-child click listener. The reasonNull flag is fixed at
 * construction and blanks the reason on every row when true.
 */
package cn.com.pelribex.cy7.activity.sellout

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.ItemSellout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelloutListAdapter(data: List<ItemSellout>, isReasonNull: Boolean) : BaseQuickAdapter<ItemSellout, BaseViewHolder>(R.layout.item_sellout_list, data) {

    private var reasonNull: Boolean = true

    override fun convert(helper: BaseViewHolder, item: ItemSellout) {
        bindItem(helper, item)
    }

    init {
        reasonNull = isReasonNull
    }

    protected fun bindItem(helper: BaseViewHolder, item: ItemSellout) {
        // itemSizeId -1 shows the bare name, and any other size prefixes it, e.g. size "L" and
        // name "Tea" give "(L)Tea"; a null itemSizeId throws.
        helper.setText(R.id.tv_name, if (item.itemSizeId!!.toLong() == -1L) item.itemName else "(" + item.itemSizeName + ")" + item.itemName)
                .addOnClickListener(R.id.iv_del)


        // Types 1 and 2 have their own labels; any other value, null included, gets the default
        // label.
        if (item.type == 1) {
            helper.setText(R.id.tv_sellout_type, "当前市别")
        } else if (item.type == 2) {
            helper.setText(R.id.tv_sellout_type, "当天")
        } else {
            helper.setText(R.id.tv_sellout_type, "不指定")
        }

        // Otherwise the text is cleared so a recycled row never keeps an earlier reason.
        if (item.selloutReasonId != null && !reasonNull) {
            helper.setText(R.id.tv_sellout_reason, item.selloutReason)
        } else {
            helper.setText(R.id.tv_sellout_reason, "")
        }

    }

}
