/*
 * Binds temporary-order rows to a RecyclerView and picks one of three layouts per row from the
 * bean's item type. Taps on the delete icon and on the content area go to the activity's
 * child-click listener.
 */
package cn.com.pelribex.cy7.activity.temporary

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.TempOrderBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TempOrderAdapter(data: MutableList<TempOrderBean>) : BaseMultiItemQuickAdapter<TempOrderBean, BaseViewHolder>(data) {

    /**
     * MAIN, Tab and SUB each map to their own row layout, and a row's type picks which one is
     * inflated.
     */
    init {
        addItemType(TempOrderBean.MAIN, R.layout.item_temporder_noadd)
        addItemType(TempOrderBean.Tab, R.layout.item_temporder_noadd_odd)
        addItemType(TempOrderBean.SUB, R.layout.item_temporder_hasadd)
    }

    /**
     * The same view ids are set for every type, with qty and money passed through
     * formatNumberTwoDecimals before display.
     */
    override fun convert(helper: BaseViewHolder, item: TempOrderBean) {
        helper.setText(R.id.tv_pointname, item.pointName)
                .setText(R.id.tv_order_num, "${item.scTempCode}")
                .setText(R.id.tv_num, item.qty.formatNumberTwoDecimals())
                .setText(R.id.tv_time, item.time)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_money, item.money.formatNumberTwoDecimals())
                .setText(R.id.tv_remark, item.remark)
                .addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.rl_content)
    }
}
