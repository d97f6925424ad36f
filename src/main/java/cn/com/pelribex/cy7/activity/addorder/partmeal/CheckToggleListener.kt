package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.view.View
import android.widget.CheckBox
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.ShopCardBean
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Flips the item's check state on tap; the checkbox's selected flag follows the new state.
 */
internal class CheckToggleListener(private val bean: ShopCardBean, private val holder: BaseViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        bean.isChecked = !bean.isChecked
        holder.getView<CheckBox>(R.id.checkBox).isSelected = bean.isChecked
    }
}
