/*
 * Shows each emitted message string as a long toast through ToastUtils.
 */
package cn.com.pelribex.cy7.activity.changeitem

import android.arch.lifecycle.Observer

import cn.com.pelribex.cy7.utils.ToastUtils

object ToastObserver : Observer<String> {
    override fun onChanged(it: String?) {
        ToastUtils.showLongToast(it)
    }
}
