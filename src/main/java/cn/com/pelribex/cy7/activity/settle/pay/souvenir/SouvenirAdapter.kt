/*
 * Binds each verified SxCoupons to an item_souvenir row and registers the delete icon as a child
 * click, which the activity's item-child listener turns into removeCoupon.
 */
package cn.com.pelribex.cy7.activity.settle.pay.souvenir

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.request.SxCoupons
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.formatTrimmedDecimal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat

/**
 * 纪念品券的adatper
 */
class SouvenirAdapter internal constructor(mDatas: MutableList<SxCoupons>) : BaseQuickAdapter<SxCoupons, BaseViewHolder>(R.layout.item_souvenir, mDatas) {

    override fun convert(holder: BaseViewHolder, item: SxCoupons) {

        bindCoupon(holder, item)

    }

    protected fun bindCoupon(holder: BaseViewHolder, sx: SxCoupons) {
        // expiryStart and expiryEnd are read as epoch milliseconds and formatted as yyyy.MM.dd in
        // the device time zone, joined by a hyphen after the 有效期 label.
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        holder.setText(R.id.tv_name, sx.title)
                .setText(R.id.tv_money, "￥" + sx.value.formatNumberTwoDecimals())
                .setText(R.id.tv_code, sx.exchangeCode.formatTrimmedDecimal())
                .setText(R.id.tv_time, "有效期：" + sdf.format(sx.expiryStart.toLong()) + "-" + sdf.format(sx.expiryEnd.toLong()))
                .addOnClickListener(R.id.iv_del)
    }


}
