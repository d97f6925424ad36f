/*
 * Builds a PayYaZuoVipViewModel for a ViewModelProvider, passing it the card number, point, bsId,
 * amount due and card balance that the provider cannot supply.
 */
package cn.com.pelribex.cy7.activity.verifyvip.yazuo

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import cn.com.pelribex.cy7.base.MyApplication

class PayYaZuoVipViewModelFactory(
    private val pointId: Long,
    private val bsId: Long,
    private val cardNo: String,
    private val needPay: Double,
    private val cardBalance: Double
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(PayYaZuoVipViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The constructor takes cardNo before pointId and bsId, which is a different order from
        // this class's parameters.
        return PayYaZuoVipViewModel(MyApplication.getInstance() as Application, cardNo, pointId, bsId, needPay, cardBalance) as T
    }
}
