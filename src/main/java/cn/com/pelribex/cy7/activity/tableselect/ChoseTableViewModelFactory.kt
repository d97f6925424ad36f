/*
 * Creates ChoseTableViewModel with the MyApplication instance and the all flag given to this
 * factory; asking it for any other ViewModel class throws IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.tableselect

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

/**
 * 为了传递初始化参数, 需要提供自定义的Factory.
 */
class ChoseTableViewModelFactory constructor(private val all: Boolean) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChoseTableViewModel::class.java)) {
            return ChoseTableViewModel(
                MyApplication.getInstance(),
                all
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
