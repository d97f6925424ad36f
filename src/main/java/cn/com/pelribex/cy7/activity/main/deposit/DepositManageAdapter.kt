/*
 * Binds one deposit record to each row of a list. The base adapter calls convert for each row it
 * binds, and convert hands the holder to the bindDepositItem extension, which fills in the text
 * fields and the finished icon. It then shows zero, one or two status badges, depending on the
 * item's depositLabel string. Because row views are reused, every branch sets the visibility of
 * both badges, so a badge left over from an earlier item is never shown.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.graphics.Color
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.request.DepositDetailItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DepositManageAdapter(data: List<DepositDetailItem>?) : BaseQuickAdapter<DepositDetailItem, BaseViewHolder>
    (R.layout.item_deposit_manage, data) {
    /**
     * Called by BaseQuickAdapter each time a row is bound; it only delegates, so the whole binding
     * lives in the extension below.
     */
    override fun convert(holder: BaseViewHolder, item: DepositDetailItem) {
        holder.bindDepositItem(item)
    }

    /**
     * Written as an extension on the holder so that the chained setText calls and the setGone
     * calls can be made on it directly.
     */
    protected fun BaseViewHolder.bindDepositItem(item: DepositDetailItem) {
        // Payment method and amount come only from the first entry of paywayDTOList; any further
        // entries are not shown, and a null or empty list leaves both values null.
        setText(R.id.tv_code, item.code)
                .setText(R.id.tv_point_name, item.relationPointName)
                .setText(R.id.tv_people, item.bookPerson)
                .setText(R.id.tv_tel, item.contactTel)
                .setText(R.id.tv_pay_way, item.paywayDTOList?.firstOrNull()?.paywayName)
                .setText(R.id.tv_money, item.paywayDTOList?.firstOrNull()?.payMoney?.formatNumberTwoDecimals())
                .setText(R.id.tv_shift_name, item.shiftName)
                .setText(R.id.tv_register_time, item.registerTime)
                .setVisible(R.id.iv_finish, item.depositStatus == 1)

        // 标签：1 部分退，2 部分用，3 全退，4 全用，"1,2" 同时显示部分退和部分用
        if (!item.depositLabel.isNullOrEmpty()) {
            // With BaseViewHolder's setGone(id, visible), passing true makes the view visible; the
            // final else branch hides the label again when the value is not recognised.
            setGone(R.id.tv_deposit_label, true)
            // The match is exact and case-sensitive, so a value such as "2,1" or " 1" matches no
            // branch and hides both badges.
            if (item.depositLabel.equals("1", false)) {
                // The second badge is hidden in every single-label branch because this row view
                // may have shown it for a previous "1,2" item.
                setGone(R.id.tv_deposit_label2, false)
                setText(R.id.tv_deposit_label, "部分退")
                        .setTextColor(R.id.tv_deposit_label, Color.parseColor("#E63C40"))
                        .setBackgroundRes(R.id.tv_deposit_label, R.drawable.shape_deposit_refund)
            } else if (item.depositLabel.equals("2", false)) {
                setGone(R.id.tv_deposit_label2, false)
                setText(R.id.tv_deposit_label, "部分用")
                        .setTextColor(R.id.tv_deposit_label, Color.parseColor("#0CB869"))
                        .setBackgroundRes(R.id.tv_deposit_label, R.drawable.shape_deposit_used)
            } else if (item.depositLabel.equals("3", false)) {
                setGone(R.id.tv_deposit_label2, false)
                setText(R.id.tv_deposit_label, "全退")
                        .setTextColor(R.id.tv_deposit_label, Color.parseColor("#E63C40"))
                        .setBackgroundRes(R.id.tv_deposit_label, R.drawable.shape_deposit_refund)
            } else if (item.depositLabel.equals("4", false)) {
                setGone(R.id.tv_deposit_label2, false)
                setText(R.id.tv_deposit_label, "全用")
                        .setTextColor(R.id.tv_deposit_label, Color.parseColor("#0CB869"))
                        .setBackgroundRes(R.id.tv_deposit_label, R.drawable.shape_deposit_used)
            } else if (item.depositLabel.equals("1,2", false)) {
                // Only the combined value shows both badges: the first one styled as a refund and
                // the second one styled as used.
                setGone(R.id.tv_deposit_label2, true)
                setText(R.id.tv_deposit_label, "部分退")
                        .setTextColor(R.id.tv_deposit_label, Color.parseColor("#E63C40"))
                        .setBackgroundRes(R.id.tv_deposit_label, R.drawable.shape_deposit_refund)
                        .setText(R.id.tv_deposit_label2, "部分用")
                        .setTextColor(R.id.tv_deposit_label2, Color.parseColor("#0CB869"))
                        .setBackgroundRes(R.id.tv_deposit_label2, R.drawable.shape_deposit_used)

            } else {
                // An unrecognised label hides both badges, so a non-empty but unknown value looks
                // the same as having no label.
                setGone(R.id.tv_deposit_label, false)
                setGone(R.id.tv_deposit_label2, false)
            }

        } else {
            setGone(R.id.tv_deposit_label, false)
            setGone(R.id.tv_deposit_label2, false)

        }
    }
}
