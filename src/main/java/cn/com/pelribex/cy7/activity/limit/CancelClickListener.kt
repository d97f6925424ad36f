/*
 * Handles the cancel button. It reports the limit as removed to the dialog's listener, if one is
 * set, then closes the dialog.
 */
package cn.com.pelribex.cy7.activity.limit

import android.view.View
import cn.com.pelribex.cy7.http.bean.ItemLimit

class CancelClickListener(private val itemLimit: ItemLimit,private val dialog: LimitDialog): View.OnClickListener{
    override fun onClick(v: View) {
        dialog?.getListener()?.onLimitRemoved(itemLimit)
        dialog.dismiss()
    }
}
