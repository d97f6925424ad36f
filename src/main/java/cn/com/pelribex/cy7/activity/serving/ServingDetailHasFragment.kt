/*
 * Lists the records already served for the dialog's entry. initView takes the view model from the
 * parent dialog, connects an adapter, a divider and a cancel-click listener to the list, observes
 * orderDetailLive and then requests the records.
 */
package cn.com.pelribex.cy7.activity.serving

import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.support.v4.content.ContextCompat
import android.support.v7.widget.OrientationHelper
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.databinding.FragmentServingDetailHasUpBinding

class ServingDetailHasFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return obtainViewModel()
    }

    override fun initView() {
        // No factory is given here, so this relies on the dialog having already created the
        // instance with its arguments. parentFragment!! also requires that this fragment is hosted
        // as a child.
        val model = ViewModelProviders.of(parentFragment!!).get(ServingDetailViewModel::class.java)
        val adapter = ServingDetailHasAdapter(emptyList())
        adapter.setOnItemChildClickListener(ServingDetailHasItemClickListener(adapter, model))
        val binding = binding as FragmentServingDetailHasUpBinding
        binding.rvDetail.adapter = adapter
        binding.rvDetail.addItemDecoration(DividerDecoration(mContext, OrientationHelper.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.divider_d9d9d9)))
        binding.executePendingBindings()
        // The observer is attached before loadRecords so the loaded list reaches the adapter. It
        // is bound to this fragment's lifecycle, so it stops updating once the page is replaced.
        model.orderDetailLive.observe(this, ServingDetailHasDataObserver(adapter))
        model.loadRecords()
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentServingDetailHasUpBinding {
        return FragmentServingDetailHasUpBinding.inflate(inflater)
    }

    /**
     * Returning null gives this fragment no view model of its own; initView fetches the shared one
     * instead.
     */
    protected fun obtainViewModel(): Nothing? {
        return null
    }
}
