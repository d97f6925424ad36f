/*
 * Builds a FastScanPayViewModel from the application instance and the settle request given to this
 * factory, for use with ViewModelProviders.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd.scan

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.request.FastCashSettleRequest

class FastScanPayViewModelFactory(private val request:FastCashSettleRequest) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class is rejected with IllegalArgumentException instead of being
        // built.
        if (modelClass.isAssignableFrom(FastScanPayViewModel::class.java)) {
            return FastScanPayViewModel(MyApplication.getInstance(),request) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
