/*
 * Search pane shown beside the package picker. It uses the activity-scoped ItemPkgageViewModel
 * rather than a view model of its own, and lists the items common to all selected packages. It
 * forwards taps on those items to the host activity through ItemPkgageInterface, which bindContext
 * obtains by casting the host.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.ViewDataBinding
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.databinding.FragmentSearchPkgageBinding

/**
 *
 * 功能描述 ：选择菜品右边 搜索窗口
 */
class SearchItemPkgageFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Only bindContext assigns this, from the host activity.
     */
    var listener: ItemPkgageInterface? = null
        private set
    val adapter = SearchItemPkgageAdapter(ArrayList<RightItemBean>())
    protected fun inflateBinding(inflater: LayoutInflater): FragmentSearchPkgageBinding {
        return FragmentSearchPkgageBinding.inflate(inflater)
    }
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }
    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }
    override fun initView() {
        // Scoped to the host activity, so this is the same instance the activity and the other
        // panes use, and selections made there are visible here.
        val viewModel = ViewModelProviders.of(hostActivity).get(ItemPkgageViewModel::class.java)
        val fragmentSearchPkgageBinding = binding as FragmentSearchPkgageBinding
        fragmentSearchPkgageBinding.setViewModel(viewModel)
        fragmentSearchPkgageBinding.back.setOnClickListener { this@SearchItemPkgageFragment.hostActivity.onBackPressed() }
        fragmentSearchPkgageBinding.rvSearch.adapter = adapter
        val animator = fragmentSearchPkgageBinding.rvSearch.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        fragmentSearchPkgageBinding.rvSearch.addItemDecoration(DividerDecoration(mContext, 1, resources.getDrawable(R.drawable.divider_f5f5f5)))
        binding.executePendingBindings()
        viewModel.rightItemsData.observe(this, Observer { list -> adapter.setNewData(list)  })
        // Recomputes the list from the current selection each time the view is set up. The result
        // reaches the adapter through the observer above.
        viewModel.refreshRightItems()
        // Only child-view clicks are forwarded. listener!! throws if bindContext has not set it
        // yet.
        adapter.setOnItemChildClickListener { adapter, _, position -> listener!!.onRightItemClick(adapter.data[position] as RightItemBean) }
    }
    /**
     * Returns null, so createViewModel gives the base class no view model of its own.
     */
    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }
    override fun bindContext(context: Context) {
        super.bindContext(context)
        // The host activity must implement ItemPkgageInterface, or this cast throws
        // ClassCastException.
        listener = hostActivity as ItemPkgageInterface
    }
}
