/*
 * Holds a fixed list of nine preset discounts, from 98 down to 50 percent, in LiveData.
 * AllDisActivity observes this LiveData to fill its list.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.all

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt

class AllDiscViewModel(application:Application) : BaseViewModelKt(application) {
    private val percents = MutableLiveData<List<AllDiscBean>>()

    init {
        // postValue hands the list to the main thread to set later rather than setting it at once,
        // so getPercents().value can still be null right after construction.
        percents.postValue(mutableListOf(
                AllDiscBean("98折", 98),
                AllDiscBean("95折", 95),
                AllDiscBean("9折", 90),
                AllDiscBean("88折", 88),
                AllDiscBean("85折", 85),
                AllDiscBean("8折", 80),
                AllDiscBean("75折", 75),
                AllDiscBean("7折", 70),
                AllDiscBean("5折", 50)

        ))
    }

    fun getPercents(): MutableLiveData<List<AllDiscBean>> = percents
}
