/*
 * Holds serve-way state for ServeFragment: the list read from the local database, the chosen id
 * and an apply-to-all flag. selectedServeWayId must be set before loadServeWays to preselect a
 * row.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.ServeWay

class ServeViewModel(application: Application) : BaseViewModelKt(application) {

    var selectedServeWayId: Long? = null

    val serveWayForAll: ObservableField<Boolean> = ObservableField()

    val serveWays: MutableLiveData<List<ServeWay>> = MutableLiveData()

    fun toggleServeWayForAll() {
        // An unset flag counts as false, so the first toggle sets true.
        serveWayForAll.set(!(serveWayForAll.get() ?: false))
    }

    fun loadServeWays() {
        val all = getmDatabase().serveWayDao().getAll()
        for (way in all) {
            if (way.id == selectedServeWayId) {
                way.isSelected = true
                // Stops at the first match, so this loop marks at most one row.
                break
            }
        }
        // postValue lets this run off the main thread; the database read runs on the calling
        // thread.
        serveWays.postValue(all)
    }

}
