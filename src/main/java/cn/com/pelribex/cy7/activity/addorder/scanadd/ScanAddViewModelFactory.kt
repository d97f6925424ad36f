/*
 * Creates ScanAddViewModelkt for ViewModelProvider, passing it the application instance and the
 * price flag, point id and already-added cards given to this factory; a request for any other
 * class throws IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ShopCardBean

class ScanAddViewModelFactory(private val priceFlag: Int, private val pointId: Long?, private val shopLists: ArrayList<ShopCardBean>)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts requests for a supertype of ScanAddViewModelkt; the
            // cast to T is unchecked.
            modelClass.isAssignableFrom(ScanAddViewModelkt::class.java) ->
                ScanAddViewModelkt(MyApplication.getInstance(), priceFlag, pointId, shopLists) as T
            else ->
                throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
