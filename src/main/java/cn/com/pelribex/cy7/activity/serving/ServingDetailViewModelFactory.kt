/*
 * Builds ServingDetailViewModel instances for a ViewModelProvider. It passes the application
 * instance together with the sc and pointId given to the constructor, and it rejects any other
 * requested class.
 */
package cn.com.pelribex.cy7.activity.serving

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.Sc

class ServingDetailViewModelFactory(private val sc: Sc, private val pointId: Long) : ViewModelProvider.Factory {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of ServingDetailViewModel, and the
        // unchecked cast then returns this model as that type.
        if (modelClass.isAssignableFrom(ServingDetailViewModel::class.java)) {

            return ServingDetailViewModel(MyApplication.getInstance(), sc, pointId) as T
        } else {
            throw IllegalArgumentException("model is not find")

        }
    }
}
