package cn.com.pelribex.cy7.activity.addorder.partmeal.modify

import android.support.v4.content.ContextCompat

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.request.ModifyMenu
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Binds ModifyMenu rows with two layouts: item type 1 uses the title layout and item type 2 uses
 * the normal layout.
 */
class ModifyNewRightItemAdapter(data: MutableList<ModifyMenu>) : BaseMultiItemQuickAdapter<ModifyMenu, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_add_right_title)
        addItemType(2, R.layout.item_modify_new_right_normal)
    }

    override fun convert(holder: BaseViewHolder, item: ModifyMenu) {
        bindMenuItem(holder, item)
    }

    protected fun bindMenuItem(holder: BaseViewHolder, m: ModifyMenu) {
        // limit is true only when selloutFlg is 0 and limitQuantity is not -1.0. A null
        // limitQuantity also passes, because null != -1.0, and then shows a bare "限".
        var limit = false
        val state = m.selloutFlg

        //限量为-1时没有限量
        if (m.limitQuantity != -1.0 && state != null && state == 0) {
            limit = true
        }

        holder.setText(R.id.tv_name, m.name)

        // Rows of any type other than 2 get only their name. Everything below applies to type 2
        // rows.
        if (holder.itemViewType != 2) return

        // Clicks on tv_modify go to the adapter's child-click listener rather than the whole row.
        holder.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(m.price) + "/" + m.unitName)
                .setVisible(R.id.tv_limit, limit)
                .setVisible(R.id.tv_saled, state == null || state != 0)
                .setText(R.id.tv_limit, "限" + (m.limitQuantity?.formatNumberTwoDecimals() ?: ""))
                .addOnClickListener(R.id.tv_modify)

        // A flag other than 0, including null, greys out the button, price and name. This matches
        // the tv_saled visibility set above.
        if (state != null && state == 0) {
            holder.setBackgroundRes(R.id.tv_modify, R.drawable.shape_pkg_modify)
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price))
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_333))

        } else {
            holder.setBackgroundRes(R.id.tv_modify, R.drawable.shape_pkg_modify_gray)
                    .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.black_bbb))
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_bbb))
        }
    }

}
