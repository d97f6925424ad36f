/*
 * Clears the chosen seat on tap: the dialog's seat id goes back to -1, the seat text empties and
 * the delete icon hides.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogSaveTempBinding

/** 清空座位的点击事件 */
class ClearClickListener(private val binding: DialogSaveTempBinding,private var dialog: SaveTempDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.setPointId(-1)
        binding.tvSeat.text = ""
        binding.ivDel.visibility = View.GONE
    }
}
