/*
 * Shows two switchable lists of items, item limits and sellouts, in one container, with a tab
 * strip on top. initViews builds a two-entry horizontal tab list and wires its clicks to show one
 * fragment and hide the other. It then adds the limit fragment as the first visible page. The
 * sellout fragment is created only on the first tap of the second tab. The refresh icon reloads
 * both lists through the activity-scoped LimitSelloutViewModel, and LimitShowFragment fetches that
 * same view model.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.call.CallUpStringAdapter
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.LimitSelloutHeadBinding
import cn.com.pelribex.cy7.utils.SplitLayoutManager

class LimitSelloutActivity:BaseBindingActivity<LimitSelloutHeadBinding,LimitSelloutViewModel>() {

    //tab脚标适配器
    private var tabAdapter: CallUpStringAdapter? = null
    /**
     * Assigned near the end of initViews, after the click listener is registered; the listener
     * reads it only when a tab is tapped later.
     */
    private lateinit var limitShowFragment: LimitShowFragment
    //停售商品显示页
    private var selloutShowFragment: SelloutShowFragment? = null

    override fun createViewModel()= ViewModelProviders.of(this).get(LimitSelloutViewModel::class.java)

    override fun getLayoutId()= R.layout.activity_limit_sellout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews()
    {
        // The order here fixes the tab positions: index 0 is ItemLimit and index 1 is ItemSellout,
        // which the position checks in the click handler rely on.
        var selloutTypes = arrayListOf(SelloutType.ItemLimit,SelloutType.ItemSellout)
        tabAdapter = CallUpStringAdapter(
                this
                , selloutTypes.map{it.value})
        val line = SplitLayoutManager(LinearLayoutManager.HORIZONTAL, 2)
        with(mBinding!!.rvHead){
            layoutManager = line
            adapter = tabAdapter
        }
        tabAdapter.let {
            it!!.setOnItemClickListener(object:ItemClickListener<String>{
                override fun onItemClick(holder: BaseViewHolder2, item: String, position: Int) {

                    //切换脚标
                    getTabAdapter()!!.selectedPosition = position
                    // Tab 0 shows the limit page and hides the sellout page only if it has already
                    // been created.
                    if(position==0){
                        supportFragmentManager.beginTransaction().show(limitShowFragment).apply { selloutShowFragment?.let { hide(it) } }.commit()}
                    if(position ==1){
                        // On the first tap the sellout page is created and added to the same
                        // container; later taps only toggle visibility, so its fragment and its
                        // state are kept.
                        if (selloutShowFragment==null){
                            selloutShowFragment =SelloutShowFragment.newInstance()
                            supportFragmentManager.beginTransaction().hide(limitShowFragment).add(R.id.fl_limit_sellout, selloutShowFragment!!).commit()
                        }else{
                            supportFragmentManager.beginTransaction().hide(limitShowFragment).show(selloutShowFragment!!).commit()
                        }

                    }
                }
            })
        }

        // Added without a hide, so the limit page is what shows when the screen opens.
        limitShowFragment = LimitShowFragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.fl_limit_sellout, limitShowFragment).commit()

        with(mBinding!!)
        {
            // Refresh reloads both lists, even when the sellout tab was never opened; results
            // arrive through the view model's LiveData.
            ivRefresh.setOnClickListener { viewModel.loadLimits()
                viewModel.loadSellouts()
            }
            ivBack.setOnClickListener { finish() }
        }

    }
    fun getTabAdapter():CallUpStringAdapter? = tabAdapter

}
