/*
 * Lists the current urgent items from the activity-scoped UrgentViewModel, the same instance
 * UrgentFragment uses, and redraws whenever urgentItemsLiveData emits. Deleting one row or
 * clearing all goes to the view model, not the adapter, so the list changes only through that
 * LiveData. The back button calls the activity's onBackPressed, which pops this panel when it was
 * added with a back stack entry.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.FragmentUrgentListBinding
import cn.com.pelribex.cy7.http.bean.ItemUrgent
import cn.com.pelribex.cy7.views.ConfirmCancelDialog

/**
 * Usage:急推列表
 */

class UrgentListFragment: BaseBindingFragment<ViewDataBinding, BaseViewModel>()  {
    lateinit var adapter: UrgentListAdapter
    lateinit var baseModel: UrgentViewModel

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflate(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return emptyViewModel
    }

    override fun initView() {
        baseModel = ViewModelProviders.of(mActivity).get(UrgentViewModel::class.java)
        // Starts empty; the first LiveData emission fills it.
        adapter = UrgentListAdapter(ArrayList())
        val binding = mBinding as FragmentUrgentListBinding
        binding.rlItems.adapter = adapter
        binding.btnBack.setOnClickListener {
            mActivity.onBackPressed()
        }
        binding.btnClearAll.setOnClickListener {
            val dialog = ConfirmCancelDialog.newInstance()
            dialog.setMessage("是否清空推荐菜？")
            // The items are cleared only when the dialog's confirm button is pressed.
            dialog.setConfirmListener(View.OnClickListener { baseModel.clearAllUrgent() })
            dialog.show(fragmentManager, "ConfirmCancelDialog")
        }
        binding.executePendingBindings()
        baseModel.urgentItemsLiveData.observe(this, Observer { this.adapter.setNewData(it) })
        // The listener's own adapter parameter hides the field, so the body reads this.adapter;
        // only the iv_del child registered in UrgentListAdapter fires it.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val urgent = this.adapter.getItem(position) as ItemUrgent
            // Removes the tapped item by its id and size_id, both turned into Long.
            baseModel.clearUrgentItem(urgent!!.id!!.toLong(), urgent!!.size_id!!.toLong())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun inflate(inflater: LayoutInflater): FragmentUrgentListBinding {
        return FragmentUrgentListBinding.inflate(inflater)
    }

    protected val emptyViewModel: EmptyViewModel?
        get() = null
}
