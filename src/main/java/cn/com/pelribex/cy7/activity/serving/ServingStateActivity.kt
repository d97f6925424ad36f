/*
 * Shows one table's dishes with their serving progress and lets staff serve, revoke or select them
 * for a batch serve. The view model supplies the list through scList, which replaces the adapter
 * data and clears the select-all mark. Row button clicks reach the activity through
 * ItemChildClickListener, and header check clicks through SelectAllClickListener. A row counts as
 * servable only while lastQty minus servingPty is above zero, and every selection, submit and
 * select-all step filters on that same difference. The view model is built from the pointId intent
 * extra.
 */
package cn.com.pelribex.cy7.activity.serving

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.ViewModelFactory
import cn.com.pelribex.cy7.databinding.ServingStateBinding
import cn.com.pelribex.cy7.http.bean.Sc
import cn.com.pelribex.cy7.http.bean.request.ServingItemRequest
import com.chad.library.adapter.base.BaseQuickAdapter

class ServingStateActivity : BaseBindingActivity<ServingStateBinding, ServingStateViewModel>() {
    /**
     * Built in onCreate; the nested listeners read it through the activity reference.
     */
    lateinit var adapter: ServingStateAdapter
    private val pointIdKey = "pointId"

    /**
     * 初始化视图、绑定数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mModel must already exist here, because isVersionSupported fixes the adapter's check-box
        // mode before any data arrives.
        adapter = ServingStateAdapter(emptyList(), mModel.isVersionSupported())
        adapter.setOnItemChildClickListener(ItemChildClickListener(adapter, this@ServingStateActivity))

        val tableName = intent?.getStringExtra("tableName")
        mBinding.viewModel = mModel

        with(mBinding) {
            ivBack.setOnClickListener {
                finish()
            }

            // The title gets the table suffix only when a non-empty name was passed in the intent.
            if (!tableName.isNullOrEmpty())
                tvTitle.text = resources.getString(R.string.serving) + "<$tableName>"

            rvDetail.run {
                adapter = this@ServingStateActivity.adapter
            }

            llGroup.setOnClickListener(SelectAllClickListener(mBinding, this@ServingStateActivity, tableName))

            tvServing.setOnClickListener {
                // Each request carries the unserved remainder, not the full quantity: lastQty 5
                // and servingPty 2 give a request quantity of 3. Checked rows that are already
                // fully served are dropped, so an empty list means nothing servable was chosen.
                val list = adapter.data.filter { it.checkFlg && (it.lastQty - it.servingPty) > 0 }
                    .map { ServingItemRequest(it.scId, it.itemId, it.itemSizeId, it.lastQty - it.servingPty) }
                if (list.isEmpty())
                    mModel.showTipCenter.value = "请选择品项"
                else
                    mModel.submitServings(list)
            }
            tvServingWholeTable.setOnClickListener {
                // Same as the button above but ignores checkFlg, so every row with a remainder is
                // served.
                val list = adapter.data.filter { (it.lastQty - it.servingPty) > 0 }
                    .map { ServingItemRequest(it.scId, it.itemId, it.itemSizeId, it.lastQty - it.servingPty) }
                if (list.isEmpty())
                    mModel.showTipCenter.value = "无可上菜的品项"
                else
                    mModel.submitServings(list)
            }
            mBinding.executePendingBindings()
            // Each new list clears the header mark, because the fresh items carry their own
            // checkFlg values.
            mModel.scList.observe(this@ServingStateActivity, Observer { data ->
                mBinding.ivCheck.isSelected = false
                adapter.setNewData(data)
            })
            // Messages from the view model appear in a confirm dialog, and confirming reloads the
            // serve state.
            mModel.messageLiveData.observe(this@ServingStateActivity, Observer {
                showConfirm(it, View.OnClickListener { _ ->
                    mModel.loadServeState()
                })
            })
        }
    }

    /**
     * 切换选中状态
     */
    private fun toggleItemCheck(position: Int) {
        val item = adapter.data[position]
        // Rows with nothing left to serve ignore the tap. In check mode the row click listener is
        // registered on every row, so this test keeps finished rows out of the selection.
        if (item.lastQty - item.servingPty > 0) {
            item.checkFlg = !item.checkFlg
            adapter.notifyItemChanged(position)
            refreshSelectAll()
        }
    }

    /**
     * Fully served rows (lastQty equal to servingPty) are revoked, which matches the adapter
     * showing the revoke label in that case. Otherwise the remainder is submitted: directly when
     * isServingComplete holds, and after a cancelable confirmation when it does not.
     */
    private fun serveItem(item: Sc) = with(mModel) {
        if (item.lastQty == item.servingPty) {
            revokeServing(item)
        } else {
            val request =
                listOf(ServingItemRequest(item.scId, item.itemId, item.itemSizeId, item.lastQty - item.servingPty))

            if (isServingComplete(item)) {
                submitServings(request)
            } else {
                showConfirmCancel("该菜品存在未完成的进度，是否直接上菜？", View.OnClickListener {
                    submitServings(request)
                }, null
                )
            }
        }
    }

    private fun showDetailDialog(item: Sc) {
        ServingDetailDialog.newInstance(item, mModel.pointId)
            .run {
                // Reloading on dismiss refreshes the list after changes made in the dialog.
                setOnDismissListener(DialogInterface.OnDismissListener {
                    mModel.loadServeState()
                })
                show(supportFragmentManager, "ServingDetailDialog")
            }
    }

    protected fun provideViewModel(): ServingStateViewModel {
        // The point id falls back to 0 when the intent lacks the extra.
        return ViewModelProviders.of(
            this,
            ViewModelFactory(intent.getLongExtra(pointIdKey, 0))
        ).get(ServingStateViewModel::class.java)
    }

    private fun refreshSelectAll() {
        // The header is marked when every servable row is checked. With no servable rows, all() on
        // the empty list returns true, so the mark shows as selected.
        val isAllChecked = adapter.data.filter {  it.lastQty - it.servingPty > 0}
            .all { it.checkFlg }

        mBinding.ivCheck.isSelected = isAllChecked
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_server_state
    }

    private class ItemChildClickListener(
        private val adapter: ServingStateAdapter,
        private val activity: ServingStateActivity
    ) : BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Uses the adapter captured at construction rather than the parameter. getItem is asserted
         * non-null, so the position must be inside the current data.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.iv_edit -> {
                    activity.showDetailDialog(this.adapter.getItem(position)!!)
                }
                R.id.iv_serving -> {
                    activity.serveItem(this.adapter.getItem(position)!!)
                }
                R.id.ll_serving_state -> {
                    activity.toggleItemCheck(position)
                }
            }
        }
    }

    private class SelectAllClickListener(
        private val binding: ServingStateBinding,
        private val activity: ServingStateActivity,
        private val tableName: String?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Flips the header mark and copies it to every servable row. Fully served rows keep
            // their flag, and both submit filters skip them anyway.
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
            val adapter = activity.adapter
            adapter.data.filter { it.lastQty - it.servingPty > 0 }.forEach {
                it.checkFlg = binding.ivCheck.isSelected
            }
            // The whole list is redrawn because any number of rows may have changed.
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Supplies mModel to the base class by delegating to provideViewModel.
     */
    override fun createViewModel(): ServingStateViewModel {
        return this.provideViewModel()
    }
}
