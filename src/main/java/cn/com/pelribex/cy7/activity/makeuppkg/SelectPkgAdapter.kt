/*
 * Shows TempBean rows with a check icon and keeps at most one row selected, tracked by position in
 * selectPosition, where -1 means none.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import android.widget.ImageView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.TempBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectPkgAdapter(data: List<TempBean>) : BaseMultiItemQuickAdapter<TempBean, BaseViewHolder>(data) {
    init {
        addItemType(TYPE_TOP, R.layout.item_select_pkg)
    }

    protected fun bindItem(helper: BaseViewHolder, item: TempBean) {
        helper.setText(R.id.tv_name, item.name)
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        ivCheck.setSelected(helper.getLayoutPosition() == selectPosition)
    }

    override fun convert(helper: BaseViewHolder, item: TempBean) {
        bindItem(helper, item)
    }

    fun toggleSelection(position: Int): Int {
        // Tapping the selected row clears it, and tapping any other row replaces it: from 2,
        // toggle(2) gives -1 and toggle(3) gives 3. notifyDataSetChanged rebinds every row, so the
        // old check is cleared.
        selectPosition = if (selectPosition == position) -1 else position
        notifyDataSetChanged()
        return selectPosition
    }

    var selectPosition = -1
        private set

    companion object {
        const val TYPE_TOP = 1
    }
}
