/*
 * Supplies FastCashViewModel with the application instance and a given settlement request, because
 * the view model takes constructor arguments.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.cash

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest

class FastCashViewModelFactory(private val settleRequest: FastCashSettleRequest) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails with IllegalArgumentException; the cast to T is
        // unchecked.
        return if (modelClass.isAssignableFrom(FastCashViewModel::class.java)) {
            FastCashViewModel(MyApplication.getInstance(), settleRequest) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
