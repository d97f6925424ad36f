/*
 * Builds SouvenirViewModel for ViewModelProviders, taking the Application from
 * MyApplication.getInstance() and the rest from the values the activity read from its intent.
 * modelClass is not consulted, so the unchecked cast holds only when SouvenirViewModel is the
 * class requested.
 */
package cn.com.pelribex.cy7.activity.settle.pay.souvenir

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.SettlePayWayBean

class SouvenirViewModelFactory(private val amount: Double,
                               private val settlePayWay: SettlePayWayBean,
                               private val pointId: Long,
                               private val bsId: Long,
                               private val presettleData: String

) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val app = MyApplication.getInstance()
        @Suppress("UNCHECKED_CAST")
        return SouvenirViewModel(app, amount, settlePayWay, pointId, bsId, presettleData) as T
    }

}
