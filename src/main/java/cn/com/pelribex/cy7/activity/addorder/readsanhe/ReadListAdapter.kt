/*
 * Shows RFID read results in a list with two row layouts: type 0 rows show name, two-decimal price
 * and a count of 1, and type 1 rows show the real name, a count and a delete icon. Three seconds
 * after each bind, the name text switches to marquee scrolling.
 */
package cn.com.pelribex.cy7.activity.addorder.readsanhe

import android.os.Handler
import android.text.TextUtils
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.RfidBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReadListAdapter(data: MutableList<RfidBean>?) : BaseMultiItemQuickAdapter<RfidBean, BaseViewHolder>(data) {

    init {
        // Type 0 uses the normal row layout and type 1 the error row layout.
        addItemType(0, R.layout.item_read_list)
        addItemType(1, R.layout.item_read_list_error)
    }

    override fun convert(helper: BaseViewHolder?, item: RfidBean?) {
        // The `!!` assertions throw if either argument arrives null.
        bindItem(helper!!, item!!)
    }

    protected fun bindItem(helper: BaseViewHolder, item: RfidBean) {
        when (helper.itemViewType) {
            0 -> {
                helper
                        .setText(R.id.tv_name, item.itemName)
                        .setText(R.id.tv_price, item.salePrice.formatNumberTwoDecimals())
                        .setText(R.id.tv_count, "1")
            }
            1 -> {
                helper
                        .setText(R.id.tv_name, item.getRealName())
                        .setText(R.id.tv_count, "1")
                        .addOnClickListener(R.id.iv_del)
            }
        }

        // The 3000 ms delay lets the name show statically before it scrolls.
        Handler().postDelayed({
            marqueeView(helper.getView(R.id.tv_name))
        }, 3000)
    }

    private fun marqueeView(tvName: TextView) {
        tvName.ellipsize = TextUtils.TruncateAt.MARQUEE
    }
}
