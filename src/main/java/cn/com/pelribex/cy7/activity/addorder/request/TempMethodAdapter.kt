/*
 * Renders the temporary methods as rows and marks those already present in the shared selected
 * list. The constructor subscribes to selectedMethods and redraws all rows on each change, so the
 * marks follow the model without the host refreshing the adapter. While binding a row, the code
 * looks for a selected entry with the same name that is temporary and copies its quantity onto the
 * shown item. A row with such an entry gets white name text and the selected view state.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.text.Html
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TempMethodAdapter(
    mDatas: List<MakeMethod>,
    private val selectedMethods: MutableLiveData<ArrayList<MakeMethod>>,
    lifecycleOwner: LifecycleOwner,
) : BaseQuickAdapter<MakeMethod, BaseViewHolder>(R.layout.item_temp_method, mDatas) {

    init {
        // The observer lasts as long as lifecycleOwner; a full redraw is needed because any row's
        // selected state may have changed.
        selectedMethods.observe(lifecycleOwner, object : Observer<ArrayList<MakeMethod>> {
            override fun onChanged(newList: ArrayList<MakeMethod>?) {
                onSelectionChanged(newList)
            }

            private fun onSelectionChanged(newList: ArrayList<MakeMethod>?) {
                notifyDataSetChanged()
            }
        })
    }

    override fun convert(helper: BaseViewHolder, item: MakeMethod) {
        convertMethod(helper, item)
    }

    protected fun convertMethod(helper: BaseViewHolder, method: MakeMethod) {
        // A temporary method already selected shows its selected quantity and highlighted name
        val selectedMethod = selectedMethods.value?.firstOrNull {
            it.name == method.name && it.isTmp()
        }
        if (null != selectedMethod) {
            // This writes into the catalogue item itself, so it keeps the selected quantity
            // afterwards; an unmatched item keeps whatever qty it already had.
            method.qty = selectedMethod.qty
        }
        // Long names are cut, so a seven-character name shows its first five characters followed
        // by "...".
        val name = if (method.name.length > 5) {
            method.name.substring(0, 5) + "..."
        } else {
            method.name
        }
        var priceStr = ""
        // The percentage rule matches SelectMethodAdapter; otherwise a label appears only for a
        // nonzero raisePrice, so 0.0 leaves priceStr empty and shows no red part.
        if (method.feeType == 2 && !AppPrefs.isQuickModel() &&
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0
        ) priceStr = "(+" + formatNumberTwoDecimals(method.feePercentage) + "%)"
        else if (method.raisePrice != 0.0) {
            priceStr = "(+" + formatNumberTwoDecimals(method.raisePrice) + ")"
        }
        // The white name is used only for rows marked selected by the isSelected flag set on the
        // name view.
        val nameStr = if (null == selectedMethod) {
            if (priceStr.isNotEmpty()) {
                Html.fromHtml("<font color=\"#333333\">" + name + "</font>" + "<font color=\"#ff0000\">" + priceStr + "</font>")
            } else {
                Html.fromHtml("<font color=\"#333333\">" + name)
            }
        } else {
            if (priceStr.isNotEmpty()) {
                Html.fromHtml("<font color=\"#ffffff\">" + name  + "</font>" + "<font color=\"#ff0000\">" + priceStr + "</font>")
            } else {
                Html.fromHtml("<font color=\"#ffffff\">" + name)
            }
        }
        helper.setText(R.id.tv_name, nameStr)
        helper.getView<TextView>(R.id.tv_name).isSelected = selectedMethod != null
    }
}
