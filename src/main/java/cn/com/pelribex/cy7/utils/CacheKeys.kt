/*
 * Names two LiveDataBus channels by key. Each getter asks the bus for its channel on every read
 * rather than keeping a reference.
 */
package cn.com.pelribex.cy7.utils

import com.garlemex.LiveDataBus

object CacheKeys {
    val queryBillByOrderCache: LiveDataBus.BusMutableLiveData<String>
        get() = LiveDataBus.getInstance().getChannel("querybillbyorder", String::class.java)
    val autoLogout: LiveDataBus.BusMutableLiveData<Long>
        get() = LiveDataBus.getInstance().getChannel("auto_logout", Long::class.java)
}
