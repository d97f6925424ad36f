/*
 * Binds MakeMethod rows for a group, marking a row selected when its id is in the list passed to
 * setSelectedMethods and showing that entry's quantity. The host supplies the selection and the
 * indicator style through the two setters and then refreshes, because neither setter rebinds rows
 * itself. Selected rows that add a price or fee get plus, minus and quantity views whose taps
 * reach the host as child clicks. The price label is either a fixed surcharge or a percentage,
 * chosen by fee type, quick mode, server version and whether the adapter serves a method group.
 */
package cn.com.pelribex.cy7.activity.addorder.request.group

import android.text.Html
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GroupMethodAdapter(
    mDatas: List<MakeMethod>,
    private val isMethodGroup: Boolean
) : BaseQuickAdapter<MakeMethod, BaseViewHolder>(R.layout.item_pri_method, mDatas) {

    /**
     * Null means nothing is selected; entries are matched to rows by id, not by identity.
     */
    private var selectedMethods: List<MakeMethod>? = null
    // 1 shows the check box, 0 shows the radio button
    private var selectMode: Int = 1

    fun setSelectedMethods(selectedMethods: List<MakeMethod>?) {
        this.selectedMethods = selectedMethods
    }

    override fun convert(holder: BaseViewHolder, makeMethod: MakeMethod) {
        holder.addOnClickListener(R.id.btn_add)
            .addOnClickListener(R.id.btn_sub)
            .addOnClickListener(R.id.tv_num)
            .setGone(R.id.iv_state, selectMode == 1)
            .setGone(R.id.iv_state_radio, selectMode == 0)

        // Takes the first selected entry with the same id and copies its qty onto the row item, so
        // the row shows the quantity held by the selection list.
        var method: MakeMethod? = null
        selectedMethods?.let {
            for (temp in it) {
                if (temp.id == makeMethod.id) {
                    method = temp
                    break
                }
            }
            method?.let { makeMethod.qty = it.qty }
        }

        // Both indicators carry the same state; only the one visible for the current mode is seen.
        holder.getView<View>(R.id.iv_state).isSelected = method != null
        holder.getView<View>(R.id.iv_state_radio).isSelected = method != null

        // Server versions are compared part by part as numbers, so "1.10.0" sorts after "1.2.0".
        // Quantity controls appear only for a selected method that adds a price or a fee.
        if (method != null && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0
            && (makeMethod.raisePrice != 0.0 || makeMethod.isNeedFee)
        ) {
            holder.getView<View>(R.id.iv_state).isSelected = true
            holder.getView<View>(R.id.iv_state_radio).isSelected = true

            holder.setGone(R.id.btn_add, true)
                .setGone(R.id.btn_sub, true)
                .setGone(R.id.tv_num, true)
                .setText(R.id.tv_num, formatNumberTwoDecimals(makeMethod.qty))
        } else {
            // Unselected rows, and rows that add neither price nor fee, hide the quantity
            // controls.
            holder.setGone(R.id.btn_add, false)
                .setGone(R.id.btn_sub, false)
                .setGone(R.id.tv_num, false)
        }

        // A percentage label needs all four conditions; GroupMethodFragment builds this adapter
        // with isMethodGroup true, so there the fixed raise price is always the one shown.
        var price = if (makeMethod.feeType == 2
            && !AppPrefs.isQuickModel()
            && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
            && !isMethodGroup
        ) {
            "(+${formatNumberTwoDecimals(makeMethod.feePercentage)}%)"
        } else {
            "(+\uffe5" + formatNumberTwoDecimals(makeMethod.raisePrice) + ")"
        }

        if (makeMethod.isHaveRaise) {
            holder.setText(R.id.tv_price, price)
        } else {
            holder.setText(R.id.tv_price, "")
        }
        holder.setText(R.id.tv_name, Html.fromHtml("<font color=\"#333333\">" + makeMethod.name))
    }

    /**
     * Does not notify; the new mode applies only when rows are bound again.
     */
    fun setSelectMode(mode: Int) {
        selectMode = mode
    }
}
