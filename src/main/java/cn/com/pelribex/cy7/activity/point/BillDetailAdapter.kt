/*
 * Binds bill line items into a multi-type list: types 1 and 3 use the normal row layout, and type
 * 2 uses the detail layout. For every row, convert builds the display name and remark and sets the
 * fields all rows share, then fills the fields for that row type. For types 1 and 3 it also works
 * out an order time and elapsed minutes, taking them from one of two time sources chosen by
 * config. Tapping a row flips item.isExpand and rebinds that row. setSelectedPosition keeps at
 * most one selected row, which decides where the edit layout appears.
 */
package cn.com.pelribex.cy7.activity.point

import android.view.View
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.BillDetailBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Date

class BillDetailAdapter(data: List<BillDetailBean>?) : BaseMultiItemQuickAdapter<BillDetailBean, BaseViewHolder>(data) {

    /**
     * -1 means no row is selected; convert compares this with layoutPosition.
     */
    private var selectedPosition = -1
    
    private val isoFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    private val hourMinuteFormat = java.text.SimpleDateFormat("HH:mm")

    init {

        addItemType(1, R.layout.item_bill_normal)
        addItemType(3, R.layout.item_bill_normal)

        addItemType(2, R.layout.item_bill_detail)
    }


    override fun convert(helper: BaseViewHolder, item: BillDetailBean) {
        val nameBuilder = StringBuilder(item.name)
        // Both prefixes are inserted at index 0, so the order number ends up first: name "Fish",
        // orderNumber "3" and a gift give "3.[赠]Fish".
        if (item.fullGiftId != 0L && item.discFlg == 1) {
            nameBuilder.insert(0, "[赠]")
        }
        if (item.orderNumber.isNotEmpty()) {
            nameBuilder.insert(0, "${item.orderNumber}.")
        }
        
        val foodName = nameBuilder.toString()

        // The auxiliary quantity and unit are appended only when the server passes this check and
        // the item supports an auxiliary unit.
        val sizeName = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0 && item.isSupportAuxiliaryUnit()){
            "${foodName}(${NumberFormatUtils.formatTwoDecimalsTrimmed(item.auxiliaryUnitQty)}${item.auxiliaryUnitName})"
        } else{
            foodName
        }

        // Method and material text are joined with a comma, e.g. "spicy,no onion"; if only one is
        // present it is used alone, and if neither is present the remark is "".
        val remark = if (!item.method.isNullOrEmpty()) {
            if (!item.materialText.isNullOrEmpty()) {
                "${item.method},${item.materialText}"
            } else {
                "${item.method}"
            }
        } else{
            if (!item.materialText.isNullOrEmpty()) {
                "${item.materialText}"
            } else {
                ""
            }
        }

        // setGone shows a view when the flag is true, so the remark appears only on expanded rows;
        // a null hastenTimes counts as 0, which hides the urge label.
        helper.setText(R.id.tv_name, sizeName)
            .setText(R.id.tv_count, item.quantity.formatNumberTwoDecimals())
            .setText(R.id.tv_remark, remark)
            .setGone(R.id.tv_remark, item.isExpand)
            .setText(R.id.tv_serve_way, item.serveWayName)
            .setGone(R.id.tv_serve_way, item.serveWayId != 0L)
            .setGone(R.id.tv_urge_vegetables, item.hastenTimes?.toInt()?:0 > 0)
            .setOnClickListener(R.id.group) {
                // The flag is stored on the bean itself, so the expanded state survives later
                // rebinds of this row.
                item.isExpand = !item.isExpand
                notifyItemChanged(helper.layoutPosition)
            }
        when (helper.itemViewType) {
            1,
            3 -> {
                // The edit layout shows only on the selected row, only when pkgType is 1, and only
                // when the server version is at least 1.3.9.
                val showEdit = helper.layoutPosition == selectedPosition && item.pkgType == 1 // 套餐
                        && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0

                // R.id.view is set twice in this chain; the later call, based on isShowDivider,
                // decides its final visibility.
                helper.setText(R.id.tv_price, "${item.price.formatNumberTwoDecimals()}/${getDisplayUnit(item)}")
                    .setText(R.id.tv_total, item.subTotal.formatNumberTwoDecimals())
                    .setText(R.id.tv_class_name, item.className)
                    .setGone(R.id.iv_weight, item.isConfirmWeigh)
                    .setGone(R.id.iv_price_change, item.isChangePrice)
                    .setGone(R.id.iv_gift, item.discFlg == 1)
                    .setGone(R.id.iv_dicsount, item.scaleFlg)
                    .setGone(R.id.rl_class, item.isShowClassName)
                    .setGone(R.id.view, !item.isShowClassName)
                    .addOnLongClickListener(R.id.group)
                    .addOnClickListener(R.id.tv_modify)
                    .setGone(R.id.layout_edit, showEdit)
                    .setGone(R.id.view, item.isShowDivider)

                val ivWeight = helper.getView<View>(R.id.iv_weight)
                ivWeight.isSelected = item.confirmWeighType

                var orderTime = ""
                var countDownTime = ""
                try {
                    // The config flag picks the time source: either the ISO orderTime string, or
                    // standardTime and servingTime.
                    if (ConfigStore.displayFoodOrderTimeTypeIsZero()){
                        if (item.orderTime.isNullOrEmpty()){
                            orderTime = ""
                            countDownTime = ""
                        } else{
                            val orderDate = isoFormat.parse(item.orderTime)
                            orderTime = hourMinuteFormat.format(orderDate)

                            // The current time is formatted and then parsed with the same pattern,
                            // so both dates have the same precision; elapsed minutes is the
                            // difference divided by 60000, so an order at 12:00:00.000 seen at
                            // 12:07:30 shows 7.
                            val currentDate = isoFormat.parse(isoFormat.format(Date()))
                            countDownTime = String.format(mContext.getString(R.string.ordered_count_down_time), ((currentDate.time - orderDate.time) / 60000).toString())
                        }

                        helper.getView<TextView>(R.id.tv_order_time).setTextViewDrawable(R.drawable.ic_order_time)
                        helper.getView<TextView>(R.id.tv_countdown).setTextViewDrawable(R.drawable.ic_count_down)
                    } else{
                        if (item.standardTime == null) orderTime = "" else orderTime = String.format(mContext.getString(R.string.makeTime), item.standardTime.toString())
                        // servingTime is taken as epoch milliseconds and compared with the system
                        // clock; type 3 rows then clear both texts.
                        if (item.servingTime == null) countDownTime = "" else countDownTime = String.format(mContext.getString(R.string.ordered_count_down_time), ((System.currentTimeMillis() - item.servingTime!!) / 60000).toString())
                        if (helper.itemViewType == 3){
                            orderTime = ""
                            countDownTime = ""
                        }
                        helper.getView<TextView>(R.id.tv_order_time).setTextViewDrawable(R.drawable.ic_maketime)
                        helper.getView<TextView>(R.id.tv_countdown).setTextViewDrawable(R.drawable.ic_real_maketime)
                    }
                } catch (e: Exception) {
                    // A parse failure leaves the texts as they were before the failing step, and
                    // the row is still bound.
                    e.printStackTrace()
                }

                // A time label shows only when the row is expanded, the preference is on, and its
                // text is not blank.
                val isDisplay = item.isExpand && AppPrefs.isDisplayFoodOrderTime()
                helper
                    .setText(R.id.tv_order_time, orderTime)
                    .setText(R.id.tv_countdown, countDownTime)
                    .setGone(R.id.tv_order_time, isDisplay && orderTime.isNotBlank())
                    .setGone(R.id.tv_countdown, isDisplay && countDownTime.isNotBlank())
            }

            2 -> {
                // The raise text always gets a "+" prefix, but it is shown only when the amount is
                // neither empty nor "0".
                val visible = item.getRaisePriceWithAmount().isNotEmpty() && item.getRaisePriceWithAmount() != "0"
                helper.setText(R.id.tv_raise, "+" + item.getRaisePriceWithAmount())
                    .setVisible(R.id.tv_raise, visible)
                    .addOnLongClickListener(R.id.group)
                    .addOnClickListener(R.id.tv_change)
            }
        }
    }

    private fun getDisplayUnit(bean: BillDetailBean): String {
        // When config allows and sizeName is not empty, sizeName replaces the unit; otherwise
        // unitName is used, or "" if it is null.
        if (ConfigStore.sizeNameAsUnitEnabled() && !bean.sizeName.isNullOrEmpty()) {
            return bean.sizeName!!
        }
        return bean.unitName ?: ""
    }

    private fun TextView.setTextViewDrawable(drawableId: Int) {
        val drawable = mContext.resources.getDrawable(drawableId)
        // setCompoundDrawables draws using the bounds already set on the drawable, so they are set
        // here from its minimum size before it is placed on the left.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        this.setCompoundDrawables(drawable,null,null,null)
    }

    fun setSelectedPosition(position: Int) {
        // Selecting the same position again clears the selection; the full refresh also rebinds
        // the row that was selected before, so its edit layout is hidden.
        if (selectedPosition != position) {
            selectedPosition = position
        } else {
            selectedPosition = -1
        }
        this.notifyDataSetChanged()
    }
}
