/*
 * Renders each selected MakeMethod as a list row. A row shows the quantity, has add, subtract,
 * delete and quantity click targets, and shows the name with an optional red surcharge label.
 * Whether the quantity controls appear and how the surcharge is written both depend on the server
 * version from AppPrefs, checked with StringUtils2.compareVersion. The adapter only registers the
 * child views; the host's OnItemChildClickListener handles the clicks.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.text.Html
import android.text.Spanned
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectMethodAdapter(datas: List<MakeMethod>) :
    BaseQuickAdapter<MakeMethod, BaseViewHolder>(R.layout.item_select_method, datas) {

    override fun convert(helper: BaseViewHolder, item: MakeMethod) {
        convertMethod(helper, item)
    }

    protected fun convertMethod(helper: BaseViewHolder, t: MakeMethod) {
        // Quantity controls are only shown when the server version supports charged methods
        val isRaise: Boolean
        // For a temporary method on server 1.2.5 or newer, only isNeedFee decides, so raisePrice
        // 3.0 with isNeedFee false still hides the controls.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0 && t.isTmp) {
            isRaise = t.isNeedFee
        } else {
            // Otherwise the server must be at least 1.2.0 and there must be a nonzero raisePrice
            // or isNeedFee; below 1.2.0 the controls stay hidden whatever the fee.
            isRaise =
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0 && (t.raisePrice != 0.0 || t.isNeedFee)
        }
        // These four registered child ids are the ones SelectMethodFragment's click listener
        // switches on.
        helper.setText(R.id.tv_num, formatNumberTwoDecimals(t.getQty()))
            .addOnClickListener(R.id.rl_add)
            .addOnClickListener(R.id.btn_sub)
            .addOnClickListener(R.id.iv_del)
            .addOnClickListener(R.id.tv_num)
            .setVisible(R.id.rl_add, isRaise)
            .setVisible(R.id.btn_sub, isRaise)
            .setVisible(R.id.tv_num, isRaise)

        var priceStr = ""
        // The percentage form needs feeType 2, quick model off and server 1.3.6 or newer; every
        // other case falls back to a yuan amount built from raisePrice.
        if (t.feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(
                AppPrefs.getServerVersion(), "1.3.6") >= 0) priceStr =
            "(+" + formatNumberTwoDecimals(t.feePercentage) + "%)"
        else {
            val feeNum = t.raisePrice
            priceStr = "(+￥" + formatNumberTwoDecimals(feeNum) + ")"
        }
        var nameStr:Spanned?
        if (t.isHaveRaise) {
            // The red surcharge is appended only when isHaveRaise is set; otherwise priceStr is
            // not shown.
            nameStr =
                Html.fromHtml("<font color=\"#333333\">" + t.name + "</font>" + "<font color=\"#ff0000\">" + priceStr + "</font>")
        } else {
            nameStr = Html.fromHtml("<font color=\"#333333\">" + t.name)
        }
        helper.setText(R.id.tv_name, nameStr)
    }
}
