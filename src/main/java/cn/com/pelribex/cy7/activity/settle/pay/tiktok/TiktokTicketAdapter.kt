/*
 * Binds ticket rows into one of two layouts chosen by item type. Each row gets the name and the
 * price, and two views are shown or hidden from the ticket's flags.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.TiktokTicket
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TiktokTicketAdapter(data: MutableList<TiktokTicket>) : BaseMultiItemQuickAdapter<TiktokTicket, BaseViewHolder>(data){
    override fun convert(helper: BaseViewHolder, item: TiktokTicket) {
        // setGone shows a view when its flag is true and hides it otherwise. iv_selected appears
        // only for selected tickets, and rl appears only for tickets that cannot be used.
        helper.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_money, "￥"+formatNumberTwoDecimals(item.marketPrice))
            .setGone(R.id.iv_selected, item.isSelect)
            .setGone(R.id.rl,!item.canUse)
    }

    init {
        this.addItemType(1, R.layout.item_tiktok_ticket_one)
        this.addItemType(2, R.layout.item_tiktok_ticket_two)
    }
}
