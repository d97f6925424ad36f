/*
 * Binds rows for a multi-type list of SelloutLimitBean. Type 1 is a title row. Type 2 is a priced
 * row whose colours and badges reflect sell-out and limit state. Every row gets a name line. Only
 * type 2 rows get price, limit text and state styling.
 */
package cn.com.pelribex.cy7.activity.limit

import android.graphics.Color
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LimitRightAdapter(data: MutableList<SelloutLimitBean>) : BaseMultiItemQuickAdapter<SelloutLimitBean, BaseViewHolder>(data) {
    init {
        // 1: title rows, 2: normal limit rows
        addItemType(1,R.layout.item_sellout_title)
        addItemType(2,R.layout.item_limit_normal)
    }

    override fun convert(helper: BaseViewHolder, item: SelloutLimitBean) {
        bindSelloutItem(helper, item)
    }
    protected fun bindSelloutItem(helper: BaseViewHolder, item: SelloutLimitBean) {
        // A non-empty size name is prefixed in parentheses. For example, sizeName "Large" and name
        // "Tea" give "(Large)Tea". A null or empty sizeName shows the bare name.
        helper.setText(R.id.tv_name, if(item.sizeName.isNullOrEmpty())item.name else "(${item.sizeName})${item.name}")
        when(helper.itemViewType){
            2->{
                // setGone shows the view when its flag is true and hides it otherwise. The limit
                // badge needs isLimit, and the sold-out badge needs sellout mode enabled as well
                // as isSellout.
                helper
                        .setText(R.id.tv_price, "${NumberFormatUtils.formatTwoDecimalsTrimmed(item.stdPrice)}/${item.unitName}")
                        .setText(R.id.tv_limit,"限 ${NumberFormatUtils.formatTwoDecimalsTrimmed(item.restQuantity)}")
                        .setGone(R.id.tv_limit,item.isLimit)
                        .setGone(R.id.tv_sellout,ConfigStore.instance.selloutModeEnabled()&&item.isSellout)
                // Styles are chosen by priority. A sold-out item with sellout mode on wins even if
                // it is also limited. Next comes a limited item, and then the plain style. An item
                // with isSellout but sellout mode off falls through to the limit check.
                if(ConfigStore.instance.selloutModeEnabled()&&item.isSellout){
                    helper.setBackgroundColor(R.id.rl,Color.parseColor("#D9D9D9"))
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#666666"))
                    helper.setTextColor(R.id.tv_price,Color.parseColor("#666666"))
                    helper.setBackgroundColor(R.id.tv_limit,Color.parseColor("#999999"))
                }else if(item.isLimit){
                    helper.setBackgroundColor(R.id.rl,Color.parseColor("#FFE3E4"))
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#666666"))
                    helper.setTextColor(R.id.tv_price,Color.parseColor("#666666"))
                    // The limit badge takes a drawable background here instead of a flat colour.
                    helper.setBackgroundRes(R.id.tv_limit, R.drawable.shape_add_limit)
                }else{
                    helper.setBackgroundColor(R.id.rl,Color.parseColor("#FFFFFF"))
                    helper.setTextColor(R.id.tv_name,Color.parseColor("#333333"))
                    helper.setTextColor(R.id.tv_price,Color.parseColor("#F5833E"))
                }
            }
        }
    }
}
