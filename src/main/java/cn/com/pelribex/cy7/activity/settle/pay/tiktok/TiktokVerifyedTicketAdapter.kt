/*
 * Shows tickets in a multi-type list where item types 1 and 2 use different layouts. Both types
 * bind the same name, price and count fields.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.TiktokTicket
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TiktokVerifyedTicketAdapter(data: List<TiktokTicket>) : BaseMultiItemQuickAdapter<TiktokTicket, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_verifyed_one)
        addItemType(2, R.layout.item_verifyed_two)

    }

    override fun convert(helper: BaseViewHolder, item: TiktokTicket) {
        bindTicket(helper, item)
    }

    /**
     * The price gets a currency sign and two decimals, and the count gets an X prefix, so a count
     * of 2 shows "X2".
     */
    protected fun bindTicket(helper: BaseViewHolder, item: TiktokTicket) {
        helper.setText(R.id.tv_name, item.title)
                .setText(R.id.tv_money, "￥" + formatNumberTwoDecimals(item.itemCostPrice))
                .setText(R.id.tv_count, "X" + item.count)
    }
}
