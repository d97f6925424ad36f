/*
 * Shows a two-pane sellout picker, with a class list on the left and a three-column grid of limits
 * on the right. Both panes are filled from the activity-scoped SelloutViewModel's LiveData.
 * Tapping a class jumps the grid to that class, and scrolling the grid moves the left selection
 * and the sticky class-name header to match. Refresh, print, reset and limit taps are forwarded to
 * the host through SelloutListener, which bindContext casts from the activity. The list button
 * toggles SelloutListFragment in and out of R.id.ll_content.
 */
package cn.com.pelribex.cy7.activity.sellout

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.FragmentSelloutBinding

class SelloutFragment : BaseBindingFragment<FragmentSelloutBinding, EmptyViewModel>() {

    /**
     * Assigned in bindContext; every button handler and the grid click listener call through it.
     */
    lateinit var mParent: SelloutListener

    var listFragment: SelloutListFragment? = null

    val leftAdapter = SelloutAdapter(ArrayList())
    val selloutRightAdapter = SelloutRightAdapter(ArrayList())

    /**
     * Adapter position of the first visible grid entry as last recorded by onScrolled. It starts
     * at NO_POSITION (-1), so the first scroll that finds a visible entry always updates the
     * header and left selection.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Height of the sticky tvName header, re-read on each scroll-state change; onScrolled treats
     * it as the line the next class header pushes against.
     */
    var scrollOffset = 0


    /**
     * Each entry's width in these three columns comes from the spanSizeLookup installed whenever
     * new limits arrive.
     */
    val gridLayoutManager = GridLayoutManager(mActivity, 3)

    override fun createBinding(inflater: LayoutInflater): FragmentSelloutBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel? {
        return getEmptyViewModel()
    }

    override fun initView() {

        // Scoped to the activity, so SelloutListFragment obtains this same instance.
        val viewModel = ViewModelProviders.of(mActivity).get(SelloutViewModel::class.java)

        mBinding.setViewModel(viewModel)

        mBinding.rvClazz.adapter = leftAdapter

        mBinding.rvDetail.layoutManager = gridLayoutManager

        mBinding.rvDetail.adapter = selloutRightAdapter

        mBinding.back.setOnClickListener { mActivity.finish() }
        mBinding.btnRefresh.setOnClickListener { mParent.onRefresh() }
        mBinding.btnSubmit.setOnClickListener { mParent.onPrint() }
        mBinding.btnReset.setOnClickListener { mParent.onReset() }
        mBinding.executePendingBindings()
        (mBinding.rvDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mBinding.rvDetail.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL).apply { setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5)) })

        viewModel.itemsLiveData.observe(this, Observer {
            leftAdapter.data = it
        })

        viewModel.limitsLiveData.observe(this, Observer {
            selloutRightAdapter.setNewData(it)
            // The lookup is replaced with every new list and reads spanSize from that list: an
            // entry with spanSize 3 takes a whole row, one with 1 takes a single cell.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return it!![position].spanSize
                }
            }
            selloutRightAdapter.notifyDataSetChanged()
        })


        leftAdapter.setOnItemClickListener(object : ItemClickListener<OrderOption> {
            override fun onItemClick(holder: BaseViewHolder2, item: OrderOption, position: Int) {
                leftAdapter.setSelectedPosition(position)
                mBinding.tvName.text = item.code
                // indexOfItem maps the class to a grid position; an offset of 0 puts that entry at
                // the grid's top edge, and onScrolled then syncs the header text.
                scrollRecyclerToPosition(mBinding.rvDetail, viewModel.indexOfItem(item))
            }
        })

        mBinding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollOffset = mBinding.tvName.height
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                // Push the sticky class header up while the next class header scrolls into it
                if (selloutRightAdapter.getItemViewType(selectedPosition + 1) == 1) {
                    layoutManager.findViewByPosition(selectedPosition + 1)?.let {
                        if (it.top <= scrollOffset) {
                            mBinding.tvName.y = -(scrollOffset - it.top).toFloat()
                        } else {
                            mBinding.tvName.y = 0f
                        }
                    }
                }

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Acts only when the first visible entry changes and is valid; the casts assume
                // every grid entry is a SelloutLimitBean.
                if (selectedPosition != firstVisibleItemPosition && firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    selectedPosition = firstVisibleItemPosition
                    mBinding.tvName.y = 0f
                    mBinding.tvName.text = (selloutRightAdapter.data[firstVisibleItemPosition] as SelloutLimitBean).clazzName
                    // indexOfClazz turns the entry's smallClassId into a left-list index so both
                    // panes point at the same class.
                    leftAdapter.setSelectedPosition(viewModel.indexOfClazz((selloutRightAdapter.data[firstVisibleItemPosition] as SelloutLimitBean).smallClassId))
                }

            }
        })

        selloutRightAdapter.setOnItemClickListener { adapter, view, position ->
            mParent.onLimitSelected(adapter.data[position] as SelloutLimitBean)
        }

        mBinding.btnList.setOnClickListener {
            val fm = fragmentManager!!.beginTransaction()
            // A null listFragment counts as not added.
            var isAdded = listFragment?.isAdded
            if (isAdded == null) isAdded = false

            // A second tap removes the shown list without a back-stack entry and drops the
            // reference.
            if (isAdded) {
                fm.remove(listFragment!!)
                listFragment = null
                fm.commit()
                return@setOnClickListener
            }
            listFragment = SelloutListFragment()
            // Added with a back-stack entry, so Back also removes it; the reference is kept, but
            // isAdded is then false and the next tap creates a new instance.
            fm.add(R.id.ll_content, listFragment!!, "SelloutListFragment").addToBackStack(null)
            fm.commit()
        }
    }


    /**
     * The cast requires a LinearLayoutManager, which the GridLayoutManager used for rvDetail is.
     */
    fun scrollRecyclerToPosition(mRecyclerView: RecyclerView, position: Int) {
        (mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSelloutBinding {
        return FragmentSelloutBinding.inflate(inflater)
    }

    /**
     * Returns null to the base class; the layout binds to SelloutViewModel instead.
     */
    protected fun getEmptyViewModel(): EmptyViewModel? {
        return null
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // The hosting activity must implement SelloutListener or this cast throws on attach.
        mParent = mActivity as SelloutListener
    }

    companion object Factory {
        fun newInstance(): SelloutFragment {

            val args = Bundle()
            val fragment = SelloutFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
