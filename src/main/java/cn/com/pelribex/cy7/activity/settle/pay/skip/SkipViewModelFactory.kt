/*
 * Passes the application instance from MyApplication and the three screen values into
 * SkipViewModel, and unchecked-casts it to whatever class is requested.
 */
package cn.com.pelribex.cy7.activity.settle.pay.skip

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.SettlePayWayBean

class SkipViewModelFactory(
    private val needAmount: Double,
    private val payWayBean: SettlePayWayBean,
    private val pointId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SkipViewModel(
            MyApplication.getInstance(),
            needAmount,
            payWayBean,
            pointId) as T
    }

}
