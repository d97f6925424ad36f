/*
 * Renders the flattened limit list in a multi-type RecyclerView. Type-1 rows show a small-class
 * header with its entry count. Type-2 rows show one limited item with an optional size prefix, its
 * remaining quantity to two decimals and its limit scope. The two layouts are registered in init.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.LimitShowBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class LimitShowAdapter(data:MutableList<LimitShowBean>) : BaseMultiItemQuickAdapter<LimitShowBean, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder, item: LimitShowBean) {
        when(helper.itemViewType)
        {
            1 -> {
                helper.setText(R.id.tv_name, (item.smallClassName.toString()
                )).setText(R.id.tv_num,( """(${item.qty})""")) }
            2 -> {
                var name =""
                if(!item.itemLimit?.itemName.isNullOrEmpty()){
                    name = item.itemLimit!!.itemName!!}
                // A size prefix is added only when itemSizeId is non-empty and not -1. For
                // example, itemName "Tea", sizeName "Large" and itemSizeId "5" give "(Large)Tea".
                if(! item.itemLimit?.itemSizeId.isNullOrEmpty())
                    if(item.itemLimit!!.itemSizeId!!.toLong()!=-1L)
                        {
                            name  ="("+item.itemLimit?.sizeName+")"+name
                        }
                helper.setText(R.id.tv_name, name).setText(R.id.tv_rest_qty,
                        item.itemLimit?.let{formatNumberTwoDecimals(it.restQuantity)})
                // Scope codes 0, 1 and 2 map to their labels; any other value or a null leaves
                // tv_type as it was.
                when(item.itemLimit?.type?.toInt()){
                    0 ->helper.setText(R.id.tv_type,"不指定")
                    1 -> helper.setText(R.id.tv_type,"当前市别")
                    2 -> helper.setText(R.id.tv_type,"当天")}

                      }
        }

    }

    init {
        //1:小类标题 2:商品明细
        addItemType(1, R.layout.item_limit_show_title)
        addItemType(2,R.layout.item_limit_show_detail)
    }

}
