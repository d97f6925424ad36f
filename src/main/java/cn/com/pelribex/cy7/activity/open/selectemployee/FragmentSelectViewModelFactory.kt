/*
 * Builds FragmentSelectViewModel from the application instance and the given employee code; any
 * other requested class throws IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class FragmentSelectViewModelFactory(private val employeeCode: String) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FragmentSelectViewModel::class.java)) {
            return FragmentSelectViewModel(
                MyApplication.getInstance(),
                employeeCode
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
