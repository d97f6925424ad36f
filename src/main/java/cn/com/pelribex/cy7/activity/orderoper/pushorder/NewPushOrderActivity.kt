/*
 * Shows a table's order items in a vertical list so they can be selected for pushing, with a
 * select-all toggle. The point and bill ids from the intent are passed to the view model's loader.
 * Each list the view model publishes replaces the adapter data. The adapter reports through
 * CheckStateListener when every item, or none, is selected, and the select-all icon follows.
 */
package cn.com.pelribex.cy7.activity.orderoper.pushorder

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.orderoper.CheckStateListener
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.PushOrderBinding

/**
 * 推送订单
 */
class NewPushOrderActivity : BaseBindingActivity<PushOrderBinding, PushOrderViewModel>() {

    private var adapter: NewPushOrderAdapter? = null

    /**关联viewModel*/
    override fun createViewModel() = ViewModelProviders.of(this).get(PushOrderViewModel::class.java)

    override fun getLayoutId() = R.layout.activity_new_push_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        mBinding.rvItems.layoutManager = layoutManager

        mBinding.pushOrderViewModel = viewModel

        mBinding.executePendingBindings()

        // Tapping the row flips the select-all icon and copies its new state onto every item
        // before redrawing.
        mBinding.rlCheck.setOnClickListener {
            mBinding.ivCheck.isSelected = !mBinding.ivCheck.isSelected
            // The adapter is created below, but this handler only runs on a tap, after onCreate
            // has assigned it.
            adapter!!.data.forEach { it.isSelected = mBinding.ivCheck.isSelected }
            adapter!!.notifyDataSetChanged()
        }


        adapter = NewPushOrderAdapter(mutableListOf())
        mBinding.rvItems.adapter = adapter

        // The no-item layout shows while the list is empty, including before the first load
        // returns.
        adapter!!.setEmptyView(R.layout.layout_no_item, mBinding.rvItems)

        mBinding.ivBack.setOnClickListener { finish() }

        // Each emission replaces the data and registers a new CheckStateListener, which keeps the
        // select-all icon tied to per-item changes.
        viewModel.itemList.observe(this, Observer<List<PushOrderItem>> {
            adapter!!.setNewData(it)
            adapter!!.notifyDataSetChanged()
            adapter!!.setListener(object : CheckStateListener {
                override fun onSelectAll() {
                    mBinding.ivCheck.isSelected = true
                }

                override fun onDeselectAll() {
                    mBinding.ivCheck.isSelected = false
                }

            })
        })

        // Missing point or bill ids fall back to -1 and are passed to the loader unchanged.
        val pointId = intent.getLongExtra("key_point_id", -1)
        val bsId = intent.getLongExtra("key_bs_id", -1)

        // Loading starts only after the observer is attached, so the activity sees the first list
        // the view model publishes.
        viewModel.loadOrderItems(pointId, bsId)
    }

    companion object
}
