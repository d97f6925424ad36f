/*
 * Creates VerifyMealViewModel with the application instance and the bsId and pointId given to this
 * factory.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class VerifyMealViewModelFactory(
    private val bsId: Long,
    private val pointId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that VerifyMealViewModel cannot be assigned to is rejected with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(VerifyMealViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VerifyMealViewModel(MyApplication.getInstance(), bsId, pointId) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
