/*
 * Builds a ChangeTableViewModel with the application instance and the two ids it holds, and throws
 * for any other requested class.
 */
package cn.com.pelribex.cy7.activity.point.changetable

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class ChangeTableViewModelFactory (
    private val pointId: Long,
    private val bsId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also accepts a supertype of ChangeTableViewModel, and the cast below is unchecked.
        if (modelClass.isAssignableFrom(ChangeTableViewModel::class.java!!)) {
            return ChangeTableViewModel(
                MyApplication.getInstance(), pointId, bsId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
