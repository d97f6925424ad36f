/*
 * Binds one row per verified ticket: its display name, value, type label, code and count. bindItem
 * prefers ticketName and falls back to name when that is null or empty. getTicketTypeName turns
 * the numeric ticket_type into a fixed label.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.MtTicket
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VerifedMeiTuanTicketAdapter(mDatas: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_verify_meituan_ticket, mDatas) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every element must be an MtTicket, or binding throws ClassCastException.
        bindItem(helper, item as MtTicket)
    }

    protected fun bindItem(helper: BaseViewHolder, item: MtTicket) {
        val name = if (item.ticketName.isNullOrEmpty()) {
            item.name
        } else {
            item.ticketName
        }
        helper.setText(R.id.tv_name, name)
        .setText(R.id.tv_money, formatNumberTwoDecimals(item.ticket_value))
        .setText(R.id.tv_type,getTicketTypeName(item.ticket_type))
        .setText(R.id.tv_code,item.ticket_code)
        .setText(R.id.tv_count,"X"+ formatNumberTwoDecimals(item.ticket_count))
            .setGone(R.id.tv_count,item.ticket_count != 0)
    }

    fun getTicketTypeName(ticketType: Int):String {
        // Codes 0 to 3 each map to one label. Any other code gives an empty string, which leaves
        // tv_type blank.
        return when(ticketType) {
            0 -> {
                "代金券"
            }
            1 -> {
                "套餐券"
            }
            2 -> {
                "单品券"
            }
            3 -> {
                "类别券"
            }
            else -> {
                ""
            }
        }
    }
}
