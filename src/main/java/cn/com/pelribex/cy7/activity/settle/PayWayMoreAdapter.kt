/*
 * Binds the extra pay-way action items to the item_pay_way layout. Each row gets its name, an icon
 * chosen from the item id and selection flag, and a text colour plus icon saturation. Only the
 * pre-settlement print row can be greyed out, and only when all three hold: the server version is
 * at least 1.3.1, neither ConfigStore switch allows printing it, and the mode set through setMode
 * is not 3. The mode is adapter-wide state, so rows already bound keep their old look until they
 * are bound again.
 */
package cn.com.pelribex.cy7.activity.settle

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import android.widget.TextView

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.PayWayMoreBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PayWayMoreAdapter(datas: List<PayWayMoreBean>) :
    BaseQuickAdapter<PayWayMoreBean, BaseViewHolder>(R.layout.item_pay_way, datas) {

    protected override fun convert(helper: BaseViewHolder, item: PayWayMoreBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: PayWayMoreBean) {
        helper.setText(R.id.tv_name, item.name)
        helper.setImageResource(R.id.iv_icon, getIconRes(item.id, item.isSelect))

        //预结单
        if (item.id == MoreItemType.PayWayTypeId.printPre() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.1") >= 0) {
            // Either config switch being on keeps the row black and in full colour, whatever the
            // mode.
            if (!ConfigStore.instance.preSettlementCanBePrintedWithoutPaying() && !ConfigStore.instance.printPreAlwaysEnabled()) {
                if (mode == 3) {
                    helper.getView<TextView>(R.id.tv_name).setTextColor(Color.BLACK)
                    setIconSaturation(helper, 1)
                } else {
                    helper.getView<TextView>(R.id.tv_name).setTextColor(Color.GRAY)
                    setIconSaturation(helper, 0)
                }
            } else {
                helper.getView<TextView>(R.id.tv_name).setTextColor(Color.BLACK)
                setIconSaturation(helper, 1)
            }
        } else {
            // Rows are recycled, so every branch sets both the text colour and the icon filter.
            // Otherwise a row that once showed the greyed print item would stay grey.
            helper.getView<TextView>(R.id.tv_name).setTextColor(Color.BLACK)
            setIconSaturation(helper, 1)
        }
    }

    /**
     * Unmatched ids fall back to ic_check_bill. The cancelCheckBill id also keeps that fallback
     * unless isSelect is true.
     */
    fun getIconRes(id: Int, isSelect: Boolean): Int {
        var iconRes = R.drawable.ic_check_bill
        if (id == MoreItemType.PayWayTypeId.deposit) {
            iconRes = R.drawable.ic_yajin
        } else if (id == MoreItemType.PayWayTypeId.printPre()) {
            iconRes = R.drawable.ic_print_pre
        } else if (id == MoreItemType.PayWayTypeId.settleRemark()) {
            iconRes = R.drawable.ic_settle_remark
        }else if (id == MoreItemType.PayWayTypeId.cancelCheckBill()) {
            if (isSelect) {
                iconRes = R.drawable.ic_cancel_check_bill
            }
        }else if (id == MoreItemType.PayWayTypeId.serve()) {
            iconRes = R.drawable.ic_serve
        }else if (id == MoreItemType.PayWayTypeId.minConsume()) {
            iconRes = R.drawable.ic_min_consume
        }else if (id == MoreItemType.PayWayTypeId.ddxq()) {
            iconRes = R.drawable.ic_ddxq
        }
        return iconRes
    }

    /**
     * Saturation 0 renders the icon in greyscale, and 1 leaves its colours unchanged. The Int
     * parameter allows only those two whole values.
     */
    fun setIconSaturation(helper: BaseViewHolder, saturation: Int) {
        val matrix = ColorMatrix()
        matrix.setSaturation(saturation.toFloat()) //0-1
        val filter = ColorMatrixColorFilter(matrix)
        helper.getView<ImageView>(R.id.iv_icon).colorFilter = filter
    }

    /**
     * Defaults to 0, so until setMode passes 3 the print row is greyed under the conditions above.
     * A null mode also resets it to 0.
     */
    private var mode: Int = 0;
    fun setMode(mode: Int?) {
        this.mode = mode ?: 0
    }
}
