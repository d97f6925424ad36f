/*
 * Supplies a ViewModelProvider with a VerifedMeiTuanViewModel built from the application object
 * and the bsId, pointId and type held by the factory; a request for any other class throws
 * IllegalArgumentException.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication

class VerifedMeiTuanViewModelFactory(
    private val bsId: Long,
    private val pointId: Long,
    private val type: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of VerifedMeiTuanViewModel, so
        // the cast to T holds in both cases.
        if (modelClass.isAssignableFrom(VerifedMeiTuanViewModel::class.java)) {
            val application = MyApplication.getInstance()
            @Suppress("UNCHECKED_CAST")
            return VerifedMeiTuanViewModel(application, bsId, pointId, type) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
