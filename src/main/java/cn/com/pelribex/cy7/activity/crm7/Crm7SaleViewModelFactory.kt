/*
 * Builds Crm7SaleViewModel instances from a card number and type, passing the application object
 * itself; any other requested ViewModel class is rejected with IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.crm7

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import cn.com.pelribex.cy7.base.MyApplication

class Crm7SaleViewModelFactory(private val cardNo: String, private val type: Int) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(Crm7SaleViewModel::class.java)) {
            return Crm7SaleViewModel(MyApplication.getInstance(), cardNo, type) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
