/*
 * Binds SelloutLimitBean rows into a list with two layouts, picked per item by type: 1 for section
 * titles, 2 for sellable items. Every row shows a name, and only type 2 rows also get a price, a
 * sold-out marker and colors chosen by selloutFlg.
 */
package cn.com.pelribex.cy7.activity.sellout

import android.graphics.Color

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.utils.NumberFormatUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelloutRightAdapter(data: List<SelloutLimitBean>) :BaseMultiItemQuickAdapter<SelloutLimitBean,BaseViewHolder>(data){
    init {
        // 1: section title, 2: sellable item
        addItemType(1, R.layout.item_sellout_title)
        addItemType(2, R.layout.item_sellout_normal)
    }
    /**
     * Hands off to convertItem, which holds all the binding.
     */
    override fun convert(helper: BaseViewHolder, item: SelloutLimitBean) {
        convertItem(helper,item)
    }
    protected fun convertItem(helper: BaseViewHolder,item:SelloutLimitBean){
        // With sizeName "L" and name "Tea", this shows "(L)Tea"; a null or empty sizeName shows
        // the name alone.
        helper.setText(R.id.tv_name, if(item.sizeName.isNullOrEmpty()) item.name else "(${item.sizeName})" + item.name)
        // Title rows end here.
        if(helper.itemViewType==2){
            // Price shows as the formatted stdPrice, a slash, then unitName; tv_saled's visibility
            // follows whether selloutFlg equals 1.
            helper.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(item.stdPrice)+"/"+item.unitName).setGone(R.id.tv_saled,1==item.selloutFlg)
            if(item.selloutFlg==1){
                helper.setBackgroundColor(R.id.rl, Color.parseColor("#D9D9D9"))
                helper.setTextColor(R.id.tv_name,Color.parseColor("#666666"))
                helper.setTextColor(R.id.tv_price,Color.parseColor("#666666"))
            }else{
                helper.setBackgroundColor(R.id.rl, Color.WHITE)
                helper.setTextColor(R.id.tv_name,Color.parseColor("#333333"))
                helper.setTextColor(R.id.tv_price,Color.parseColor("#F5833E"))
            }
        }

    }
}
