/*
 * Builds AddPartMealViewModel from the card bean, ids and mode flags captured when the factory is
 * constructed, taking the Application from MyApplication's singleton, so ViewModelProviders can
 * create a view model that needs constructor arguments.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ShopCardBean

class AddPartMealViewModelFactory(
    private val bean: ShopCardBean,
    private val pointId: Long,
    private val isModify: Boolean,
    private val isPromote: Boolean,
    private val isWuuorderOrTemp : Boolean,
    private val scId: Long) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that AddPartMealViewModel cannot be assigned to fails at once, which is what
        // makes the unchecked cast below hold.
        if (!modelClass.isAssignableFrom(AddPartMealViewModel::class.java)) {
            throw IllegalAccessException("error")
        }

        val application = MyApplication.getInstance()
        return AddPartMealViewModel(application, bean, pointId, isModify, isPromote,isWuuorderOrTemp, scId) as T
    }
}
