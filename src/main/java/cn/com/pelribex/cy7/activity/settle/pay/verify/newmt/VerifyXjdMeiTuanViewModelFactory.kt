/*
 * Creates a VerifyXjdMeiTuanViewModel for a ViewModelProvider, handing it the application object
 * and the same six values this factory received, in the same order; asking for any other class
 * fails with IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class VerifyXjdMeiTuanViewModelFactory(
    private val bsId: Long,
    private val pointId: Long,
    private val need:Double,
    private val bsCode:String,
    private val lastTotal: Double,
    private val selectPayWay: String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is VerifyXjdMeiTuanViewModel or a supertype of it, which is what
        // makes the unchecked cast below hold.
        if (modelClass.isAssignableFrom(VerifyXjdMeiTuanViewModel::class.java)) {
            val application =  MyApplication.getInstance()
            @Suppress("UNCHECKED_CAST")
            return VerifyXjdMeiTuanViewModel(application, bsId, pointId,need,bsCode,lastTotal,selectPayWay) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
