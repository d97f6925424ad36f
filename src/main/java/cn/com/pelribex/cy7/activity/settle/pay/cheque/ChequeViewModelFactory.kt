/*
 * Supplies ChequeViewModel's constructor arguments (amount due, pay way, point id) to
 * ViewModelProviders; create ignores modelClass and casts, so it must only be asked for
 * ChequeViewModel.
 */
package cn.com.pelribex.cy7.activity.settle.pay.cheque

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.SettlePayWayBean

class ChequeViewModelFactory(private val amount: Double,
                             private val payWay: SettlePayWayBean,
                             private val pointId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChequeViewModel(MyApplication.getInstance(), amount, payWay, pointId) as T
    }

}
