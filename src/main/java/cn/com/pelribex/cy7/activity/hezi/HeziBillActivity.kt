package cn.com.pelribex.cy7.activity.hezi

import android.databinding.DataBindingComponent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseActivity
import cn.com.pelribex.cy7.databinding.ActivityHeziBillBinding

/**
 * 盒子账单, opened from the drawer after the hezi password check. The bills of the cashbox are kept
 * by the cashbox itself: this screen gives the title, back and the list frame.
 */
class HeziBillActivity : BaseActivity() {
    private lateinit var binding: ActivityHeziBillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeziBillBinding(object : DataBindingComponent {}, layoutInflater.inflate(R.layout.activity_hezi_bill, null))
        setContentView(binding.root)
        binding.tvTitle.text = getString(R.string.hezi_bill)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.smartRefresh.setOnRefreshListener { it.finishRefresh() }
    }
}
