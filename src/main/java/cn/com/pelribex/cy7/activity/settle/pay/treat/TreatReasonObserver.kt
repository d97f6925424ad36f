/*
 * Feeds each emitted reason list into the adapter and marks the first row, which TreatViewModel
 * fills with the placeholder reason.
 */
package cn.com.pelribex.cy7.activity.settle.pay.treat

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.model.db.tables.DbTreatReason

internal class TreatReasonObserver(private val reasonRef: TreatReasonAdapter) :
    Observer<List<DbTreatReason>> {
    override fun onChanged(o: List<DbTreatReason>?) {
        updateReasons(o)
    }

    fun updateReasons(list: List<DbTreatReason>?) {
        reasonRef.setData(list)
        reasonRef.setSelectedPosition(0)
    }
}
