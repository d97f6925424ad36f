/*
 * Hands each serving way list emitted by the observed LiveData to ServeWayAdapter.setData, so
 * every emission, null included, reaches the adapter unchanged.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.Observer

import cn.com.pelribex.cy7.activity.addorder.request.ServeWayAdapter
import cn.com.pelribex.cy7.bean.ServeWay

class ServeWayListObserver(private val adapter: ServeWayAdapter) : Observer<List<ServeWay>> {

    override fun onChanged(t: List<ServeWay>?) {
        updateAdapter(t)
    }

    fun updateAdapter(list: List<ServeWay>?) {
        adapter.setData(list)
    }
}
