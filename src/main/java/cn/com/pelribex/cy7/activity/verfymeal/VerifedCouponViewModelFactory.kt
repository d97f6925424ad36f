/*
 * Creates VerifedCouponViewModel with the application instance and the three values passed to this
 * factory.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class VerifedCouponViewModelFactory(
    private val bsId: Long,
    private val pointId: Long,
    private val type: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that VerifedCouponViewModel cannot be assigned to is rejected with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(VerifedCouponViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VerifedCouponViewModel(MyApplication.getInstance(), bsId, pointId, type) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
