/*
 * Renders each cooking method as a row whose selected mark, quantity controls and price suffix
 * come from a shared LiveData list of chosen methods. The adapter never edits that list; it
 * observes it and rebinds every row on each change. Clicks on the add, subtract and quantity views
 * are left to whoever sets the child-click listener. A row counts as selected when an entry with
 * the same id is in the list, and that entry's quantity is copied onto the shown item before
 * binding.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.text.Html
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CommonMethodAdapter(
        mDatas: List<MakeMethod>,
        private val selectedMethods: MutableLiveData<ArrayList<MakeMethod>>,
        lifecycleOwner: LifecycleOwner) :
        BaseQuickAdapter<MakeMethod, BaseViewHolder>(R.layout.item_pri_method, mDatas) {

    init {
        // Any change to the selection redraws the whole list, and the observer stops when the
        // owner's lifecycle ends.
        selectedMethods.observe(lifecycleOwner, Observer<ArrayList<MakeMethod>> { notifyDataSetChanged() })
    }

    override fun convert(holder: BaseViewHolder, item: MakeMethod) {
        bindMethodItem(holder, item)
    }

    protected fun bindMethodItem(holder: BaseViewHolder, makeMethod: MakeMethod) {
        holder.addOnClickListener(R.id.iv_add)
        holder.addOnClickListener(R.id.btn_sub)
        holder.addOnClickListener(R.id.tv_num)
        // Matching is by id, not by object identity, so a fresh copy of a method still shows as
        // selected.
        val selectMakeMethod: MakeMethod? = selectedMethods.value?.firstOrNull() { it.id == makeMethod.id }
        // The row's own item is overwritten with the selected quantity; an unselected item keeps
        // whatever qty it already had.
        selectMakeMethod?.let { makeMethod.qty = it.qty }
        holder.getView<View>(R.id.iv_state).isSelected = selectMakeMethod != null
        if (selectMakeMethod != null) {//做法里面有 0元做法的情况
            // Server version is compared part by part as numbers, so "1.10.0" sorts above "1.2.0".
            // Quantity controls appear only for methods that cost money, either by a nonzero raise
            // price or by needing a fee.
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0 && (makeMethod.raisePrice != 0.0 || makeMethod.isNeedFee)) {
                holder.getView<View>(R.id.iv_state).isSelected = true
                holder.setVisible(R.id.iv_add, true)
                        .setVisible(R.id.btn_sub, true)
                        .setVisible(R.id.tv_num, true)
                        .setText(R.id.tv_num, formatNumberTwoDecimals(makeMethod.qty))
            } else {
                holder.setVisible(R.id.iv_add, false)
                        .setVisible(R.id.btn_sub, false)
                        .setVisible(R.id.tv_num, false)
            }
        } else {
            holder.setVisible(R.id.iv_add, false)
                    .setVisible(R.id.btn_sub, false)
                    .setVisible(R.id.tv_num, false)
        }

        // The suffix is built for every row but is shown only when isHaveRaise is true. For
        // feeType 2 in normal mode on server 1.3.6 or later it is a percentage, e.g. feePercentage
        // 10 gives "(+", the formatted 10 and "%)"; every other case shows raisePrice in yuan.
        var extPrice : String? = null
        if(makeMethod.feeType == 2){
            if (!AppPrefs.isQuickModel() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.6") >= 0) {
                extPrice = "(+" + formatNumberTwoDecimals(makeMethod.feePercentage) + "%)"
            }else{
                extPrice = makeMethod.raisePrice.let { "(+￥" + formatNumberTwoDecimals(it) + ")" }
            }
        }else{
            extPrice = makeMethod.raisePrice.let { "(+￥" + formatNumberTwoDecimals(it) + ")" }
        }

        val isRed = makeMethod.isHaveRaise
        val nameStr = if (isRed) {
            Html.fromHtml("<font color=\"#333333\">" + makeMethod.name + "</font>" +
                    "<font color=\"#ff0000\">" + extPrice + "</font>")
        } else {
            Html.fromHtml("<font color=\"#333333\">" + makeMethod.name)
        }
        holder.setText(R.id.tv_name, nameStr)
    }
}
