/*
 * Builds MainFragmentViewModel for ViewModelProvider, passing the MyApplication instance and the
 * all flag that was given to the factory.
 */
package cn.com.pelribex.cy7.activity.main

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class MainViewModelFactory(all : Boolean) : ViewModelProvider.Factory {


    private val all : Boolean

    init {
        this.all = all
    }


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, and any other class
        // throws.
        if (!modelClass.isAssignableFrom(MainFragmentViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return MainFragmentViewModel(MyApplication.getInstance() , all) as T
    }
}
