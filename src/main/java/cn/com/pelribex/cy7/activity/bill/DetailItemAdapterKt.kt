/*
 * Binds settled-bill detail lines into a multi-type list. Types 0 and 1 share the plain row
 * layout, and type 2 uses the package layout. Every bind fills in quantity, unit price, amount,
 * method and material text, and a name with a business-type prefix and an optional auxiliary-unit
 * suffix. Under XJD model the row is also coloured by serving type. Only type 0 and 1 rows get a
 * running number and discount markers.
 */
package cn.com.pelribex.cy7.activity.bill

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.SettledDetailItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.formatShowCount
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DetailItemAdapterKt(data: MutableList<SettledDetailItem>?) :
    BaseMultiItemQuickAdapter<SettledDetailItem, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_checked_order_detail)
        addItemType(1, R.layout.item_checked_order_detail)
        addItemType(2, R.layout.item_checked_order_detail_pkg)
    }

    override fun convert(holder: BaseViewHolder, item: SettledDetailItem) {
        bindDetailItem(holder, item)
    }

    /**
     * Number of the row being bound, counted among the type 0 and 1 rows up to its position.
     */
    private var itemIndex = 0

    /**
     * [item] 明细
     */
    protected fun bindDetailItem(holder: BaseViewHolder, item: SettledDetailItem) {

        holder.setText(R.id.tv_num, formatShowCount(item.count).toString())
        holder.setText(R.id.tv_single, formatNumberTwoDecimals(item.price) + " /" + item.itemSizeName + " ")
        var method = ""
        // Both texts give "method,material"; only one gives that one; neither gives an empty
        // string.
        method = if (item.methodText.isNullOrEmpty()) {
            if (!item.materialText.isNullOrEmpty()) {
                item.materialText
            } else ""

        } else {
            if (!item.materialText.isNullOrEmpty()) {
                item.methodText + "," + item.materialText  //做法，配料
            } else item.methodText //做法

        }

        holder.setText(R.id.tv_price, formatNumberTwoDecimals(item.money).toString())
            .setText(R.id.tv_method, method) //做法，配料
            .setGone(R.id.tv_method, !TextUtils.isEmpty(method)) //做法，配料
        // Colours are set only under XJD model; serving type 1 gets the green background with grey
        // text, and any other type gets the light background with dark text.
        if (item.servingType == 1 && AppPrefs.isXjdModel()) {
            holder.getView<LinearLayout>(R.id.ll_item).setBackgroundColor(Color.parseColor("#abe183"))
            holder.setTextColor(R.id.tv_name, Color.parseColor("#666666"))
            holder.setTextColor(R.id.tv_num, Color.parseColor("#666666"))
            holder.setTextColor(R.id.tv_single, Color.parseColor("#666666"))
            holder.setTextColor(R.id.tv_price, Color.parseColor("#666666"))
        } else if (item.servingType != 1 && AppPrefs.isXjdModel()) {
            holder.getView<LinearLayout>(R.id.ll_item).setBackgroundColor(Color.parseColor("#efefef"))
            holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
            holder.setTextColor(R.id.tv_num, Color.parseColor("#333333"))
            holder.setTextColor(R.id.tv_single, Color.parseColor("#333333"))
            holder.setTextColor(R.id.tv_price, Color.parseColor("#333333"))
        }
        var name: String
        // busiType 1 and 3 get bracketed prefixes, 4 gets a leading middle dot, and any other
        // value keeps the plain name.
        when (item.busiType) {
            1 -> name = "(拼)" + item.name // 拼菜
            3 -> name = "(配)" + item.name // 配菜
            4 -> name = "·" + item.name
            else -> name = item.name
        }

        // Appends the trimmed auxiliary quantity followed by the auxiliary unit name in
        // parentheses, but only on servers 1.2.4 or later.
        if (item.isSupportAuxiliaryUnit && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0
        ) {
            name += "(" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.auxiliaryUnitQty) + item.auxiliaryUnitName + ")"
        }

        if (holder.itemViewType == 1 || holder.itemViewType == 0) {

            // Counts type 0 and 1 items from the start of data up to and including this position,
            // so type 2 package rows take no number. For example, types [0, 2, 1] number the third
            // row as 2. The count is redone on every bind, so it stays right after scrolling back.
            itemIndex = data.take(holder.layoutPosition + 1)
                .count { it.itemType == 0 || it.itemType == 1 }

            val showUnDiscount: Boolean =
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && !AppPrefs.isXjdModel()

            holder.setText(R.id.tv_name, "$itemIndex.$name").setText(R.id.tv_discFlg, item.discFlgStr)
                .setGone(R.id.tv_discFlg, item.discFlg != 0)
                .setGone(R.id.tv_discType, if (item.discType == 0 || item.discFlg == 2) false else true)
                .setText(R.id.tv_discScale, NumberFormatUtils.formatTwoDecimalsTrimmed(item.discScale * 100) + "%")
                .setGone(R.id.tv_discScale, showUnDiscount)

        } else {
            // Package rows show the name without a running number or discount markers.
            holder.setText(R.id.tv_name, name)
        }
    }
}
