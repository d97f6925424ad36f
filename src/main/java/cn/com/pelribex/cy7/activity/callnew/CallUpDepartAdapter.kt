/*
 * Binds each CallUpDepartItem into an item_call_dept row: the department name, a check icon whose
 * selected state follows isChecked, and the count shown through formatNumberTwoDecimals.
 */
package cn.com.pelribex.cy7.activity.callnew

import android.content.Context

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.http.bean.response.CallUpDepartItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class CallUpDepartAdapter(context: Context, mDatas: MutableList<CallUpDepartItem>): BaseRecyclerAdapter<CallUpDepartItem>(context, mDatas) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_call_dept
    }

    /**
     * Both arguments are force-unwrapped and count must be non-null; setText returns the holder,
     * so the three bindings chain.
     */
    override fun convert(holder: BaseViewHolder2?, data: CallUpDepartItem?) {
        holder!!.setText(R.id.tv_name, data!!.deptName).setSelected(R.id.iv_check,
            data.isChecked).setText(R.id.tv_num, formatNumberTwoDecimals(data.count!!))
    }
}
