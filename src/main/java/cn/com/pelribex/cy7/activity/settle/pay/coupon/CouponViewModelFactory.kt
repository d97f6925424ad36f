/*
 * Passes the values read from the intent into the CouponViewModel constructor, which the default
 * provider cannot call because the model needs more than an Application. create ignores modelClass
 * and always builds a CouponViewModel with the application singleton, then casts it to T without
 * checking.
 */
package cn.com.pelribex.cy7.activity.settle.pay.coupon

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.SettlePayWayBean

class CouponViewModelFactory(need: Double,canuse: Double,settlePayWayBean: SettlePayWayBean,maxNum : Int) : ViewModelProvider.Factory {

    private val needAmount = need
    private val canUseAmount = canuse
    private val payWay = settlePayWayBean
    private val maxNum = maxNum

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CouponViewModel(MyApplication.getInstance() as Application,needAmount,canUseAmount,payWay,maxNum) as T
    }


}
