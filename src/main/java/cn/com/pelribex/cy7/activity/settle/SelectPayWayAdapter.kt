/*
 * Binds each chosen payment entry to item_selected_pay_way. Each row gets a background picked from
 * its payway id and paid state, its name, the shown money formatted to two decimals with a yuan
 * sign, and an optional card number. Clicks on the delete icon and on the whole row are registered
 * as child clicks for the adapter's owner. Unpaid entries also show an animated paying indicator.
 */
package cn.com.pelribex.cy7.activity.settle

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectPayWayAdapter(data: List<SelectPayWayBeanKt>?) : BaseQuickAdapter<SelectPayWayBeanKt, BaseViewHolder>(R.layout.item_selected_pay_way, data) {

    override fun convert(helper: BaseViewHolder, item: SelectPayWayBeanKt) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: SelectPayWayBeanKt) {
        // The order of cases matters. paywayId 49 gets the deposit background even when unpaid,
        // and only other unpaid entries get the nopay background.
        when {

            item.paywayId == 49L -> {
                helper.setBackgroundRes(R.id.cl_group, R.drawable.shape_select_pay_way_deposit_bg)
            }
            !item.isPay ->  helper.setBackgroundRes(R.id.cl_group, R.drawable.shape_select_pay_way_nopay_bg)

            else -> helper.setBackgroundRes(R.id.cl_group, R.drawable.shape_select_pay_way_bg)

        }
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_price, "￥${item.getShowMoney().formatNumberTwoDecimals()}")
            .addOnClickListener(R.id.iv_del)
            .addOnClickListener(R.id.cl_group)

        // The card number needs all of these: server version 1.3.5 or later, the showCardNo
        // switch, paywayTypeId 508 and a non-empty cardNo. Every other path hides the view, so
        // recycled rows do not keep a stale number.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0 && ConfigStore.instance.showCardNo()){

            if (item.paywayTypeId == 508L && !item.cardNo.isNullOrEmpty()){
                helper.setVisible(R.id.tv_cardno, true).setText(R.id.tv_cardno, "卡号:" + StringUtils2.formatCardCode(item.cardNo))
            }else{
                helper.setVisible(R.id.tv_cardno, false)
            }
        }else{
            helper.setVisible(R.id.tv_cardno, false)
        }

        helper.setGone(R.id.iv_paying, !item.isPay)

        if (!item.isPay){
            // The cast assumes iv_paying's background is an AnimationDrawable, or it throws. The
            // animation is started only for unpaid items, which are the ones whose indicator is
            // visible.
            val rocketAnimation = helper.getView<ImageView>(R.id.iv_paying).background as AnimationDrawable
            rocketAnimation.start()
        }
    }
}
