/*
 * Builds TiktokVerifyViewModel from the billing and payment values held in the constructor plus
 * the application instance, so ViewModelProvider can create that view model with those values.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class TiktokVerifyViewModelFactory(
    private val bsId: Long,
    private val pointId: Long,
    private val need: Double,
    private val lastTotal: Double,
    private val sort: Int,
    private val selectPayWay: String?,
    private val bsCode: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class is rejected with an exception.
        if (modelClass.isAssignableFrom(TiktokVerifyViewModel::class.java)) {
            return TiktokVerifyViewModel(MyApplication.getInstance(), bsId, pointId, need, lastTotal, sort, selectPayWay, bsCode) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
