/*
 * Binds cart items to rows of the part list, showing the name, quantity, price per unit and
 * cooking notes, and exposes the row buttons as child click targets for the host. Two adapter-wide
 * states drive every bind: selectedPosition, which opens the edit area and possibly the modify
 * button on one row, and multiSelect, which shows the checkboxes. The setters for both redraw all
 * rows. Sold-out and material flags then disable the step buttons.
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
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PartListAdapter(mDatas: MutableList<ShopCardBean>?) :
    BaseQuickAdapter<ShopCardBean, BaseViewHolder>(R.layout.item_part_info, mDatas) {

    /**
     * Takes effect only on the next bind, because unlike the other setters this one does not call
     * notifyDataSetChanged.
     */
    fun setShowDetail(showDetail: Boolean) {
        this.showDetail = showDetail
    }

    private var showDetail: Boolean = false


        //屏蔽菜品详情
    private val isShowDetail = AppPrefs.isHideItemDetail()

    override fun convert(helper: BaseViewHolder, item: ShopCardBean) {
        var name = item.name
        // Items with an auxiliary unit show its quantity and unit name in parentheses after the
        // item name.
        if (item.isSupportAuxiliaryUnit) {
            name = "$name(${item.auxiliaryUnitQty?.formatNumberTwoDecimals()}${item.auxiliaryUnitName})"
        }
        // In this adapter, setGone(id, flag) shows the view when flag is true and removes it
        // otherwise, so the notes appear only when methodsInfos is non-empty; splellType 2 also
        // adds the prefix here and hides the divider below.
        helper.setText(R.id.tv_name, if (item.splellType == 2) "(拼)$name" else name)
            .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.qty))
            .setGone(R.id.tv_request, !TextUtils.isEmpty(item.methodsInfos))
            .setText(R.id.tv_request, item.methodsInfos)
            .setText(
                R.id.tv_price,
                "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.price) + "/" + item.unitName
            )
        // A quantity of exactly 1.0 gets one weight icon and any other quantity gets the other;
        // the icon is shown at all only when isConfirmWeigh is set.
        if (item.qty != 1.0) {
            helper.getView<ImageView>(R.id.iv_weight)
                .setImageResource(R.drawable.ic_cheng_n)
        } else {
            helper.getView<ImageView>(R.id.iv_weight)
                .setImageResource(R.drawable.ic_cheng_s)
        }
        // The modify button needs the row to be selected and either the makeup/change setting or a
        // server version of "1.3.9" or later, compared part by part as numbers.
        val isShowModify =
            helper.layoutPosition == selectedPosition &&
                    (ConfigStore.instance.makeupOrChangeEnabled() || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0)

        // Only the selected row shows its edit area, and the checkbox column follows multiSelect.
        // The detail icon needs showDetail on, the hide-detail preference off and a non-empty
        // intro.
        helper.setGone(R.id.cl_edit, helper.layoutPosition == selectedPosition)
            .setGone(R.id.tv_modify, isShowModify)
            .setGone(R.id.iv_weight, item.isConfirmWeigh)
            .setGone(R.id.checkBox, multiSelect)
            .setGone(R.id.divider, item.splellType != 2)
            .setVisible(
                R.id.iv_detail,
                !isShowDetail && showDetail && !TextUtils.isEmpty(item.intro)
            )
            .addOnClickListener(R.id.tv_del)
            .addOnClickListener(R.id.btn_sub)
            .addOnClickListener(R.id.btn_add)
            .addOnClickListener(R.id.tv_name)
            .addOnClickListener(R.id.tv_num)
            .addOnClickListener(R.id.btn_request)
            .addOnClickListener(R.id.cl_edit)
            .addOnClickListener(R.id.iv_detail)
            .addOnClickListener(R.id.tv_modify)
            .addOnLongClickListener(R.id.tv_name)
        // Items with material cannot change quantity through the step buttons.
        helper.getView<View>(R.id.btn_sub).isEnabled = !item.haveMaterial()
        helper.getView<View>(R.id.btn_add).isEnabled = !item.haveMaterial()
        helper.getView<CheckBox>(R.id.checkBox).isChecked = item.isChecked
        // A new listener is attached at each bind, so a toggle updates the bean currently bound to
        // this holder.
        helper.getView<CheckBox>(R.id.checkBox).setOnClickListener(CheckToggleListener(item, helper))
        // Order matters here. setOutState gets true when selloutFlg is 0 and enables add, so the
        // next line recomputes add from both the sell-out and the material state; for example,
        // selloutFlg 0 with material still leaves add disabled.
        setOutState(helper, item.selloutFlg == 0)
        helper.getView<View>(R.id.btn_add).isEnabled = item.selloutFlg == 0 && !item.haveMaterial()
        // The sold label shows only for selloutFlg 1, so another non-zero value leaves the label
        // hidden and the buttons disabled.
        helper.setVisible(
            R.id.tv_saled,
            if (item.selloutFlg == 1) true else false
        )
            .setVisible(R.id.iv_changeItem, item.isChangeItem)
    }

    private var multiSelect: Boolean = false

    /**
     * Redraws all rows so the checkboxes appear or disappear together.
     */
    fun setMultiSelect(b: Boolean) {
        multiSelect = b
        notifyDataSetChanged()
    }


    private fun setOutState(helper: BaseViewHolder, isOut: Boolean) {
        if (isOut) {
            helper.getView<View>(R.id.btn_add).isEnabled = true
            helper.getView<View>(R.id.tv_num).isEnabled = true
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price))
        } else {
            helper.getView<View>(R.id.btn_add).isEnabled = false
            helper.getView<View>(R.id.tv_num).isEnabled = false
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.saleout))
        }
    }

    /**
     * A value of -1 means no row is selected.
     */
    private var selectedPosition: Int = -1
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Selecting the position that is already selected clears it to -1, so 3 followed by 3 leaves
     * -1; the whole list redraws in either case.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition
        } else {
            this.selectedPosition = -1
        }
        this.notifyDataSetChanged()
    }


}
