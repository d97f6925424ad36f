/*
 * Binds each coupon into a row with its name, its available quantity followed by the piece string,
 * and a validity line of the form "<validity label><startDate>至<expiredDate>", with text taken
 * from resources through mContext.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.Coupons

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TicketYaZuoAdapter(datas: MutableList<Coupons>) :
    BaseQuickAdapter<Coupons, BaseViewHolder>(R.layout.item_verify_ticket_yazuo_info, datas) {
    override fun convert(helper: BaseViewHolder, item: Coupons) {
        bindCoupon(helper, item)
    }

    protected fun bindCoupon(
        helper: BaseViewHolder,
        item: Coupons
    ) {
        helper.setText(R.id.tv_name, item.name)
            .setText(
                R.id.tv_count, item.availableQuantity.toString() + mContext.getString(R.string.piece)
            ).setText(
                R.id.tv_validdate, (mContext.getString(R.string.period_of_validity)
                        + item.startDate + "至" + item.expiredDate)
            )
    }

}
