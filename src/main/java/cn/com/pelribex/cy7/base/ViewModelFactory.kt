/*
 * Builds five view models that share one constructor shape, passing each the application instance
 * and the pointId given to the factory. The first branch whose class the requested class can be
 * assigned from is used; any other class throws IllegalArgumentException.
 */
package cn.com.pelribex.cy7.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.activity.orderoper.refund.GiftViewModel
import cn.com.pelribex.cy7.activity.serving.ServingStateViewModel
import cn.com.pelribex.cy7.activity.temporary.AddTempViewModel
import cn.com.pelribex.cy7.activity.temporary.ModifyTempPointViewModel
import cn.com.pelribex.cy7.activity.temporary.SaveTempViewModel

/**
 * pointId is fixed per factory, so every model it builds shares it.
 */
class ViewModelFactory(private val pointId: Long) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested supertype also matches, and the first matching branch wins.
        return when {
            modelClass.isAssignableFrom(GiftViewModel::class.java) -> GiftViewModel(MyApplication.getInstance(), pointId)
            modelClass.isAssignableFrom(ServingStateViewModel::class.java) -> ServingStateViewModel(MyApplication.getInstance(), pointId)
            modelClass.isAssignableFrom(AddTempViewModel::class.java) -> AddTempViewModel(MyApplication.getInstance(), pointId)
            modelClass.isAssignableFrom(ModifyTempPointViewModel::class.java) -> ModifyTempPointViewModel(MyApplication.getInstance(), pointId)
            modelClass.isAssignableFrom(SaveTempViewModel::class.java) -> SaveTempViewModel(MyApplication.getInstance(), pointId)
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
