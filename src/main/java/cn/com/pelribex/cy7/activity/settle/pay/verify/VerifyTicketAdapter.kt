/*
 * Data-binding list adapter for vouchers: each item uses the item_verification_ticket_info layout
 * and binds its Voucher to the layout's model variable, while other adapter behaviour comes from
 * DataBindingAdapter.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import cn.com.pelribex.cy7.BR
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.DataBindingAdapter
import cn.com.pelribex.cy7.databinding.VoucherItemBinding
import cn.com.pelribex.cy7.http.bean.Voucher

class VerifyTicketAdapter(list: List<Voucher>) : DataBindingAdapter<Voucher, VoucherItemBinding>(list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_verification_ticket_info
    }

    override fun getVariableId(): Int {
        // data binding variable id of the item
        return BR.model
    }
}
