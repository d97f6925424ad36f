/*
 * Sets urgentType 0 on the shared ItemUrgent, reports it to the dialog's listener if any is
 * registered, and dismisses the dialog.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.view.View
import cn.com.pelribex.cy7.http.bean.ItemUrgent

/**
 *紧急沽清点击事件
 */
class UnspecifiedClickListener(private val item: ItemUrgent, private val dialog: SelectUrgentDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.urgentType = 0
        dialog.listener?.apply {
            onSelected(item)
        }
        dialog.dismiss()
    }
}
