/*
 * Shows the list of limited items held in an activity-scoped LimitViewModel, so this screen and
 * anything else in the same host activity share one copy of the data. initView wires everything
 * up. The adapter starts empty and is refilled from limitItemsLiveData on each emission. Item
 * child clicks and the clear button send changes back to the view model, and the observer then
 * redraws from its next emission. The fragment supplies no view model of its own.
 */
package cn.com.pelribex.cy7.activity.limit

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.FragmentLimitListBinding
import cn.com.pelribex.cy7.http.bean.ItemLimit
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.views.ConfirmCancelDialog
import java.util.ArrayList

class LimitListFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Obtained from the host activity rather than this fragment, so it outlives the fragment's
     * view. It is assigned only in initView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseModel: LimitViewModel
    lateinit var adapter: LimitListAdapter
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflate(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    override fun initView() {
        baseModel = ViewModelProviders.of(hostActivity).get(LimitViewModel::class.java)
        adapter = LimitListAdapter(ArrayList<ItemLimit>())
        // The cast holds because createBinding goes through inflate, which always builds a
        // FragmentLimitListBinding.
        val binding = binding as FragmentLimitListBinding
        binding.rlItems.adapter = adapter
        binding.ivBack.setOnClickListener {
            hostActivity.onBackPressed()
        }
        binding.btnClear.setOnClickListener {
            val confirmCancelDialog = ConfirmCancelDialog.newInstance()
            confirmCancelDialog.setMessage("是否清空限量品项？")
            // resetAllLimits runs only on confirm. Cancelling leaves the list untouched.
            confirmCancelDialog.setConfirmListener(View.OnClickListener { baseModel.resetAllLimits() })
            confirmCancelDialog.show(fragmentManager,"ConfirmCancelDialog")
        }

        // Exactly one of the two hint views is visible: the time-limit hint in sellout mode, the
        // auto-reset hint otherwise.
        if(ConfigStore.instance.selloutModeEnabled()){
            binding.tvAutoReset.visibility=View.GONE
            binding.tvTimeLimit.visibility=View.VISIBLE
        }else{
            binding.tvAutoReset.visibility=View.VISIBLE
            binding.tvTimeLimit.visibility=View.GONE
        }
        binding!!.executePendingBindings()
        // Bound to this fragment's lifecycle. Each emission replaces the adapter's whole list
        // instead of merging into it.
        baseModel.limitItemsLiveData.observe(this, Observer {
            adapter.setNewData(it)
        })
        // The limit is identified by both item ID and size ID converted to Long, so two sizes of
        // the same item are removed separately.
        adapter.setOnItemChildClickListener { _, _, position ->
            val obj = adapter.getItem(position)
            obj?.let { obj as ItemLimit
                baseModel.removeLimit(obj.itemId?.toLong()!!,obj.itemSizeId!!.toLong())
            }
        }
    }

    protected fun inflate(inflater: LayoutInflater): FragmentLimitListBinding {
        return FragmentLimitListBinding.inflate(inflater)
    }

    /**
     * Returning null means the base class receives no fragment-level view model.
     */
    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
