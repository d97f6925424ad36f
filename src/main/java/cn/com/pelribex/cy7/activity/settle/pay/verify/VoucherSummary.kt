/*
 * Builds the verified-vouchers label, which includes the list's size.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import cn.com.pelribex.cy7.http.bean.Voucher

internal object VoucherSummary {

    fun toSummary(vouchers: List<Voucher>): String {
        return "已核销券：${"（共${vouchers.size}张）"}"
    }
}
