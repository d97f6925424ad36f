/*
 * Responds to each emitted discount request by asking the operator to authorize it before the
 * discount is sent. The emitted value is cast to DiscountRequest and passed unchanged to the
 * fragment's viewModel.sendDiscount, together with either a typed code or a chosen id. The stored
 * server version and a config flag pick which dialog is shown. The fragment must be attached,
 * because its string resources and child fragment manager are used.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.http.bean.request.DiscountRequest
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.showAuthCodeDialog

class DiscountRequestObserver<T>(private val fragment: XbMorePreferentialFragmentKt
) : Observer<T> {

    override fun onChanged(value: T) {
        // A null emission passes this cast and reaches sendDiscount as a null request.
        val request = value as DiscountRequest?
        val authorWay = AppPrefs.getServerVersion()
        // Only from server version 1.3.2 on, with mobile auth on, does the mobile-capable dialog open.
        if (StringUtils2.compareVersion(authorWay, "1.3.2") >= 0 && ConfigStore.mobileAuthEnabled()) {
            val title = fragment.getString(R.string.auth_code)
            val errorText = fragment.viewModel.getErrorMessage().getValue()
            // The view model's request JSON must already be set; the !! throws otherwise.
            val hint = fragment.viewModel.getRequestJson().get()!!
            val dialog = AuthorNumMobileDialog.newInstance(
                title,
                errorText,
                false,
                7,
                hint
            )
            // A text result sends the code with a null id, and an id result sends the id with a
            // null code, so only one of the two is ever filled.
            dialog.setListener(object : IdAndStringCallback {
                override fun onTextResult(authorNum: String) {
                    fragment.viewModel.sendDiscount(authorNum, null, request)
                }

                override fun onIdResult(id: Long) {
                    fragment.viewModel.sendDiscount(null, id, request)
                }
            })
            dialog.show(fragment.childFragmentManager, "AuthorNumMobileDialog")
        } else {
            // Older servers, or mobile auth turned off, get the plain code dialog, whose result
            // always goes in the code slot.
            showAuthCodeDialog(fragment.childFragmentManager) { authCode ->
                fragment.viewModel.sendDiscount(authCode, null, request)
            }
        }
    }
}
