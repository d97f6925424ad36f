/*
 * Binds cart rows of ShopCardBean into a list, choosing one of three layouts by view type 1, 2 or
 * 4, and tracks at most one selected row whose edit layout is shown. The owning fragment registers
 * listeners for the child views named here and calls setSelectedPosition. Every bind reads
 * selectedPosition, so a selection change rebinds the whole list to move the edit layout.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import android.text.TextUtils
import android.widget.ImageView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class XShopCardAdapter(mDatas: MutableList<Any>) :
    BaseMultiItemQuickAdapter<Any, BaseViewHolder>(mDatas) {

    /**
     * Each item's view type picks its layout. Types 1 and 4 share the editable controls in
     * bindItem, and type 2 takes the detail branch.
     */
    init {
        addItemType(1, R.layout.item_xshop_card)
        addItemType(2, R.layout.item_xshop_card_detail)
        addItemType(4, R.layout.item_xshop_card_side)
    }

    override fun convert(holder: BaseViewHolder, o: Any) {
        bindItem(holder, o as ShopCardBean)
    }
    /**
     * -1 means no row is selected, and only setSelectedPosition writes it.
     */
    var selectedPosition = -1
        private set

    // Selecting the already selected position again clears the selection
    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position
        } else {
            selectedPosition = -1
        }
        // Rebinding every row lets the previously selected row hide its edit layout while the new
        // one shows it.
        notifyDataSetChanged()
    }

    protected fun bindItem(holder: BaseViewHolder, rightItemBean: ShopCardBean) {
        // The size name is appended only when sizeId is not -1, so name "A" with size "B" becomes
        // "A_B". Type 4 rows then get the "(拼)" prefix.
        var name = rightItemBean.name + if (rightItemBean.sizeId != -1L) {
            "_" + rightItemBean.sizeName
        } else {
            ""
        }
        if (holder!!.itemViewType == 4) {
            name = "(拼)$name"
        }
        // setGone's flag is true to show the view, so the request text appears only when
        // methodsInfos is non-empty.
        holder!!.setText(R.id.tv_name, name)
                .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(rightItemBean.qty))
                .setGone(R.id.tv_request, !TextUtils.isEmpty(rightItemBean.methodsInfos))
                .setText(R.id.tv_request, rightItemBean.methodsInfos)
                .setText(R.id.tv_price, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(rightItemBean.totalPrice) + "/" + rightItemBean.unitName)
                .addOnClickListener(R.id.btn_sub)
                .addOnClickListener(R.id.btn_add)
                .addOnClickListener(R.id.btn_request)
        // Only type 1 rows make the name clickable. Types 1 and 4 also register a long click on it
        // below, which the fragment uses to select the row.
        if (holder.itemViewType == 1) {
            holder.addOnClickListener(R.id.tv_name)
        }
        if (holder.itemViewType != 2) {
            holder.setGone(R.id.iv_gift, rightItemBean.isPresentItem)
        }
        if (holder.itemViewType == 1 || holder.itemViewType == 4) {
            // Any quantity other than exactly 1.0, such as 2.5, gets the ic_cheng_n image.
            if (rightItemBean.qty != 1.0) {
                holder.getView<ImageView>(R.id.iv_weight).setImageResource(R.drawable.ic_cheng_n)
            } else {
                holder.getView<ImageView>(R.id.iv_weight).setImageResource(R.drawable.ic_cheng_s)
            }
            // The edit layout shows only on the row at selectedPosition, and tv_price_change is
            // always hidden.
            holder.setGone(R.id.layout_edit, holder.layoutPosition == selectedPosition)
                    .setGone(R.id.tv_price_change, false)
                    .setGone(R.id.iv_weight, rightItemBean.isConfirmWeigh)
                    .setGone(R.id.tv_modify, rightItemBean.details != null)
                    .setGone(R.id.iv_price_change, rightItemBean.priceType == 4)
                    .addOnClickListener(R.id.tv_num)
                    .addOnClickListener(R.id.layout_edit)
                    .addOnClickListener(R.id.tv_price_change)
                    .addOnClickListener(R.id.tv_modify)
                    .addOnClickListener(R.id.tv_del)
                    .addOnLongClickListener(R.id.tv_name)
        } else {
            // Type 2 rows show the total price as a "+" surcharge, or an empty text when it is
            // exactly 0.0.
            val price = rightItemBean.totalPrice
            if (price != 0.0) holder.setText(R.id.tv_raise, "+" + NumberFormatUtils.formatTwoDecimalsTrimmed(price)) else holder.setText(R.id.tv_raise, "")
        }
    }

}
