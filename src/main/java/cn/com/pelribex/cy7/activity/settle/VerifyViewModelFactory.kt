/*
 * Builds a VerifyViewModel through the lifecycle factory API, giving it the application plus the
 * bsId, pointId and need values fixed at construction.
 */
package cn.com.pelribex.cy7.activity.settle

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyViewModel
import cn.com.pelribex.cy7.base.MyApplication

class VerifyViewModelFactory(private val bsId: Long, private val pointId: Long, private val need: Double) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(VerifyViewModel::class.java)) {
            return VerifyViewModel(MyApplication.getInstance() as Application, bsId, pointId, need) as T
        }
        // Any other requested class is rejected, so this factory suits only VerifyViewModel
        // requests.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
