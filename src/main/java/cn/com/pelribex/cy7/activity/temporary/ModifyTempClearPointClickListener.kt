/*
 * Resets the dialog's point choice: pointId goes back to -1, the shown text is blanked and the
 * delete icon is hidden.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogModifyTempPointBinding
import cn.com.pelribex.cy7.model.db.tables.DbSeat

// Clears the selected point of the dialog
internal class ModifyTempClearPointClickListener(
        private val binding: DialogModifyTempPointBinding,
        private val dialog: ModifyTempPointDialog,
        private val seat: DbSeat?) : View.OnClickListener {

    override fun onClick(v: View?) {
        // -1 is also pointId's starting value and the default read from the arguments.
        dialog.pointId = -1
        binding.tvPoint.text = ""
        binding.ivDel.visibility = View.GONE
    }
}
