/*
 * Binds employee rows of two view types: type 1 rows use the title layout and show only the name,
 * and type 2 rows use the normal layout and show code and name.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.EmployeeItemBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EmployeeAdapter(data: List<EmployeeItemBean>) : BaseMultiItemQuickAdapter<EmployeeItemBean,BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_employee_title)
        addItemType(2, R.layout.item_employee_normal)
    }

    override fun convert(helper: BaseViewHolder, item: EmployeeItemBean) {
        bindItem(helper, item)
    }

    /**
     * Any view type other than 1 takes the else branch, so a row with code "E01" and name "X"
     * reads "E01-X".
     */
    protected fun bindItem(helper: BaseViewHolder, item: EmployeeItemBean) {
        if (helper.itemViewType == 1) {
            helper.setText(R.id.tv_name, item.name)
        } else {
            helper.setText(R.id.tv_name, item.code + "-" + item.name)
        }
    }
}
