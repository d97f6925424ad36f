/*
 * Opens a password dialog when a discount plan item is emitted and, on confirm, passes the
 * fragment, the item and the entered text to handleDiscPlanStatic.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.activity.settle.PasswordNewDialog
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.views.InputDialog

class DiscplanObserver<T>(private val fragment: XbMorePreferentialFragmentKt
) : Observer<T> {

    override fun onChanged(value: T) {
        val item = value as DiscplanItem?
        val psd = PasswordNewDialog()
        psd.setListener(object : InputDialog.InputCallback {
            override fun onConfirm(data: String?) {
                // The non-null check on item runs only when confirm fires, not when the dialog
                // opens.
                handleDiscPlanStatic(fragment, item!!, data)
            }
        })
        psd.show(fragment.childFragmentManager, "PasswordNewDialog")
    }
}
