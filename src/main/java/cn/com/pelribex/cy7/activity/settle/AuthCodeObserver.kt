/*
 * Observes a selected pay way and asks the user for an authorization code, then hands both to the
 * fragment's model for checking.
 */
package cn.com.pelribex.cy7.activity.settle

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt

class AuthCodeObserver<T>(val fragment: SettleFragment): Observer<T> {
    override fun onChanged(t: T?) {
        // A null value is ignored, so no dialog opens; any other type fails the cast.
        val payWay = t as SelectPayWayBeanKt?
        payWay?.also {
            // The dialog gets a fixed hint plus the pay way's own authorMessage.
            val dlg = AuthorNumDialog.newInstanceWithMessage(fragment.getString(R.string.hint_auth_code), payWay.authorMessage)
            dlg.setCallback(object : StringCallback {
                override fun onResult(text: String?) {
                    // The entered text may be null; it goes to verifyAuthCode together with the
                    // same pay way.
                    fragment.baseModel.verifyAuthCode(payWay, text)
                }
            })
            dlg.show(fragment.fragmentManager, "AuthorNumDialog")
        }
    }
}
