/*
 * Gives ViewModelProvider a SharePointViewModel built from the stored pointId and name and the
 * application from MyApplication. The unchecked cast assumes SharePointViewModel is the requested
 * class.
 */
package cn.com.pelribex.cy7.activity.open

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import cn.com.pelribex.cy7.base.MyApplication

class SharePointViewModelFactory(private val pointId: Long, private val name: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application: Application = MyApplication.getInstance() as Application
        return SharePointViewModel(application, pointId, name) as T

    }

}
