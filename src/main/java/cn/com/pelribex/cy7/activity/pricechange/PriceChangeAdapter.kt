/*
 * Binds each ChangePriceViewItem to a row showing the name, last quantity, last price, their
 * product, and an editable new price. Each holder attaches one TextWatcher when it is constructed,
 * and binding points the holder at the current item, so typed prices go straight into that item's
 * editLastPrice.
 */
package cn.com.pelribex.cy7.activity.pricechange

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.request.ChangePriceViewItem
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PriceChangeAdapter(data : List<ChangePriceViewItem>?) :
        BaseQuickAdapter<ChangePriceViewItem, PriceChangeAdapter.WeightHolder>(R.layout.item_pricechange, data){
    override fun convert(helper: PriceChangeAdapter.WeightHolder, item: ChangePriceViewItem) {
        bindItem(helper, item)
    }
    /**
     * holder.item must be set before the setText below, because setText fires the holder's
     * watcher, which writes into holder.item. On a recycled holder the previous row's price would
     * be overwritten; on a new holder the lateinit would throw.
     */
    protected fun bindItem(helper: WeightHolder, item: ChangePriceViewItem) {
        helper.item = item
        val changeItem = item.item!!
        // For name "Tea" and size "L" the row reads "Tea(L)"; an empty or null size gives just
        // "Tea".
        val specName = if(TextUtils.isEmpty(changeItem.itemSizeName)) "" else "(${changeItem.itemSizeName})"
        helper.setText(R.id.tv_name, "${changeItem.name}$specName")
                .setText(R.id.tv_num, changeItem.lastQty.formatNumberTwoDecimals())
                .setText(R.id.tv_last_price, changeItem.lastPrice.formatNumberTwoDecimals())
                .setText(R.id.tv_total, formatNumberTwoDecimals(BigDecimalUtils.multiply(changeItem.lastQty, changeItem.lastPrice)))
        getPriceEditText(helper).tag=(item)
        getPriceEditText(helper).clearFocus()
        getPriceEditText(helper).setText(item.editLastPrice.formatNumberTwoDecimals())
    }

    private fun getPriceEditText(holder: WeightHolder) : EditText{
        return holder.getView(R.id.et_price_change)
    }

    class WeightHolder(view:View):BaseViewHolder(view){
        lateinit var item: ChangePriceViewItem
        private val editText: EditText
        /**
         * For "12.345" the point is at index 2 and three digits follow it, so the character at
         * index 5 is deleted, giving "12.34". The delete re-enters this watcher, which repeats
         * until at most two digits remain.
         */
        private var watcher = object : TextWatcher {
            override fun afterTextChanged(edt: Editable) {
                // keep at most two digits after the decimal point
                val str=edt.toString()
                val pos = str.indexOf(".")
                if (pos >= 0 && str.length - pos - 1 > 2) {
                    edt.delete(pos + 3, pos + 4)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {
                // Empty text leaves the stored price unchanged, and unparsable text such as "." is
                // ignored. Because this runs before afterTextChanged, 12.345 is stored briefly
                // until the trimmed 12.34 replaces it.
                if(s.length>0) {
                    try{
                        item.editLastPrice = s.toString().toDouble()
                    }catch (e:Exception){}
                }
            }
        }
        init {
            editText= getView(R.id.et_price_change)
            editText.addTextChangedListener(watcher)
        }
    }
}
