/*
 * Clears the selected point in the add-order dialog and empties its label.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.view.View
import cn.com.pelribex.cy7.databinding.DialogAddTempBinding
import cn.com.pelribex.cy7.model.db.tables.DbSeat

class ClearPointClickListener(private val binding: DialogAddTempBinding, private val dialog: AddTempDialog,private val seat: DbSeat?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Back at -1, confirm refuses to query until a point is picked again.
        dialog.pointId =-1
        binding.tvPointName.text = ""
        binding.ivDel.visibility = View.GONE
    }
}
