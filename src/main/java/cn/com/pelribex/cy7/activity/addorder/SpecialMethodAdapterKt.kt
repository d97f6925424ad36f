/*
 * Renders each cooking-method choice as one label. The view's selected state follows the item, and
 * the text is built as HTML. The name colour depends on selection, and a red surcharge suffix is
 * appended only for methods that carry a raise.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.text.Html
import android.text.Spanned
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SpecialMethodAdapterKt(datas: MutableList<MakeMethod>) : BaseQuickAdapter<MakeMethod, BaseViewHolder>(R.layout.item_special_method, datas) {


    override fun convert(holder: BaseViewHolder, item: MakeMethod) {
        bindMethod(holder, item)
    }

    protected fun bindMethod(helper: BaseViewHolder, item: MakeMethod) {
        helper.getView<View>(R.id.tv_name).setSelected(item.isSelected)
        var feeType = item.feeType
        var priceStr: String
        // A percentage fee is shown only for fee type 2 outside quick mode and on server version
        // "1.3.6" or later, compared part by part as numbers; every other case shows a fixed yuan surcharge.
        if (feeType == 2 && !AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
            priceStr = "(+" + formatNumberTwoDecimals(item.feePercentage) + "%)"
        } else {
            // This branch also covers fee type 2 when quick mode or an older server rules out the
            // percentage, so such methods show their raisePrice as a yuan amount instead.
            var raisePrice = item.raisePrice
            priceStr = "(+" + "￥" + formatNumberTwoDecimals(raisePrice) + ")"
        }
        // Selected names are white and unselected ones dark grey, matching the selected flag set
        // on tv_name above. Without isHaveRaise, priceStr is computed but not displayed.
        val html: Spanned = if (item.isSelected) {
            if (item.isHaveRaise) {
                Html.fromHtml("<font color=\"#ffffff\">" + item.name + "</font>" + "<font color=\"#ff0000\">" + priceStr + "</font>")
            } else {
                Html.fromHtml("<font color=\"#ffffff\">" + item.name)
            }
        } else {
            if (item.isHaveRaise) {
                Html.fromHtml("<font color=\"#333333\">" + item.name + "</font>" + "<font color=\"#ff0000\">" + priceStr + "</font>")
            } else {
                Html.fromHtml("<font color=\"#333333\">" + item.name)
            }
        }
        helper.setText(R.id.tv_name, html)
    }
}
