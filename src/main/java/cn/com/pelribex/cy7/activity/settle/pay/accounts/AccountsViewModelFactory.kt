/*
 * Builds AccountsViewModel from the application instance plus the PayBean and point id given to
 * this factory. Any other requested class raises IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.settle.pay.accounts

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.activity.settle.PayBean
import cn.com.pelribex.cy7.base.MyApplication

@Suppress("UNCHECKED_CAST")
class AccountsViewModelFactory(
    private var payBean: PayBean, private var pointId: Long
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AccountsViewModel::class.java))
            AccountsViewModel(MyApplication.getInstance(), payBean, pointId) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
