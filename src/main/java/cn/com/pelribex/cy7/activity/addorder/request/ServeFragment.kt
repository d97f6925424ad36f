/*
 * Lists the service options from the activity's RequestViewModel and lets the user pick one. The
 * binding also receives the view model so layout expressions can read it. ServeWayObserver passes
 * serveWays updates to ServeWayAdapter, and ServeWayClickListener turns taps into selectItem
 * calls. The selection is kept in the adapter; nothing here writes it back to the model.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.ServeWay
import cn.com.pelribex.cy7.databinding.FragmentRequestServerBinding

class ServeFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    override fun initView() {
        val model = ViewModelProviders.of(mActivity).get(RequestViewModel::class.java)
        val binding = mBinding as FragmentRequestServerBinding
        binding.viewModel = model
        // Executing pending bindings applies the view model to the layout at once instead of on
        // the next frame.
        binding.executePendingBindings()
        val adapter = ServeWayAdapter(mContext, arrayListOf())
        binding.rvServe.adapter = adapter
        adapter.setOnItemClickListener(ServeWayClickListener(adapter))
        // Every serveWays emission replaces the adapter contents, and observation ends when the
        // fragment's lifecycle is destroyed.
        model.serveWays.observe(this, ServeWayObserver(adapter))
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentRequestServerBinding {
        return FragmentRequestServerBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ServeWayClickListener(val adapter: ServeWayAdapter): ItemClickListener<ServeWay>{

        override fun onItemClick(holder: BaseViewHolder2?, item: ServeWay?, position: Int) {
            // Selection goes by adapter position; the clicked item and holder are not used.
            adapter.selectItem(position)
        }
    }

    class ServeWayObserver<T>(val adapter: ServeWayAdapter) : Observer<T> {

        @Suppress("UNCHECKED_CAST")
        override fun onChanged(newValue: T?) {
            // The cast is to a non-null List, so a null serveWays value fails here instead of
            // clearing the adapter.
            applyWays(newValue as List<ServeWay>)
        }

        private fun applyWays(newWays: List<ServeWay>) {
            adapter.setData(newWays)
        }
    }
}
