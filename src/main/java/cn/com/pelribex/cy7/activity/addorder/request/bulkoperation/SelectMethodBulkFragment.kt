/*
 * Shows the methods selected in the activity-scoped RequestBulkViewModel as a list the user can
 * edit. initView builds an empty SelectMethodAdapter and attaches ItemChildClickListener, so row
 * edits flow back to the view model. It also registers MakeMethodListObserver, so each
 * selectedMethodsLive update replaces the list. The clear control empties the selection through
 * the same view model, and createViewModel returns null because the state here is read from the
 * shared one.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.SelectMethodAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.databinding.FragmentSelectMethodBinding

class SelectMethodBulkFragment : BaseBindingFragment<FragmentSelectMethodBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun initView() {
        // Activity-scoped view model
        val viewModel = ViewModelProviders.of(requireActivity()).get(RequestBulkViewModel::class.java)

        // The list starts empty and is filled only by the selectedMethodsLive observer registered below.
        val adapter = SelectMethodAdapter(emptyList())
        // The fragment is passed in so the quantity dialog can use its childFragmentManager.
        adapter.onItemChildClickListener = ItemChildClickListener(adapter, this@SelectMethodBulkFragment,
                viewModel)
        binding.itemsRecyclerView.adapter = adapter
        binding.itemsRecyclerView.addItemDecoration(DividerDecoration(mContext, LinearLayout.VERTICAL,
                resources.getDrawable(R.drawable.divider_d9d9d9)))

        binding.clearText.setOnClickListener {
            viewModel.clearSelected()
        }

        // With the fragment as lifecycle owner, LiveData delivers updates only while the fragment
        // is active and drops the observer once it is destroyed.
        viewModel.selectedMethodsLive.observe(this@SelectMethodBulkFragment,
                MakeMethodListObserver(adapter))
    }

    protected fun inflateBinding(inflater: LayoutInflater) : FragmentSelectMethodBinding
            = FragmentSelectMethodBinding.inflate(inflater)

    override fun createViewModel(): EmptyViewModel?
            = null
}
