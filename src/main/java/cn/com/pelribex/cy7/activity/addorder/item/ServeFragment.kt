/*
 * Detail page for picking a serve way. initViews binds the view model, observes its list, seeds
 * the previously chosen id from the page parameter, then loads. Each emitted list builds a new
 * adapter whose clicks store the chosen id. saveData copies the id and the apply-to-all flag into
 * resultParam.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.arch.lifecycle.Observer
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.addorder.request.ServeWayAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.ServeWay
import cn.com.pelribex.cy7.databinding.FragmentItemPageServeBinding

class ServeFragment : AbsDetailFragment<FragmentItemPageServeBinding, ServeViewModel>() {

    override fun createBinding(inflater: LayoutInflater) = FragmentItemPageServeBinding.inflate(inflater)

    override fun initViewModel(): ServeViewModel = createViewModel(ServeViewModel::class.java)

    override fun initViews() {
        mBinding.viewModel = mModel
        mModel.serveWays.observe(this, ServeListObserver(this))
        // Must come before loadServeWays; otherwise no row starts selected.
        mModel.selectedServeWayId = pageViewModel?.parameter?.selectedServeWayId
        mModel.loadServeWays()
    }

    override suspend fun saveData() {
        pageViewModel?.resultParam?.serveWayId = mModel.selectedServeWayId
        // An unset flag is saved as false.
        pageViewModel?.resultParam?.isServeWayForAll = mModel.serveWayForAll.get() ?: false
    }

    private class ServeListObserver(private val fragment: ServeFragment) : Observer<List<ServeWay>> {
        override fun onChanged(serveWays: List<ServeWay>?) {
            updateAdapter(serveWays ?: emptyList())
        }

        fun updateAdapter(serveWays: List<ServeWay?>) {
            // A new adapter for each emission replaces the previous one.
            val adapter = ServeWayAdapter(fragment.requireContext(), serveWays)
            adapter.setOnItemClickListener(object : ItemClickListener<ServeWay?> {
                override fun onItemClick(holder: BaseViewHolder2, data: ServeWay?, position: Int) {
                    adapter.selectItem(position)
                    val viewModel = fragment.mModel
                    // Reads isSelected after selectItem has run. The id is stored only while the
                    // tapped row is marked selected, otherwise null.
                    viewModel.selectedServeWayId = if (data!!.isSelected) data.id else null
                }
            })
            fragment.mBinding.rvServe.adapter = adapter
        }
    }
}
