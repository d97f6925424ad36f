/*
 * Looks up the seat for the given point id once, during construction, and exposes it for the
 * dialog to read but not replace.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.app.Application
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.model.db.tables.DbSeat

class ModifyTempPointViewModel(application: Application, pointId: Long) : BaseViewModel(application) {
    private val label = ObservableField<String>()

    var seat: DbSeat? = null
        private set

    init {

        // If the lookup returns null, the dialog shows no pre-filled point.
        seat = database.seatDao().getRealSeatById(pointId)
    }

}
