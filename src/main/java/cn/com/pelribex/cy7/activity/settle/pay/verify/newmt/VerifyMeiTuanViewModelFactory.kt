/*
 * Builds a VerifyMeiTuanViewModel for a ViewModelProvider from the application object plus the six
 * values the factory keeps, passed in constructor order; selectPayWay may be null and is forwarded
 * as is.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class VerifyMeiTuanViewModelFactory(
    private val bsId: Long,
    private val pointId: Long,
    private val need:Double,
    private val bsCode:String,
    private val lastTotal: Double,
    private val selectPayWay: String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VerifyMeiTuanViewModel::class.java)) {
            // The application is fetched when create runs, so the factory itself keeps only plain
            // values.
            val application =  MyApplication.getInstance()
            @Suppress("UNCHECKED_CAST")
            return VerifyMeiTuanViewModel(application, bsId, pointId,need,bsCode,lastTotal,selectPayWay) as T
        }
        // Reached when the requested class is neither VerifyMeiTuanViewModel nor one of its
        // supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
