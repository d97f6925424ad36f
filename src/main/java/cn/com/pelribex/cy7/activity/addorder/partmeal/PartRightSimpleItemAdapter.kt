/*
 * Binds the rows of a right-hand item list in three layouts: titles, normal items and temporary
 * items. The item type that each RightItemBean reports selects the layout. For normal rows, the
 * quantity and the matching shop cards come from AddPartMealViewModel, and they decide the limit
 * label, the sold-out styling and which quantity controls appear. The quantity controls and the
 * name register click listeners, so the screen that owns this adapter handles taps through the
 * adapter's child-click callbacks.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.support.v4.content.ContextCompat
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PartRightSimpleItemAdapter(
        data: List<RightItemBean>,
        private val viewModel:AddPartMealViewModel
):
        BaseMultiItemQuickAdapter<RightItemBean, BaseViewHolder>(data) {

    /**
     * Each number must equal the item type a bean reports, or that bean's row has no layout.
     */
    init {

        addItemType(1, R.layout.item_add_right_title)
        addItemType(2, R.layout.item_add_right_simple_normal)
        addItemType(3, R.layout.item_add_right_simple_temp)
    }


    override fun convert(helper: BaseViewHolder, item: RightItemBean) {
        // Binding is delegated so that subclasses can reuse it through the protected method.
        bindRightItem(helper, item)
    }

    /**
     * 表现层数据
     */
    protected fun bindRightItem(
            holder: BaseViewHolder,
            bean: RightItemBean
    ) {

        // Every row type shows the name, including title rows.
        holder.setText(R.id.tv_name, bean.name)
        if (holder.itemViewType == 2) {

            // The summed quantity is written back onto the bean before hasMultiSize runs, so the
            // multi-size check below sees the current count rather than a stale one.
            bean.qty = viewModel.sumQtyOfItem(bean)
            val matchedShopCards = viewModel.findMatchingShopCards(bean)
            // This is false only when exactly one shop card matches and at least one of the three
            // flags is off. For example, two matching cards give true, which hides the subtract
            // button even when qty is above 0.
            val lockOtherSize = !((
                    matchedShopCards.size == 1 &&
                            (!bean.isEnableEasyDiskModifyQty || !bean.isAdvanceWeighing || !ConfigStore.instance.supportPresetWeighingEnabled())
                    ))
            // A limit of -1.0 counts as no limit, and sold-out rows never show a limit.
            val hasLimit = bean.limitQuantity != null && bean.limitQuantity != -1.0 &&
                    bean.selloutFlg == 0
            holder.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(bean.stdPrice) + "/"
                    + bean.unitName)
                    .setGone(R.id.tv_limit, hasLimit)
                    .setGone(R.id.tv_saled, bean.selloutFlg != 0)
                    .setGone(R.id.tv_multi_size_chioce, hasMultiSize(bean))
                    .setText(R.id.tv_num, bean.qty.formatNumberTwoDecimals())
                    .addOnClickListener(R.id.ll_qty_add)
                    .addOnClickListener(R.id.btn_sub)
                    .addOnClickListener(R.id.tv_num)
                    .addOnClickListener(R.id.tv_multi_size_chioce)
                    .addOnLongClickListener(R.id.tv_name)

            if (hasLimit) {
                // A limit of 3.0 is shown as "限" followed by the two-decimal formatted number.
                holder.setText(R.id.tv_limit, "限" + (bean.limitQuantity.formatNumberTwoDecimals()))
            }
            if (bean.selloutFlg == 0) {
                // A multi-size item with qty 0 hides the add button, and the size-choice view is
                // shown in its place.
                holder.setVisible(R.id.ll_qty_add, !hasMultiSize(bean))
                        .setVisible(R.id.btn_sub, if (bean.qty > 0 && !lockOtherSize) true else false)
                        .setVisible(R.id.tv_num, if (bean.qty > 0) true else false)
                        .setTextColor(
                                R.id.tv_price,
                                ContextCompat.getColor(mContext, R.color.price)
                        )
                        .setTextColor(
                                R.id.tv_name,
                                ContextCompat.getColor(mContext, R.color.black_333)
                        )
                        .setBackgroundColor(R.id.cl_parent, ContextCompat.getColor(mContext, R.color.white))
            } else {
                // Sold-out rows hide every quantity control and get a grey background; the normal
                // branch sets it back to white when the row is reused.
                holder.setVisible(R.id.ll_qty_add, false)
                        .setVisible(R.id.btn_sub, false)
                        .setVisible(R.id.tv_num, false)
                        .setTextColor(
                                R.id.tv_price,
                                ContextCompat.getColor(mContext, R.color.text_servestate)
                        )
                        .setTextColor(
                                R.id.tv_name,
                                ContextCompat.getColor(mContext, R.color.text_servestate)
                        )
                        .setBackgroundColor(
                                R.id.cl_parent,
                                ContextCompat.getColor(mContext, R.color.BG_EEEEEE)
                        )
            }

        }else if (holder.itemViewType==3) {//临时菜
            // Temporary rows bind nothing beyond the name and the add click.
            holder.addOnClickListener(R.id.ll_qty_add)
        }
    }

    /**
     * 商品启用多规格且数量为0时返回true
     */
    fun hasMultiSize(item: RightItemBean): Boolean {
        // The comparison is exact, so a fractional quantity such as 0.5 counts as already chosen.
        return item.enableMutiSize != 0 && item.qty == 0.0
    }


}
