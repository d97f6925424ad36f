/*
 * Shows an AuthorNumDialog with a hint and passes the entered code to the caller's function; the
 * receiver form below always uses the default hint.
 */
package cn.com.pelribex.cy7.utils

import android.support.v4.app.FragmentManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.base.MyApplication

/**
 * The default hint is read from string resources at each call that omits it.
 */
fun showAuthCodeDialog(
    fragmentManager: FragmentManager,
    str: String = MyApplication.getInstance().getString(R.string.hint_auth_code),
    function: (String) -> Unit
) {
    val dialog = AuthorNumDialog.newInstance(str)
    dialog.setCallback { authorNum -> function.invoke(authorNum) }
    dialog.show(fragmentManager, "AuthorNumDialog")
}

// the receiver form UnlockDialog calls
fun FragmentManager.showAuthCodeDialog(function: (String) -> Unit) = showAuthCodeDialog(this, function = function)
