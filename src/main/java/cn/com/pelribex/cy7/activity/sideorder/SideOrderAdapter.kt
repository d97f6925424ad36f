/*
 * Turns each ShopCardBean of a side order into an item_sided_order row. The row shows a name built
 * from the item name, the size and the auxiliary quantity, plus the quantity, optional method
 * info, an optional limit, and either a zero price or quantity times unit price. Taps on the add,
 * subtract and quantity views go to the SideOrderItemListener given through setListener, so
 * setListener must be called before any row is tapped.
 */
package cn.com.pelribex.cy7.activity.sideorder

import android.content.Context
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.NumberFormatUtils

class SideOrderAdapter(context: Context, mDatas: List<ShopCardBean>) : BaseRecyclerAdapter<ShopCardBean>(mDatas) {
    private var listener:SideOrderItemListener? = null

    fun setListener(onSplelledListener: SideOrderItemListener) {
        this.listener = onSplelledListener
    }

    override fun convert(holder: BaseViewHolder2, item: ShopCardBean) {
        // A sizeId of -1 means the item has no size, so the size name is appended only in the
        // other case; for example "Tea" with size "Large" gives "Tea_Large".
        var name = item.name + (if (item.sizeId!=-1L) "_${item.sizeName}" else "")
        if (item.isSupportAuxiliaryUnit()) {
            // The auxiliary quantity, formatted by NumberFormatUtils, and its unit name are added
            // in parentheses after the name.
            name = name + "("+NumberFormatUtils.formatTwoDecimalsTrimmed(item.auxiliaryUnitQty)+item.auxiliaryUnitName+")"
        }

        // Only the row at layout position 0 shows the plain name; every later row gets a fixed
        // prefix.
        holder.setText(R.id.tv_name,if (holder.layoutPosition==0) name else "(配)$name")
                .setText(R.id.tv_num,NumberFormatUtils.formatTwoDecimalsTrimmed(item.qty))

        if (!TextUtils.isEmpty(item.methodsInfos)){
            holder.setVisibility(R.id.tv_request,android.view.View.VISIBLE)
                    .setText(R.id.tv_request, item.methodsInfos)
        }else {
            holder.setVisibility(R.id.tv_request,android.view.View.GONE)
        }
        // A limitQuantity of -1.0 marks the absence of a limit; any other value is shown after a
        // fixed prefix.
        if (item.limitQuantity!=-1.0){
            holder.setVisibility(R.id.tv_limit,android.view.View.VISIBLE)
                    .setText(R.id.tv_limit, "限${NumberFormatUtils.formatTwoDecimalsTrimmed(item.limitQuantity)}")
        }else {
            holder.setVisibility(R.id.tv_limit,android.view.View.GONE)
        }

        // For items with splellType 2, a zero price is shown when the zero-price preference is 1.
        // Each branch hides the other branch's view, so only one price view is ever visible.
        if (item.splellType == 2 && AppPrefs.getPincaiZeroPrice() == 1) {
            holder.setVisibility(R.id.tv_price,android.view.View.GONE)
                    .setVisibility(R.id.tv_add_price,android.view.View.VISIBLE)
                    .setText(R.id.tv_add_price, "0" + "/" + item.unitName+" ")
        } else {
            // The line price is qty times totalPrice; for example, qty 2 and totalPrice 3.5 give
            // 7, shown as "7/" followed by the unit name.
            val totalPrice = BigDecimalUtils.multiply(item.qty, item.totalPrice)
            holder.setVisibility(R.id.tv_add_price,android.view.View.GONE)
                    .setVisibility(R.id.tv_price,android.view.View.VISIBLE)
                    .setText(R.id.tv_price,NumberFormatUtils.formatTwoDecimalsTrimmed(totalPrice)+"/"+item.unitName)
        }

        // adapterPosition is read when the click happens, so the listener gets the row's current
        // position even after rows have moved.
        holder.findView<android.view.View>(R.id.btn_add).setOnClickListener {
            listener!!.increaseQuantity(holder.adapterPosition)
        }
        holder.findView<android.view.View>(R.id.btn_sub).setOnClickListener {
            listener!!.decreaseQuantity(holder.adapterPosition)
        }
        holder.findView<android.view.View>(R.id.tv_num).setOnClickListener {
            listener!!.editQuantity(holder.adapterPosition,item)
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_sided_order
}
