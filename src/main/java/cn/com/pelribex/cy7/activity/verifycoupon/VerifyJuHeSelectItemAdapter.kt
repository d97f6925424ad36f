/*
 * Draws each CouponShowItem as a numbered row with a choice indicator, an optional request text, a
 * limit label and a sold-out label. Single selection is kept in selectedPosition, which the owner
 * sets. The row whose adapter position matches it gets a selected indicator and a visible request
 * button, so the owner must refresh rows after changing it. Taps on the request button and on the
 * whole row are registered as child clicks for the owner to handle.
 */
package cn.com.pelribex.cy7.activity.verifycoupon

import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.CouponShowItem
import cn.com.pelribex.cy7.utils.NumberFormatUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VerifyJuHeSelectItemAdapter(data: MutableList<CouponShowItem>) : BaseQuickAdapter<CouponShowItem, BaseViewHolder>(R.layout.item_verify_juhe_select_item, data) {

    /**
     * 选中的位置
     */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: CouponShowItem) {
        bindItem(helper, item )
    }

    protected fun bindItem(helper: BaseViewHolder, item: CouponShowItem) {
        val shopCardBean = item.shopCardBean
        val buyJuHeShopDesc = shopCardBean?.methodsInfos

        // The name gets a 1-based prefix, so position 0 shows "1.name". The request text shows
        // only for itemType 0 with non-empty methodsInfos. The limit and sold-out labels are
        // hidden first because recycled views keep their old state; the block below shows them
        // again when needed.
        helper.setText(R.id.tv_name, (helper.adapterPosition + 1).toString() + "." + item.showName)
            .setGone(R.id.iv_is_choice, item.canAddItem != null)
            .setGone(R.id.v_line, item.canAddItem != null)
            .setGone(R.id.tv_request, item.canAddItem != null && item.canAddItem?.itemType == 0 && buyJuHeShopDesc != null && buyJuHeShopDesc.isNotEmpty())
            .setVisible(R.id.btn_request,item.canAddItem != null&&selectedPosition==helper.adapterPosition )
            .setGone(R.id.tv_limit, false)
            .setGone(R.id.tv_saled, false)
            .addOnClickListener(R.id.btn_request)
            .addOnClickListener(R.id.cl_item)

        val ivIsChoice = helper.getView<View>(R.id.iv_is_choice)
        ivIsChoice.isSelected = selectedPosition == helper.adapterPosition

        if (buyJuHeShopDesc != null) {
            helper.setText(R.id.tv_request, buyJuHeShopDesc)
        }

        val canAddItem = item.canAddItem
        canAddItem?.let {
            // The limit label needs both ifLimit == true and a non-null limitCount.
            if (it.ifLimit == true && it.limitCount != null) {
                //限量
                helper.setText(
                    R.id.tv_limit,
                    "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(it.limitCount)
                ).setGone(R.id.tv_limit, true)
            }
            // setVisible(false) keeps the indicator's space in the layout, so a sold-out row
            // cannot show a choice mark.
            if (it.ifSellout == true) {
                //售罄
                helper.setGone(R.id.tv_saled, true).setVisible(R.id.iv_is_choice, false)
            }
        }
    }
}
