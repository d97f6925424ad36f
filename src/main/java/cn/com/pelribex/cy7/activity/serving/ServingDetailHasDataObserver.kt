/*
 * Passes each LiveData emission of served records to the adapter with setNewData, replacing the
 * whole list; a null emission is passed on as is.
 */
package cn.com.pelribex.cy7.activity.serving

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.http.bean.ServingRecord

internal class ServingDetailHasDataObserver(private val adapter: ServingDetailHasAdapter) : Observer<List<ServingRecord>> {
    override fun onChanged(records: List<ServingRecord>?) {
        updateList(records)
    }

    fun updateList(records: List<ServingRecord>?) {
        adapter.setNewData(records)
    }
}
