/*
 * Shows a two-pane package picker: a list of package groups on the left, a three-column grid of
 * items on the right, and a list of selected items, all fed by LiveData from the activity-scoped
 * ItemPkgageViewModel. Tapping a group scrolls the grid to that group's first row, and scrolling
 * the grid changes the floating header text and highlights the matching group, so the two panes
 * stay in step. Item taps, submit and back are forwarded to the host activity through the parent
 * set in bindContext. Every click handler uses parent, so it must be bound before the user can
 * interact.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import cn.com.pelribex.cy7.base.BaseViewModel
import android.databinding.ViewDataBinding
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.ItemPkgageBean
import cn.com.pelribex.cy7.databinding.FragmentItemPkgageBinding
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup

class ItemPkgageFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Casts the binding that createBinding inflated.
     */
    private val binding: FragmentItemPkgageBinding
        get() = mBinding as FragmentItemPkgageBinding

    companion object FACTORY {

        /**
         * The arguments bundle is empty; the fragment gets its data from the shared ViewModel
         * instead.
         */
        fun newInstance(): ItemPkgageFragment {
            val args = Bundle()

            val newInstance = ItemPkgageFragment()
            newInstance.arguments = args
            return newInstance
        }
    }

    lateinit var parent: ItemPkgageInterface
    lateinit var leftAdapter: PackageGroupAdapter
    var rightAdapter = ItemPkgageRightAdapter(ArrayList<ItemPkgageBean>())
        private set
    var selectedAdapter = ItemPkgageSelectedAdapter(ArrayList())
        private set
    /**
     * classPosition holds the last first-visible grid position that was handled, and -1 means none
     * yet; headerHeight is the measured height of the floating header.
     */
    var classPosition = -1
    var headerHeight = 0

    /**
     * Three spans per row; the span-size lookup set in initView decides how many each row takes,
     * for example a row with spanSize 3 fills a line and one with spanSize 1 takes a third.
     */
    val gridLayoutManager = GridLayoutManager(mActivity, 3)

    /**
     * Returns no ViewModel of its own, because initView looks up the activity's ViewModel.
     */
    override fun createViewModel(): EmptyViewModel? {
        return null
    }

    override fun createBinding(inflater: LayoutInflater): FragmentItemPkgageBinding {
        return FragmentItemPkgageBinding.inflate(inflater)
    }

    override fun initView() {
        // Scoped to the activity, so the selection state is shared with ItemPkgageActivity.
        val viewModel = ViewModelProviders.of(mActivity).get(ItemPkgageViewModel::class.java)
        leftAdapter = PackageGroupAdapter(viewModel, mutableListOf())

        binding.let {
            it.viewModel = viewModel
            it.rvClazz.adapter = leftAdapter
            it.rvDetail.layoutManager = gridLayoutManager
            it.rvDetail.adapter = rightAdapter
            it.rvSelected.adapter = selectedAdapter

            it.btnBack.setOnClickListener {
                mActivity.finish()
            }

            it.btnSubmit.setOnClickListener {
                parent.onSubmit()
            }

            // 分割线
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
            it.rvDetail.addItemDecoration(decoration)

            // Applies the viewModel binding at once rather than on the next frame.
            it.executePendingBindings()
        }

        viewModel.getPackageGroupsData().observe(this, Observer {
            leftAdapter.setData(it)
        })

        viewModel.getItemsData().observe(this, Observer {
            rightAdapter.setNewData(it)
            // The lookup is replaced on each emission, so span sizes are read from the list that
            // was just set.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return it!![position].spanSize
                }
            }

            rightAdapter.notifyDataSetChanged()
        })

        viewModel.selectedItemsData.observe(this, Observer {
            selectedAdapter.setNewData(it)
            // Group rows are redrawn on every selection change, so anything they derive from the
            // selection stays current.
            leftAdapter.notifyDataSetChanged()
        })


        leftAdapter.setOnItemClickListener(object : ItemClickListener<DbPackageGroup> {
            override fun onItemClick(holder: BaseViewHolder2?, groups: DbPackageGroup?, position: Int) {

                leftAdapter.setSelectedPosition(position)

                binding.tvName.text = groups!!.name
                // indexOfGroup gives the grid position of the group's first row, and
                // scrollToPosition places it at the top of the grid.
                scrollToPosition(binding.rvDetail, viewModel.indexOfGroup(groups))
            }
        })


        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Height is only measured on scroll-state changes, so headerHeight stays 0 until
                // the first state change.
                headerHeight = binding.tvName.height
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast works because GridLayoutManager is a subclass of LinearLayoutManager.
                val llm = recyclerView!!.layoutManager as LinearLayoutManager

                // When the row after the current first one has view type 1 and its top is within
                // headerHeight, the header is pushed up by the difference; for example,
                // headerHeight 60 and view.top 20 give y = -40.
                if (rightAdapter.getItemViewType(classPosition + 1) == 1) {
                    val view = llm.findViewByPosition(classPosition + 1)
                    if (null != view) {
                        if (view.top <= headerHeight) {
                            binding.tvName.y = -(headerHeight - view.top).toFloat()
                        } else {
                            binding.tvName.y = 0f
                        }
                    }
                }

                val firstVisiblePosition = llm.findFirstVisibleItemPosition()
                // Only a change to a valid first-visible position resets the header offset,
                // updates its text and highlights the group whose id matches that row's classId.
                if (classPosition != firstVisiblePosition && firstVisiblePosition != -1) {
                    classPosition = firstVisiblePosition
                    binding.tvName.y = 0f


                    rightAdapter.data
                    binding.tvName.text = (rightAdapter.data[firstVisiblePosition] as ItemPkgageBean).className
                    // 更新选中菜品类别
                    leftAdapter.setSelectedPosition(viewModel.indexOfGroupById((rightAdapter.data[firstVisiblePosition] as ItemPkgageBean).classId))
                }
            }
        })

        rightAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ItemPkgageBean
            // Rows of item type 1 are not forwarded, so tapping them does nothing.
            if (item.itemType != 1) {
                parent.onItemPkgageClick(item)
            }
        }
    }

    // 列表滚动到指定位置
    fun scrollToPosition(mRecyclerView: RecyclerView, n: Int) {
        val mIndex = n

        // Scrolling with offset 0 puts the target row flush with the top edge, not merely
        // somewhere on screen.
        val llm = mRecyclerView.layoutManager as LinearLayoutManager

        llm.scrollToPositionWithOffset(mIndex, 0)
    }

    /**
     * Binds parent here, and the submit and item-click handlers rely on it.
     */
    override fun bindContext(context: Context) {
        super.bindContext(context)
        // The hosting activity must implement ItemPkgageInterface or this cast throws.
        parent = mActivity as ItemPkgageInterface
    }
}
