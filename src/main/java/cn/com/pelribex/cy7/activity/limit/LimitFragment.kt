/*
 * Shows the item limit screen as a category list beside a three-column grid of sellout items, both
 * filled from a LimitViewModel scoped to the activity. Tapping a category scrolls the grid to it,
 * and scrolling the grid moves the floating tvName header and re-highlights the matching category.
 * Item taps, bulk buttons and popup actions go to the host activity through mParent, which
 * bindContext must set before any click arrives. The flags showDetail and batchMode, toggled from
 * the popup, decide which parent callback handles an item tap.
 */
package cn.com.pelribex.cy7.activity.limit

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
import cn.com.pelribex.cy7.activity.sellout.SelloutAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.databinding.FragmentLimitBinding

class LimitFragment : BaseBindingFragment<FragmentLimitBinding, EmptyViewModel>(){

    lateinit var mParent: LimitInterface

    var listFragment: LimitListFragment? = null

    var headerHeight: Int = 0

    /**
     * Toggled by the popup's bulk limit action; it is passed to onLimitItemClicked and is ignored
     * while batchMode is on.
     */
    var showDetail = false //批量设沽详情模式
    var batchMode = false //批量设沽模式


    val clazzAdapter = SelloutAdapter(mutableListOf())

    val selloutRightAdapter = LimitRightAdapter(mutableListOf())
    /**
     * The grid position of the first visible item at the last scroll. The start value of -1
     * differs from any real position, so the first scroll always syncs the header.
     */
    var selectedPosition: Int = -1

    /**
     * The span size of each item is set in the selloutItems observer, so an item with spanSize 3
     * fills a whole row and an item with spanSize 1 takes a third of it.
     */
    val gridLayoutManager = GridLayoutManager(mActivity, 3)


    companion object Factory {
        fun newInstance(
        ): LimitFragment {

            val argument = Bundle()
            return LimitFragment().apply {
                arguments = argument
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater): FragmentLimitBinding {
        return FragmentLimitBinding.inflate(inflater)
    }

    /**
     * Returns no fragment-level model; initView takes the activity-scoped LimitViewModel instead,
     * so any fragment of the same activity gets that instance.
     */
    override fun createViewModel(): EmptyViewModel? {
        return null
    }


    override fun initView() {
        val viewModel = ViewModelProviders.of(mActivity).get(LimitViewModel::class.java)

        mBinding.viewModel = viewModel

        mBinding.rvClazz.adapter = clazzAdapter
        mBinding.rvDetail.layoutManager = gridLayoutManager
        mBinding.rvDetail.adapter = selloutRightAdapter


        mBinding.btnBack.setOnClickListener {
            mActivity.finish()
        }

        mBinding.btnBulkLimit.setOnClickListener {
            mParent.showSearchFragment()
        }
        mBinding.btnBulkClear.setOnClickListener {

            mParent.resetAuth()
        }

        // Applies the viewModel binding at once instead of on the next frame.
        mBinding.executePendingBindings()


        // 關閉列表item刷新默認動畫
        (mBinding.rvDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // 顯示列表View之間的分隔線
        val mDividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        mDividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5));
        mBinding.rvDetail.addItemDecoration(mDividerItemDecoration)


        // Both observers use this fragment as the lifecycle owner, so they stop delivering when it
        // is destroyed.
        viewModel.clazzItemsLiveData.observe(this, Observer { listData ->
            clazzAdapter.setData(listData)
        })


        viewModel.selloutItemsLiveData.observe(this, Observer<List<SelloutLimitBean>> { listData ->

            selloutRightAdapter.setNewData(listData)

            // Replaced on every emission so that it reads the current list; each position asked
            // for must exist in that list.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    //根據data 中對應的条目动态的返回列数
                    return listData!![position].spanSize
                }
            }

            selloutRightAdapter.notifyDataSetChanged()

        })


        clazzAdapter.setOnItemClickListener(object : ItemClickListener<OrderOption> {
            override fun onItemClick(holder: BaseViewHolder2, data: OrderOption, position: Int) {
                clazzAdapter.setSelectedPosition(position)

                mBinding.tvName.text = data.code
                // indexOfClazz gives the grid index of the category, which is scrolled to the top.
                scrollToPosition(mBinding.rvDetail, viewModel.indexOfClazz(data))

            }

        })

        mBinding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The header height is read again on each state change. Until the first change it
                // is 0, so the push-up effect then starts only once the next header reaches the
                // top edge.
                headerHeight = mBinding.tvName.height
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                var linearLayoutManager = recyclerView!!.layoutManager as LinearLayoutManager

                // An item of view type 1 just after the first visible one is handled as the next
                // section header. With headerHeight 60 and that view's top at 20, tvName.y becomes
                // -40, so the next header pushes the old one up.
                if (selloutRightAdapter.getItemViewType(selectedPosition + 1) == 1) {
                    var dampingClazzView = linearLayoutManager.findViewByPosition(selectedPosition + 1)
                    if (dampingClazzView != null) {
                        if (dampingClazzView.top <= headerHeight) {
                            //如果item的头部到了一倍头部高度时头部布局跟着它一起运动
                            mBinding.tvName.y = -(headerHeight - dampingClazzView.top).toFloat()
                        } else {
                            // 让头部固定在recyclerview头部
                            mBinding.tvName.y = 0f
                        }
                    }
                }


//                findFirstVisibleItemPosition ： 第一个显示的item
                var firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

                if (selectedPosition != firstVisibleItemPosition && firstVisibleItemPosition != -1)    //如果前一个记录的item位置与底层滑动的位置不等则代表已经滑动过了，再做重置操作。

                {

                    selectedPosition = firstVisibleItemPosition
                    mBinding.tvName.y = 0f

                    selloutRightAdapter.data
                    mBinding.tvName.text = selloutRightAdapter.data.get(firstVisibleItemPosition).clazzName


                    // Maps the smallClassId of the top item to its index in the category list, so
                    // the left highlight follows the scroll.
                    clazzAdapter.setSelectedPosition(viewModel.indexOfClazzId(selloutRightAdapter.data.get(firstVisibleItemPosition).smallClassId))

                }


            }
        })


        // batchMode is checked first, so when both flags are on, a tap goes to
        // onSelloutItemClicked.
        selloutRightAdapter.setOnItemClickListener { adapter, view, i ->
            if (batchMode){
                mParent.onSelloutItemClicked(adapter.data[i] as SelloutLimitBean)
            }else{
                mParent.onLimitItemClicked(adapter.data[i] as SelloutLimitBean,showDetail)

            }

        }

        mBinding.btnLimitList.setOnClickListener {
            val transaction = fragmentManager!!.beginTransaction()
            // The button toggles the list. If the list is already showing its back-stack entry is
            // popped, and the reference is cleared so the next press adds a fresh one.
            if (listFragment != null && listFragment!!.isAdded) {
                fragmentManager!!.popBackStack()
                listFragment = null
                return@setOnClickListener
            }
            listFragment = LimitListFragment()
            // The list is placed in the ll_content container and added to the back stack, so Back
            // also removes it.
            transaction.add(R.id.ll_content, listFragment!!, "ShopCardFragment")
                .addToBackStack(null)
            transaction.commit()
        }

        mBinding.btnMore.setOnClickListener {
            showPopup(viewModel)

        }
    }

    fun scrollToPosition(
        mRecyclerView: RecyclerView,
        n: Int
    ) {
        val linearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        // An offset of 0 puts item n at the top edge of the grid.
        linearLayoutManager.scrollToPositionWithOffset(n, 0)
    }

    private fun showPopup(viewModel: LimitViewModel) {
        val morePopup = LimitMorePopup(mActivity,showDetail,batchMode)
        morePopup.setListener(object : LimitMorePopup.LimitMoreListener {
            override fun onBulkLimitClick() {

                // Leaving detail mode first calls clearBatchLimit on the parent; entering it calls
                // nothing.
                if (showDetail){
                    mParent.clearBatchLimit()
                }
                    showDetail = !showDetail



            }

            override fun onBulkClearClick() {

                // Leaving batch mode first calls clearSingleLimit; entering it only flips the
                // flag.
                if (batchMode){
                    mParent.clearSingleLimit()
                }

                batchMode = !batchMode
            }

            override fun onClearLimitClick() {
                viewModel.resetAllLimits()
            }

            override fun onClearSelloutClick() {
                viewModel.clearSellouts()
            }


        })

        morePopup.showAsDropDown(mBinding.btnMore, 0, 0, 5)
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // Throws ClassCastException if the host activity does not implement LimitInterface.
        mParent = mActivity as LimitInterface


    }

}
