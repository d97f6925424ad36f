/*
 * Binds a mixed list of LimitShowBean rows to two layouts. View type 1 is a small-class title
 * showing its quantity in parentheses. View type 2 is a sellout item showing its name, prefixed by
 * its size name when a size is set, plus a fixed label picked by the item's type.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.LimitShowBean

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelloutShowAdapter(data: MutableList<LimitShowBean>) : BaseMultiItemQuickAdapter<LimitShowBean, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_limit_show_title)
        addItemType(2, R.layout.item_sellout_show_detail)
    }

    /**
     * The holder and item are unwrapped with !!, so a null passed in by the base adapter throws
     * here.
     */
    public override fun convert(holder: BaseViewHolder?, item: LimitShowBean?) {
        convertItem(holder!!, item!!)
    }

    protected fun convertItem(holder: BaseViewHolder, bean: LimitShowBean) {
        when (holder.itemViewType) {
            // small class title row
            1 -> {
                holder.setText(R.id.tv_name, bean.smallClassName.toString())
                holder.setText(R.id.tv_num, "(" + bean.qty + ")")
            }
            // sellout detail row
            2 -> {
                var name = bean.itemSellout?.itemName.orEmpty()
                // A size id of -1 counts as no size, so for size "L" and name "Tea" the result is
                // "(L)Tea". A size id that is not numeric throws in toLong.
                if (!bean.itemSellout?.itemSizeId.isNullOrEmpty() && bean.itemSellout!!.itemSizeId!!.toLong() != -1L) {
                    name = "(${bean.itemSellout?.itemSizeName})$name"
                }
                holder.setText(R.id.tv_name, name)
                // A type other than 0, 1 or 2, or a null itemSellout, sets no label on tv_time.
                when (bean.itemSellout?.type) {
                    0 -> {
                        holder.setText(R.id.tv_time, "不指定")
                    }
                    1 -> {
                        holder.setText(R.id.tv_time, "当前市别")
                    }
                    2 -> {
                        holder.setText(R.id.tv_time, "当天")
                    }
                }
            }
        }
    }
}
