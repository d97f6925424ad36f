/*
 * Supplies a ViewModelProvider with a TreatViewModel that carries the amount, pay way and point id
 * given here.
 */
package cn.com.pelribex.cy7.activity.settle.pay.treat

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.SettlePayWayBean

@Suppress("UNCHECKED_CAST")
class TreatViewModelFactory(
    private val need: Double,
    private val payWay: SettlePayWayBean,
    private val pointId: Long
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is not checked: a TreatViewModel is always returned, cast unchecked
        // to T.
        return TreatViewModel(MyApplication.getInstance() as Application, need, payWay, pointId) as T
    }
}
