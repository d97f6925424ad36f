/*
 * Binds each ShopCardBean in the list to a row of R.layout.item_splelled, showing a label built
 * from name, size and auxiliary unit, the quantity, any method info and a price. The add, subtract
 * and quantity views hand the row's position to the CardItemListener given through
 * setOnSplelledListener, which has to be set before the first click. The price is replaced by a
 * zero label when the card's splellType is 2 and AppPrefs.getPincaiZeroPrice() returns 1.
 */
package cn.com.pelribex.cy7.activity.spelling

import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.NumberFormatUtils

class SpellingAdapter(context: Context, mDatas: List<ShopCardBean>) : BaseRecyclerAdapter<ShopCardBean>(mDatas) {

    private var onSplelledListener: CardItemListener? = null
    fun setOnSplelledListener(onSplelledListener: CardItemListener){
        this.onSplelledListener = onSplelledListener
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_splelled
    }

    override fun convert(holder: BaseViewHolder2, item: ShopCardBean) {
        // The size part is added only when sizeId is not -1, the id createShopCardFromItem gives
        // cards without a size; name "Tea" with sizeName "Large" gives "Tea_Large".
        var sizeStr = "" + item.name + if (item.sizeId != -1.toLong()) "_" + item.sizeName else ""
        if (item.isSupportAuxiliaryUnit) {
            sizeStr = "$sizeStr(${NumberFormatUtils.formatTwoDecimalsTrimmed(item.auxiliaryUnitQty)}${item.auxiliaryUnitName})"
        }
        holder.setText(R.id.tv_name, sizeStr)
            .setText(R.id.tv_num, NumberFormatUtils.formatAuto(item.qty))
        if (!TextUtils.isEmpty(item.methodsInfos)) {
            holder.setVisibility(R.id.tv_request, View.VISIBLE)
            holder.setText(R.id.tv_request, item.methodsInfos)
        } else {
            holder.setVisibility(R.id.tv_request, View.GONE)
        }

        // The text is "0/" plus the unit name, so the price reads as zero per unit.
        if (item.splellType == 2 && AppPrefs.getPincaiZeroPrice() == 1) {
            holder.setVisibility(R.id.tv_price, View.GONE).setVisibility(R.id.tv_add_price, View.VISIBLE).setText(R.id.tv_add_price, "0/" + item.unitName + " ")
        } else {
            // The line price is qty times totalPrice, so qty 2 and totalPrice 3.5 show as 7 per
            // unit.
            val price = BigDecimalUtils.multiply(item.qty, item.totalPrice)

            holder.setVisibility(R.id.tv_add_price, View.GONE).setVisibility(R.id.tv_price, View.VISIBLE).setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(price) + "/" + item.unitName)
        }
        // holder.adapterPosition is read at click time, not at bind time, so a row that moved
        // after binding still reports where it is now.
        holder.findView<View>(R.id.btn_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onSplelledListener!!.onItemAdd(holder.adapterPosition)
            }
        })
        holder.findView<View>(R.id.btn_sub).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onSplelledListener!!.onItemRemove(holder.adapterPosition)
            }
        })
        holder.findView<View>(R.id.tv_num).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onSplelledListener!!.onItemQtyClick(holder.adapterPosition, item)
            }
        })
    }
}
