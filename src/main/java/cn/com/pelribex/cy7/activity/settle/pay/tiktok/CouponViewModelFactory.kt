/*
 * Builds the coupon ViewModel with the given bsId, pointId and sort plus the application instance.
 * Any other requested class fails with IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import cn.com.pelribex.cy7.base.MyApplication

@Suppress("UNCHECKED_CAST")
class CouponViewModelFactory(private val bsId: Long,
                             private val pointId: Long,
                             private val sort: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TictokVerifedCouponViewModel::class.java)) {
            return TictokVerifedCouponViewModel(MyApplication.getInstance(), bsId, pointId, sort) as T
        }
        throw  IllegalArgumentException("Unknown ViewModel class")
    }
}
