/*
 * Supplies `DepositPayViewModel` with the bill id, the amount due and the `selectPayWay` value,
 * which a no-argument provider cannot pass. Requesting any class that `DepositPayViewModel` is not
 * assignable to throws `IllegalArgumentException`.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class DepositPayViewModelFactory(private val bsId: Long, private val need: Double,
                                 private val selectPayWay: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DepositPayViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DepositPayViewModel(bsId,need,selectPayWay) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
