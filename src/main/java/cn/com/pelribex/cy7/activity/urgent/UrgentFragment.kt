/*
 * Shows a two-pane picker for urgent items: a left list of classes (leftAdapter) and a
 * three-column grid of items (selloutRightAdapter), both fed by LiveData from the activity-scoped
 * UrgentViewModel. Tapping a class scrolls the grid to it. Scrolling the grid moves the left
 * selection and updates tvName, which acts as a sticky class header that the next header row
 * pushes up. Item taps, select all, clear all and leaving batch mode go to the host activity
 * through mParent, which bindContext sets. A button shows or hides UrgentListFragment over
 * R.id.ll_content.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.FragmentUrgentBinding

/**
 * Usage:急推商品
 */

class UrgentFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Non-null only while this fragment has shown the list panel; the toggle button checks both
     * this field and isAdded.
     */
    var listFragment: UrgentListFragment? = null
    /**
     * Height of tvName, read again on each scroll-state change; it stays 0 until the first one, so
     * before then the push-up effect starts only when the next header reaches the top edge.
     */
    var headerOffset: Int = 0
    lateinit var mParent: SelloutItemListener
    /**
     * Sent with every grid item tap, so the host can treat taps as batch selections.
     */
    var isBatchMode: Boolean = false

    val leftAdapter = UrgentLeftAdapter(ArrayList())
    val selloutRightAdapter = UrgentRightAdapter(ArrayList())
    /**
     * Adapter position of the first visible grid item; it starts at -1, so the first onScrolled
     * with a visible item always updates the header.
     */
    var currentPosition = -1
    /**
     * Three columns; each item's spanSize, applied in the selloutLiveData observer, says how many
     * of them it fills.
     */
    val rightLayoutManager = GridLayoutManager(mActivity, 3)

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflate(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return emptyViewModel
    }

    override fun initView() {
        // Scoped to the activity, so UrgentListFragment gets this same instance and its changes
        // show here.
        val viewModel = ViewModelProviders.of(mActivity).get(UrgentViewModel::class.java)
        val binding = mBinding as FragmentUrgentBinding
        binding.viewModel = viewModel
        binding.rvClazz.adapter = leftAdapter
        binding.rvDetail.layoutManager = rightLayoutManager
        binding.rvDetail.adapter = selloutRightAdapter
        binding.btnBack.setOnClickListener { mActivity.finish() }
        binding.btnSelectAll.setOnClickListener { mParent.onSelectAll() }
        binding.btnClearAll.setOnClickListener { mParent.onClearAll() }
        // Toggles batch mode: leaving it tells the host through mParent.onBatchModeExited(), which
        // drops the remembered urgent type; entering it only relabels the button.
        binding.btnBatch.setOnClickListener {
            if (isBatchMode) {
                binding.btnBatch.text = "批量"
                mParent.onBatchModeExited()
            } else {
                binding.btnBatch.text = "取消批量"
            }
            isBatchMode = !isBatchMode
        }
        binding.executePendingBindings()
        (binding.rvDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
        binding.rvDetail.addItemDecoration(divider)
        viewModel.clazzLiveData.observe(this, Observer { strings -> leftAdapter.setData(strings) })
        viewModel.selloutLiveData.observe(this, Observer { data ->
            selloutRightAdapter.setNewData(data)
            // The lookup captures this emission's list, so it is replaced on every emission; a
            // spanSize of 3 fills a whole row and a spanSize of 1 takes a third of it.
            rightLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return data!![position].spanSize
                }
            }
            selloutRightAdapter.notifyDataSetChanged()
        })

        // Picking a class highlights it, shows its code in the header and jumps the grid to the
        // row that findSelloutPosition returns.
        leftAdapter.setOnItemClickListener(object : ItemClickListener<OrderOption> {
            override fun onItemClick(holder: BaseViewHolder2?, data: OrderOption?, position: Int) {
                leftAdapter.setSelectedPosition(position)
                binding.tvName.text = data!!.code
                scrollToPosition(binding.rvDetail, viewModel.findSelloutPosition(data))
            }

        })
        binding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                headerOffset = binding.tvName.height
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
                // Looks one item past the first visible one: view type 1 is treated as the next
                // class header, which pushes tvName up as it nears the top.
                val itemType = selloutRightAdapter.getItemViewType(currentPosition + 1)
                var view: View? = null
                if (itemType == 1) {
                    view = layoutManager.findViewByPosition(currentPosition + 1)
                }
                if (view != null) {
                    // Example: with headerOffset 40 and the next header's top at 25, tvName.y
                    // becomes -15, so the old header slides out as the new one arrives; at a top
                    // above 40, y goes back to 0.
                    if (view.top <= headerOffset) {
                        // 当要置换的内容到达ctv位置时，ctv高度-第一个可见item的top
                        binding.tvName.y = -(headerOffset - view.top).toFloat()
                    } else {
                        binding.tvName.y = 0f
                    }
                }
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (currentPosition != firstVisibleItemPosition) {
                    // -1 means no item is visible, so there is nothing to show in the header.
                    if (firstVisibleItemPosition == -1) {
                        return
                    }
                    currentPosition = firstVisibleItemPosition
                    // On a new first item the header snaps back into place and takes that item's
                    // class name, and the left list follows through findClazzPosition.
                    binding.tvName.y = 0f
                    val smallClassName = selloutRightAdapter.data[firstVisibleItemPosition].clazzName
                    binding.tvName.text = smallClassName
                    val smallClassId = selloutRightAdapter.data[firstVisibleItemPosition].smallClassId
                    leftAdapter.setSelectedPosition(viewModel.findClazzPosition(smallClassId))
                }
            }
        })

        selloutRightAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position]
            // Every tap is reported with the current batch flag; the host decides what changes.
            mParent.onItemUrgentChanged(bean as SelloutLimitBean, isBatchMode)
        }

        binding.btnClazzList.setOnClickListener {
            val trans = fragmentManager!!.beginTransaction()
            // A second tap while the panel is shown removes it and forgets it. A back press pops
            // the added entry instead, which leaves listFragment set but not added, so the next
            // tap adds a new panel.
            if (listFragment != null && listFragment!!.isAdded) {
                trans.remove(listFragment!!)
                listFragment = null
                trans.commit()
                return@setOnClickListener
            }
            listFragment = UrgentListFragment()
            // Added over R.id.ll_content and put on the back stack, so a back press, including the
            // list's own back button, closes it.
            trans.add(R.id.ll_content, listFragment!!, "SelloutListFragment")
                    .addToBackStack(null)
            trans.commit()
        }

    }

    fun scrollToPosition(mRecyclerView: RecyclerView, position: Int) {
        val linearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        // An offset of 0 puts the target row at the top edge, under tvName; the cast works with
        // the GridLayoutManager because it extends LinearLayoutManager.
        linearLayoutManager.scrollToPositionWithOffset(position, 0)


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FragmentFactory {
        /**
         * The arguments are an empty Bundle, so no parameters are passed.
         */
        fun createFragment(): UrgentFragment {
            val bundle = Bundle()
            val fragment = UrgentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    protected fun inflate(inflater: LayoutInflater): FragmentUrgentBinding {
        return FragmentUrgentBinding.inflate(inflater)
    }

    /**
     * The getter returns null, so createViewModel gives the base class no view model; the real one
     * is fetched in initView.
     */
    protected val emptyViewModel: EmptyViewModel?
        get() = null

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // The host activity must implement SelloutItemListener; any other host fails on this cast.
        mParent = mActivity as SelloutItemListener
    }
}
