/*
 * Binds CallUpClassBean rows into item_call_class views through BaseQuickAdapter, which calls
 * convert for each row and passes it to bindItem. Each row shows bold name, formatted quantity,
 * optional time and remark, and a check icon selected from checkFlg; clicks on ll_item go to the
 * adapter's child click listener.
 */
package cn.com.pelribex.cy7.activity.callnew.callupclass

import android.widget.ImageView
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.CallUpClassBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CallUpClassAdapter(private val datas: MutableList<CallUpClassBean>) : BaseQuickAdapter<CallUpClassBean, BaseViewHolder>(R.layout.item_call_class, datas) {

    fun getDatas():MutableList<CallUpClassBean>{
        return datas
    }

    protected fun bindItem(helper: BaseViewHolder, item: CallUpClassBean) {

        var tv_remark = helper.getView<TextView>(R.id.tv_name)
        // Faux bold is set on the Paint of tv_name for every bound row.
        val textViewDelegate = tv_remark.paint
        textViewDelegate.isFakeBoldText = true
        // setGone here takes "visible": tv_time shows only when fromAddTime is non-null, tv_remark
        // only when methodText is non-empty; a null lastQty leaves tv_num with null text.
        helper.setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_num, item.lastQty?.formatNumberTwoDecimals())
                .setGone(R.id.tv_time, item.fromAddTime != null)
                .setText(R.id.tv_remark,item.methodText)
                .setGone(R.id.tv_remark, !item.methodText.isNullOrEmpty())
                .setText(R.id.tv_time, item.fromAddTime?.formatNumberTwoDecimals())
                .addOnClickListener(R.id.ll_item)

        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        // Re-set on every bind so recycled views never keep another row's check state.
        ivCheck.isSelected = item.checkFlg


    }

    override fun convert(helper: BaseViewHolder, item: CallUpClassBean) {
        bindItem(helper, item)
    }


}
