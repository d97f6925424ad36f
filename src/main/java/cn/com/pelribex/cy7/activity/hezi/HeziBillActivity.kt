package cn.com.pelribex.cy7.activity.hezi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingComponent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.bill.CheckedBillDetailActivity
import cn.com.pelribex.cy7.activity.bill.CheckedBillViewModel
import cn.com.pelribex.cy7.activity.bill.SettledOrderAdapterKt
import cn.com.pelribex.cy7.base.BaseActivity
import cn.com.pelribex.cy7.databinding.ActivityHeziBillBinding

/**
 * 盒子账单, opened from the drawer (device type 4, the cashbox) after the hezi password check: the
 * settled bills of the store as the bill list loads them (pull to refresh), a row opens its detail,
 * where a bill paid on the box is reprinted or reversed.
 */
class HeziBillActivity : BaseActivity() {
    private lateinit var binding: ActivityHeziBillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeziBillBinding(object : DataBindingComponent {}, layoutInflater.inflate(R.layout.activity_hezi_bill, null))
        setContentView(binding.root)
        binding.tvTitle.text = getString(R.string.hezi_bill)
        binding.ivBack.setOnClickListener { finish() }
        val viewModel = ViewModelProviders.of(this).get(CheckedBillViewModel::class.java)
        val adapter = SettledOrderAdapterKt(ArrayList())
        adapter.setOnItemClickListener { _, _, position -> viewModel.openBillDetail(position) }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.smartRefresh.setOnRefreshListener { viewModel.onRefreshComplete() }
        viewModel.refreshing.observe(this, Observer { if (it == false) binding.smartRefresh.finishRefresh() })
        viewModel.billListLive.observe(this, Observer { adapter.setNewData(it) })
        viewModel.detailIntentLive.observe(this, Observer {
            it!!.setClass(this, CheckedBillDetailActivity::class.java)
            startActivity(it)
        })
        binding.smartRefresh.autoRefresh()
    }
}
