/*
 * Binds the add-order list's right-hand rows in three layouts: titles, normal dishes and temporary
 * items. convert hands each row to bindItem, which branches on the view type. For dishes it first
 * copies the cart total from the ShoppingCart singleton into the bean. It then derives the limit,
 * sold-out, count, minus, add and pin states from that quantity and the item flags, and registers
 * click listeners for the activity to handle.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.support.v4.content.ContextCompat

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.NumberFormatUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RightSimpleItemAdapter(data: MutableList<RightItemBean>?) : BaseMultiItemQuickAdapter<RightItemBean, BaseViewHolder>(data) {

    /**
     * View types 1, 2 and 3 select the title, normal dish and temporary item layouts, and bindItem
     * branches on the same numbers, so a new type needs both a layout here and a branch there.
     */
    init {
        addItemType(1, R.layout.item_add_right_title)
        addItemType(2, R.layout.item_add_right_simple_normal)
        addItemType(3, R.layout.item_add_right_simple_temp)
    }

    override fun convert(holder: BaseViewHolder, item: RightItemBean) {
        bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: RightItemBean) {
        helper.setText(R.id.tv_name, item.name)
        if (helper.itemViewType == 2) {
            //普通菜品项
            val isLimited = item.limitFlg == 1 && item.selloutFlg == 0
            // Overwrites the bean's qty on every bind so the row follows the cart.
            // hasMultiSizeChoice reads qty, so this assignment must come before its calls below.
            item.qty = ShoppingCart.getInstance().getTotalQty(item.id)
            // setGone shows a view when its flag is true and removes it from the layout when
            // false. The limit tag therefore appears only for limited, unsold-out items, and the
            // count only when qty is non-zero. The minus button also needs no child entries in the
            // cart for this id and the item not sold out.
            helper.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(item.stdPrice) + "/" + item.unitName)
                    .setGone(R.id.tv_limit, isLimited)
                    .setGone(R.id.tv_saled, item.selloutFlg != 0)//售罄标记
                    .setGone(R.id.tv_multi_size_chioce, hasMultiSizeChoice(item))//多规格标记
                    .setGone(R.id.tv_num, item.qty != 0.0)
                    .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.qty))
                    .setVisible(R.id.btn_sub, item.qty != 0.0 && !ShoppingCart.getInstance().hasChildWithId(item.id) && item.selloutFlg == 0)
                    .addOnClickListener(R.id.btn_add)
                    .addOnClickListener(R.id.btn_sub)
                    .addOnClickListener(R.id.tv_num)
                    .addOnClickListener(R.id.tv_multi_size_chioce)
                    .addOnLongClickListener(R.id.tv_name)
            helper.setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.limitQuantity))
            // When the pin feature is off, the pin views are not touched and keep whatever state
            // the layout or the recycled view left them in.
            if (isPincaiEnabled()) {
                if (item.isPincai == 1 && item.selloutFlg == 0) {
                    helper.setVisible(R.id.iv_pin, true)
                    helper.setVisible(R.id.tv_pin, true)
                    helper.addOnClickListener(R.id.iv_pin)
                } else {
                    helper.setVisible(R.id.iv_pin, false)
                    helper.setVisible(R.id.tv_pin, false)
                }
            }
            //售罄与多规格的显示处理
            if (item.selloutFlg == 0) {
                //没售罄
                helper.setVisible(R.id.btn_add, true)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_333))
                        .setBackgroundColor(R.id.cl_parent, ContextCompat.getColor(mContext, R.color.white))
            } else {
                //售罄
                helper.setVisible(R.id.btn_add, false)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.text_servestate))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_servestate))
                        .setBackgroundColor(R.id.cl_parent, ContextCompat.getColor(mContext, R.color.BG_EEEEEE))
            }
            // This runs after the colour block, so it hides the add button that the block made
            // visible for unsold multi-size items.
            if (item.selloutFlg != 0 || hasMultiSizeChoice(item)) {//售罄或者多规格不可选择，隐藏加号按钮
                helper.setVisible(R.id.btn_add, false)
            }
            if (item.selloutFlg != 0 || hasMultiSizeChoice(item)) {//售罄或者多规格不可选择，隐藏 数量
                helper.setVisible(R.id.tv_num, false)
            }
            helper.setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.qty))

        } else if (helper.itemViewType == 3) {
            //临时商品
            helper.addOnClickListener(R.id.btn_add)
        }

    }

    /**
     * A multi-size item counts as a size choice only while none is in the cart. With
     * enableMutiSize 1 and qty 2.0 this returns false, so its add button and count show like a
     * plain dish.
     */
    fun hasMultiSizeChoice(item: RightItemBean): Boolean {
        return item.enableMutiSize != 0 && item.qty == 0.0
    }

    /**
     * For example, server 1.2.0 in quick mode gives false, because quick mode blocks the first
     * clause and 1.2.0 is below 1.2.4. Server 1.2.4 gives true in either mode unless the Xjd model
     * is on.
     */
    private fun isPincaiEnabled(): Boolean {
        // Server versions are compared part by part as numbers: "1.10.0" ranks above "1.2.4".
        return ((StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.2") >= 0 && !AppPrefs.isQuickModel())
                || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) && !AppPrefs.isXjdModel()
    }
}
