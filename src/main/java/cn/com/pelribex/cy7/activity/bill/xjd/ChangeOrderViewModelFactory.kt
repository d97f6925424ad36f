/*
 * Builds ChangeOrderViewModel for a ViewModelProvider, passing the application singleton and the
 * order code and bsId given to this factory; a request for any unrelated class throws
 * IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import cn.com.pelribex.cy7.base.MyApplication

/**
 * @description ViewModelProvider.Factory
 */
class ChangeOrderViewModelFactory(private val orderCode: String, private val bsId: Long) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChangeOrderViewModel::class.java))
            return ChangeOrderViewModel(MyApplication.getInstance(), orderCode, bsId) as (T)
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
