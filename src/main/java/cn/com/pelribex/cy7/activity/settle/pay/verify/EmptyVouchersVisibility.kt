/*
 * Maps a voucher list to VISIBLE when it has at least one entry; an empty or null list gives GONE.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify

import android.view.View
import cn.com.pelribex.cy7.http.bean.Voucher

internal object EmptyVouchersVisibility {

    fun toVisibility(vouchers: List<Voucher>?): Int {
        return if (vouchers?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
