/*
 * Binds each package sub-item card to an item_part_info row. A row shows the name with
 * auxiliary-unit quantity, the quantity, methods text, price per unit and weigh icon, plus
 * controls shown according to showCheckBox, detailEnabled and editPosition. Child clicks are only
 * registered here and are handled by the hosting screen through the adapter's child listeners. The
 * check box instead flips isChecked on the bean itself. The public flags are read only inside
 * convert, so rows must be rebound after changing them.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PartMealSubItemAdapter(mDatas : MutableList<ShopCardBean>) :
    BaseQuickAdapter<ShopCardBean, BaseViewHolder>(R.layout.item_part_info, mDatas) {
    var showCheckBox = false
    var detailEnabled = false
    /**
     * Read once when the adapter is built; a later preference change needs a new adapter.
     */
    private val hideDetail =AppPrefs.isItemDetailHidden()
    /**
     * -1 matches no layout position, so no row shows the edit controls.
     */
    var editPosition = -1

    override fun convert(helper : BaseViewHolder, item : ShopCardBean) {
        var name = item.name
        if (item.isSupportAuxiliaryUnit) {
            val auxiliaryUnitQty = item.auxiliaryUnitQty
            // The auxiliary quantity is formatted to two decimals and appended in parentheses with
            // its unit name.
            name += "(" +auxiliaryUnitQty.formatNumberTwoDecimals() + item.auxiliaryUnitName + ")"
        }
        // Applied after the auxiliary suffix so the prefix leads the whole text; splellType 2 also
        // hides the row divider.
        if (item.splellType == 2) {
            name = "(拼)$name"
        }
        helper.setText(R.id.tv_name, name)
              .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.qty))
              .setGone(R.id.tv_request, !TextUtils.isEmpty(item.methodsInfos))
              .setText(R.id.tv_request, item.methodsInfos)
              .setText(
                        R.id.tv_price,
                        "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.price) + "/" + item.unitName)
        // Exact double comparison: a quantity of exactly 1.0 gets ic_cheng_s, and any other
        // quantity gets ic_cheng_n.
        if (item.qty != 1.0) {
            (helper.getView<View>(R.id.iv_weight) as ImageView).setImageResource(R.drawable.ic_cheng_n)
        } else {
            (helper.getView<View>(R.id.iv_weight) as ImageView).setImageResource(R.drawable.ic_cheng_s)
        }
        // In setGone a true value shows the view. The edit panel shows only on the editPosition
        // row, and the modify button also needs old modify mode.
        helper.setGone(R.id.cl_edit, helper.layoutPosition == editPosition)
              .setGone(R.id.tv_modify, helper.layoutPosition == editPosition && ConfigStore.isOldModifyMode())

              .setGone(R.id.iv_weight, item.isConfirmWeigh)
              .setGone(R.id.checkBox, showCheckBox)
              .setGone(R.id.divider, item.splellType != 2)
              .setVisible(R.id.iv_detail, !hideDetail && detailEnabled &&
                        !TextUtils.isEmpty(item.intro))
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.btn_sub)
                .addOnClickListener(R.id.btn_add)
                .addOnClickListener(R.id.tv_num)
                .addOnClickListener(R.id.btn_request)
                .addOnClickListener(R.id.cl_edit)
                .addOnClickListener(R.id.iv_detail)
                .addOnClickListener(R.id.tv_modify)
                .addOnLongClickListener(R.id.tv_name)
        (helper.getView<View>(R.id.checkBox) as CheckBox).isChecked = item.isChecked
        (helper.getView<View>(R.id.checkBox) as CheckBox).setOnClickListener(CheckClickListener(item, helper))
        // Must run before the two lines below, which overwrite the button states set here. tv_num
        // keeps only the sold-out state.
        setSaleoutState(helper, item.selloutFlg == 0)
        // Rows with materials cannot change quantity, and neither can sold-out rows.
        helper.getView<View>(R.id.btn_sub).isEnabled = item.selloutFlg == 0 && !item.haveMaterial()
        helper.getView<View>(R.id.btn_add).isEnabled = item.selloutFlg == 0 && !item.haveMaterial()
        // setVisible keeps the label's space in the layout when hidden, unlike the setGone calls
        // above.
        helper.setVisible(R.id.tv_saled, item.selloutFlg == 1)
    }

    /**
     * Toggles the bean's checked state directly, so the value survives when the view is recycled.
     * isSelected follows the checked state.
     */
    private class CheckClickListener(private val bean: ShopCardBean, private val holder: BaseViewHolder) : View.OnClickListener {

        /**
         * A new listener is made on each bind, so the toggle always targets the bean currently
         * shown in this holder.
         */
        override fun onClick(v: View?) {
            bean.isChecked = !bean.isChecked
            (holder.getView<View>(R.id.checkBox) as CheckBox).isSelected = bean.isChecked
        }
    }

    /**
     * state is true for rows that are not sold out; it enables the quantity controls and uses the
     * normal price colour.
     */
    private fun setSaleoutState(helper: BaseViewHolder, state: Boolean) {
        helper.getView<View>(R.id.btn_sub).isEnabled = state
        helper.getView<View>(R.id.btn_add).isEnabled = state
        helper.getView<View>(R.id.tv_num).isEnabled = state
        if (state) {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price))
        } else {
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.saleout))
        }
    }
}
