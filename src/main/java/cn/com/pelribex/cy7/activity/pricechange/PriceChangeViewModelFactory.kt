/*
 * Creates PriceChangeViewModel with the bsId and pointId it holds, because the default providers
 * cannot pass those constructor arguments.
 */
package cn.com.pelribex.cy7.activity.pricechange

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class PriceChangeViewModelFactory(private val bsId: Long, private val pointId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PriceChangeViewModel or any of its supertypes; any other class fails at once.
        if (!modelClass.isAssignableFrom(PriceChangeViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return PriceChangeViewModel(MyApplication.getInstance(), bsId, pointId) as T
    }
}
