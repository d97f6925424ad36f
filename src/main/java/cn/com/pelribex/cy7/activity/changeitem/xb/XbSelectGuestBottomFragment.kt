/*
 * Shows a horizontal row of seat-status filters and reports the tapped filter to a shared
 * SelectGuestViewModel as its area id. Its own view model builds the filter items and their seat
 * counts. Each change to the shared model's points makes that view model rebuild the list, and the
 * observer on itemsLiveData then loads it into the adapter. The first list that arrives, and every
 * loading signal from the shared model, selects the first item.
 */
package cn.com.pelribex.cy7.activity.changeitem.xb

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.changeitem.SelectGuestViewModel
import cn.com.pelribex.cy7.activity.main.xb.XbPointStatus
import cn.com.pelribex.cy7.activity.main.xb.XbPointStatusAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseBindingAdapter
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.SelectGuestBottomXbBinding

class XbSelectGuestBottomFragment : BaseBindingFragment<SelectGuestBottomXbBinding, XbSelectGuestBottomViewModel>() {

    private var selectGuestViewModel: SelectGuestViewModel? = null

    val adapter = XbPointStatusAdapter()
    override fun createBinding(inflater: LayoutInflater): SelectGuestBottomXbBinding {
        return SelectGuestBottomXbBinding.inflate(inflater)
    }

    override fun createViewModel(): XbSelectGuestBottomViewModel {
        return ViewModelProviders.of(this, null).get(XbSelectGuestBottomViewModel::class.java)
    }

    override fun initView() {

        // Every recount replaces the adapter's items. Only the first delivery, while needsScroll
        // is still true, selects index 0 and so sets the initial area id.
        viewModel.itemsLiveData.observe(this, Observer {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
            if (needsScroll) {
                selectGuest(0)
                needsScroll = false
            }
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@XbSelectGuestBottomFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@XbSelectGuestBottomFragment.adapter
        }
        viewModel.apply {
            // A missing arguments bundle or key yields 0, and 0 is passed on as the point id and
            // flag.
            fromPointId = arguments?.getLong("fromPointId") ?: 0L
            loadFilterItems(arguments?.getInt("Flag") ?: 0)
        }
        // Without a parent fragment, the view model is shared through the host activity
        selectGuestViewModel = try {
            ViewModelProviders.of(parentFragment!!).get(SelectGuestViewModel::class.java)
        } catch (e: Exception) {
            ViewModelProviders.of(hostActivity).get(SelectGuestViewModel::class.java)
        }

        // Each new points list makes the view model recount seats and post a fresh list, which the
        // itemsLiveData observer above then applies.
        selectGuestViewModel!!.points.observe(this, Observer<List<PointBean>> {
            viewModel.filterAndPost()
        })
        selectGuestViewModel!!.loadingVisible.observe(this, Observer<Boolean> {
            // Whenever the shared model reports loading as visible, the selection goes back to the
            // first item, and that item's type is sent again as the area id.
            if (it!!) {
                selectGuest(0)
            }
        })
        adapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemClickListener<XbPointStatus> {
            override fun onItemClick(view: android.view.View, position: Int, data: XbPointStatus?) {
            selectGuest(position)
            // The full redraw clears the highlight from the previously selected row and shows it
            // on the new one.
            adapter.notifyDataSetChanged()
        }
        })
    }

    /**
     * This flag stays true until the first item list is delivered, so the automatic first
     * selection happens once.
     */
    private var needsScroll = true

    /**
     * Marks position i in the adapter, then sends that item's type to the shared model.
     * runCatching swallows a null or too-short item list, for example an empty list after
     * filtering. In that case the adapter still records the position, but the area id stays
     * unchanged.
     */
    private fun selectGuest(i: Int) {
        adapter.setSelectedPosition(i)
        runCatching {
            selectGuestViewModel?.setAreaId(adapter.getItems()!![i].type.toLong())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
