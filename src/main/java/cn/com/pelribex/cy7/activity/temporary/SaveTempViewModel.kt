/*
 * Looks up the dialog's starting seat once, from the database, when the model is created, and seat
 * picks made later in the dialog never update it.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.app.Application
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.model.db.tables.DbSeat

class SaveTempViewModel(application: Application, pointId:Long) : BaseViewModel(application) {
    private val remark :ObservableField<String> = ObservableField()

    /**
     * May be null, and initView treats null as no seat and hides the delete icon.
     */
    private val seat: DbSeat? = getDatabase().seatDao().getRealSeatById(pointId)

    fun getSeat() = seat
}
