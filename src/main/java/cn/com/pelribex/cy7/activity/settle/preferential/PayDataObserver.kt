/*
 * Shows a password dialog for each emitted PayData and, on confirm, passes the data's payItem and
 * bean with the entered password to the fragment's baseModel.applyPayWay.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.activity.settle.PasswordNewDialog
import cn.com.pelribex.cy7.bean.PayData
import cn.com.pelribex.cy7.views.InputDialog

class PayDataObserver<T>(
    private val fragment: XbMorePreferentialFragmentKt
) : Observer<T> {

    override fun onChanged(value: T) {
        val data = value as PayData?

        val psd = PasswordNewDialog()
        psd.setListener(object : InputDialog.InputCallback {
            override fun onConfirm(password: String?) {
                // baseModel is read when the user confirms, not when the dialog first opens.
                val model = fragment.baseModel
                model.applyPayWay(data!!.payItem, data.bean, password)
            }
        })

        psd.show(fragment.childFragmentManager, "PasswordNewDialog")
    }
}
