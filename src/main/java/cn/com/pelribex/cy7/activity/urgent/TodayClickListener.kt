/*
 * Marks the captured ItemUrgent with urgentType 2, hands it to the dialog's listener when present,
 * and then closes the dialog.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.view.View
import cn.com.pelribex.cy7.http.bean.ItemUrgent

/**
 *紧急沽清点击事件
 */
class TodayClickListener(private val item: ItemUrgent, private val dialog: SelectUrgentDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.urgentType = 2
        dialog.listener?.apply {
            onSelected(item)
        }
        dialog.dismiss()
    }

}
