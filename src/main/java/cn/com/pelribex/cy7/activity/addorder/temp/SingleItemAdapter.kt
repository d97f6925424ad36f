/*
 * Shows a list of any SingleItem type through BaseRecyclerAdapter: each row uses the
 * item_temp_method layout, and convert puts the item's getTitle text into tv_name.
 */
package cn.com.pelribex.cy7.activity.addorder.temp

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.bean.SingleItem

class SingleItemAdapter<T : SingleItem>(data: List<T>) : BaseRecyclerAdapter<T>(data) {


    override fun convert(holder: BaseViewHolder2, t: T) {
        holder.setText(R.id.tv_name, t.getTitle())
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_temp_method
    }
}
