/*
 * Passes each MakeMethod list the observed LiveData emits straight to
 * SelectMethodAdapter.setNewData, which replaces the rows shown. A null emission is handed on
 * unchanged.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.Observer

import cn.com.pelribex.cy7.activity.addorder.request.SelectMethodAdapter
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

class MakeMethodListObserver(private val adapter: SelectMethodAdapter) : Observer<ArrayList<MakeMethod>> {

    override fun onChanged(t: ArrayList<MakeMethod>?) {
        updateAdapter(t)
    }

    fun updateAdapter(list: ArrayList<MakeMethod>?) {
        adapter.setNewData(list)
    }
}
