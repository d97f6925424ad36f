/*
 * Binds the right-hand item list, which uses three row layouts keyed by view type: 1 title, 2
 * normal, 3 temporary. Normal rows ask AddPartMealViewModel for the quantity already in the cart
 * and for matching cart entries, then set price, limit, sold-out, package, flag and price-type
 * badges. They also register the child click and long-click views the owner listens to. Title rows
 * only get their name, and temporary rows only register the add button.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PartRightItemAdapter(
        data: List<RightItemBean>,
        private val addPartMealViewModel: AddPartMealViewModel
) :
        BaseMultiItemQuickAdapter<RightItemBean, BaseViewHolder>(data) {

    /**
     * View type numbers must match each RightItemBean's item type; the number picks which layout
     * is inflated.
     */
    init {
        addItemType(1, R.layout.item_add_right_title)
        addItemType(2, R.layout.item_add_right_normal)
        addItemType(3, R.layout.item_add_right_temp)
    }

    override fun convert(helper: BaseViewHolder, item: RightItemBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(holder: BaseViewHolder, bean: RightItemBean) {
        holder.setText(R.id.tv_name, bean.name)
        if (holder.itemViewType == 2) {
            // Overwrites bean.qty on every bind, so the count shown tracks the cart each time the
            // row is redrawn.
            bean.qty = addPartMealViewModel.sumQtyOfItem(bean)

            // With no matching cart entry the minus button is made invisible, which keeps its
            // space, rather than gone.
            val isCustomRequestItem = addPartMealViewModel.findMatchingShopCards(bean).size==0
            // The limit badge needs a non-null limit other than -1.0 on an item that is not sold
            // out; a limit of -1.0 or any non-zero selloutFlg hides it.
            val limitNumber = (bean.limitQuantity != null
                    && bean.limitQuantity != -1.0
                    && bean.selloutFlg == 0)
            holder
                    .setText(
                            R.id.tv_price,
                            NumberFormatUtils.formatTwoDecimalsTrimmed(bean.stdPrice) + "/" + bean.unitName
                    )
                    .setGone(R.id.tv_limit, limitNumber)
                    .setGone(R.id.tv_saled, bean.selloutFlg != 0)
                    .setGone(R.id.tv_multi_size, bean.enableMutiSize != 0)
                    .setGone(R.id.tv_num, bean.qty != 0.0)
                    .setText(R.id.tv_num, formatNumberTwoDecimals(bean.qty))
                    .setVisible(R.id.btn_sub, !isCustomRequestItem)
                    .addOnClickListener(R.id.btn_add)
                    .addOnClickListener(R.id.btn_sub)
                    .addOnClickListener(R.id.tv_num)
                    .addOnLongClickListener(R.id.tv_name)
            if (limitNumber)
                holder
                        .setText(
                                R.id.tv_limit,
                                "限" + formatNumberTwoDecimals(bean.limitQuantity)
                        )
            // Sold-out items get the gray plus icon and sale-out price color, but btn_add stays
            // visible and keeps its click listener.
            if (bean.selloutFlg == 0) {
                holder
                        .setImageResource(R.id.btn_add, R.drawable.selector_btn_plus)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price))
            } else {
                holder
                        .setImageResource(R.id.btn_add, R.drawable.btn_add_gray)
                        .setTextColor(
                                R.id.tv_price,
                                ContextCompat.getColor(mContext, R.color.saleout)
                        )
            }

            // The package badge shows only when isPackage is 1; pkgType 0 reads 常规, and any other
            // value reads 宴会.
            holder.setGone(R.id.tv_pk, bean.isPackage == 1)
                    .setText(R.id.tv_pk, if (bean.pkgType == 0) "常规" else "宴会")
            bindFlag(holder, bean)
            holder.setVisible(R.id.btn_add, true)

            bindTimePrice(holder, bean)
        } else if (holder.itemViewType == 3) {
            holder.addOnClickListener(R.id.btn_add)
        }
    }

    /**
     * zxjType 0 hides the flag. Values 1 to 3 get their own label and color, while any other value
     * shows an empty label on black. The cast throws if tv_flag's background is not a
     * GradientDrawable.
     */
    private fun bindFlag(holder: BaseViewHolder, bean: RightItemBean) {
        holder.setGone(R.id.tv_flag, bean.zxjType != 0)
        holder.setText(R.id.tv_flag, getFlagLabel(bean.zxjType))
        val backgroundDrawable = holder.getView<View>(R.id.tv_flag).background as GradientDrawable
        val color: Int
        val resources = holder.getView<View>(R.id.tv_flag).resources
        color = when (bean.zxjType) {
            1 -> resources.getColor(R.color.flg_special)
            2 -> resources.getColor(R.color.flg_new)
            3 -> resources.getColor(R.color.flg_recommend)
            else -> Color.BLACK
        }
        backgroundDrawable.setColor(color)
        holder.getView<View>(R.id.tv_flag).background = backgroundDrawable
    }

    private fun getFlagLabel(type: Int): String = when (type) {
        1 -> "招"
        2 -> "新"
        3 -> "荐"
        else -> ""
    }

    /**
     * priceType 3 wins over the time-price flag. In the second branch the visibility expression
     * repeats the branch condition, so it is always true there. Rows with neither condition hide
     * the badge.
     */
    private fun bindTimePrice(holder: BaseViewHolder, bean: RightItemBean) {
        if (bean.priceType == 3) { //促
            holder.setVisible(R.id.tv_time_price, true)
                    .setText(R.id.tv_time_price, "促")
                    .setBackgroundRes(
                            R.id.tv_time_price,
                            R.drawable.shape_add_promote_flg
                    )
        } else if (bean.isTimePrice && bean.priceType != 3) { //时
            holder.setVisible(
                    R.id.tv_time_price,
                    bean.isTimePrice && bean.priceType != 3
            )
                    .setText(R.id.tv_time_price, "时")
                    .setBackgroundRes(R.id.tv_time_price, R.drawable.shape_add_time_flg)
        } else
            holder.setVisible(R.id.tv_time_price, false)
    }
}
