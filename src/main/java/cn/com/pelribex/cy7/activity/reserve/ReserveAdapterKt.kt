/*
 * Binds reservation order items into a multi-type list, where item type 0 uses
 * adapter_reserve_item and type 1 uses adapter_reserve_item_old, and both are filled by the same
 * binding code. Each row shows labelled id, contact, mobile and people values, a source icon
 * picked from the orderfrom code, and a seat or code line. Clicks on iv_del and group_item are
 * registered as child clicks, so the adapter's child-click listener receives them.
 */
package cn.com.pelribex.cy7.activity.reserve

import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

 class ReserveAdapterKt(data: MutableList<CheckWuuOrderListResponse.WuuOrderItem>?) :
    BaseMultiItemQuickAdapter<CheckWuuOrderListResponse.WuuOrderItem, BaseViewHolder>(data) {

    /**
     * The keys 0 and 1 must match the item type each WuuOrderItem reports, because the library
     * picks the layout by that value.
     */
    init {
        addItemType(0, R.layout.adapter_reserve_item)
        addItemType(1, R.layout.adapter_reserve_item_old)
    }

    override fun convert(helper: BaseViewHolder, item: CheckWuuOrderListResponse.WuuOrderItem) {
        bindOrderItem(helper, item)
    }

    protected fun bindOrderItem(helper: BaseViewHolder, item: CheckWuuOrderListResponse.WuuOrderItem) {


        // Both layouts need every view id used here, since the same chain runs for either item
        // type.
        helper.setText(R.id.tv_order_id, "订单ID：".plus(item.id.toString()))
            .setText(R.id.tv_name, "姓名：".plus(item.contact))
            .setText(R.id.tv_mobile, "手机号：".plus(item.mobile))
            .setText(R.id.tv_person, "人数：".plus(item.people))
            .setImageResource(R.id.iv_type, getOrderSourceIcon(item.orderfrom))
            .addOnClickListener(R.id.iv_del)
            .addOnClickListener(R.id.group_item)

        // An empty or null pointName falls back to the order code. For example, an empty pointName
        // with code 88 shows 点餐码：88, while pointName A3 shows 客位：A3.
        if (TextUtils.isEmpty(item.pointName)) {
            helper.setText(R.id.tv_point, "点餐码：".plus(item.code))

        } else {
            helper.setText(R.id.tv_point, "客位：".plus(item.pointName))

        }
    }

    /**
     * 获取订单来源icon
     */
    private fun getOrderSourceIcon(from: Int): Int = when (from) {
        // Any code not listed, including 0, gets ic_from_null, so every row still shows an icon.
        1223 -> R.drawable.ic_from_wechat
        1228 -> R.drawable.ic_from_wuxiang
        1224 -> R.drawable.ic_from_dazhong
        1227 -> R.drawable.ic_from_baidu
        1221 -> R.drawable.ic_from_taobao
        1226 -> R.drawable.ic_from_alipay
        else -> R.drawable.ic_from_null
    }

}
