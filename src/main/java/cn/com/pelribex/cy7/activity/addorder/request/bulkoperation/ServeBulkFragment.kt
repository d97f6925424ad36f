/*
 * Lists serving ways for the bulk request and lets one be selected. It gets RequestBulkViewModel
 * scoped to the host activity and binds it into the layout. A ServeWayAdapter is filled from
 * serveWayLive through ServeWayListObserver, and taps go to ServeWayItemClick, which marks the
 * tapped row in the adapter.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.ServeWayAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.ServeWay
import cn.com.pelribex.cy7.databinding.FragmentRequestServerBulkBinding

class ServeBulkFragment : BaseBindingFragment<FragmentRequestServerBulkBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun initView() {
        val viewModel = ViewModelProviders.of(mActivity).get(RequestBulkViewModel::class.java)
        binding.viewModel = viewModel
        // Runs the pending view model binding right away, before the list is set up.
        binding.executePendingBindings()

        // The list starts empty until serveWayLive emits.
        val adapter = ServeWayAdapter(mContext, ArrayList<ServeWay>())
        binding.rvServe.adapter = adapter
        adapter.setOnItemClickListener(ServeWayItemClick(adapter))
        viewModel.serveWayLive.observe(this@ServeBulkFragment,
                ServeWayListObserver(adapter))
    }

    protected fun inflateBinding(inflater: LayoutInflater) : FragmentRequestServerBulkBinding
            = FragmentRequestServerBulkBinding.inflate(inflater)

    override fun createViewModel(): EmptyViewModel?
            = null
}
