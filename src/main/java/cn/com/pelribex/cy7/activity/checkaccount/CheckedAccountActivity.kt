/*
 * Shows a settled bill. It reads the bill and point ids from intent extras and asks its view model
 * to load the merged bill. It then renders the posted rows through a CheckAccountAdapter and the
 * posted total as text. The adapter is created on the first list and only has its data replaced
 * afterwards.
 */
package cn.com.pelribex.cy7.activity.checkaccount

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.ItemListBinding
import cn.com.pelribex.cy7.http.bean.request.MergeBillViewItem

/**
 * 已结账单
 */
class CheckedAccountActivity : BaseBindingActivity<ItemListBinding, CheckedAccountViewModel>() {
    private var adapter: CheckAccountAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_check_account
    }

    override fun createViewModel(): CheckedAccountViewModel {
        return obtainViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callers must put the ids under bsidKey and pointIdKey. A missing extra becomes 0 and is
        // still sent in the request.
        val bsid = intent.getLongExtra(bsidKey, 0)
        val pointId = intent.getLongExtra(pointIdKey, 0)
        binding.backButton.setOnClickListener { finish() }

        // Starting the load before observing loses nothing, because LiveData hands the latest
        // value to an observer when it starts observing.
        viewModel.loadMergeBill(pointId, bsid)
        viewModel.itemsLiveData.observe(this, Observer { list ->
            showList(
                list
            )
        })
        viewModel.totalLiveData.observe(this, Observer { total -> binding.lastTotalText.setText(total) })
    }

    private fun showList(list: List<MergeBillViewItem>?) {
        if (adapter == null) {
            // The first list delivered must not be null, because it becomes the adapter's initial
            // data.
            adapter = CheckAccountAdapter(list!!)
            binding.itemsList.adapter = adapter
        } else {
            adapter!!.setNewData(list)
            adapter!!.notifyDataSetChanged()
        }
    }

    protected fun obtainViewModel(): CheckedAccountViewModel {
        val viewModelProvider = ViewModelProviders.of(this)
        return viewModelProvider.get(CheckedAccountViewModel::class.java)
    }

    companion object {
        val bsidKey = "bsid"
        val pointIdKey = "pointId"
    }
}
