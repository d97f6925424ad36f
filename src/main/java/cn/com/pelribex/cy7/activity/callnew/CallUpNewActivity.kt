/*
 * Hosts the newer call-up screen. It reads bsId and the point id from the launching intent, passes
 * them to CallUpNewViewMode.load, and wires three RecyclerViews to its LiveData. The head list
 * switches between two modes: mode 0 shows the item list with a quantity column, and mode 1 shows
 * the department list. Each row click asks the view model to toggle that row before redrawing it,
 * and commit hands off to confirmCallUp.
 */
package cn.com.pelribex.cy7.activity.callnew

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.call.CallUpItemAdapter
import cn.com.pelribex.cy7.activity.call.CallUpStringAdapter
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.CallUpNewBinding
import cn.com.pelribex.cy7.http.bean.response.CallUpDepartItem
import cn.com.pelribex.cy7.http.bean.response.CallUpItem

class CallUpNewActivity : BaseBindingActivity<CallUpNewBinding, CallUpNewViewMode>() {
    companion object {
        private const val bsIdKey = "BSID"
        private const val pointIdKey = "key_point_id"
        private const val itemsKey = "items"
    }

    override fun createViewModel(): CallUpNewViewMode {
        // The view model is created through obtainViewModel, which returns the activity-scoped
        // CallUpNewViewMode.
        return obtainViewModel()
    }

    override fun getLayoutId() = R.layout.activity_callup_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding gets the view model and flushes its pending bindings before the lists are
        // set up.
        mBinding!!.viewModel = viewModel
        mBinding!!.executePendingBindings()
        setupHeadList()
        setupItemList()
        setupDepartList()
        mBinding!!.ivBack.setOnClickListener { finish() }
        // Missing extras fall back to 0 for bsId and -1 for the point id.
        val bsId = intent.getLongExtra(bsIdKey, 0)
        val pointId = intent.getLongExtra(pointIdKey, -1)
        viewModel!!.load(bsId, pointId)
        mBinding!!.tvCommit.setOnClickListener {
            viewModel!!.confirmCallUp()
        }
    }

    private fun setupHeadList() {
        val adapter = CallUpStringAdapter(this, mutableListOf())
       mBinding!!.rvHead.adapter = adapter
        // Each new list of mode names replaces the adapter's data.
        viewModel!!.modeNames.observe(this, Observer {
            adapter.setData(it)
        })
        adapter.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(holder: BaseViewHolder2?, data: String?, pos: Int) {
                adapter.setSelectedPosition(pos)
                // Position 0 selects mode 0 and any other position selects mode 1, so only two
                // modes are handled.
                if (pos == 0) {
                    viewModel!!.switchCallMode(0)
                    mBinding!!.rvItems.visibility = View.VISIBLE
                    mBinding!!.tvNum.visibility = View.VISIBLE
                    mBinding!!.rvCalldept.visibility = View.GONE

                    mBinding!!.tvTime.text = "加单时长"
                } else {
                    viewModel!!.switchCallMode(1)
                    mBinding!!.rvCalldept.visibility = View.VISIBLE
                    mBinding!!.rvItems.visibility = View.GONE
                    mBinding!!.tvNum.visibility = View.GONE

                    mBinding!!.tvTime.text = "数量"
                }
                // Runs after the mode switch in both branches, once the view model has been told
                // which list is active.
                viewModel!!.refreshAllChecked()
            }

        })



    }

    private fun setupItemList() {
        val adapter = CallUpItemAdapter(this, mutableListOf())
      mBinding!!.rvItems.adapter = adapter
        mBinding!!.rvItems.addItemDecoration(DividerDecoration(this, 1, this.resources.getDrawable(R.drawable.divider_d9d9d9)))
        // With no item animator, notifyItemChanged redraws a row without the default change fade.
        mBinding!!.rvItems.itemAnimator = null
        adapter.setOnItemClickListener(object : ItemClickListener<CallUpItem> {
            override fun onItemClick(holder: BaseViewHolder2?, data: CallUpItem?, pos: Int) {
                // The view model flips the item's state and only that row is rebound; data is
                // assumed non-null.
                viewModel!!.toggleItem(data!!)
                adapter.notifyItemChanged(pos)
            }
        })
        viewModel!!.callUpItems.observe(this, Observer {
            adapter.setData(it)
        })
    }

    private fun setupDepartList() {
        val adapter = CallUpDepartAdapter(this, mutableListOf())
       mBinding!!.rvCalldept.adapter = adapter
        mBinding!!.rvCalldept.addItemDecoration(DividerDecoration(this, 1, this.resources.getDrawable(R.drawable.divider_d9d9d9)))
        mBinding!!.rvCalldept.itemAnimator = null
        adapter.setOnItemClickListener(object : ItemClickListener<CallUpDepartItem> {
            override fun onItemClick(holder: BaseViewHolder2?, data: CallUpDepartItem?, position: Int) {
                // Same pattern as the item list: the view model toggles the department row and
                // only that position is rebound.
                viewModel!!.toggleDeptItem(data!!)
                adapter.notifyItemChanged(position)
            }
        })
        viewModel!!.callDeptItems.observe(this, Observer {
            adapter.setData(it)
        })
    }

    protected fun obtainViewModel(): CallUpNewViewMode {
        // ViewModelProviders.of(this) scopes the instance to this activity, so the same one is
        // returned across configuration changes.
        return ViewModelProviders.of(this).get(CallUpNewViewMode::class.java)
    }
}
